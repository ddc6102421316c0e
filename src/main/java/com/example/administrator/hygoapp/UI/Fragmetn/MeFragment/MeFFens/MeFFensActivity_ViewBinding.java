/*
 * Looks up MeFFensActivity's refresh layout, side bar and list view by id in a root view, stores
 * them in its fields, and sets those fields back to null on unbind.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFFens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.SideBar;
import com.example.administrator.hygoapp.R;

public class MeFFensActivity_ViewBinding implements Unbinder {
  private MeFFensActivity target;

  @UiThread
  public MeFFensActivity_ViewBinding(MeFFensActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.meFFensRefresh = Utils.findRequiredViewAsType(source, R.id.meFFens_refresh, "field 'meFFensRefresh'", SwipeRefreshLayout.class);
    target.meFFsSideBar = Utils.findRequiredViewAsType(source, R.id.meFFs_SideBar, "field 'meFFsSideBar'", SideBar.class);
    target.meFFensRv = Utils.findRequiredViewAsType(source, R.id.meFFens_Rv, "field 'meFFensRv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFFensActivity target = this.target;
    // Clearing the target on the first call makes a second unbind throw, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meFFensRefresh = null;
    target.meFFsSideBar = null;
    target.meFFensRv = null;
  }
}
