// 替身：小米应用商店更新 SDK。没有应用商店：检查更新总是答复没有更新。
package com.xiaomi.market.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XiaomiUpdateAgent {
    private static final int NO_UPDATE = 1;
    private static XiaomiUpdateListener listener;

    public static void update(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onUpdateReturned(NO_UPDATE, null);
            }
        });
    }

    /**
     * Ignored here; the real agent uses it to decide whether to pop up its own update dialog.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static int getSDKVersion() {
        return 1;
    }

    public static void setUpdateListener(XiaomiUpdateListener updateListener) {
        listener = updateListener;
    }
}
