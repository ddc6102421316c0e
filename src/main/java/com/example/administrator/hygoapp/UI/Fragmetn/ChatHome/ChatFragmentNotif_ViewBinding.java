/*
 * Connects a ChatFragmentNotif to its layout. The constructor finds a RecyclerView and a TextView
 * by id and stores them in the target's fields, and unbind sets those fields back to null.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatFragmentNotif_ViewBinding implements Unbinder {
  private ChatFragmentNotif target;

  @UiThread
  public ChatFragmentNotif_ViewBinding(ChatFragmentNotif target, View source) {
    this.target = target;

    target.acitvityChatRv = Utils.findRequiredViewAsType(source, R.id.acitvityChat_rv, "field 'acitvityChatRv'", RecyclerView.class);
    target.acitvityChatZwt = Utils.findRequiredViewAsType(source, R.id.acitvityChat_zwt, "field 'acitvityChatZwt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragmentNotif target = this.target;
    // Unbinding twice fails. The first call nulls target, so a second call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acitvityChatRv = null;
    target.acitvityChatZwt = null;
  }
}
