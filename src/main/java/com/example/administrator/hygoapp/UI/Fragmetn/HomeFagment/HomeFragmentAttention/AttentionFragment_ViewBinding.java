/*
 * Fills AttentionFragment's RecyclerView and SwipeRefreshLayout fields by looking them up by id in
 * the given root view, and nulls them again on unbind. The constructor needs an already inflated
 * view, and unbind works once only: it clears target first, so a second call finds null and
 * throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentAttention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so a layout change fails here at bind time.
    target.attentionRecycler = Utils.findRequiredViewAsType(source, R.id.attention_Recycler, "field 'attentionRecycler'", RecyclerView.class);
    target.attentionRefresh = Utils.findRequiredViewAsType(source, R.id.attention_Refresh, "field 'attentionRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionRecycler = null;
    target.attentionRefresh = null;
  }
}
