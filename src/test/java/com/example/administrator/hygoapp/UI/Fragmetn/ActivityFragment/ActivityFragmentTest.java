/*
 * Tests the Activity tab of MainActivity through its event and club lists, and supplies host(), a
 * bare AppCompatActivity holding given fragments that other tests reuse. The event test finds
 * activity 1 among rows others may have added and opens it, then taps the first banner item. The
 * club test gives club 1 a long name, checks it is drawn at 15sp and restores the old name in a
 * finally block. The last test holds requests while the host is destroyed, then releases them, so
 * late replies must not raise anything.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.ActivityFragmentAdapter;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {
    @Test
    public void eventTabListsActivitiesAndOpensOne() throws Exception {
        Harness.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabActivity));
        RecyclerView list = main.findViewById(R.id.ActSearch_Rv);
        Harness.waitUntil(() -> {   // activities published by other tests may come first
            List<ActivityFragmentBean.RowsBean> rows = ((ActivityFragmentAdapter) list.getAdapter()).getData();
            // The loop runs again on each check, so once the matching data arrives, the list
            // scrolls to bring that row onto the screen.
            for (int i = 0; i < rows.size(); i++) if (rows.get(i).getActivityId().equals("1")) list.scrollToPosition(i + 1);
            return Harness.withText(list, "夏日电音节") != null;
        });
        Harness.click(Harness.withText(list, "夏日电音节", R.id.activityItem));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), intent.getComponent().getClassName());
        assertEquals("夏日电音节", ((ActivityFragmentBean.RowsBean) intent.getSerializableExtra("activityXq")).getHead());

        list.scrollToPosition(0);
        // The banner is looked up again on each check and may be null, so null is tested before
        // the casts. It counts only once its inner container has children.
        Harness.waitUntil(() -> main.findViewById(R.id.activity_head_banner) != null
                && ((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_head_banner)).getChildAt(0)).getChildCount() > 0);
        // The first child of the banner is a container, and that container's first child is the
        // banner item tapped here.
        Harness.click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_head_banner)).getChildAt(0)).getChildAt(0));
        assertEquals(NearFTabXqHcjRecycler.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void clubTabListsClubsAndOpensOne() throws Exception {
        Harness.signIn();
        // before is saved so the shared club 1 can be put back, and the suffix makes the name long
        // enough to hit the small-text case.
        String before = new JSONObject(Harness.post(Harness.API + "club/selectClub", "clubId=1")).getString("clubName");
        String name = before + "（深圳南山区科技园一路每周末都有派对）";   // 长名用小字
        Harness.post(Harness.API + "club/updateClubDetails", "clubId=1&clubName=" + name);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabActivity));
        ((TabLayout) main.findViewById(R.id.activity_tablayout)).getTabAt(1).select();
        View list = main.findViewById(R.id.activityClub_rv);
        // The finally restores the name even if the wait fails, so other tests reading club 1
        // still see its usual name.
        try {
            Harness.waitUntil(() -> Harness.withText(list, name) != null);
        } finally {
            Harness.post(Harness.API + "club/updateClubDetails", "clubId=1&clubName=" + before);
        }
        // getTextSize is in pixels, so dividing by scaledDensity gives sp. For example, 30 px at
        // 2.0 gives 15.
        assertEquals(15f, ((TextView) Harness.withText(list, name)).getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // The click goes to the row's activityClub_layout, and the intent must carry clubId 1 and
        // userId 2.
        Harness.click(Harness.withText(list, name, R.id.activityClub_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(ActivityClubDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("clubId"));
        assertEquals("2", intent.getStringExtra("userId"));
    }

    @Test
    public void leavingBeforeTheListsAnswerIsQuiet() throws Exception {
        Harness.signIn();
        // Requests stay held until the latch is counted down, so none can answer while the
        // fragment is alive.
        CountDownLatch hold = Harness.holdRequests();
        ActivityController<AppCompatActivity> host = host(new ActivityFragment());
        Harness.waitUntil(() -> host.get().findViewById(R.id.ActSearch_Rv) != null && host.get().findViewById(R.id.activityClub_rv) != null);
        // The host is torn down while requests are still held, so every reply arrives after
        // destruction.
        host.pause().stop().destroy();
        hold.countDown();
        // There is no assertion: the test passes when the released requests finish without raising
        // anything.
        Harness.awaitRequests();
    }

    /** a bare screen that shows these fragments */
    public static ActivityController<AppCompatActivity> host(Fragment... fragments) {
        // setup() takes the activity through create, start and resume, so fragments can be added
        // at once.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentTransaction add = host.get().getSupportFragmentManager().beginTransaction();
        // Every fragment is added to android.R.id.content, in the order given.
        for (Fragment f : fragments) add.add(android.R.id.content, f);
        // commitNow attaches the fragments before host returns, so callers can look up their views
        // right away.
        add.commitNow();
        return host;
    }
}
