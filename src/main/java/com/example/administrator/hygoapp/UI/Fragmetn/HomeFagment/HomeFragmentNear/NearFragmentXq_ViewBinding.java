/*
 * Binds NearFragmentXq's return button, delete image and detail RecyclerView, and routes clicks on
 * the first two to the activity's onClick. The constructor throws IllegalStateException if any id
 * is missing or has the wrong type. unbind nulls the three fields and detaches both listeners, and
 * it throws if called a second time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearFragmentXq_ViewBinding implements Unbinder {
  private NearFragmentXq target;

  /**
   * Both kept View fields exist only so unbind can clear their click listeners.
   */
  private View nearFragmentReturnView;

  private View homeDataDelectView;

  @UiThread
  public NearFragmentXq_ViewBinding(NearFragmentXq target) {
    // Searches from the window's decor view, so the activity's whole content is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearFragmentXq_ViewBinding(final NearFragmentXq target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nearFragment_return, "field 'nearFragmentReturn' and method 'onClick'");
    target.nearFragmentReturn = Utils.castView(view, R.id.nearFragment_return, "field 'nearFragmentReturn'", ImageView.class);
    nearFragmentReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is home_data_delectText, but the view is cast to ImageView and stored in
    // homeDataDelect.
    view = Utils.findRequiredView(source, R.id.home_data_delectText, "field 'homeDataDelect' and method 'onClick'");
    target.homeDataDelect = Utils.castView(view, R.id.home_data_delectText, "field 'homeDataDelect'", ImageView.class);
    homeDataDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeDataXqRecycler = Utils.findRequiredViewAsType(source, R.id.home_dataXq_recycler, "field 'homeDataXqRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field nulled before clearing, so a second unbind sees
    // null and throws.
    NearFragmentXq target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearFragmentReturn = null;
    target.homeDataDelect = null;
    target.homeDataXqRecycler = null;

    nearFragmentReturnView.setOnClickListener(null);
    nearFragmentReturnView = null;
    homeDataDelectView.setOnClickListener(null);
    homeDataDelectView = null;
  }
}
