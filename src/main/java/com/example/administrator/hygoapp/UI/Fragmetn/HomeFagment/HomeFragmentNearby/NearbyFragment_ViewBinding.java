/*
 * Connects a NearbyFragment to the views under a root view and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up the recycler, the refresh layout and
 * two image views by resource id, and fails if any is missing or of the wrong type. Clicks on both
 * images go to the fragment's single onClick. unbind may run only once; it nulls the fragment's
 * fields and detaches both listeners.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNearby;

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

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  /**
   * Held here so unbind can still remove the click listener after the fragment's own field is
   * nulled.
   */
  private View nearbyImgCutView;

  private View nearbyImgCut2View;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    this.target = target;

    View view;
    target.nearbyReccler = Utils.findRequiredViewAsType(source, R.id.nearby_Reccler, "field 'nearbyReccler'", RecyclerView.class);
    target.nearbyRefresh = Utils.findRequiredViewAsType(source, R.id.nearby_refresh, "field 'nearbyRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nearby_imgCut, "field 'nearbyImgCut' and method 'onClick'");
    target.nearbyImgCut = Utils.castView(view, R.id.nearby_imgCut, "field 'nearbyImgCut'", ImageView.class);
    nearbyImgCutView = view;
    // Repeat clicks in quick succession are ignored; onClick receives the clicked view, which is
    // how it tells the two images apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_imgCut2, "field 'nearbyImgCut2' and method 'onClick'");
    target.nearbyImgCut2 = Utils.castView(view, R.id.nearby_imgCut2, "field 'nearbyImgCut2'", ImageView.class);
    nearbyImgCut2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    // A second unbind throws here instead of reaching the view fields below, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyReccler = null;
    target.nearbyRefresh = null;
    target.nearbyImgCut = null;
    target.nearbyImgCut2 = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    nearbyImgCutView.setOnClickListener(null);
    nearbyImgCutView = null;
    nearbyImgCut2View.setOnClickListener(null);
    nearbyImgCut2View = null;
  }
}
