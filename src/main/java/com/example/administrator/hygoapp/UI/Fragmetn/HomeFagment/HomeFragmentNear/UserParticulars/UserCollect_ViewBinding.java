/*
 * Connects UserCollect's recycler and placeholder fields to views in a given root view, and clears
 * them again on unbind.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.UserParticulars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class UserCollect_ViewBinding implements Unbinder {
  private UserCollect target;

  @UiThread
  public UserCollect_ViewBinding(UserCollect target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view found is of another
    // type.
    target.userCollectRecycler = Utils.findRequiredViewAsType(source, R.id.userCollect_recycler, "field 'userCollectRecycler'", RecyclerView.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollect target = this.target;
    // Unbinding a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCollectRecycler = null;
    target.zwtImage = null;
  }
}
