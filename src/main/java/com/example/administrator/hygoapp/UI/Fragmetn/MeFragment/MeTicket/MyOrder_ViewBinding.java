/*
 * Binds the MyOrder return icon, title and order list to its fields, and forwards clicks on the
 * return icon to its onClick. The constructor searches under a root view and keeps the return icon
 * so unbind can detach its listener. unbind clears the three fields and throws if called twice.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MyOrder_ViewBinding implements Unbinder {
  private MyOrder target;

  private View returnView;

  @UiThread
  public MyOrder_ViewBinding(MyOrder target) {
    // Searches from the activity window's decor view, so all three ids must exist in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrder_ViewBinding(final MyOrder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener ignores a repeated tap until the main thread re-enables clicks, so
    // finish runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.myOrderRv = Utils.findRequiredViewAsType(source, R.id.myOrder_Rv, "field 'myOrderRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrder target = this.target;
    // The first call sets target to null, so this guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.myOrderRv = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
