/*
 * Connects the tab strip, pager and two image buttons of an ActivityFragment to its fields. Taps
 * on the right and left images go to the fragment's onClick. The constructor stores the two
 * clickable views in this binding so that unbind can remove their listeners. unbind then clears
 * every target field, and calling it a second time throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  /**
   * These references outlive the target's fields, so unbind can still detach listeners after
   * nulling activityRight and activityLift.
   */
  private View viewActivityRight;
  private View viewActivityLift;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.activityTablayout = Utils.findRequiredViewAsType(source, R.id.activity_tablayout, "field 'activityTablayout'", TabLayout.class);
    target.activityViewpage = Utils.findRequiredViewAsType(source, R.id.activity_viewpage, "field 'activityViewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_right, "field 'activityRight' and method 'onClick'");
    target.activityRight = Utils.castView(view, R.id.activity_right, "field 'activityRight'", ImageView.class);
    viewActivityRight = view;
    // Both image buttons call the same target.onClick with the tapped view, so that method must
    // tell them apart by the view it receives. The debouncing keeps repeated quick taps from all
    // going through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_lift, "field 'activityLift' and method 'onClick'");
    target.activityLift = Utils.castView(view, R.id.activity_lift, "field 'activityLift'", ImageView.class);
    viewActivityLift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // Nulling target first makes any later unbind call fail fast with IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTablayout = null;
    target.activityViewpage = null;
    target.activityRight = null;
    target.activityLift = null;

    viewActivityRight.setOnClickListener(null);
    viewActivityRight = null;
    viewActivityLift.setOnClickListener(null);
    viewActivityLift = null;
  }
}
