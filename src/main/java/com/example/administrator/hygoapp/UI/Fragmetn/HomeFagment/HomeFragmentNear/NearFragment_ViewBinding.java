/*
 * Binds NearFragment's list, pull-to-refresh layout and floating button under a root view the
 * caller supplies, and forwards floating-button clicks to the fragment's onClick. unbind clears
 * the three fields and the listener, and may be called only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearFragment_ViewBinding implements Unbinder {
  private NearFragment target;

  private View floatingBtnView;

  /**
   * Unlike the activity bindings, there is no one-argument constructor; the caller must pass in
   * the root view to search.
   */
  @UiThread
  public NearFragment_ViewBinding(final NearFragment target, View source) {
    this.target = target;

    View view;
    target.nearDataRecycler = Utils.findRequiredViewAsType(source, R.id.near_dataRecycler, "field 'nearDataRecycler'", RecyclerView.class);
    target.nearSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.near_swipeRefresh, "field 'nearSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floating_btn, "field 'floatingBtn' and method 'onClick'");
    target.floatingBtn = Utils.castView(view, R.id.floating_btn, "field 'floatingBtn'", ImageView.class);
    floatingBtnView = view;
    // Debounced, so rapid repeated taps on the floating button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragment target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearDataRecycler = null;
    target.nearSwipeRefresh = null;
    target.floatingBtn = null;

    floatingBtnView.setOnClickListener(null);
    floatingBtnView = null;
  }
}
