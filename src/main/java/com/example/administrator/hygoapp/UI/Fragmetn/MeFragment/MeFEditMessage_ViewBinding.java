/*
 * Binds the twelve view fields of MeFEditMessage by id, casting each to its declared type, and
 * clears them again in unbind. No click listeners are attached here, because MeFEditMessage wires
 * its clicks through its own @Bind methods. A missing id makes the constructor fail, and a second
 * unbind throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;
import com.melrono.widget.RoundImageView;

public class MeFEditMessage_ViewBinding implements Unbinder {
  private MeFEditMessage target;

  @UiThread
  public MeFEditMessage_ViewBinding(MeFEditMessage target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFEditMessage_ViewBinding(MeFEditMessage target, View source) {
    // Only references are stored on the target; no view is changed here.
    this.target = target;

    target.meFEditReturn = Utils.findRequiredViewAsType(source, R.id.meFEdit_return, "field 'meFEditReturn'", ImageView.class);
    target.meFEditQx = Utils.findRequiredViewAsType(source, R.id.meFEdit_qx, "field 'meFEditQx'", TextView.class);
    target.meFEditXg = Utils.findRequiredViewAsType(source, R.id.meFEdit_xg, "field 'meFEditXg'", TextView.class);
    target.meFEditBc = Utils.findRequiredViewAsType(source, R.id.meFEdit_bc, "field 'meFEditBc'", TextView.class);
    target.meFEditNc = Utils.findRequiredViewAsType(source, R.id.meFEdit_nc, "field 'meFEditNc'", EditText.class);
    target.meFEditQm = Utils.findRequiredViewAsType(source, R.id.meFEdit_qm, "field 'meFEditQm'", EditText.class);
    target.meFEditYx = Utils.findRequiredViewAsType(source, R.id.meFEdit_yx, "field 'meFEditYx'", TextView.class);
    target.meFEditSzd = Utils.findRequiredViewAsType(source, R.id.meFEdit_szd, "field 'meFEditSzd'", EditText.class);
    target.meEditIcon = Utils.findRequiredViewAsType(source, R.id.meEdit_icon, "field 'meEditIcon'", RoundImageView.class);
    target.meEditName = Utils.findRequiredViewAsType(source, R.id.meEdit_name, "field 'meEditName'", TextView.class);
    target.relativeLayoutGender = Utils.findRequiredViewAsType(source, R.id.relativeLayout_gender, "field 'relativeLayoutGender'", RelativeLayout.class);
    target.meFEditGender = Utils.findRequiredViewAsType(source, R.id.meFEdit_gender, "field 'meFEditGender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFEditMessage target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meFEditReturn = null;
    target.meFEditQx = null;
    target.meFEditXg = null;
    target.meFEditBc = null;
    target.meFEditNc = null;
    target.meFEditQm = null;
    target.meFEditYx = null;
    target.meFEditSzd = null;
    target.meEditIcon = null;
    target.meEditName = null;
    target.relativeLayoutGender = null;
    target.meFEditGender = null;
  }
}
