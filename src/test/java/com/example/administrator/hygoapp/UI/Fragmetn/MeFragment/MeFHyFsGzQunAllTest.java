/*
 * Tests the friends/fans/follows/groups screen, which is opened with extras uid, type and optional
 * at. The data comes from follow/add and chatGroupSelf/add. The screen has 4 tabs for the viewer's
 * own uid and 3 for another user. Clicking a follow in "@" mode returns that user's name with
 * result code 3. Other tests check that a group without an icon can be listed twice, that tearing
 * the screen down before replies come is harmless, and that a refresh after a follow is deleted
 * empties the list.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile.AcTitleQunXq;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.ChatFragmentXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFGuanz.MeFGuanzActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFQun.MeFQunActXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFHyFsGzQunAllTest {

    @Test
    public void myFollowsOpenTheirPagesAndTheAtPickerReturnsAName() throws Exception {
        LoginBean star = Harness.signIn();
        // The later sign-in is the user the screens run as; star is only the one being followed.
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "follow/add", "uid=" + me.getUid() + "&fid=" + star.getUid());
        // Type 1 opens on the tab that holds the follows list meFGz_list.
        Activity lists = open(me.getUid(), 1, null);
        assertEquals(4, ((TabLayout) lists.findViewById(R.id.hyFsGzQun_tablayout)).getTabCount());
        ListView follows = followsOf(lists);
        follows.performItemClick(null, 0, 0);
        // A follow row opens NearFragmentTabXq, with that user's id passed as "userId".
        Intent page = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), page.getComponent().getClassName());
        assertEquals(star.getUid(), page.getStringExtra("userId"));

        // Passing "@" turns the same list into a picker that returns a name instead of opening a
        // page.
        Activity picker = open(me.getUid(), 1, "@");
        followsOf(picker).performItemClick(null, 0, 0);
        // The picker finishes with result code 3, not RESULT_OK.
        assertEquals(3, shadowOf(picker).getResultCode());
        assertEquals(star.getUserName(), shadowOf(picker).getResultIntent().getStringExtra("userName"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void myGroupOpensItsChatAndAnotherUsersGroupOpensItsPage() throws Exception {
        LoginBean other = Harness.signIn();
        Harness.post(Harness.API + "chatGroupSelf/add", "uid=" + other.getUid() + "&groupName=派对群&chatGroupImg=a.png");
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "chatGroupSelf/add", "uid=" + me.getUid() + "&groupName=我的群&chatGroupImg=b.png");
        // Type 3 opens on the groups tab. Clicking the user's own group starts MeFQunActXq.
        Harness.click(groupOf(open(me.getUid(), 3, null)));
        // MeFQunActXq is launched so that the ChatFragmentXq it starts can be checked: isGroup is
        // true and GroupName is the group's name.
        Intent chat = Harness.launch(Harness.nextStarted()).getIntent();
        assertEquals(MeFQunActXq.class.getName(), chat.getComponent().getClassName());
        Intent started = Harness.nextStarted();
        assertEquals(ChatFragmentXq.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isGroup", false));
        assertEquals("我的群", started.getStringExtra("GroupName"));

        // Type 2 on another user's list shows 3 tabs, and a group there opens AcTitleQunXq.
        Activity others = open(other.getUid(), 2, null);
        assertEquals(3, ((TabLayout) others.findViewById(R.id.hyFsGzQun_tablayout)).getTabCount());
        Harness.click(groupOf(others));
        assertEquals(AcTitleQunXq.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aGroupWithoutAnIconListsAgain() throws Exception {
        LoginBean me = Harness.signIn();
        // The group is created without chatGroupImg.
        Harness.post(Harness.API + "chatGroupSelf/add", "uid=" + me.getUid() + "&groupName=无图群");    // 没有群头像
        groupOf(open(me.getUid(), 3, null));    // 本地记下群名和(空)头像
        groupOf(open(me.getUid(), 3, null));    // 再看：已记下的群更新时不出错
    }

    @Test
    public void leavingBeforeTheListsAnswerAndRefreshingAnEmptiedListBreakNothing() throws Exception {
        LoginBean star = Harness.signIn();
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "follow/add", "uid=" + me.getUid() + "&fid=" + star.getUid());
        Harness.post(Harness.API + "chatGroupSelf/add", "uid=" + me.getUid() + "&groupName=我的群&chatGroupImg=b.png");
        for (int type : new int[]{0, 3}) {   // friends and follows tabs, then fans and groups tabs
            CountDownLatch hold = Harness.holdRequests();
            // Requests are held, so the activity goes through setup, pause, stop and destroy
            // before any list reply arrives.
            ActivityController<MeFHyFsGzQunAll> lists = Robolectric.buildActivity(MeFHyFsGzQunAll.class,
                    new Intent(RuntimeEnvironment.getApplication(), MeFHyFsGzQunAll.class).putExtra("uid", me.getUid()).putExtra("type", type)).setup();
            // Idling the main looper runs the work queued during setup before the activity is torn
            // down.
            shadowOf(Looper.getMainLooper()).idle();
            lists.pause().stop().destroy();
            hold.countDown();
            // Releasing and awaiting the held requests makes their replies land on the destroyed
            // activity within this test.
            Harness.awaitRequests();
        }
        Activity lists = open(me.getUid(), 1, null);
        ListView follows = followsOf(lists);
        // The follow is deleted on the server only after the list has shown it, so the refresh
        // must clear a list that was full.
        Harness.post(Harness.API + "follow/del", "uid=" + me.getUid() + "&fid=" + star.getUid());
        for (Fragment tab : ((FragmentActivity) lists).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFGuanzActivity) ((MeFGuanzActivity) tab).onRefresh();   // pulled down
        }
        // The only follow is gone, so the list must drop to zero rows.
        Harness.waitUntil(() -> follows.getCount() == 0);
    }

    private static Activity open(String uid, int type, String at) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeFHyFsGzQunAll.class)
                .putExtra("uid", uid).putExtra("type", type).putExtra("at", at);
        return Robolectric.buildActivity(MeFHyFsGzQunAll.class, intent).setup().get();
    }

    private static ListView followsOf(Activity lists) throws Exception {
        // The tab's views exist only after its fragment is created, so the wait first checks the
        // view exists and then that it has exactly one row, as each test sets up one item.
        Harness.waitUntil(() -> lists.findViewById(R.id.meFGz_list) != null
                && ((ListView) lists.findViewById(R.id.meFGz_list)).getCount() == 1);
        return lists.findViewById(R.id.meFGz_list);
    }

    private static android.view.View groupOf(Activity lists) throws Exception {
        // Like followsOf, this waits for exactly one group in the recycler and returns that row.
        Harness.waitUntil(() -> lists.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) lists.findViewById(R.id.recyclerView)).getChildCount() == 1);
        return ((RecyclerView) lists.findViewById(R.id.recyclerView)).getChildAt(0);
    }
}
