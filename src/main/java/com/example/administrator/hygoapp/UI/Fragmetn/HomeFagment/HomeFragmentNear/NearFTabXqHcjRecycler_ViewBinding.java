/*
 * Connects NearFTabXqHcjRecycler's four annotated fields to views found by id and sends clicks on
 * both the back image and the save_group image to its onClick. unbind reverses this. The
 * one-argument constructor searches the window's decor view. Each lookup fails with a message
 * naming the field if the view is missing or of the wrong type.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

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

public class NearFTabXqHcjRecycler_ViewBinding implements Unbinder {
  private NearFTabXqHcjRecycler target;

  /**
   * The back view is kept apart from the target field so unbind can detach its listener after the
   * field is nulled.
   */
  private View nearFTabXqHcjAcreturnView;

  /**
   * The save_group view is kept for the same reason, so its listener can be removed in unbind.
   */
  private View saveGroupView;

  @UiThread
  public NearFTabXqHcjRecycler_ViewBinding(NearFTabXqHcjRecycler target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearFTabXqHcjRecycler_ViewBinding(final NearFTabXqHcjRecycler target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nearFTabXq_HcjAcreturn, "field 'nearFTabXqHcjAcreturn' and method 'onClick'");
    target.nearFTabXqHcjAcreturn = Utils.castView(view, R.id.nearFTabXq_HcjAcreturn, "field 'nearFTabXqHcjAcreturn'", ImageView.class);
    nearFTabXqHcjAcreturnView = view;
    // The debouncing listener ignores rapid repeat taps, and onClick then tells the two buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager only need field assignment, because no click handler is bound to
    // them.
    target.tabXqHcjTablayout = Utils.findRequiredViewAsType(source, R.id.tabXqHcj_tablayout, "field 'tabXqHcjTablayout'", TabLayout.class);
    target.tabXqHcjViewpage = Utils.findRequiredViewAsType(source, R.id.tabXqHcj_viewpage, "field 'tabXqHcjViewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.save_group, "field 'saveGroup' and method 'onClick'");
    target.saveGroup = Utils.castView(view, R.id.save_group, "field 'saveGroup'", ImageView.class);
    saveGroupView = view;
    // The same onClick receives this view's clicks, and the save_group case of its switch opens
    // the option dialog.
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
    NearFTabXqHcjRecycler target = this.target;
    // Bindings can be cleared only once; after target is set to null, a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearFTabXqHcjAcreturn = null;
    target.tabXqHcjTablayout = null;
    target.tabXqHcjViewpage = null;
    target.saveGroup = null;

    // Listeners are removed so the retained views no longer call back into the activity.
    nearFTabXqHcjAcreturnView.setOnClickListener(null);
    nearFTabXqHcjAcreturnView = null;
    saveGroupView.setOnClickListener(null);
    saveGroupView = null;
  }
}
