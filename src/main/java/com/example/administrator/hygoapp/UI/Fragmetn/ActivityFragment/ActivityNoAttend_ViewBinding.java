/*
 * Binds and releases the three views of ActivityNoAttend. The constructor looks up each required
 * view id in the source view and stores it in the matching field. unbind sets those fields back to
 * null.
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

public class ActivityNoAttend_ViewBinding implements Unbinder {
  private ActivityNoAttend target;

  @UiThread
  public ActivityNoAttend_ViewBinding(ActivityNoAttend target, View source) {
    this.target = target;

    target.actNoAttendRv = Utils.findRequiredViewAsType(source, R.id.activityFragment_recycler, "field 'actNoAttendRv'", RecyclerView.class);
    target.attendRefresh = Utils.findRequiredViewAsType(source, R.id.attend_Refresh, "field 'attendRefresh'", SwipeRefreshLayout.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNoAttend target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actNoAttendRv = null;
    target.attendRefresh = null;
    target.zwtImage = null;
  }
}
