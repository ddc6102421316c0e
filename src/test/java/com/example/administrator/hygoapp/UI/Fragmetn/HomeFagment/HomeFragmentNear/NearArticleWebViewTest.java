/*
 * Checks the two modes of the web page screen. With AdUrl and AdPage it loads the given URL, shows
 * 广告详情 as its heading, and starts MainActivity when the return button is pressed. With a contentId
 * it loads the content page for that id and shows 电音资讯 as its heading. Its return button then only
 * finishes the screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearArticleWebViewTest {
    private static final String AD_URL = "https://www.cms-host.example:18080/hgcms/content.html?contentId=2";

    @Test
    public void advertPageShowsTheAdvertAndGoesBackToMain() {
        NearArticleWebView page = open(new Intent().putExtra("AdUrl", AD_URL).putExtra("AdPage", "1"));
        assertEquals(AD_URL, shadowOf((WebView) page.findViewById(R.id.nearAritic_webview)).getLastLoadedUrl());
        assertEquals("广告详情", ((TextView) page.findViewById(R.id.nearAritic_webText)).getText().toString());
        Harness.click(page.findViewById(R.id.nearAritic_webReturn));
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void articlePageShowsTheArticleAndCloses() {
        NearArticleWebView page = open(new Intent().putExtra("contentId", "3").putExtra("title", "资讯"));
        // The expected URL is the content page with the contentId extra, 3, as its query
        // parameter.
        assertEquals("https://www.cms-host.example:18080/hgcms/content.html?contentId=3",
                shadowOf((WebView) page.findViewById(R.id.nearAritic_webview)).getLastLoadedUrl());
        assertEquals("电音资讯", ((TextView) page.findViewById(R.id.nearAritic_webText)).getText().toString());
        Harness.click(page.findViewById(R.id.nearAritic_webReturn));
        // No intent is started, because in article mode the return button only finishes the
        // screen.
        assertNull(Harness.nextStarted());
        assertTrue(page.isFinishing());
    }

    /**
     * setup runs the activity through create, start and resume, so its views are ready when it is
     * returned.
     */
    private static NearArticleWebView open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), NearArticleWebView.class);
        return Robolectric.buildActivity(NearArticleWebView.class, intent).setup().get();
    }
}
