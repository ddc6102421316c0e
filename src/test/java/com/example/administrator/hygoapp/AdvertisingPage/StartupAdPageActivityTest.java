package com.example.administrator.hygoapp.AdvertisingPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearArticleWebView;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupAdPageActivityTest {
    static {
        StandInServer.startOnce();
    }
    private static final String FIND_AD = "https://www.adserver.example:18080/cms/ad/findAd";

    @Test
    public void countsDownThenOpensMain() {
        StartupAdPageActivity splash = Robolectric.setupActivity(StartupAdPageActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertMainStarted(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countsDownTheSavedSecondsEvenAfterATapBeforeTheAdvertCame() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("startup_ad", Context.MODE_PRIVATE).edit()
                .putInt("displaySecond", 4).apply();
        Map<String, Object> advert = setAdvert(null);     // 后台还没有给出广告时点图片
        try {
            StartupAdPageActivity splash = Robolectric.setupActivity(StartupAdPageActivity.class);
            Harness.click(splash.findViewById(R.id.ivAd));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertMainStarted(shadowOf(splash).getNextStartedActivity());
        } finally {
            setAdvert(advert);
        }
    }

    @Test
    public void skipOpensMainAtOnce() {
        StartupAdPageActivity splash = Robolectric.setupActivity(StartupAdPageActivity.class);
        Harness.click(splash.findViewById(R.id.lvSkip));
        assertMainStarted(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnTheAdvertOpensItsPage() throws Exception {
        String adUrl = new JSONObject(Harness.post(FIND_AD, "")).getJSONObject("activity").getString("adUrl");
        Intent intent = tapAdvert();
        assertEquals(NearArticleWebView.class.getName(), intent.getComponent().getClassName());
        assertEquals(adUrl, intent.getStringExtra("AdUrl"));
        assertEquals("1", intent.getStringExtra("AdPage"));
    }

    @Test
    public void tapOnAnAdvertWithoutPageOpensMain() throws Exception {
        Map<String, Object> advert = setAdvert(null);
        Map<String, Object> none = new HashMap<>(advert);
        none.put("adUrl", "none");
        setAdvert(none);
        try {
            assertMainStarted(tapAdvert());
        } finally {
            setAdvert(advert);
        }
    }

    @Test
    public void theMainScreenKeepsTheAdvertForTheNextStart() throws Exception {
        JSONObject advert = new JSONObject(Harness.post(FIND_AD, "")).getJSONObject("activity");
        Harness.signIn();
        Robolectric.setupActivity(MainActivity.class);
        File image = new File(Environment.getExternalStorageDirectory(), "Hygo/" + Utils.getImgName(advert.getString("picUrl")));
        Harness.waitUntil(() -> image.length() > 0);
        AdPreference.StartupAdPage page = AdPreference.getInstance().getStartupAdPage();
        assertEquals(advert.getString("picUrl"), page.getPicUrl());
        assertEquals(advert.getInt("displaySecond"), page.getDisplaySecond());
        assertNotNull(BitmapFactory.decodeFile(image.getPath()));
    }

    /** taps the advert until its answer has come back and the tap leads somewhere */
    private static Intent tapAdvert() throws Exception {
        StartupAdPageActivity splash = Robolectric.setupActivity(StartupAdPageActivity.class);
        Harness.waitUntil(() -> {
            Harness.click(splash.findViewById(R.id.ivAd));
            return splash.isFinishing();
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    /** puts an advert in the stand-in backend as the back office would (null: none) and returns the one it had */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> setAdvert(Map<String, Object> advert) throws Exception {
        Field field = StandInServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        field = store.getClass().getDeclaredField("advert");
        field.setAccessible(true);
        Map<String, Object> old = (Map<String, Object>) field.get(store);
        field.set(store, advert);
        return old;
    }

    private static void assertMainStarted(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
