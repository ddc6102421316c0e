/*
 * Connects the icon, the name and content inputs, the add label and the return image of a
 * ChatNoActAddGroup screen to its fields. unbind nulls them all. No click listeners are set here,
 * so this binding only assigns fields. The one-argument constructor uses the activity's window as
 * the lookup root.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatNoActAddGroup_ViewBinding implements Unbinder {
  private ChatNoActAddGroup target;

  @UiThread
  public ChatNoActAddGroup_ViewBinding(ChatNoActAddGroup target) {
    // This delegates with the decor view as the source. It only works after the activity's layout
    // has been set, because each required view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatNoActAddGroup_ViewBinding(ChatNoActAddGroup target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of a different type fails here rather
    // than leaving a null field.
    target.chatNoctIcon = Utils.findRequiredViewAsType(source, R.id.chatNoct_icon, "field 'chatNoctIcon'", ImageView.class);
    target.chatNoActName = Utils.findRequiredViewAsType(source, R.id.chatNoAct_name, "field 'chatNoActName'", EditText.class);
    target.chatNoActContent = Utils.findRequiredViewAsType(source, R.id.chatNoAct_content, "field 'chatNoActContent'", EditText.class);
    target.chatNoActGroupAdd = Utils.findRequiredViewAsType(source, R.id.chatNoAct_groupAdd, "field 'chatNoActGroupAdd'", TextView.class);
    target.addGroupReturn = Utils.findRequiredViewAsType(source, R.id.addGroup_return, "field 'addGroupReturn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNoActAddGroup target = this.target;
    // unbind is single-use: the second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatNoctIcon = null;
    target.chatNoActName = null;
    target.chatNoActContent = null;
    target.chatNoActGroupAdd = null;
    target.addGroupReturn = null;
  }
}
