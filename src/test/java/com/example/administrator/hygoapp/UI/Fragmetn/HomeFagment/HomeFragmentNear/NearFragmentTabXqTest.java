/*
 * Drives the NearFragmentTabXq profile screen against the backend. One test views another user's
 * profile and checks the like count, the posts page and its paging, follow and unfollow against
 * the fans count, the likes toast, the fans list, the report menu and the embedded chat. The other
 * opens a seeded club account, which shows activities instead of posts, and then the signed-in
 * user's own profile, which hides the follow and message buttons. The open helper builds the
 * screen from the same userId and tag extras each time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.hyphenate.easeui.ui.EaseChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearFragmentTabXqTest {
    @Test
    public void profileOfAnotherUserShowsPostsFollowsReportsAndChats() throws Exception {
        LoginBean author = Harness.signIn();
        String id = Feeds.post(author, "profile post");
        Feeds.post(author, "second post");
        // The author likes the first post, so the profile's like total should read 1.
        Harness.post(Harness.API + "thumbUp/click/" + id, "uid=" + author.getUid());
        // Signing in again makes a second account the current viewer, so the author's profile is
        // someone else's and shows the follow button.
        LoginBean me = Harness.signIn();
        NearFragmentTabXq profile = open(author.getHxUserName());   // 聊天头像传的是环信用户名
        TextView name = profile.findViewById(R.id.user_name);
        Harness.waitUntil(() -> name.getText().toString().equals(author.getUserName()));
        assertEquals("1", ((TextView) profile.findViewById(R.id.user_hzNumber)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_gzBtn).getVisibility());

        // The first pager page holds the author's posts list.
        Fragment posts = ((FragmentPagerAdapter) ((ViewPager) profile.findViewById(R.id.viewpage)).getAdapter()).getItem(0);
        RecyclerView postList = posts.getView().findViewById(R.id.userActivity_recycler);
        // Tapping the first post's cell must start the detail screen with that post's contentId.
        Feeds.tap(postList, id, R.id.meparticulas);
        assertEquals(id, Harness.nextStarted().getStringExtra("contentId"));
        Harness.waitUntil(() -> {   // 第二页从第三条起，是空的
            postList.scrollToPosition(postList.getAdapter().getItemCount() - 1);
            return Harness.withText(postList, "没有更多数据") != null;
        });
        // Only the two posts made above exist for this author, so after paging ends the adapter
        // holds exactly two rows.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) postList.getAdapter()).getData().size());

        TextView fansNumber = profile.findViewById(R.id.user_fsNumber);
        for (int i = 0; i < 5; i++) {   // 每下之后重新拉取的资料都已算上这一下；请求不按先后时也常常赶得上，故来回几轮
            // The first tap of each round follows the author, taking the fans count from 0 to 1.
            Harness.click(profile.findViewById(R.id.user_gzBtn));
            Harness.waitUntil(() -> fansNumber.getText().toString().equals("1"));
            Harness.click(profile.findViewById(R.id.user_gzBtn));   // 第二下取消关注
            Harness.waitUntil(() -> fansNumber.getText().toString().equals("0"));
        }
        Harness.click(profile.findViewById(R.id.user_hz_Layout));
        // The toast joins the author's name with the like total of 1.
        assertEquals(author.getUserName() + "共获赞1", ShadowToast.getTextOfLatestToast());
        // The fans area opens MeFHyFsGzQunAll with the author's uid and type 1.
        Harness.click(profile.findViewById(R.id.user_fs_Layout));
        Intent fans = Harness.nextStarted();
        assertEquals(MeFHyFsGzQunAll.class.getName(), fans.getComponent().getClassName());
        assertEquals(author.getUid(), fans.getStringExtra("uid"));
        assertEquals(1, fans.getIntExtra("type", -1));

        Harness.click(profile.findViewById(R.id.user_more));
        // Item 0 of the more menu is the report action; the toast confirms the backend accepted
        // it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        Harness.click(profile.findViewById(R.id.user_sxBtn));
        // The message button puts an EaseChatFragment into the screen's own container; its
        // arguments carry the author's chat name as the peer and the viewer's chat name as hxUid.
        Fragment chat = profile.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(chat instanceof EaseChatFragment);
        assertEquals(author.getHxUserName(), chat.getArguments().getString("userId"));
        assertEquals(me.getHxUserName(), chat.getArguments().getString("hxUid"));
    }

    @Test
    public void clubProfileShowsTheClubsActivitiesAndOwnProfileHasNoButtons() throws Exception {
        Harness.signIn();
        NearFragmentTabXq club = open("2");   // 种子里的俱乐部账号
        RecyclerView activities = club.findViewById(R.id.cjEvetns_Rv);
        // Waits for the seeded activity with id 1 among the club's activities.
        View card = Feeds.row(activities, (ActivityFragmentBean.RowsBean a) -> a.getActivityId().equals("1"));
        // A club profile shows its activity block and hides the ordinary user's posts block.
        assertEquals(View.VISIBLE, club.findViewById(R.id.club_activity).getVisibility());
        assertEquals(View.GONE, club.findViewById(R.id.user_activity).getVisibility());
        // Tapping the activity photo starts NearFTabXqHcjRecycler with the whole activity row as a
        // serializable extra.
        Harness.click(card.findViewById(R.id.nearFXq_photp));
        Intent activity = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), activity.getComponent().getClassName());
        assertEquals("1", ((ActivityFragmentBean.RowsBean) activity.getSerializableExtra("activityXq")).getActivityId());

        // The new sign-in is both the viewer and the profile owner, so neither follow nor message
        // is offered.
        NearFragmentTabXq own = open(Harness.signIn().getUid());
        assertEquals(View.GONE, own.findViewById(R.id.user_gzBtn).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.user_sxBtn).getVisibility());
    }

    /** the profile page as the feeds and chats open it */
    private static NearFragmentTabXq open(String userId) {
        // setup() runs the activity through create, start and resume, so its views exist for the
        // lookups that follow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearFragmentTabXq.class).putExtra("userId", userId).putExtra("tag", 0);
        return Robolectric.buildActivity(NearFragmentTabXq.class, intent).setup().get();
    }
}
