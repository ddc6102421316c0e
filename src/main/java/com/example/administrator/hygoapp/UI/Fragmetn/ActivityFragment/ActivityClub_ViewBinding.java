/*
 * Assigns ActivityClub's three annotated views from the fragment's root view and sets them to null
 * on unbind. ActivityClub binds in onCreateView and unbinds in onDestroyView; a missing id fails
 * when binding, and a second unbind throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActivityClub_ViewBinding implements Unbinder {
  private ActivityClub target;

  @UiThread
  public ActivityClub_ViewBinding(ActivityClub target, View source) {
    this.target = target;

    target.activityClubRv = Utils.findRequiredViewAsType(source, R.id.activityClub_rv, "field 'activityClubRv'", RecyclerView.class);
    target.activityClubRefresh = Utils.findRequiredViewAsType(source, R.id.activityClub_refresh, "field 'activityClubRefresh'", SwipeRefreshLayout.class);
    target.activityClubZwt = Utils.findRequiredViewAsType(source, R.id.activityClub_zwt, "field 'activityClubZwt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityClub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.activityClubRv = null;
    target.activityClubRefresh = null;
    target.activityClubZwt = null;
  }
}
