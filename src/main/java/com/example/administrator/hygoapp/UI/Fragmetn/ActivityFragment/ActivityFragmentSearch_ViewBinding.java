/*
 * Connects the list, the pull-to-refresh layout and the placeholder layout of an
 * ActivityFragmentSearch to its fields, and unbind nulls them again. No click handlers are
 * attached. The only constructor takes an explicit source view, so the caller must pass the root
 * view that contains these ids.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActivityFragmentSearch_ViewBinding implements Unbinder {
  private ActivityFragmentSearch target;

  @UiThread
  public ActivityFragmentSearch_ViewBinding(ActivityFragmentSearch target, View source) {
    this.target = target;

    target.ActSearchRv = Utils.findRequiredViewAsType(source, R.id.ActSearch_Rv, "field 'ActSearchRv'", RecyclerView.class);
    target.searchRefresh = Utils.findRequiredViewAsType(source, R.id.search_Refresh, "field 'searchRefresh'", SwipeRefreshLayout.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragmentSearch target = this.target;
    // A second unbind throws because target is already null, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ActSearchRv = null;
    target.searchRefresh = null;
    target.zwtImage = null;
  }
}
