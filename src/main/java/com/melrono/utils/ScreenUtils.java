/*
 * Reads the screen height in pixels from the system Resources, so callers need no Context.
 */
package com.melrono.utils;

import android.content.res.Resources;

public class ScreenUtils {
    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
