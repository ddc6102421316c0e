/*
 * Checks the following feed for a viewer who follows one author. That author makes eleven posts
 * and an unfollowed user makes one. After scrolling has loaded every page, the feed must list
 * exactly the author's posts, newest first. The test then taps a row's collect and comment icons.
 * It posts a comment through the bottom sheet, confirms it in the sheet and on the backend, and
 * deletes it by long press. Finally it logs out and refreshes.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentAttention;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.NearFragmentAdapter2;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttentionFragmentTest {
    @Test
    public void followingFeedPagesThroughFollowedAuthorsOnlyAndTakesComments() throws Exception {
        LoginBean author = Harness.signIn();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Inserting at index 0 keeps ids newest first, the order the feed must show, so
            // ids.get(0) is the last post made.
            ids.add(0, Feeds.post(author, "followed post " + i));
        }
        String id = ids.get(0);
        // If this unfollowed user's post leaked into the feed, the exact list comparison below
        // would fail.
        Feeds.post(Harness.signIn(), "stranger post");
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "follow/add", "uid=" + me.getUid() + "&fid=" + author.getUid());

        AttentionFragment following = Feeds.page(0);
        RecyclerView list = following.getView().findViewById(R.id.attention_Recycler);
        NearFragmentAdapter2 adapter = (NearFragmentAdapter2) list.getAdapter();
        Harness.waitUntil(() -> {
            // Scrolling to the last row on each poll makes the list load further pages until it
            // holds at least eleven rows.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= ids.size();
        });
        assertEquals(ids, adapter.getData().stream().map(NearFragmentBean.RowsBean::getContentId).collect(Collectors.toList()));
        // On this feed, the row's follow label is GONE.
        assertEquals(View.GONE, Feeds.row(list, id).findViewById(R.id.home_data_GuanText).getVisibility());

        Feeds.tap(list, id, R.id.home_data_sc);
        // The collect tap is confirmed through the backend's view of the post for this viewer, not
        // through the UI.
        Harness.waitUntil(() -> Feeds.detail(id, me).getBoolean("collection"));
        Feeds.tap(list, id, R.id.home_data_plImg);
        // The comment icon opens a dialog fragment tagged BottomDialog in the fragment's own
        // manager.
        View sheet = following.getFragmentManager().findFragmentByTag("BottomDialog").getView();
        ((EditText) sheet.findViewById(R.id.nearFragment_edittext)).setText("nice");
        Harness.click(sheet.findViewById(R.id.nearFragment_pl));
        View comment = Feeds.row(sheet.findViewById(R.id.home_dataXq_recycler), (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("nice"));
        assertEquals(me.getUserName(), ((TextView) comment.findViewById(R.id.nearFragmentXq_name)).getText().toString());
        assertTrue(Feeds.call("comment/list", "contentId=" + id).toString().contains("nice"));
        RecyclerView comments = sheet.findViewById(R.id.home_dataXq_recycler);    // 删掉唯一的评论，列表空了
        View mine = comment.findViewById(R.id.near_comment_layout);
        mine.performLongClick();    // 没点过也能长按删除
        // Idling the main looper lets the long-press handler show its dialog before the latest
        // dialog is read. Item 0 is the delete choice.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitUntil(() -> ((NearFragmentXqAdapter) comments.getAdapter()).getData().isEmpty());

        UserManager.getInstance().logout();    // 退出登录后下拉刷新不再请求
        following.onRefresh();
    }
}
