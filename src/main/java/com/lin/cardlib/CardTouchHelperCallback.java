/*
 * Drives the swiping of a stacked card list through ItemTouchHelper. Only the item at adapter
 * position 0 can be swiped, in the directions the setting allows, and dragging to reorder is
 * turned off. While the top card is dragged, onChildDraw tilts it by how far it has moved toward
 * the swipe threshold and passes each lower card to CardLayoutManager.stack with its level reduced
 * by that same fraction. A finished swipe removes the item from the shared list, refreshes the
 * adapter and reports to the listener. clearView takes the tilt off again.
 */
package com.lin.cardlib;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * 卡片的滑动回调：只有最上面的卡片能滑；滑出后从list(与适配器同一个)中移除并通知监听
 */
public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView recyclerView;
    private final List<T> list;
    private final CardSetting setting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> list, CardSetting setting) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.setting = setting;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Cards other than position 0 get no swipe flags, so ItemTouchHelper ignores gestures on
        // them; the drag flags are always 0.
        return makeMovementFlags(0, viewHolder.getAdapterPosition() == 0 ? setting.getSwipeDirection() : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return setting.getSwipeThreshold();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The item leaves the list before notifyDataSetChanged, so the adapter rebuilds from the
        // shorter list, and the removed item is what onSwipedOut receives.
        T item = list.remove(viewHolder.getAdapterPosition());
        recyclerView.getAdapter().notifyDataSetChanged();
        OnSwipeCardListener<T> listener = setting.getListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, item, direction);
            if (list.isEmpty())
                listener.onSwipedClear();
        }
    }

    /**
     * 拖动时旋转最上面的卡片，下面的卡片随滑动距离上移一层
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Fraction of the threshold distance covered, capped at 1: with width 1000 and threshold
        // 0.5, dX of 250 gives 0.5 and any dX of 500 or more gives 1.
        float ratio = Math.min(Math.abs(dX) / (recyclerView.getWidth() * setting.getSwipeThreshold()), 1f);
        // The sign of dX picks the tilt direction, so a card dragged fully left at ratio 1 turns
        // by minus cardRotateDegree.
        viewHolder.itemView.setRotation(Math.signum(dX) * ratio * setting.getCardRotateDegree());
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // The layout position serves as the stack level, and level 0 (the dragged card) is
            // skipped: a card at level 2 with ratio 0.5 is stacked as if at level 1.5.
            int level = recyclerView.getChildLayoutPosition(child);
            if (level > 0)
                CardLayoutManager.stack(child, level - ratio, setting);
        }
        OnSwipeCardListener listener = setting.getListener();
        // A zero offset has no direction, so no onSwiping call is made for it.
        if (listener != null && dX != 0)
            listener.onSwiping(viewHolder, dX, dY, dX > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The rotation set in onChildDraw would otherwise stay on the view, including when it is
        // reused for another card.
        viewHolder.itemView.setRotation(0);
    }
}
