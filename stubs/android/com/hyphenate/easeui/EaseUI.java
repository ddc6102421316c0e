// 替身：环信 EaseUI 界面库的入口 EaseUI（只保留应用 Context 和新消息提醒）。
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();
    private Context appContext;

    public static EaseUI getInstance() {
        return instance;
    }

    /**
     * 在 Application.onCreate 中调用
     */
    public void init(Context context) {
        // Only stores the application context; EaseUI's own init also sets up the chat SDK.
        appContext = context.getApplicationContext();
    }

    public Context getContext() {
        return appContext;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
