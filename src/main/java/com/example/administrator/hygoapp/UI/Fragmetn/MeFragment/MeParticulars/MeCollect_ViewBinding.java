/*
 * Connects MeCollect's RecyclerView and placeholder fields to views in its inflated layout when
 * constructed, and sets them back to null on unbind. Utils.findRequiredViewAsType fails when an id
 * is missing or has another view type.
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

public class MeCollect_ViewBinding implements Unbinder {
  private MeCollect target;

  @UiThread
  public MeCollect_ViewBinding(MeCollect target, View source) {
    this.target = target;

    target.meCollectRv = Utils.findRequiredViewAsType(source, R.id.meCollect_Rv, "field 'meCollectRv'", RecyclerView.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCollect target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meCollectRv = null;
    target.zwtImage = null;
  }
}
