/*
 * ButterKnife binding for ChatGroupUserAddAndDel. The constructor looks up each required view by
 * id under a root view, casts it, and stores it in the activity's fields. It also routes back-icon
 * clicks to the activity's onClick through a DebouncingOnClickListener. unbind undoes this by
 * clearing the fields and that listener, and it may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatGroupUserAddAndDel_ViewBinding implements Unbinder {
  private ChatGroupUserAddAndDel target;

  private View includeReturnView;

  @UiThread
  public ChatGroupUserAddAndDel_ViewBinding(ChatGroupUserAddAndDel target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupUserAddAndDel_ViewBinding(final ChatGroupUserAddAndDel target, View source) {
    this.target = target;

    View view;
    target.groupAddAndDelRv = Utils.findRequiredViewAsType(source, R.id.groupAddAndDel_rv, "field 'groupAddAndDelRv'", RecyclerView.class);
    target.groupAddAndDelRefresh = Utils.findRequiredViewAsType(source, R.id.groupAddAndDel_refresh, "field 'groupAddAndDelRefresh'", SwipeRefreshLayout.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    includeReturnView = view;
    // The debouncing listener lets quick repeated taps on back reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    target.groupAddAndDelTextZw = Utils.findRequiredViewAsType(source, R.id.groupAddAndDel_textZw, "field 'groupAddAndDelTextZw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupUserAddAndDel target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAddAndDelRv = null;
    target.groupAddAndDelRefresh = null;
    target.includeReturn = null;
    target.includeText = null;
    target.includeText1 = null;
    target.includeRight = null;
    target.groupAddAndDelTextZw = null;

    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
  }
}
