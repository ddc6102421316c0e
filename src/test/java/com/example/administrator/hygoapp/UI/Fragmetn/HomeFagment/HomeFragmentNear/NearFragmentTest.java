/*
 * Exercises the home feed fragments through Feeds.page(1), which returns a NearFragment, with real
 * backend calls. The tests cover liking, collecting, following, reporting and sharing from a hot
 * feed row; the header's user strip and the switch between list and grid layouts; the matching
 * button's gender dialog and the ban on official accounts; and the bottom comment sheet for
 * posting with a topic, liking, replying and deleting. Each test signs in the author first and
 * then a second account, so actions count as a different viewer unless they target the viewer's
 * own comment. The sheet and header helpers find the last opened "BottomDialog" sheet and the
 * header row at adapter position 0.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.HotDoorAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Adapter.NearFragmentAdapter2;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Bean.NearTabBean;
import com.example.administrator.hygoapp.Helper.MyDialog;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser.NearMatchingUserAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearFragmentTest {
    @Test
    public void hotFeedRowActionsReachTheBackend() throws Exception {
        LoginBean author = Harness.signIn();
        String id = Feeds.hot(author, "hot post");
        // From here on the viewer is a second account, so the backend records the like, collect
        // and follow against it.
        LoginBean me = Harness.signIn();
        NearFragment hot = Feeds.page(1);
        RecyclerView list = hot.getView().findViewById(R.id.near_dataRecycler);
        assertEquals("hot post", ((TextView) Feeds.row(list, id).findViewById(R.id.home_data_pl_name)).getText().toString());

        // Like, collect and follow are tapped in turn on the same row. The test then polls the
        // backend's view of the post for this viewer until the follow is set, and checks the like
        // and collect right after.
        Feeds.tap(list, id, R.id.home_data_dzT);
        Feeds.tap(list, id, R.id.home_data_sc);
        Feeds.tap(list, id, R.id.home_data_GuanText);
        Harness.waitUntil(() -> Feeds.detail(id, me).getBoolean("userFollow"));
        assertTrue(Feeds.detail(id, me).getBoolean("thumbUp"));
        assertTrue(Feeds.detail(id, me).getBoolean("collection"));
        // Once the viewer follows the author, the row's follow button is hidden.
        Harness.waitUntil(() -> Feeds.row(list, id).findViewById(R.id.home_data_GuanText).getVisibility() == View.GONE);
        // The row's like count shows the viewer's single like, with the trailing space it is
        // rendered with.
        assertEquals("1 ", ((TextView) Feeds.row(list, id).findViewById(R.id.home_data_dzNumber)).getText().toString());

        Feeds.tap(list, id, R.id.home_data_fenx);
        // Item 0 of the share menu is report, confirmed by its toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitUntil(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        Feeds.tap(list, id, R.id.home_data_fenx);
        // Item 2 of the share menu shares the post; the logged share text holds the author's name,
        // the post text and a page link carrying this contentId.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains(author.getUserName() + "的动态\n快来一起看看吧 | hot post | "
                + "https://api.example:18080/hgcms/index.html?contentId=" + id));

        // The author's avatar on the row opens the author's profile.
        Feeds.tap(list, id, R.id.home_data_icon);
        Intent profile = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), profile.getComponent().getClassName());
        assertEquals(author.getUid(), profile.getStringExtra("userId"));
    }

    @Test
    public void headerOpensArticlesAndUsersAndTogglesTheGrid() throws Exception {
        String id = Feeds.hot(Harness.signIn(), "grid post");
        Harness.signIn();
        NearFragment hot = Feeds.page(1);
        RecyclerView list = hot.getView().findViewById(R.id.near_dataRecycler);
        RecyclerView users = header(list).findViewById(R.id.hot_rv);
        // The header entry with userId "0" opens the article screen rather than a profile.
        Harness.click(Feeds.row(users, (NearTabBean.RowsBean u) -> u.getUserId().equals("0")));
        assertEquals(NearArticleAct.class.getName(), Harness.nextStarted().getComponent().getClassName());
        Harness.click(Feeds.row(users, (NearTabBean.RowsBean u) -> !u.getUserId().equals("0")));
        Intent profile = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), profile.getComponent().getClassName());
        // The expected user comes from data index 1, so the test relies on the "0" entry coming
        // first and the tapped user coming right after it.
        assertEquals(((HotDoorAdapter) users.getAdapter()).getData().get(1).getUserId(), profile.getStringExtra("userId"));

        // The header's toggle switches the list to the grid adapter; it is looked up again because
        // the header row is rebound after the swap.
        Harness.click(header(list).findViewById(R.id.img_cut));
        assertTrue(list.getAdapter() instanceof MeParticularsAdapter);
        Feeds.tap(list, id, R.id.meparticulas);
        Intent detail = Harness.nextStarted();
        assertEquals(NearFragmentXq.class.getName(), detail.getComponent().getClassName());
        // Launching the started intent shows the detail screen receives the tapped post's
        // contentId.
        assertEquals(id, Harness.launch(detail).getIntent().getStringExtra("contentId"));
        Harness.waitUntil(() -> {   // 宫格翻到最后一页
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Harness.withText(list, "没有更多数据") != null;
        });
        // A second toggle restores the list adapter.
        Harness.click(header(list).findViewById(R.id.img_cut));
        assertTrue(list.getAdapter() instanceof NearFragmentAdapter2);
    }

    @Test
    public void matchingAsksTheGenderOnceAndKeepsOfficialAccountsOut() throws Exception {
        LoginBean me = Harness.signIn();
        // Resetting the viewer's gender to 0 makes the matching button ask for it first.
        Harness.post(Harness.API + "user/updateUserGender", "gender=0&uid=" + me.getUid());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // 已允许定位，主页不再申请
        NearFragment hot = Feeds.page(1);
        Harness.click(hot.getView().findViewById(R.id.floating_btn));
        // The gender dialog appears asynchronously, so the test waits for a showing MyDialog.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog genders = ShadowDialog.getLatestDialog();
        // Picking this option and confirming leads to a matching screen with gender "2", and the
        // backend then stores gender 2 for the viewer.
        Harness.click(genders.findViewById(R.id.nearMatching_nv));
        Harness.click(genders.findViewById(R.id.button2));
        Harness.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent match = Harness.nextStarted();
        assertEquals(NearMatchingUserAct.class.getName(), match.getComponent().getClassName());
        assertEquals("2", match.getStringExtra("gender"));
        assertEquals(2, Feeds.call("user/getUser", "userId=" + me.getUid()).getInt("gender"));

        Harness.signIn("13800000001");   // 种子里的官方账号
        Harness.click(((NearFragment) Feeds.page(1)).getView().findViewById(R.id.floating_btn));
        // An official account gets a toast instead of the matching screen, and no activity is
        // started.
        assertEquals("官方账号不能参与匹配", ShadowToast.getTextOfLatestToast());
        assertNull(Harness.nextStarted());
    }

    @Test
    public void commentSheetCommentsRepliesLikesAndDeletes() throws Exception {
        LoginBean author = Harness.signIn();
        String id = Feeds.hot(author, "talk post");
        // The author leaves one comment, "first", so the sheet opens with an existing comment to
        // like and reply to.
        Harness.post(Harness.API + "comment/add", "content=first&contentId=" + id + "&uid=" + author.getUid());
        Harness.signIn();
        NearFragment hot = Feeds.page(1);
        // Tapping the row's comment area opens the bottom sheet tagged "BottomDialog".
        Feeds.tap(hot.getView().findViewById(R.id.near_dataRecycler), id, R.id.home_data_plLayOut);
        View sheet = sheet(hot);
        assertEquals("11", ((TextView) sheet.findViewById(R.id.contentNum)).getText().toString());
        RecyclerView comments = sheet.findViewById(R.id.home_dataXq_recycler);
        EditText box = sheet.findViewById(R.id.nearFragment_edittext);
        // Submitting an empty box is refused with a toast.
        Harness.click(sheet.findViewById(R.id.nearFragment_pl));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Typing "#" starts the topic picker.
        box.append("#");
        Intent topics = Harness.nextStarted();
        assertEquals(NearPoundKeyAct.class.getName(), topics.getComponent().getClassName());
        // Returning request code 3 with the name "dance " appends it after the "#", giving "#dance
        // ".
        shadowOf(hot.getActivity()).receiveResult(topics, 3, new Intent().putExtra("userName", "dance "));
        assertEquals("#dance ", box.getText().toString());
        Harness.click(sheet.findViewById(R.id.nearFragment_pl));
        // The posted comment's content is "#dance", without the box's trailing space.
        Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("#dance"));

        // Liking the author's comment raises its like count to 1.
        Harness.click(Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("first")).findViewById(R.id.secondaryComment_click));
        Harness.waitUntil(() -> ((TextView) Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("first"))
                .findViewById(R.id.secondaryComment_clickNum)).getText().toString().equals("1"));
        // Tapping someone else's comment opens a new reply sheet whose hint names that comment's
        // author.
        Harness.click(Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("first")).findViewById(R.id.near_comment_layout));
        View reply = sheet(hot);
        assertEquals("回复" + author.getUserName(), ((EditText) reply.findViewById(R.id.near_comment_edittext)).getHint().toString());
        ((EditText) reply.findViewById(R.id.near_comment_edittext)).setText("re");
        Harness.click(reply.findViewById(R.id.near_comment_pl));
        // The reply appears with "first" as the comment it answers.
        Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("re") && "first".equals(c.getUpComments().getContent()));

        View mine = Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("#dance")).findViewById(R.id.near_comment_layout);
        // A tap on the viewer's own comment is refused with a toast; a long press instead offers
        // deletion.
        Harness.click(mine);
        assertEquals("不能回复自己的评论", ShadowToast.getTextOfLatestToast());
        mine.performLongClick();
        // Idling the main looper lets the long-press dialog appear before its first item, delete,
        // is picked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Success is checked on the backend: the comment list for the post no longer contains
        // "#dance".
        Harness.waitUntil(() -> !Feeds.call("comment/list", "contentId=" + id).toString().contains("#dance"));
    }

    @Test
    public void ownOnlyCommentGoesByALongPressAndLeavesTheSheetEmpty() throws Exception {
        String id = Feeds.post(Harness.signIn(), "quiet post");
        for (int i = 0; i < 7; i++) {   // 赞多，排进热门第一页
            // Each pass signs in a new account that likes the post, so the post collects seven
            // likes.
            Harness.post(Harness.API + "thumbUp/click/" + id, "uid=" + Harness.signIn().getUid());
        }
        // This last sign-in both writes the only comment and stays the viewer, so the comment is
        // the viewer's own.
        Harness.post(Harness.API + "comment/add", "content=mine&contentId=" + id + "&uid=" + Harness.signIn().getUid());
        NearFragment hot = Feeds.page(1);
        Feeds.tap(hot.getView().findViewById(R.id.near_dataRecycler), id, R.id.home_data_plLayOut);
        RecyclerView comments = sheet(hot).findViewById(R.id.home_dataXq_recycler);
        // 没有先点一下就长按
        Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("mine")).findViewById(R.id.near_comment_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Deleting the only comment must leave the sheet's adapter with no rows.
        Harness.waitUntil(() -> ((NearFragmentXqAdapter) comments.getAdapter()).getData().isEmpty());
    }

    /** the bottom sheet opened last */
    private static View sheet(NearFragment hot) {
        return hot.getFragmentManager().findFragmentByTag("BottomDialog").getView();
    }

    /** the list's header row, scrolled into view */
    private static View header(RecyclerView list) throws Exception {
        // The header is only bound once position 0 is on screen, so the helper scrolls there and
        // waits for its view holder.
        list.scrollToPosition(0);
        Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
