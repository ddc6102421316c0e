/*
 * Connects the RecyclerView of a MeFQunActivity to its field, and unbind nulls it. The caller
 * passes the source view that holds the list.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFQun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeFQunActivity_ViewBinding implements Unbinder {
  private MeFQunActivity target;

  @UiThread
  public MeFQunActivity_ViewBinding(MeFQunActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFQunActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
