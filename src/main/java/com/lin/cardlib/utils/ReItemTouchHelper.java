/*
 * Extends ItemTouchHelper to remember the RecyclerView it is attached to, so swipeManually can
 * animate the top card off screen and then call the callback's onSwiped and clearView itself.
 */
package com.lin.cardlib.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 卡片的ItemTouchHelper，另可用代码把最上面的卡片滑出
 */
public class ReItemTouchHelper extends ItemTouchHelper {
    private final Callback callback;
    private RecyclerView recyclerView;

    public ReItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * 把最上面的卡片向direction(LEFT/RIGHT)滑出，与手势滑出一样回调onSwiped
     */
    public void swipeManually(int direction) {
        RecyclerView rv = recyclerView;
        RecyclerView.ViewHolder holder = rv == null ? null : rv.findViewHolderForAdapterPosition(0);
        // Does nothing when the helper is not attached, when no view holder exists for position 0,
        // or when the card is already shifted, which also ignores repeated calls while an
        // animation runs.
        if (holder == null || holder.itemView.getTranslationX() != 0)
            return;
        // Any direction other than LEFT moves the card right, by the full RecyclerView width, over
        // 300 ms.
        holder.itemView.animate().translationX(direction == LEFT ? -rv.getWidth() : rv.getWidth()).setDuration(300)
                .withEndAction(() -> {
                    callback.onSwiped(holder, direction);
                    callback.clearView(rv, holder);
                }).start();
    }
}
