/*
 * Connects ChatAddFriend's annotated fields to the views in its layout and routes clicks on the
 * search button and the return icon to its onClick. The constructor looks up each view by id under
 * the source view, casts it to the field's type and keeps the two clickable views. After unbind
 * nulls every field, it uses those two kept views to detach their listeners.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatAddFriend_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private ChatAddFriend target;

  private View chatAddFriendBtnView;

  private View chatAddFriendReturnView;

  @UiThread
  public ChatAddFriend_ViewBinding(ChatAddFriend target) {
    // With only an activity given, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatAddFriend_ViewBinding(final ChatAddFriend target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so layout ids and field types must stay in step.
    target.chatAddFriendName = Utils.findRequiredViewAsType(source, R.id.chatAddFriend_name, "field 'chatAddFriendName'", EditText.class);
    target.chatAddFriendRv = Utils.findRequiredViewAsType(source, R.id.chatAddFriend_rv, "field 'chatAddFriendRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chatAddFriend_btn, "field 'chatAddFriendBtn' and method 'onClick'");
    target.chatAddFriendBtn = Utils.castView(view, R.id.chatAddFriend_btn, "field 'chatAddFriendBtn'", Button.class);
    chatAddFriendBtnView = view;
    // A debouncing listener ignores a click that comes too soon after the previous one, so a
    // double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatAddFriend_return, "field 'chatAddFriendReturn' and method 'onClick'");
    target.chatAddFriendReturn = Utils.castView(view, R.id.chatAddFriend_return, "field 'chatAddFriendReturn'", ImageView.class);
    chatAddFriendReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatAddFriendText = Utils.findRequiredViewAsType(source, R.id.chatAddFriend_text, "field 'chatAddFriendText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAddFriend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatAddFriendName = null;
    target.chatAddFriendRv = null;
    target.chatAddFriendBtn = null;
    target.chatAddFriendReturn = null;
    target.chatAddFriendText = null;

    // The clickable views are kept in fields only so their click listeners can be removed here.
    chatAddFriendBtnView.setOnClickListener(null);
    chatAddFriendBtnView = null;
    chatAddFriendReturnView.setOnClickListener(null);
    chatAddFriendReturnView = null;
  }
}
