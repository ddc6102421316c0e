package com.example.administrator.hygoapp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Before each test, lets the requests that earlier tests left running come back: Robolectric clears the main looper as
 * a test starts, so their answers then land in no test they don't belong to. Surefire registers it (pom.xml).
 */
public class EarlierRequests extends RunListener {
    @Override
    public void testStarted(Description description) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; running() && System.currentTimeMillis() < end; ) {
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
