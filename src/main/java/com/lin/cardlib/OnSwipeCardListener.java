/*
 * Callbacks from CardTouchHelperCallback: onSwiping comes on each drawn frame with a nonzero
 * offset, and onSwipedOut comes once for each removed card, with that item.
 */
package com.lin.cardlib;

import android.support.v7.widget.RecyclerView;

/**
 * 卡片滑动监听，direction为ItemTouchHelper.LEFT/RIGHT
 */
public interface OnSwipeCardListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction);

    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T o, int direction);

    /**
     * 最后一张卡片滑出后调用
     */
    void onSwipedClear();
}
