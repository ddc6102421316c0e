/*
 * Connects an ActTabXqPeople fragment to its recycler, refresh layout and placeholder by looking
 * each up by id in the source view and storing it in the fragment's fields. unbind nulls them
 * again and may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabPeopleFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActTabXqPeople_ViewBinding implements Unbinder {
  private ActTabXqPeople target;

  @UiThread
  public ActTabXqPeople_ViewBinding(ActTabXqPeople target, View source) {
    this.target = target;

    target.ActXqPeopleRecycler = Utils.findRequiredViewAsType(source, R.id.ActXqPeople_Recycler, "field 'ActXqPeopleRecycler'", RecyclerView.class);
    target.actXqPeopleRefresh = Utils.findRequiredViewAsType(source, R.id.actXqPeople_Refresh, "field 'actXqPeopleRefresh'", SwipeRefreshLayout.class);
    target.actXqPeopleZwt = Utils.findRequiredViewAsType(source, R.id.actXqPeople_zwt, "field 'actXqPeopleZwt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActTabXqPeople target = this.target;
    // A cleared target shows unbind already ran, so a repeat call throws rather than silently
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ActXqPeopleRecycler = null;
    target.actXqPeopleRefresh = null;
    target.actXqPeopleZwt = null;
  }
}
