/*
 * Connects MeUserFeedback's views to its fields and sends clicks on the return icon and on the
 * submit button to its onClick. The one-argument constructor binds against the window's decor
 * view, so the activity's content view must already be set. The two clickable views are also kept
 * in this binding, so unbind can detach their listeners after it clears the target's fields.
 * Unbinding can happen only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeUserFeedback_ViewBinding implements Unbinder {
  private MeUserFeedback target;

  private View includeReturnView;

  private View meUserFeedbackBtnView;

  @UiThread
  public MeUserFeedback_ViewBinding(MeUserFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeUserFeedback_ViewBinding(final MeUserFeedback target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so that method has to tell the return icon and the
        // button apart by view id.
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    target.meUserFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.meUserFeedback_edit, "field 'meUserFeedbackEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.meUserFeedback_btn, "field 'meUserFeedbackBtn' and method 'onClick'");
    target.meUserFeedbackBtn = Utils.castView(view, R.id.meUserFeedback_btn, "field 'meUserFeedbackBtn'", Button.class);
    meUserFeedbackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meUserFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.meUserFeedback_phone, "field 'meUserFeedbackPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeUserFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.includeText1 = null;
    target.includeRight = null;
    target.meUserFeedbackEdit = null;
    target.meUserFeedbackBtn = null;
    target.meUserFeedbackPhone = null;

    // Removing the listeners means the views no longer hold the listener objects, which capture
    // the target.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
    meUserFeedbackBtnView.setOnClickListener(null);
    meUserFeedbackBtnView = null;
  }
}
