/*
 * Connects MeSettingSecurity's eight view fields to ids found under a source view. For the return
 * icon, send-code link and submit button, it also keeps the view and installs a debouncing
 * listener that forwards to target.onClick. unbind reverses all of this and may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeSettingSecurity_ViewBinding implements Unbinder {
  private MeSettingSecurity target;

  /**
   * Only the three clickable views are kept, because unbind must detach their listeners; the other
   * views need just the field assignment.
   */
  private View includeReturnView;
  private View sendYzmView;
  private View securityBtnView;

  @UiThread
  public MeSettingSecurity_ViewBinding(MeSettingSecurity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSettingSecurity_ViewBinding(final MeSettingSecurity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // field's type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    target.securityPhone = Utils.findRequiredViewAsType(source, R.id.security_phone, "field 'securityPhone'", EditText.class);
    target.securityYzm = Utils.findRequiredViewAsType(source, R.id.security_yzm, "field 'securityYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendYzm, "field 'sendYzm' and method 'onClick'");
    target.sendYzm = Utils.castView(view, R.id.sendYzm, "field 'sendYzm'", TextView.class);
    sendYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.securityNewPhone = Utils.findRequiredViewAsType(source, R.id.security_newPhone, "field 'securityNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.security_btn, "field 'securityBtn' and method 'onClick'");
    target.securityBtn = Utils.castView(view, R.id.security_btn, "field 'securityBtn'", Button.class);
    securityBtnView = view;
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
    MeSettingSecurity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.includeRight = null;
    target.securityPhone = null;
    target.securityYzm = null;
    target.sendYzm = null;
    target.securityNewPhone = null;
    target.securityBtn = null;

    // The listeners capture target, so removing them keeps the views from holding the activity
    // through this binder.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
    sendYzmView.setOnClickListener(null);
    sendYzmView = null;
    securityBtnView.setOnClickListener(null);
    securityBtnView = null;
  }
}
