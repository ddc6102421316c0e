/*
 * Binds ChatFragNearUser's grid, return icon and title to its fields and sends debounced clicks on
 * the return icon to onClick. unbind nulls the three fields and removes the listener from the kept
 * return view, and it throws if called again.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatFragNearUser_ViewBinding implements Unbinder {
  private ChatFragNearUser target;

  private View includeReturnView;

  @UiThread
  public ChatFragNearUser_ViewBinding(ChatFragNearUser target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatFragNearUser_ViewBinding(final ChatFragNearUser target, View source) {
    this.target = target;

    View view;
    // The list is looked up first; a missing id throws with the field name in the message.
    target.chatNearuserRv = Utils.findRequiredViewAsType(source, R.id.chat_nearuser_rv, "field 'chatNearuserRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragNearUser target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatNearuserRv = null;
    target.includeReturn = null;
    target.includeText = null;

    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
  }
}
