/*
 * Supplies the stack and swipe defaults as overridable getters and holds the swipe listener.
 * CardLayoutManager reads the show count, the scale and the translate distance.
 */
package com.lin.cardlib;

import android.content.res.Resources;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 卡片堆叠和滑动的设置，子类可覆盖各项取值
 */
public class CardSetting {
    private OnSwipeCardListener listener;

    /**
     * 同时显示的卡片数
     */
    public int getShowCount() {
        return 3;
    }

    /**
     * 每下一层卡片缩小的比例
     */
    public float getCardScale() {
        return 0.1f;
    }

    /**
     * 每下一层卡片下移的距离(px)
     */
    public int getCardTranslateDistance() {
        // Converts 12dp using the system display density; at density 3 this gives 36px, and the
        // cast drops any fraction.
        return (int) (12 * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 滑到阈值时最上面卡片的旋转角度
     */
    public float getCardRotateDegree() {
        return 15f;
    }

    /**
     * 可滑出的方向
     */
    public int getSwipeDirection() {
        // Both horizontal directions, combined as an ItemTouchHelper flag mask.
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    /**
     * 滑过列表宽度的这个比例后松手即滑出
     */
    public float getSwipeThreshold() {
        // Example: on a list 1000px wide, the threshold is 300px.
        return 0.3f;
    }

    public void setSwipeListener(OnSwipeCardListener listener) {
        // Null until set; getListener returns whatever was set last.
        this.listener = listener;
    }

    public OnSwipeCardListener getListener() {
        return listener;
    }
}
