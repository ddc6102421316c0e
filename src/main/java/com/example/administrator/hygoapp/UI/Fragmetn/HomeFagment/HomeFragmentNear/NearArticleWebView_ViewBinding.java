/*
 * Connects NearArticleWebView's annotated fields to views found by id and routes clicks on the
 * back image to its onClick. unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument form searches a given root. A missing view or a view
 * of the wrong type fails binding with a message naming the field.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearArticleWebView_ViewBinding implements Unbinder {
  private NearArticleWebView target;

  /**
   * The back view is kept here as well as in the target field, so unbind can still remove its
   * listener after the field is nulled.
   */
  private View nearAriticWebReturnView;

  @UiThread
  public NearArticleWebView_ViewBinding(NearArticleWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearArticleWebView_ViewBinding(final NearArticleWebView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nearAritic_webReturn, "field 'nearAriticWebReturn' and method 'onClick'");
    target.nearAriticWebReturn = Utils.castView(view, R.id.nearAritic_webReturn, "field 'nearAriticWebReturn'", ImageView.class);
    nearAriticWebReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nearAriticWebText = Utils.findRequiredViewAsType(source, R.id.nearAritic_webText, "field 'nearAriticWebText'", TextView.class);
    target.nearAriticWebview = Utils.findRequiredViewAsType(source, R.id.nearAritic_webview, "field 'nearAriticWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearArticleWebView target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearAriticWebReturn = null;
    target.nearAriticWebText = null;
    target.nearAriticWebview = null;

    nearAriticWebReturnView.setOnClickListener(null);
    nearAriticWebReturnView = null;
  }
}
