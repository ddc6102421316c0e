/*
 * Connects the views of an ActResetPw screen to its fields, and sends taps on the two clickable
 * controls (sendYzm and btn_xgPw) to its onClick. The constructor finds each view by id in the
 * source tree and stores it on the target. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind clears the target fields and listeners, and it may succeed
 * only once for each binding.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActResetPw_ViewBinding implements Unbinder {
  private ActResetPw target;

  /**
   * These view references are kept so unbind can still reach the views and remove their listeners
   * after the target fields have been nulled.
   */
  private View viewSendYzm;
  private View viewBtnXgPw;

  @UiThread
  public ActResetPw_ViewBinding(ActResetPw target) {
    // This activity form binds against the window's decor view. It has to run after the content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActResetPw_ViewBinding(final ActResetPw target, View source) {
    this.target = target;

    View view;
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    // The view is looked up as a plain View first, so one reference serves both the typed field
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.sendYzm, "field 'sendYzm' and method 'onClick'");
    target.sendYzm = Utils.castView(view, R.id.sendYzm, "field 'sendYzm'", TextView.class);
    viewSendYzm = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onClick. Each delivered
    // tap passes the tapped view, so one handler serves both controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.newPassword2 = Utils.findRequiredViewAsType(source, R.id.newPassword2, "field 'newPassword2'", EditText.class);
    target.phoneYzm = Utils.findRequiredViewAsType(source, R.id.phoneYzm, "field 'phoneYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_xgPw, "field 'btnXgPw' and method 'onClick'");
    target.btnXgPw = Utils.castView(view, R.id.btn_xgPw, "field 'btnXgPw'", Button.class);
    viewBtnXgPw = view;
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
    ActResetPw target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumber = null;
    target.sendYzm = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.phoneYzm = null;
    target.btnXgPw = null;

    // Removing the listeners drops the anonymous classes' captured reference to the old target.
    viewSendYzm.setOnClickListener(null);
    viewSendYzm = null;
    viewBtnXgPw.setOnClickListener(null);
    viewBtnXgPw = null;
  }
}
