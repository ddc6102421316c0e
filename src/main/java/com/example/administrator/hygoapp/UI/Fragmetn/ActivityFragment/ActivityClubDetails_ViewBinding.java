/*
 * Connects ActivityClubDetails's annotated fields and its back-arrow click to the views under a
 * given root, and clears them again on unbind. ButterKnife.bind(activity) uses the single-argument
 * constructor, which searches the window's decor view. Every lookup requires its view to exist, so
 * a layout missing any of these ids fails when binding.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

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

public class ActivityClubDetails_ViewBinding implements Unbinder {
  private ActivityClubDetails target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View includeReturnView;

  @UiThread
  public ActivityClubDetails_ViewBinding(ActivityClubDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityClubDetails_ViewBinding(final ActivityClubDetails target, View source) {
    this.target = target;

    View view;
    target.actClubDetailsRv = Utils.findRequiredViewAsType(source, R.id.actClubDetails_rv, "field 'actClubDetailsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    // Debounced, so rapid repeated taps on the back arrow deliver a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    target.activityClubZwt = Utils.findRequiredViewAsType(source, R.id.activityClub_zwt, "field 'activityClubZwt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityClubDetails target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actClubDetailsRv = null;
    target.includeReturn = null;
    target.includeText = null;
    target.includeRight = null;
    target.activityClubZwt = null;

    // Detaching the listener stops the view from holding on to the target activity after unbind.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
  }
}
