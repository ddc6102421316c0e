/*
 * Checks the news list screen. The first test reaches it from the first item of MainActivity's
 * hot-user strip. It expects the first four articles in the banner and the fifth as list row 1,
 * then checks the intents that a banner click and a row click start. The second test clears the
 * second article's image in the server's store by reflection, so the banner has three slides, and
 * checks which article the second slide opens. The image is restored in finally.
 */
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
import java.util.List;

import standin.StandInServer;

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
        // The Banner's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((Banner) page.findViewById(R.id.nearArticle_banner)).getChildAt(0);
        // Position 1 is awaited because it is the first article row, holding the fifth article;
        // position 0 holds the list's leading item.
        Harness.waitUntil(() -> !adapter.getData().isEmpty() && banner.getAdapter() != null
                && list.findViewHolderForAdapterPosition(1) != null);
        // 前 4 篇在轮播里，第 5 篇起在列表里
        assertEquals(4, banner.getAdapter().getCount());
        assertEquals("耳朵的保护", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.nearAritic_title)).getText().toString());

        // 轮播会自己翻页：翻回第一张再点
        banner.setCurrentItem(0, false);
        // ViewPager does not keep its children in page order. Each child's private
        // LayoutParams.position is read by reflection to find the child that shows page 0.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (position.getInt(banner.getChildAt(i).getLayoutParams()) == 0) Harness.click(banner.getChildAt(i));
        }
        Intent intent = Harness.nextStarted();
        assertEquals(NearArticleWebView.class.getName(), intent.getComponent().getClassName());
        // The first slide opens article 1 in the web view screen with tag 2.
        assertEquals("1", intent.getStringExtra("contentId"));
        assertEquals("2", intent.getStringExtra("tag"));

        Harness.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.nearArtic_layout));
        intent = Harness.nextStarted();
        // The list row passes both the article id, 5, and its title.
        assertEquals("5", intent.getStringExtra("contentId"));
        assertEquals("耳朵的保护", intent.getStringExtra("title"));
    }

    @Test
    public void aBannerSlideOpensItsOwnArticleWhenAnEarlierOneHasNoImage() throws Exception {
        Harness.signIn();
        // 后台把第 2 篇的图去掉：轮播只剩 3 张
        Field store = StandInServer.class.getDeclaredField("store");
        store.setAccessible(true);
        // articles is a list held by the store object, and index 1 is the second article.
        Field articles = store.get(null).getClass().getDeclaredField("articles");
        articles.setAccessible(true);
        Object second = ((List<?>) articles.get(store.get(null))).get(1);
        Field img = second.getClass().getDeclaredField("imgUrl");
        img.setAccessible(true);
        Object old = img.get(second);
        // With imgUrl null the second article leaves the banner, and three slides remain: articles
        // 1, 3 and 4. Slide index 1 must therefore open article 3.
        img.set(second, null);
        try {
            NearArticleAct page = Robolectric.setupActivity(NearArticleAct.class);
            ViewPager banner = (ViewPager) ((Banner) page.findViewById(R.id.nearArticle_banner)).getChildAt(0);
            Harness.waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
            banner.setCurrentItem(1, false);
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < banner.getChildCount(); i++) {
                if (position.getInt(banner.getChildAt(i).getLayoutParams()) == 1) Harness.click(banner.getChildAt(i));
            }
            assertEquals("3", Harness.nextStarted().getStringExtra("contentId"));
        } finally {
            // Restoring in finally leaves the shared store intact even when an assertion above
            // fails.
            img.set(second, old);
        }
    }
}
