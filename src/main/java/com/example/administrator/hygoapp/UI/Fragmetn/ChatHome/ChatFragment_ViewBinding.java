/*
 * Connects a ChatFragment to its layout. It finds the tab layout, the view pager and the add-user
 * image, and sends clicks on that image to target.onClick. unbind nulls the fields and removes the
 * listener, and it throws if called a second time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View chatAddUserView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    target.chatFragTablayout = Utils.findRequiredViewAsType(source, R.id.chatFrag_tablayout, "field 'chatFragTablayout'", TabLayout.class);
    target.chatFragViewpage = Utils.findRequiredViewAsType(source, R.id.chatFrag_viewpage, "field 'chatFragViewpage'", ViewPager.class);
    // The id must exist. It is looked up as a plain View first so that the same object can be
    // cast, kept and given the listener.
    View view = Utils.findRequiredView(source, R.id.chatAdd_user, "field 'chatAddUser' and method 'onClick'");
    target.chatAddUser = Utils.castView(view, R.id.chatAdd_user, "field 'chatAddUser'", ImageView.class);
    // The view is kept separately because unbind nulls target.chatAddUser before it has to detach
    // the listener from this same view.
    chatAddUserView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so onClick runs once for
    // a rapid double tap.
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
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatFragTablayout = null;
    target.chatFragViewpage = null;
    target.chatAddUser = null;

    // Removing the listener stops the view from holding on to the unbound ChatFragment.
    chatAddUserView.setOnClickListener(null);
    chatAddUserView = null;
  }
}
