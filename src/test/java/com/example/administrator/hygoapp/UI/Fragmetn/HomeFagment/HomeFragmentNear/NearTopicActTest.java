/*
 * Opens NearTopicAct for a pound_key and checks its header, post count and grid, its follow
 * toggle, and its paging. The header shows the key with a "#", the count matches
 * topic/findTopicByKey, and a grid cell opens the post it shows. Follow and unfollow are checked
 * by toast and by the server's isFollowTopic flag. A fresh key with 101 posts must page through to
 * all 101 rows.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragmentTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NearTopicActTest {

    @Test
    public void showsTheTopicsPostsAndFollowsIt() throws Exception {
        // The helper posts as another signed-in user, so the next line signs in again to act as
        // the viewer.
        String post = HotTopicFragmentTest.postWithTopic("打碟 #DJ推荐");
        String uid = Harness.signIn().getUid();
        // pound_key is passed without "#"; the header adds it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NearTopicAct.class).putExtra("pound_key", "DJ推荐");
        NearTopicAct page = Robolectric.buildActivity(NearTopicAct.class, start).setup().get();
        RecyclerView grid = page.findViewById(R.id.nearTopic_rv);
        TextView numb = page.findViewById(R.id.nearTopic_numb);
        // Both the count text and the first grid cell load asynchronously, so the test waits for
        // both.
        Harness.waitUntil(() -> numb.length() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals("#DJ推荐", ((TextView) page.findViewById(R.id.include_text)).getText().toString());
        // The expected count is the total of the first row that findTopicByKey returns, shown as
        // total followed by "篇资讯".
        int total = new JSONObject(Harness.post(Harness.API + "topic/findTopicByKey", "key=DJ推荐")).getJSONArray("rows").getJSONObject(0).getInt("total");
        assertEquals(total + "篇资讯", numb.getText().toString());
        Harness.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.meparticulas));
        // The post just created is expected in the first cell, and its click carries that
        // contentId.
        assertEquals(post, Harness.nextStarted().getStringExtra("contentId"));

        // Each call asks the server again, so the value reflects the latest follow toggle.
        Callable<Boolean> followed = () -> new JSONObject(Harness.post(Harness.API + "topic/selectTopicByJNum",
                "topic=DJ推荐&uid=" + uid)).getBoolean("isFollowTopic");
        // The first click follows and the second unfollows, and each is confirmed by toast before
        // the server is queried.
        Harness.click(page.findViewById(R.id.nearTopic_gz));
        Harness.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, followed.call());
        Harness.click(page.findViewById(R.id.nearTopic_gz));
        Harness.waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, followed.call());

        String key = "翻页" + System.currentTimeMillis();   // 第一页取 100 条，第二页从第 101 条起
        for (int i = 0; i < 101; i++) {
            // The title is "%23" plus the URL-encoded key, so each post carries the topic "#"
            // followed by the key.
            Harness.post(Harness.API + "content/savePhone", "tableName=tb_img&img=" + Feeds.IMG + "&uid=" + uid + "&title=%23" + URLEncoder.encode(key, "UTF-8"));
        }
        // A copy of the first intent with only pound_key replaced opens the page for the new key.
        NearTopicAct paged = Robolectric.buildActivity(NearTopicAct.class, new Intent(start).putExtra("pound_key", key)).setup().get();
        RecyclerView rows = paged.findViewById(R.id.nearTopic_rv);
        // Each poll scrolls to the last row to trigger the next load, until the footer text
        // "没有更多数据" appears.
        Harness.waitUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return Harness.withText(rows, "没有更多数据") != null;
        });
        // 101 rows means the second page, holding one row, was appended to the first 100.
        assertEquals(101, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }
}
