// 替身：环信 EaseUI 的新消息提醒：别人发来的消息震动一下（一秒内只提醒一次）。
package com.hyphenate.easeui.model;

import android.content.Context;
import android.os.Vibrator;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

public class EaseNotifier {
    private static long lastNotifyTime;

    public void onNewMsg(EMMessage message) {
        vibrateAndPlayTone(message);
    }

    /**
     * Only vibrates for 200 ms; EaseUI's notifier also plays a ringtone for a new message.
     */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        Context context = EaseUI.getInstance().getContext();
        long now = System.currentTimeMillis();
        if (context == null || message.getFrom() == null || message.getFrom().equals(EMClient.getInstance().getCurrentUser())
                || now - lastNotifyTime < 1000) {
            return;
        }
        lastNotifyTime = now;
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
    }
}
