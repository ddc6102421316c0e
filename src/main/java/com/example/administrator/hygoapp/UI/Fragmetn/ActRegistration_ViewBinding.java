/*
 * Connects ActRegistration's fields to views from its layout and routes taps on four of those
 * views to its onClick. The constructor looks each view up by id and casts it to the field's type.
 * The send, register, login and agreement views also get a debouncing click listener and are kept
 * in fields so unbind can detach them. unbind clears both the activity's fields and those
 * listeners, and it may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActRegistration_ViewBinding implements Unbinder {
  private ActRegistration target;

  /**
   * Held only so unbind can remove the click listener set on this view; the same holds for the
   * next three fields.
   */
  private View btnZcView;

  private View sendYzmView;

  private View loginLayoutView;

  private View loginYhxyView;

  @UiThread
  public ActRegistration_ViewBinding(ActRegistration target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActRegistration_ViewBinding(final ActRegistration target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent or the view has another type, and the message names
    // the field, so layout mismatches surface at bind time.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.phonePassword = Utils.findRequiredViewAsType(source, R.id.phonePassword, "field 'phonePassword'", EditText.class);
    target.phoneYzm = Utils.findRequiredViewAsType(source, R.id.phoneYzm, "field 'phoneYzm'", EditText.class);
    // Clickable views are fetched as a plain View first so that the same object can receive the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.sendYzm, "field 'sendYzm' and method 'onClick'");
    target.sendYzm = Utils.castView(view, R.id.sendYzm, "field 'sendYzm'", TextView.class);
    sendYzmView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zc, "field 'btnZc' and method 'onClick'");
    target.btnZc = Utils.castView(view, R.id.btn_zc, "field 'btnZc'", Button.class);
    btnZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayout' and method 'onClick'");
    target.loginLayout = Utils.castView(view, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yhxy, "field 'loginYhxy' and method 'onClick'");
    target.loginYhxy = Utils.castView(view, R.id.login_yhxy, "field 'loginYhxy'", TextView.class);
    loginYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and their group are bound without click handlers; setRegistration reads
    // their checked state directly.
    target.radioNan = Utils.findRequiredViewAsType(source, R.id.radio_nan, "field 'radioNan'", RadioButton.class);
    target.radioNv = Utils.findRequiredViewAsType(source, R.id.radio_nv, "field 'radioNv'", RadioButton.class);
    target.loginRadiogroup = Utils.findRequiredViewAsType(source, R.id.login_radiogroup, "field 'loginRadiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActRegistration target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.phonePassword = null;
    target.phoneYzm = null;
    target.sendYzm = null;
    target.btnZc = null;
    target.loginLayout = null;
    target.loginYhxy = null;
    target.radioNan = null;
    target.radioNv = null;
    target.loginRadiogroup = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listeners.
    sendYzmView.setOnClickListener(null);
    sendYzmView = null;
    btnZcView.setOnClickListener(null);
    btnZcView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    loginYhxyView.setOnClickListener(null);
    loginYhxyView = null;
  }
}
