/*
 * Binds the MeSettingInsertPap layout views to its fields and forwards clicks on the return icon,
 * the send-code label and the submit button to its onClick. The constructor finds each required
 * view by id under a root view, casts it, and keeps the three clickable views so unbind can detach
 * their listeners. unbind clears all seven fields and the three listeners, and it throws if called
 * a second time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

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

public class MeSettingInsertPap_ViewBinding implements Unbinder {
  private MeSettingInsertPap target;

  private View returnView;
  private View sendYzmView;
  private View btnView;

  @UiThread
  public MeSettingInsertPap_ViewBinding(MeSettingInsertPap target) {
    // The window's decor view is the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeSettingInsertPap_ViewBinding(final MeSettingInsertPap target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the text inputs have no click handler, so each is found and cast in one call.
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.meSetInsertPhone = Utils.findRequiredViewAsType(source, R.id.meSetInsert_phone, "field 'meSetInsertPhone'", EditText.class);
    target.meSetInsertPsd = Utils.findRequiredViewAsType(source, R.id.meSetInsert_psd, "field 'meSetInsertPsd'", EditText.class);
    target.meSetInsertYzm = Utils.findRequiredViewAsType(source, R.id.meSetInsert_yzm, "field 'meSetInsertYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendYzm, "field 'sendYzm' and method 'onClick'");
    target.sendYzm = Utils.castView(view, R.id.sendYzm, "field 'sendYzm'", TextView.class);
    sendYzmView = view;
    // This is the same label that TimeCount marks as not clickable, so during the countdown this
    // listener receives no clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meSetInsert_btn, "field 'meSetInsertBtn' and method 'onClick'");
    target.meSetInsertBtn = Utils.castView(view, R.id.meSetInsert_btn, "field 'meSetInsertBtn'", Button.class);
    btnView = view;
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
    MeSettingInsertPap target = this.target;
    // Fails fast on a second unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.meSetInsertPhone = null;
    target.meSetInsertPsd = null;
    target.meSetInsertYzm = null;
    target.sendYzm = null;
    target.meSetInsertBtn = null;

    // Removing the listeners drops the reference to the activity that each view would otherwise
    // keep.
    returnView.setOnClickListener(null);
    returnView = null;
    sendYzmView.setOnClickListener(null);
    sendYzmView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
