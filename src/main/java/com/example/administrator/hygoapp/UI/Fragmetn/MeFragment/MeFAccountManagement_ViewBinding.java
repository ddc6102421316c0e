/*
 * Binds the views of a MeFAccountManagement screen to its fields and routes clicks on six of them
 * to the target's single onClick, then undoes all of it in unbind. The two-argument constructor
 * resolves each id inside the source view, casts it to the field's declared type, and fails when a
 * required view is absent. Each clickable view is also kept in a private field here, so unbind can
 * detach its listener after the target's own references are cleared. unbind works once: a second
 * call throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeFAccountManagement_ViewBinding implements Unbinder {
  /**
   * Screen being bound; it is set to null by unbind, and that null marks the binding as already
   * cleared.
   */
  private MeFAccountManagement target;

  /**
   * References to the six views that were given click listeners, kept only so unbind can remove
   * those listeners.
   */
  private View includeReturnView;
  private View changePawView;
  private View phoneView;
  private View wechatView;
  private View qqView;
  private View weiboView;

  @UiThread
  public MeFAccountManagement_ViewBinding(MeFAccountManagement target) {
    // Looks views up in the whole window of the target, so its content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFAccountManagement_ViewBinding(final MeFAccountManagement target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread, so a fast double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step, with no reference kept here.
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    // Each of the remaining rows repeats the pattern above: find, cast to RelativeLayout, remember
    // the view, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.meFAccountMang_changePaw, "field 'meFAccountMangChangePaw' and method 'onClick'");
    target.meFAccountMangChangePaw = Utils.castView(view, R.id.meFAccountMang_changePaw, "field 'meFAccountMangChangePaw'", RelativeLayout.class);
    changePawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFAccountMangPhoneText = Utils.findRequiredViewAsType(source, R.id.meFAccountMang_phoneText, "field 'meFAccountMangPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFAccountMang_phone, "field 'meFAccountMangPhone' and method 'onClick'");
    target.meFAccountMangPhone = Utils.castView(view, R.id.meFAccountMang_phone, "field 'meFAccountMangPhone'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFAccountMangWechatText = Utils.findRequiredViewAsType(source, R.id.meFAccountMang_wechatText, "field 'meFAccountMangWechatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFAccountMang_wechat, "field 'meFAccountMangWechat' and method 'onClick'");
    target.meFAccountMangWechat = Utils.castView(view, R.id.meFAccountMang_wechat, "field 'meFAccountMangWechat'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFAccountMangQqText = Utils.findRequiredViewAsType(source, R.id.meFAccountMang_qqText, "field 'meFAccountMangQqText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFAccountMang_qq, "field 'meFAccountMangQq' and method 'onClick'");
    target.meFAccountMangQq = Utils.castView(view, R.id.meFAccountMang_qq, "field 'meFAccountMangQq'", RelativeLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFAccountMangWeiboText = Utils.findRequiredViewAsType(source, R.id.meFAccountMang_weiboText, "field 'meFAccountMangWeiboText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFAccountMang_weibo, "field 'meFAccountMangWeibo' and method 'onClick'");
    target.meFAccountMangWeibo = Utils.castView(view, R.id.meFAccountMang_weibo, "field 'meFAccountMangWeibo'", RelativeLayout.class);
    weiboView = view;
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
    MeFAccountManagement target = this.target;
    // target doubles as the cleared flag, so calling unbind twice throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the screen even if a later step
    // throws.
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.includeText1 = null;
    target.includeRight = null;
    target.meFAccountMangChangePaw = null;
    target.meFAccountMangPhoneText = null;
    target.meFAccountMangPhone = null;
    target.meFAccountMangWechatText = null;
    target.meFAccountMangWechat = null;
    target.meFAccountMangQqText = null;
    target.meFAccountMangQq = null;
    target.meFAccountMangWeiboText = null;
    target.meFAccountMangWeibo = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the screen reachable.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
    changePawView.setOnClickListener(null);
    changePawView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
