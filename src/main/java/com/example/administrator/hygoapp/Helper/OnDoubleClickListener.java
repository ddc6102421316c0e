package com.example.administrator.hygoapp.Helper;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听（双击点赞）
 */
public class OnDoubleClickListener implements View.OnTouchListener {
    //两次点击的最大间隔
    private static final long INTERVAL = 300;
    private final DoubleClickCallback callback;
    private long lastDown = -INTERVAL;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            if (now - lastDown < INTERVAL) {
                lastDown = -INTERVAL;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastDown = now;
            }
        }
        return false;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }
}
