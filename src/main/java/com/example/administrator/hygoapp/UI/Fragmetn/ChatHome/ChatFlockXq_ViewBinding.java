/*
 * Binds the views of a ChatFlockXq screen to its fields and wires its listeners, then clears them
 * again in unbind. The constructor looks up each required id under the source view, casts it to
 * the field's type and stores it on the target. The back and right icons forward debounced clicks
 * to the target's onClick, and the checkbox forwards every checked change to Change. The three
 * views that carry listeners are also kept here, so unbind can detach those listeners after
 * nulling the target's fields; a second unbind throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatFlockXq_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ChatFlockXq target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is simply nulled.
   */
  private View includeReturnView;

  private View includeRightView;

  private View mIsReceverMessageView;

  @UiThread
  public ChatFlockXq_ViewBinding(ChatFlockXq target) {
    // With no source view given, the activity's window decor view is the root searched for every
    // id, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatFlockXq_ViewBinding(final ChatFlockXq target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, naming both the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include_right, "field 'includeRight' and method 'onClick'");
    target.includeRight = Utils.castView(view, R.id.include_right, "field 'includeRight'", ImageView.class);
    includeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatFlockRv = Utils.findRequiredViewAsType(source, R.id.chatFlock_rv, "field 'chatFlockRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.is_recever_message, "field 'mIsReceverMessage' and method 'Change'");
    target.mIsReceverMessage = Utils.castView(view, R.id.is_recever_message, "field 'mIsReceverMessage'", CheckBox.class);
    mIsReceverMessageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.Change();
      }
    });
    target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
    target.chatFlockImg = Utils.findRequiredViewAsType(source, R.id.chatFlock_img, "field 'chatFlockImg'", ImageView.class);
    target.chatFlockName = Utils.findRequiredViewAsType(source, R.id.chatFlock_name, "field 'chatFlockName'", TextView.class);
    target.chatFlockContent = Utils.findRequiredViewAsType(source, R.id.chatFlock_content, "field 'chatFlockContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFlockXq target = this.target;
    // Guards against a second unbind, when the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.includeRight = null;
    target.chatFlockRv = null;
    target.mIsReceverMessage = null;
    target.includeText1 = null;
    target.chatFlockImg = null;
    target.chatFlockName = null;
    target.chatFlockContent = null;

    // Listeners are removed so the views no longer reach the target through the anonymous classes,
    // which capture it.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
    includeRightView.setOnClickListener(null);
    includeRightView = null;
    ((CompoundButton) mIsReceverMessageView).setOnCheckedChangeListener(null);
    mIsReceverMessageView = null;
  }
}
