/*
 * Binds NearFragmentClickAct's views from its layout into the activity's fields and wires the
 * include_return image to the activity's onClick. The constructor looks up each id under one root
 * view and throws if a required view is missing or has the wrong type. unbind must then be called
 * exactly once to clear the fields and detach the listener.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearFragmentClickAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it and uses that to reject a second
   * call.
   */
  private NearFragmentClickAct target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View includeReturnView;

  @UiThread
  public NearFragmentClickAct_ViewBinding(NearFragmentClickAct target) {
    // Searches the whole window through the decor view, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearFragmentClickAct_ViewBinding(final NearFragmentClickAct target, View source) {
    this.target = target;

    View view;
    target.nearFragmentClickRv = Utils.findRequiredViewAsType(source, R.id.nearFragmentClick_rv, "field 'nearFragmentClickRv'", RecyclerView.class);
    target.nearFragmentClickRefresh = Utils.findRequiredViewAsType(source, R.id.nearFragmentClick_refresh, "field 'nearFragmentClickRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFragmentClickAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearFragmentClickRv = null;
    target.nearFragmentClickRefresh = null;
    target.includeReturn = null;
    target.includeText = null;
    target.includeRight = null;

    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
  }
}
