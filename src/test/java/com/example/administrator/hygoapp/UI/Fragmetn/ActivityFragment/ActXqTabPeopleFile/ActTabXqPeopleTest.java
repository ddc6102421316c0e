/*
 * Drives the participants tab (tab 0) of an activity's detail screen against the backend. The
 * first test checks three things. An activity nobody joined shows the placeholder until the viewer
 * joins from tab 1. After that the viewer appears and the refresh layout replaces the placeholder.
 * Tapping another participant starts NearFragmentTabXq with that person's uid. The second test
 * checks that eleven joined users all land in the adapter once the list is scrolled to its footer.
 * Joins go straight to activUser/add, and the last signIn before a screen opens is the account it
 * acts for.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabPeopleFile;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.open;
import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.publish;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActTabXqPeopleTest {
    @Test
    public void showsAPlaceholderOrTheParticipantsAndOpensOne() throws Exception {
        // now makes the titles differ between runs and sets the times. Each activity starts an
        // hour ahead (3600000 ms) and ends two hours ahead, so it is still open to join.
        long now = System.currentTimeMillis();
        String empty = publish("无人参加" + now, now + 3600000, now + 7200000), party = publish("有人参加" + now, now + 3600000, now + 7200000);
        // other joins before me signs in. Signing in me last makes it the account the screens act
        // for, and the later checks on me's uid rely on that.
        LoginBean other = join(party);
        LoginBean me = Harness.signIn();
        NearFTabXqHcjRecycler page = people(empty);
        // For the empty activity the placeholder must show before anyone joins, which proves the
        // zero-participant case.
        Harness.waitUntil(() -> page.findViewById(R.id.actXqPeople_zwt).getVisibility() == View.VISIBLE);
        TabLayout tabs = page.findViewById(R.id.tabXqHcj_tablayout);
        tabs.getTabAt(1).select();
        TextView join = page.findViewById(R.id.ActXq_Tab_joinText);
        // Joining through the screen's own control on tab 1, not a direct post, is what makes the
        // label change below.
        Harness.click(join);
        // The label turning to 已参加 shows the join went through before the people list is read
        // again.
        Harness.waitUntil(() -> "已参加".equals(join.getText().toString()));
        tabs.getTabAt(0).select();
        View mine = page.findViewById(R.id.ActXqPeople_Recycler);
        Harness.waitUntil(() -> Harness.withText(mine, "用户" + me.getUid()) != null);
        // With one row present, the placeholder must be GONE and the refresh layout VISIBLE, so
        // the two never show together.
        assertEquals(View.GONE, page.findViewById(R.id.actXqPeople_zwt).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.actXqPeople_Refresh).getVisibility());

        NearFTabXqHcjRecycler page2 = people(party);
        View grid = page2.findViewById(R.id.ActXqPeople_Recycler);
        Harness.waitUntil(() -> Harness.withText(grid, "用户" + other.getUid()) != null);
        // The three-argument withText returns the ActXq_layout view of the row carrying that text,
        // and the click goes there.
        Harness.click(Harness.withText(grid, "用户" + other.getUid(), R.id.ActXq_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), intent.getComponent().getClassName());
        // The started screen gets the participant's uid, not the viewer's, as userId.
        assertEquals(other.getUid(), intent.getStringExtra("userId"));
    }

    @Test
    public void loadsTheNextPageWithoutSkippingAnyone() throws Exception {
        long now = System.currentTimeMillis();
        String party = publish("十一人" + now, now + 3600000, now + 7200000);
        // Eleven separate joins are made, and the exact count below fails if paging drops or
        // repeats anyone.
        for (int i = 0; i < 11; i++) join(party);
        RecyclerView grid = open(party).findViewById(R.id.ActXqPeople_Recycler);
        Harness.waitUntil(() -> {
            // Scrolling to the current last item each time the condition is checked keeps pulling
            // rows in until the footer text shows.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return Harness.withText(grid, "没有更多数据") != null;
        });
        // This counts the adapter's data, not the rows on screen.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }

    /**
     * Signs in a new account, adds it to the activity by a direct post and returns it. It also
     * leaves that account signed in, so callers sign in again when they need a different viewer.
     */
    private static LoginBean join(String activityId) throws Exception {
        LoginBean user = Harness.signIn();
        Harness.post(Harness.API + "activUser/add", "activityId=" + activityId + "&uid=" + user.getUid());
        return user;
    }

    /**
     * Opens the detail screen with tab 0, the participants list, selected.
     */
    private static NearFTabXqHcjRecycler people(String activityId) throws Exception {
        NearFTabXqHcjRecycler page = open(activityId);
        ((TabLayout) page.findViewById(R.id.tabXqHcj_tablayout)).getTabAt(0).select();
        return page;
    }
}
