/*
 * Connects StartupAdPageActivity's views and click handling. The constructor finds ivAd,
 * mTasksView and lvSkip under a root view, assigns them to the activity's fields, and routes
 * clicks on ivAd and lvSkip to the activity's onClick. unbind reverses this by clearing the fields
 * and listeners, and may run only once per binding.
 */
package com.example.administrator.hygoapp.AdvertisingPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.TasksCompletedView;
import com.example.administrator.hygoapp.R;

public class StartupAdPageActivity_ViewBinding implements Unbinder {
  private StartupAdPageActivity target;

  private View ivAdView;

  private View lvSkipView;

  @UiThread
  public StartupAdPageActivity_ViewBinding(StartupAdPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartupAdPageActivity_ViewBinding(final StartupAdPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAd, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.ivAd, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, where
    // its id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTasksView = Utils.findRequiredViewAsType(source, R.id.mTasksView, "field 'mTasksView'", TasksCompletedView.class);
    view = Utils.findRequiredView(source, R.id.lvSkip, "field 'lvSkip' and method 'onClick'");
    target.lvSkip = Utils.castView(view, R.id.lvSkip, "field 'lvSkip'", LinearLayout.class);
    lvSkipView = view;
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
    StartupAdPageActivity target = this.target;
    // A second call to unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.mTasksView = null;
    target.lvSkip = null;

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // the activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    lvSkipView.setOnClickListener(null);
    lvSkipView = null;
  }
}
