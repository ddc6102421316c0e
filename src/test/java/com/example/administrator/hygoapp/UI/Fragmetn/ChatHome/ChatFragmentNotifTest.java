/*
 * Tests the notifications tab of the chat screen, which lists follows of me and comments on my
 * posts, newest first. Backend calls set up one follow and two comments, one of them on a post
 * deleted afterwards. A follow row opens the follower's profile and a comment row opens the
 * commented post. A deleted post gives a toast and opens nothing, and the commenter's icon opens
 * their profile. Two more tests cover a reused row switching from a follow to a comment, and
 * leaving the main screen while the notices request is held.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentNotifTest {
    @Test
    public void notificationsOpenTheUserOrTheContentAndTellOfDeletedContent() throws Exception {
        LoginBean me = Harness.signIn(), fan = Harness.signIn();
        // Two posts by me: kept stays, and gone is removed after it gets a comment.
        String kept = Feeds.post(me, "第一条"), gone = Feeds.post(me, "第二条");
        Harness.post(Harness.API + "comment/add", "uid=" + fan.getUid() + "&contentId=" + kept + "&content=nice");
        Harness.post(Harness.API + "comment/add", "uid=" + fan.getUid() + "&contentId=" + gone + "&content=wow");
        Harness.post(Harness.API + "content/del", "id=" + gone);
        // The follow is made last, so it is the newest notification and sits in row 0.
        Harness.post(Harness.API + "follow/add", "uid=" + fan.getUid() + "&fid=" + me.getUid());
        // Switches to my account so the notifications shown are mine.
        Harness.signIn(me.getUserPhone());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // 已允许定位，主页不再申请
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabChat));
        ((TabLayout) main.findViewById(R.id.chatFrag_tablayout)).getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.acitvityChat_rv);
        // Row 0 shows the follower's name.
        assertEquals(fan.getUserName(), ((TextView) Chats.row(list, 0).findViewById(R.id.activityChat_name)).getText().toString());
        Harness.click(Chats.row(list, 0).findViewById(R.id.activityChat_layout));    // 关注了我：去他的主页
        assertOpened(NearFragmentTabXq.class, "userId", fan.getUid());
        Harness.click(Chats.row(list, 1).findViewById(R.id.activityChat_layout));    // 评论的动态已删除
        // nextStarted returns null here, meaning no screen was started.
        assertNull(Harness.nextStarted());
        assertEquals("该内容已被删除", ShadowToast.getTextOfLatestToast());
        Harness.click(Chats.row(list, 2).findViewById(R.id.activityChat_layout));    // 评论：去那条动态
        assertOpened(NearFragmentXq.class, "contentId", kept);
        // Tapping the commenter's icon opens their profile instead of the post.
        Harness.click(Chats.row(list, 2).findViewById(R.id.activityChat_icon));
        assertOpened(NearFragmentTabXq.class, "userId", fan.getUid());
    }


    @Test
    public void aCommentShownInARowThatHadAFollowShowsItsTitleAndImage() throws Exception {
        LoginBean me = Harness.signIn(), fan = Harness.signIn();
        // One post gets five comments, then five newer follows arrive, so positions 0 to 4 are
        // follows and 5 to 9 are comments.
        String post = Feeds.post(me, "第一条");
        for (int i = 0; i < 5; i++) {
            Harness.post(Harness.API + "comment/add", "uid=" + fan.getUid() + "&contentId=" + post + "&content=c" + i);
        }
        for (int i = 0; i < 5; i++) {    // 较新的五条关注通知在上面
            // Each bare signIn makes a new account, so the five follows come from different users.
            Harness.post(Harness.API + "follow/add", "uid=" + Harness.signIn().getUid() + "&fid=" + me.getUid());
        }
        // Signs back in as me after the extra accounts.
        Harness.signIn(me.getUserPhone());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabChat));
        ((TabLayout) main.findViewById(R.id.chatFrag_tablayout)).getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.acitvityChat_rv);
        // Fetching row 0 makes sure the list is filled before scrolling starts.
        Chats.row(list, 0);
        Harness.waitUntil(() -> {    // 往下滑，滑出去的关注通知的行拿来显示评论
            // Scrolls 40 pixels per try until position 9 has a bound holder.
            list.scrollBy(0, 40);
            return list.findViewHolderForAdapterPosition(9) != null;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows bound to positions 5 to 9, the comments, are checked; their title and
            // image must be visible even when the holder last showed a follow.
            if (list.getChildAdapterPosition(row) >= 5 && list.getChildAdapterPosition(row) < 10) {
                assertEquals(View.VISIBLE, row.findViewById(R.id.activityChat_content).getVisibility());
                assertEquals(View.VISIBLE, row.findViewById(R.id.activityChat_img).getVisibility());
            }
        }
        // Waits for pending requests so none of them outlive the test.
        Harness.awaitRequests();
    }

    @Test
    public void leavingBeforeTheNoticesComeBreaksNothing() throws Exception {
        // A new account, so there are no notifications yet.
        Harness.signIn();    // 还没有通知
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the launch requests finish before new ones are held.
        Harness.awaitRequests();
        // The notices request sent by the tab click stays held until this latch is released.
        CountDownLatch hold = Harness.holdRequests();
        Harness.click(main.get().findViewById(R.id.main_tabChat));
        // The screen is torn down while the notices request is still waiting.
        main.pause().stop().destroy();
        // Releasing the latch lets the response come back to a destroyed screen; the test passes
        // as long as nothing throws.
        hold.countDown();
        Harness.awaitRequests();
    }

    /**
     * Takes the next started intent and checks both its target class and one string extra.
     */
    private static void assertOpened(Class<?> screen, String extra, String value) {
        Intent intent = Harness.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }
}
