package com.example.administrator.hygoapp.AdvertisingPage;

import android.content.Intent;
import android.os.Looper;

import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupAdPageActivityTest {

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
    public void skipOpensMainAtOnce() {
        StartupAdPageActivity splash = Robolectric.setupActivity(StartupAdPageActivity.class);
        splash.findViewById(R.id.lvSkip).performClick();
        assertMainStarted(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    private static void assertMainStarted(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
