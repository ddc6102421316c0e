/*
 * Connects MeActivity's grid and placeholder fields to views in its inflated layout, and sets them
 * back to null on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which fails when the view is missing or has another type.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeActivity_ViewBinding implements Unbinder {
  private MeActivity target;

  @UiThread
  public MeActivity_ViewBinding(MeActivity target, View source) {
    this.target = target;

    target.meActRv = Utils.findRequiredViewAsType(source, R.id.meAct_Rv, "field 'meActRv'", RecyclerView.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meActRv = null;
    target.zwtImage = null;
  }
}
