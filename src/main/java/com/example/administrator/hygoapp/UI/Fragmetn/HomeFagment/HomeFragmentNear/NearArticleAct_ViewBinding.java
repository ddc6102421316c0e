/*
 * Binds NearArticleAct's list, back button and refresh layout from the given root view, and routes
 * back-button clicks to the activity's onClick. The clicked view is kept in nearAriticReturnView
 * so that unbind can detach its listener as well as null the fields. unbind throws when called
 * twice.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearArticleAct_ViewBinding implements Unbinder {
  private NearArticleAct target;

  private View nearAriticReturnView;

  @UiThread
  public NearArticleAct_ViewBinding(NearArticleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearArticleAct_ViewBinding(final NearArticleAct target, View source) {
    this.target = target;

    target.nearArticleRv = Utils.findRequiredViewAsType(source, R.id.nearArticle_rv, "field 'nearArticleRv'", RecyclerView.class);
    // The back view is fetched untyped first, so the same instance can receive the listener and be
    // kept. It is then cast to ImageView for the field.
    View view = Utils.findRequiredView(source, R.id.nearAritic_return, "field 'nearAriticReturn' and method 'onClick'");
    target.nearAriticReturn = Utils.castView(view, R.id.nearAritic_return, "field 'nearAriticReturn'", ImageView.class);
    nearAriticReturnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nearAriticRefresh = Utils.findRequiredViewAsType(source, R.id.nearAritic_refresh, "field 'nearAriticRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearArticleAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearArticleRv = null;
    target.nearAriticReturn = null;
    target.nearAriticRefresh = null;

    // Detaching the listener stops a late click on a view that is still alive from calling onClick
    // on an unbound activity.
    nearAriticReturnView.setOnClickListener(null);
    nearAriticReturnView = null;
  }
}
