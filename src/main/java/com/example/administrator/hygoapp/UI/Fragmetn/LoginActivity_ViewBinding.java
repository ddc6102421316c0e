/*
 * Connects the credential inputs and the clickable controls of a LoginActivity to its fields. Taps
 * on the forgotten-password, login and registration buttons, the three social icons and the
 * loginYhxy text all go to one onClick. The constructor keeps each clickable view in this binding
 * so that unbind can remove its listener after nulling the target fields. unbind is single-use and
 * throws if it is called again.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * There is one reference for each clickable view, seven in all. They are kept apart from the
   * target's fields so that listeners can be detached after those fields are cleared.
   */
  private View viewWjPassword;
  private View viewLogin;
  private View viewRegistration;
  private View viewQq;
  private View viewWechat;
  private View viewWeibo;
  private View viewLoginYhxy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the activity's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The username and password inputs are assigned as fields only and get no listener.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // Each clickable control is found as a View, cast to its widget type for the field, and then
    // registered with a listener.
    view = Utils.findRequiredView(source, R.id.wjPassword, "field 'wjPassword' and method 'onClick'");
    target.wjPassword = Utils.castView(view, R.id.wjPassword, "field 'wjPassword'", Button.class);
    viewWjPassword = view;
    // Each listener sends the tapped view to the same target.onClick, so that handler decides the
    // action from the view it receives. Debouncing keeps repeated quick taps from all passing
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration, "field 'registration' and method 'onClick'");
    target.registration = Utils.castView(view, R.id.registration, "field 'registration'", Button.class);
    viewRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", ImageView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "field 'weibo' and method 'onClick'");
    target.weibo = Utils.castView(view, R.id.weibo, "field 'weibo'", ImageView.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yhxy, "field 'loginYhxy' and method 'onClick'");
    target.loginYhxy = Utils.castView(view, R.id.login_yhxy, "field 'loginYhxy'", TextView.class);
    viewLoginYhxy = view;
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
    LoginActivity target = this.target;
    // Once target is null, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.wjPassword = null;
    target.login = null;
    target.registration = null;
    target.qq = null;
    target.wechat = null;
    target.weibo = null;
    target.loginYhxy = null;

    // Clearing each listener drops the anonymous classes' captured reference to the activity.
    viewWjPassword.setOnClickListener(null);
    viewWjPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegistration.setOnClickListener(null);
    viewRegistration = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewLoginYhxy.setOnClickListener(null);
    viewLoginYhxy = null;
  }
}
