/*
 * Opens HotTopicFragment from MainActivity's main_hotTopic and checks its type list, topic labels
 * and post grid against the server. There must be exactly four types in a fixed order. A label
 * opens NearTopicAct with the topic minus its "#", a grid cell opens NearFragmentXq, and each type
 * pages to the total from topic/findTopicType. The "附近" type swaps the grid to
 * MeParticularsAdapter, and its refresh brings the newest post first. postWithTopic and holder are
 * also used by the other topic tests.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.HotTopicLabelAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Bean.HotTopicTypeBean;
import com.example.administrator.hygoapp.Bean.HotTopicTypeDataBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearTopicAct;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotTopicFragmentTest {

    @Test
    public void topicsAndPostsByTypeOpenTopicPostAndSearch() throws Exception {
        // Ten posts are made first so the post checked next is the newest one.
        for (int i = 0; i < 10; i++) postWithTopic("#电音节 " + i);
        String post = postWithTopic("夏夜 #电音节");
        Harness.signIn();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main.findViewById(R.id.main_hotTopic));
        // The intent started by MainActivity is launched, and the result is cast to
        // HotTopicFragment, so the class runs as an activity here.
        HotTopicFragment page = (HotTopicFragment) Harness.launch(Harness.nextStarted());
        RecyclerView types = page.findViewById(R.id.hotTopic_typeRv), labels = page.findViewById(R.id.hotTopic_findTypeLabel),
                grid = page.findViewById(R.id.hotTopic_findTypeRvData);
        // The wait needs all four types, the newest post first in the grid, and the first label
        // bound.
        Harness.waitUntil(() -> types.getAdapter().getItemCount() == 4 && firstPost(grid).equals(post) && holder(labels, 0) != null);
        List<String> names = new ArrayList<>();
        for (Object t : ((BaseQuickAdapter<?, ?>) types.getAdapter()).getData()) names.add(((HotTopicTypeBean.RowsBean) t).getName());
        assertEquals(Arrays.asList("推荐", "附近", "音乐", "派对"), names);

        // Label topics keep their "#", so the index is looked up with it.
        int i = topics(labels).indexOf("#电音节");
        Harness.click(holder(labels, i).findViewById(R.id.hotTopicLabel_label));
        Intent intent = Harness.nextStarted();
        assertEquals(NearTopicAct.class.getName(), intent.getComponent().getClassName());
        // The extra passed to NearTopicAct has the "#" removed.
        assertEquals("电音节", intent.getStringExtra("pound_key"));
        Harness.click(holder(grid, 0).findViewById(R.id.meparticulas));
        intent = Harness.nextStarted();
        assertEquals(NearFragmentXq.class.getName(), intent.getComponent().getClassName());
        assertEquals(post, intent.getStringExtra("contentId"));

        // 点回"推荐"，翻到最后一页：全部动态
        Harness.click(holder(types, 0).findViewById(R.id.hotTopicType_layout));
        // An empty form asks for the total across all posts, the count the default type must page
        // to.
        assertEquals(total(""), pageThrough(grid));
        // 分类"音乐"只有它的话题，也翻页
        Harness.click(holder(types, 2).findViewById(R.id.hotTopicType_layout));
        // The "音乐" type is expected to show exactly two topics.
        Harness.waitUntil(() -> topics(labels).size() == 2 && grid.getAdapter().getItemCount() > 0);
        assertTrue(topics(labels).containsAll(Arrays.asList("#电音节", "#DJ推荐")));
        // The grid for "音乐" must page to the total for the form title=音乐.
        assertEquals(total("title=音乐"), pageThrough(grid));
        // "附近"是附近的动态，下拉刷新的是它
        Harness.click(holder(types, 1).findViewById(R.id.hotTopicType_layout));
        // Selecting the "附近" type replaces the grid's adapter with MeParticularsAdapter.
        Harness.waitUntil(() -> grid.getAdapter() instanceof MeParticularsAdapter && grid.getAdapter().getItemCount() > 0);
        String fresh = postWithTopic("刚发的");
        SwipeRefreshLayout refresh = page.findViewById(R.id.hotTopic_findTypeRvRefresh);
        // Setting the refreshing state and calling onRefresh by hand stands in for a pull; the
        // wait then needs the indicator cleared and the fresh post first.
        refresh.setRefreshing(true);
        page.onRefresh();
        Harness.waitUntil(() -> !refresh.isRefreshing() && fresh.equals(((MeParticularsAdapter) grid.getAdapter()).getData().get(0).getContentId()));

        Harness.click(page.findViewById(R.id.hotTopic_edit));
        assertEquals(HotTopicSearch.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    /** 另一用户发的带话题的动态，回答它的 contentId */
    public static String postWithTopic(String text) throws Exception {
        // Signs in before posting, so callers sign in again to act as a different viewer.
        String uid = Harness.signIn().getUid();
        // The text is URL-encoded so "#" and non-ASCII characters survive the form body.
        Harness.post(Harness.API + "content/savePhone", "uid=" + uid + "&tableName=tb_img&img=http://cdn.example/a.png&lat=22.5&lng=114&title="
                + java.net.URLEncoder.encode(text, "UTF-8"));
        // The first row of this user's contents is taken as the new post.
        return new JSONObject(Harness.post(Harness.API + "content/getContents", "uid=" + uid)).getJSONArray("rows")
                .getJSONObject(0).getString("contentId");
    }

    /** 滑到底直到没有更多，回答行数 */
    private static int pageThrough(RecyclerView grid) throws Exception {
        // Scrolls to the last row on each poll until the footer text appears, then returns how
        // many rows were loaded.
        Harness.waitUntil(() -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return Harness.withText(grid, "没有更多数据") != null;
        });
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }

    /** 后台这一分类的动态总数 */
    private static int total(String form) throws Exception {
        // The total is read from the content object of the reply.
        return new JSONObject(Harness.post(Harness.API + "topic/findTopicType", form)).getJSONObject("content").getInt("total");
    }

    /**
     * Returns null while no holder is bound at that position, so waits can poll it.
     */
    public static View holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /**
     * Topics are read from the label adapter's data, not from the views.
     */
    private static List<String> topics(RecyclerView labels) {
        List<String> l = new ArrayList<>();
        for (HotTopicTypeDataBean.TopicBean t : ((HotTopicLabelAdapter) labels.getAdapter()).getData()) l.add(t.getTopic());
        return l;
    }

    /**
     * Returns "" for an empty grid so the wait can call equals before data arrives.
     */
    private static String firstPost(RecyclerView grid) {
        List<?> data = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        return data.isEmpty() ? "" : ((HotTopicTypeDataBean.ContentBean.RowsBean) data.get(0)).getContentId();
    }
}
