/*
 * Wires an ActXqTabActivity to the views in a source view tree. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. It also forwards clicks on
 * the join text and buy views to the activity. Those two views are kept here so unbind can detach
 * their listeners. The binding is single use: it is built once on the UI thread and unbound once,
 * and a second unbind throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabActivityFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;
import com.youth.banner.Banner;

public class ActXqTabActivity_ViewBinding implements Unbinder {
  private ActXqTabActivity target;

  private View joinTextView;

  private View buyView;

  @UiThread
  public ActXqTabActivity_ViewBinding(ActXqTabActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ActXqZbfLogo = Utils.findRequiredViewAsType(source, R.id.ActXq_zbfLogo, "field 'ActXqZbfLogo'", ImageView.class);
    target.ActXqZbfContent = Utils.findRequiredViewAsType(source, R.id.ActXq_zbfContent, "field 'ActXqZbfContent'", TextView.class);
    target.ActXqTabHdText = Utils.findRequiredViewAsType(source, R.id.ActXq_Tab_hdText, "field 'ActXqTabHdText'", TextView.class);
    target.ActXqZbfTime = Utils.findRequiredViewAsType(source, R.id.ActXq_zbfTime, "field 'ActXqZbfTime'", TextView.class);
    target.ActXqZbfCity = Utils.findRequiredViewAsType(source, R.id.ActXq_zbfCity, "field 'ActXqZbfCity'", TextView.class);
    // This id serves both a field and the click handler, so the view is found untyped first, then
    // cast and kept for unbind. The quoted text names both uses in the error raised if the id is
    // missing from source.
    View view = Utils.findRequiredView(source, R.id.ActXq_Tab_joinText, "field 'ActXqTabJoinText' and method 'onClick'");
    target.ActXqTabJoinText = Utils.castView(view, R.id.ActXq_Tab_joinText, "field 'ActXqTabJoinText'", TextView.class);
    joinTextView = view;
    // Wraps target.onClick in ButterKnife's debouncing listener, which filters rapid repeat
    // clicks. Join and buy share one onClick, so the activity must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ActXqTabJoin = Utils.findRequiredViewAsType(source, R.id.ActXq_Tab_join, "field 'ActXqTabJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.actXq_tab_buy, "field 'actXqTabBuy' and method 'onClick'");
    target.actXqTabBuy = Utils.castView(view, R.id.actXq_tab_buy, "field 'actXqTabBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ActXqTabWebView = Utils.findRequiredViewAsType(source, R.id.ActXqTab_webView, "field 'ActXqTabWebView'", WebView.class);
    target.ActXqTabScrollView = Utils.findRequiredViewAsType(source, R.id.ActXqTab_scrollView, "field 'ActXqTabScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActXqTabActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a second call fail loudly
    // instead of touching cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.banner = null;
    target.ActXqZbfLogo = null;
    target.ActXqZbfContent = null;
    target.ActXqTabHdText = null;
    target.ActXqZbfTime = null;
    target.ActXqZbfCity = null;
    target.ActXqTabJoinText = null;
    target.ActXqTabJoin = null;
    target.actXqTabBuy = null;
    target.ActXqTabWebView = null;
    target.ActXqTabScrollView = null;

    // Listeners are removed from the kept views so their anonymous forwarding listeners no longer
    // reach the activity.
    joinTextView.setOnClickListener(null);
    joinTextView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
