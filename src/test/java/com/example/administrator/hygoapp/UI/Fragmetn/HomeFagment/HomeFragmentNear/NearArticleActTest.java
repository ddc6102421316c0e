package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.NearArticAdapter;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NearArticleActTest {

    @Test
    public void bannerAndListOpenTheArticles() throws Exception {
        Harness.signIn();
        // 首页热门用户条的第一项是资讯入口
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView hot = main.findViewById(R.id.hot_rv);
        Harness.waitUntil(() -> hot.findViewHolderForAdapterPosition(0) != null);
        Harness.click(hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hot_rv_top));
        NearArticleAct page = (NearArticleAct) Harness.launch(Harness.nextStarted());
        RecyclerView list = page.findViewById(R.id.nearArticle_rv);
        NearArticAdapter adapter = (NearArticAdapter) list.getAdapter();
        ViewPager banner = (ViewPager) ((Banner) page.findViewById(R.id.nearArticle_banner)).getChildAt(0);
        Harness.waitUntil(() -> !adapter.getData().isEmpty() && banner.getAdapter() != null
                && list.findViewHolderForAdapterPosition(1) != null);
        // 前 4 篇在轮播里，第 5 篇起在列表里
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals("耳朵的保护", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.nearAritic_title)).getText().toString());

        // 轮播会自己翻页：翻回第一张再点
        banner.setCurrentItem(0, false);
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (position.getInt(banner.getChildAt(i).getLayoutParams()) == 0) Harness.click(banner.getChildAt(i));
        }
        Intent intent = Harness.nextStarted();
        assertEquals(NearArticleWebView.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("contentId"));
        assertEquals("2", intent.getStringExtra("tag"));

        Harness.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nearArtic_layout));
        intent = Harness.nextStarted();
        assertEquals("5", intent.getStringExtra("contentId"));
        assertEquals("耳朵的保护", intent.getStringExtra("title"));
    }
}
