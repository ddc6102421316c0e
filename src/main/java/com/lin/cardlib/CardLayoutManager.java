/*
 * Stacks up to the configured number of cards, centred on one another, and scales and shifts each
 * deeper card by its level using the CardSetting values. The touch helper is attached to the
 * RecyclerView while the list is on the window and detached when it leaves.
 */
package com.lin.cardlib;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lin.cardlib.utils.ReItemTouchHelper;

/**
 * 卡片堆叠布局：第0张在最上面，下面的卡片逐层缩小并下移；挂上时把滑动助手接到列表
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final ReItemTouchHelper touchHelper;
    private final CardSetting setting;

    public CardLayoutManager(ReItemTouchHelper touchHelper, CardSetting setting) {
        this.touchHelper = touchHelper;
        this.setting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        touchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Passing null detaches the helper from the list.
        touchHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass starts from scratch: all current children go to the scrap and are added again.
        detachAndScrapAttachedViews(recycler);
        // Counts down so that card 0 is added last and drawn above the rest. Example: 5 items with
        // a show count of 3 lay out positions 2, 1, 0, while 2 items lay out 1, 0.
        for (int i = Math.min(getItemCount(), setting.getShowCount()) - 1; i >= 0; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view), height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2, top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Runs after layout, so stack reads the final width and height for its pivot.
            stack(view, i, setting);
        }
    }

    /**
     * 按层级缩放、下移(以底边为缩放中心)
     */
    static void stack(View view, float level, CardSetting setting) {
        // Level 0 keeps scale 1. With the defaults 0.1 and 12dp, level 2 scales to 0.8 and moves
        // down 24dp.
        float scale = 1 - level * setting.getCardScale();
        view.setPivotX(view.getWidth() / 2f);
        // The pivot at the bottom centre keeps the shrunken card's bottom edge in place, so the
        // translation alone sets how far it shows below the card above.
        view.setPivotY(view.getHeight());
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationY(level * setting.getCardTranslateDistance());
    }
}
