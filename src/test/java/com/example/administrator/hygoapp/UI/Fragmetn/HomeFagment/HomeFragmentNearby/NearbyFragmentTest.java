package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNearby;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {
    @Test
    public void nearbyFeedLoadsWhenSelectedNearestFirstAndOpensPostsFromTheGrid() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Harness.locate(31.2342, 121.4871);
        String id = Feeds.post(Harness.signIn(), "near post", "&lat=31.2342&lng=121.4871&tbContentCity=上海");
        LoginBean far = Harness.signIn();
        for (int i = 0; i < 8; i++) {   // 没有地点的动态排在后面
            Feeds.post(far, "far post " + i);
        }
        LoginBean me = Harness.signIn();

        NearbyFragment nearby = Feeds.page(2);
        RecyclerView list = nearby.getView().findViewById(R.id.nearby_Reccler);
        View row = Feeds.row(list, id);
        assertEquals(0, list.getChildAdapterPosition(row));
        assertEquals("上海", ((TextView) row.findViewById(R.id.home_data_cityText)).getText().toString());
        assertEquals("0.0km", ((TextView) row.findViewById(R.id.home_data_cityNumber)).getText().toString());
        for (int i = 1; i <= 8; i++) {   // 滑过没有城市的动态再滑回来
            int at = i;
            list.scrollToPosition(at);
            Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        }
        assertEquals(View.VISIBLE, Feeds.row(list, id).findViewById(R.id.home_data_cityLayout).getVisibility());

        Feeds.tap(list, id, R.id.home_data_dzT);
        Harness.waitUntil(() -> Feeds.detail(id, me).getBoolean("thumbUp"));
        Feeds.tap(list, id, R.id.home_data_fenx);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Harness.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        Harness.click(nearby.getView().findViewById(R.id.nearby_imgCut));
        assertTrue(list.getAdapter() instanceof MeParticularsAdapter);
        Feeds.tap(list, id, R.id.meparticulas);
        Intent detail = Harness.nextStarted();
        assertEquals(NearFragmentXq.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("contentId"));
    }
}
