/*
 * Exercises NearbyFragment at a fixed location, using posts with and without location and reading
 * the server's own order from content/getContentsByAdd. The post at the device location must come
 * first, with its city and "0.0km", and must keep its city layout after its row is recycled. Like
 * and report work, switching to the grid and back works, and paging in either layout returns
 * exactly the server's order. A comment posted through the bottom sheet can be deleted by long
 * press. pageThrough scrolls a list to its end and collects its content ids.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNearby;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {
    @Test
    public void nearbyFeedLoadsWhenSelectedNearestFirstAndOpensPostsFromTheGrid() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device location equals the near post's lat and lng, which makes its distance exactly
        // "0.0km".
        Harness.locate(31.2342, 121.4871);
        // The extra fields give this post coordinates and a city; the other posts are made without
        // them.
        String id = Feeds.post(Harness.signIn(), "near post", "&lat=31.2342&lng=121.4871&tbContentCity=上海");
        LoginBean far = Harness.signIn();
        for (int i = 0; i < 8; i++) {   // 没有地点的动态排在后面
            Feeds.post(far, "far post " + i);
        }
        // The user signed in last is the viewer, so the thumbUp check below is made for this user.
        LoginBean me = Harness.signIn();
        for (int i = 0; i < 11; i++) Feeds.post(me, "more " + i);
        List<String> all = new ArrayList<>();
        // The server's order for these coordinates is the reference list both layouts must
        // reproduce after paging.
        JSONArray rows = Feeds.call("content/getContentsByAdd", "lat=31.2342&lng=121.4871").getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) all.add(rows.getJSONObject(i).getString("contentId"));

        NearbyFragment nearby = Feeds.page(2);
        RecyclerView list = nearby.getView().findViewById(R.id.nearby_Reccler);
        View row = Feeds.row(list, id);
        // The row at the device location must sit at adapter position 0.
        assertEquals(0, list.getChildAdapterPosition(row));
        assertEquals("上海", ((TextView) row.findViewById(R.id.home_data_cityText)).getText().toString());
        assertEquals("0.0km", ((TextView) row.findViewById(R.id.home_data_cityNumber)).getText().toString());
        // Scrolling one row at a time to position 8 moves the first row out of view, so it is
        // rebound when it is fetched again; at is a final copy for the lambda.
        for (int i = 1; i <= 8; i++) {   // 滑过没有城市的动态再滑回来
            int at = i;
            list.scrollToPosition(at);
            Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        }
        assertEquals(View.VISIBLE, Feeds.row(list, id).findViewById(R.id.home_data_cityLayout).getVisibility());

        Feeds.tap(list, id, R.id.home_data_dzT);
        // The like is confirmed on the server through the post's detail for this user.
        Harness.waitUntil(() -> Feeds.detail(id, me).getBoolean("thumbUp"));
        Feeds.tap(list, id, R.id.home_data_fenx);
        // Item 1 of the share dialog is the report action, confirmed by its toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Harness.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        Harness.click(nearby.getView().findViewById(R.id.nearby_imgCut));
        // imgCut swaps the adapter to the grid MeParticularsAdapter.
        assertTrue(list.getAdapter() instanceof MeParticularsAdapter);
        Feeds.tap(list, id, R.id.meparticulas);
        Intent detail = Harness.nextStarted();
        assertEquals(NearFragmentXq.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("contentId"));
        // Paging the grid to the end must give every id once, in the server's order.
        assertEquals(all, pageThrough(list));    // 宫格翻到最后一页，每条一次
        // imgCut2 switches back to the list, which must page to the same ids.
        Harness.click(nearby.getView().findViewById(R.id.nearby_imgCut2));
        assertEquals(all, pageThrough(list));    // 切回的列表也翻页

        Feeds.tap(list, id, R.id.home_data_plImg);    // 切回的列表照样评论；删掉唯一的评论，列表空了
        View sheet = nearby.getFragmentManager().findFragmentByTag("BottomDialog").getView();
        RecyclerView comments = sheet.findViewById(R.id.home_dataXq_recycler);
        ((EditText) sheet.findViewById(R.id.nearFragment_edittext)).setText("hi");
        Harness.click(sheet.findViewById(R.id.nearFragment_pl));
        // The new comment's row is found by its content "hi".
        View mine = Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("hi")).findViewById(R.id.near_comment_layout);
        mine.performLongClick();    // 没点过也能长按删除
        // The main looper is idled so the dialog opened by the long click exists before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of that dialog deletes the comment; the list then becomes empty because this was
        // its only comment.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitUntil(() -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<String> pageThrough(RecyclerView list) throws Exception {
        Harness.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Harness.withText(list, "没有更多数据") != null;
        });
        List<String> ids = new ArrayList<>();
        for (NearFragmentBean.RowsBean r : ((BaseQuickAdapter<NearFragmentBean.RowsBean, ?>) list.getAdapter()).getData()) ids.add(r.getContentId());
        return ids;
    }
}
