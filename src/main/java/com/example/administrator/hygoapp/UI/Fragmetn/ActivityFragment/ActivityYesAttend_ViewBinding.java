/*
 * Connects an ActivityYesAttend to the views in a given layout and later disconnects it. The
 * constructor looks up each required view by id and casts it into the fragment's fields, failing
 * if a view is missing or has the wrong type. unbind sets those fields and its own target to null,
 * so a second call throws IllegalStateException.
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

public class ActivityYesAttend_ViewBinding implements Unbinder {
  private ActivityYesAttend target;

  @UiThread
  public ActivityYesAttend_ViewBinding(ActivityYesAttend target, View source) {
    this.target = target;

    target.AttendRv = Utils.findRequiredViewAsType(source, R.id.Attend_Rv, "field 'AttendRv'", RecyclerView.class);
    target.activityRefresh = Utils.findRequiredViewAsType(source, R.id.activity_Refresh, "field 'activityRefresh'", SwipeRefreshLayout.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityYesAttend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.AttendRv = null;
    target.activityRefresh = null;
    target.zwtImage = null;
  }
}
