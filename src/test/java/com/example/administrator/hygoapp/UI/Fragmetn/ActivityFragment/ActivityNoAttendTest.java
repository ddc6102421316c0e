/*
 * Checks the two joined-activity lists, each hosted alone: ActivityNoAttend for upcoming
 * activities and ActivityYesAttend for ended ones. Each shows its placeholder before any join.
 * Then eleven activities are published and joined by direct posts, the fragment's refresh method
 * is called, and assertAllShown scrolls to the footer and expects exactly eleven rows. The
 * upcoming test also checks that a long title is drawn at 15sp. A third test destroys both
 * fragments while requests are held.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import static com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActivityFragmentTest.host;
import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.publish;
import static org.junit.Assert.assertEquals;

/** 未参加 / 已参加 lists, shown as the tab that hosts them shows them */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoAttendTest {
    @Test
    public void upcomingListShowsEveryJoinedActivityOnceJoinedAndLongTitlesSmall() throws Exception {
        LoginBean me = Harness.signIn();
        ActivityNoAttend upcoming = new ActivityNoAttend();
        host(upcoming);
        // Nothing is joined yet, so the placeholder image must be visible first.
        Harness.waitUntil(() -> upcoming.getView().findViewById(R.id.zwt_image).getVisibility() == View.VISIBLE);
        long now = System.currentTimeMillis();
        // These activities end an hour from now and start one second earlier, so they count as
        // upcoming.
        join(me, 11, "一个名字很长很长很长很长的活动" + now, now + 3600000);
        upcoming.ActNoRefresh();   // 切回这个标签时刷新
        RecyclerView list = upcoming.getView().findViewById(R.id.activityFragment_recycler);
        Harness.waitUntil(() -> list.findViewById(R.id.activityFData_title) != null);
        TextView title = list.findViewById(R.id.activityFData_title);
        // Dividing pixels by scaledDensity gives sp. For example, 45 px at 3.0 gives 15.
        assertEquals(15f, title.getTextSize() / title.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertAllShown(list, 11);
    }

    @Test
    public void attendedListShowsEveryEndedActivityOnceEnded() throws Exception {
        LoginBean me = Harness.signIn();
        ActivityYesAttend attended = new ActivityYesAttend();
        host(attended);
        Harness.waitUntil(() -> attended.getView().findViewById(R.id.zwt_image).getVisibility() == View.VISIBLE);
        // end is five seconds ahead, so these activities end soon after being joined.
        long end = System.currentTimeMillis() + 5000;
        join(me, 11, "快结束的活动" + end, end);
        // The test sleeps until 100 ms past end. For example, if end - now is 4800, it sleeps 4900
        // ms. Math.max keeps the sleep from going negative if end has already passed.
        Thread.sleep(Math.max(0, end - System.currentTimeMillis() + 100));   // 等它们结束
        attended.ActYesRefresh();
        assertAllShown(attended.getView().findViewById(R.id.Attend_Rv), 11);
    }

    @Test
    public void leavingBeforeTheListsAnswerIsQuiet() throws Exception {
        Harness.signIn();
        CountDownLatch hold = Harness.holdRequests();
        // Both fragments share one host, which is destroyed as soon as it is built.
        host(new ActivityNoAttend(), new ActivityYesAttend()).pause().stop().destroy();
        hold.countDown();
        Harness.awaitRequests();
    }

    /** publishes n activities that end then and joins them */
    private static void join(LoginBean me, int n, String head, long end) throws Exception {
        for (int i = 0; i < n; i++) {
            // The 第i场 suffix makes the n titles distinct, and each activity starts one second
            // before end.
            String id = publish(head + "第" + i + "场", end - 1000, end);
            // The given user joins directly through activUser/add, not through the screen.
            Harness.post(Harness.API + "activUser/add", "activityId=" + id + "&uid=" + me.getUid());
        }
    }

    /** scrolls the list to its end row and counts its rows */
    private static void assertAllShown(RecyclerView list, int rows) throws Exception {
        Harness.waitUntil(() -> {
            // Each check scrolls to the current last item, which pulls further rows in until the
            // footer appears.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Harness.withText(list, "没有更多数据") != null;
        });
        // This counts adapter data, so a skipped or repeated page changes the number even if those
        // rows never bound.
        assertEquals(rows, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
