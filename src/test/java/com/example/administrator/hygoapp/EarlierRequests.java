package com.example.administrator.hygoapp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Before each test, lets the requests that earlier tests left running come back: Robolectric clears the main looper as
 * a test starts, so their answers then land in no test they don't belong to. Surefire registers it (pom.xml).
 * Request runs them one after another on one thread, and those still queued are on no stack: so the thread must be
 * seen idle twice, 20 ms apart, as the next one starts at once after the last.
 */
public class EarlierRequests extends RunListener {
    @Override
    public void testStarted(Description description) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int idle = running() ? 0 : 1; idle < 2 && System.currentTimeMillis() < end; idle = running() ? 0 : idle + 1) {
            Thread.sleep(20);
        }
    }

    private static boolean running() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.melrono.net.Request")) return true;
            }
        }
        return false;
    }
}
