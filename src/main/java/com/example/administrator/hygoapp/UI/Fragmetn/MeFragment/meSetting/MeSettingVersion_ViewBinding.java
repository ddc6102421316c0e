/*
 * Binds MeSettingVersion's five view fields to ids under a source view. Clicks on the return icon
 * and version button go to the target's onClick through debouncing listeners. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeSettingVersion_ViewBinding implements Unbinder {
  private MeSettingVersion target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View includeReturnView;
  private View versionButtonView;

  @UiThread
  public MeSettingVersion_ViewBinding(MeSettingVersion target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSettingVersion_ViewBinding(final MeSettingVersion target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is the
    // wrong type. The description string is used in those errors.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    // Further clicks are ignored until the listener re-enables itself on a later main-thread pass,
    // so a double tap on return or the version button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_button, "field 'versionButton' and method 'onClick'");
    target.versionButton = Utils.castView(view, R.id.version_button, "field 'versionButton'", Button.class);
    versionButtonView = view;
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
    MeSettingVersion target = this.target;
    // The first unbind nulls target, so this check makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.includeRight = null;
    target.versionText = null;
    target.versionButton = null;

    // Both listeners capture target, so they are removed to stop the views keeping the activity
    // reachable.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
    versionButtonView.setOnClickListener(null);
    versionButtonView = null;
  }
}
