/*
 * Connects a MeFragment to the views of its inflated layout, and later disconnects them. The
 * constructor looks up each view by id inside source, casts it to the field's declared type and
 * stores it on the fragment. For the eleven clickable views it also keeps its own reference and
 * installs a listener that forwards clicks to target.onClick. unbind undoes all of this: it clears
 * the fragment's fields and removes the eleven listeners, and a second call throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;
import com.melrono.widget.RoundImageView;

/**
 * Implements Unbinder, so the fragment can release all of these bindings through one unbind call.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MeFragment target;

  /**
   * Each view* field keeps the exact view that received a click listener. This lets unbind remove
   * that listener even though the fragment's own field for the view is nulled first.
   */
  private View viewSettingLayout;
  private View viewEditMessage;
  private View viewHyLayout;
  private View viewGzLayout;
  private View viewFsLayout;
  private View viewQzLayout;
  private View viewHzLayout;
  private View viewUserXqRadioFb;
  private View viewUserXqRadioSc;
  private View viewHcjText;
  private View viewYcjText;

  /**
   * Runs on the main thread because it touches views. A missing id throws from findRequiredView,
   * and a view of the wrong class throws from castView. So a layout change that drops or retypes
   * one of these ids fails here, not later as a null field.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is saved in its own view* field before the
    // variable is overwritten.
    View view;
    // The description string goes into the exception message when the id is absent. It names both
    // the field and the click method tied to that view.
    view = Utils.findRequiredView(source, R.id.meFragment_setting_Layout, "field 'meFragmentSettingLayout' and method 'onClick'");
    target.meFragmentSettingLayout = Utils.castView(view, R.id.meFragment_setting_Layout, "field 'meFragmentSettingLayout'", TextView.class);
    viewSettingLayout = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted after the
    // previous click has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class, so the view
        // keeps a reference to the fragment until unbind removes the listener.
        target.onClick(p0);
      }
    });
    // Plain lookups: found, cast and assigned in one call, with no listener and no extra reference
    // kept by this class.
    target.meFragmentIcon = Utils.findRequiredViewAsType(source, R.id.meFragment_icon, "field 'meFragmentIcon'", RoundImageView.class);
    target.meFragmentName = Utils.findRequiredViewAsType(source, R.id.meFragment_name, "field 'meFragmentName'", TextView.class);
    target.loginTrue = Utils.findRequiredViewAsType(source, R.id.login_true, "field 'loginTrue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.meF_EditMessage, "field 'meFEditMessage' and method 'onClick'");
    target.meFEditMessage = Utils.castView(view, R.id.meF_EditMessage, "field 'meFEditMessage'", ImageView.class);
    viewEditMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFragmentHyNumber = Utils.findRequiredViewAsType(source, R.id.meFragment_hyNumber, "field 'meFragmentHyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFragment_hy_Layout, "field 'meFragmentHyLayout' and method 'onClick'");
    target.meFragmentHyLayout = Utils.castView(view, R.id.meFragment_hy_Layout, "field 'meFragmentHyLayout'", LinearLayout.class);
    viewHyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFragmentGzNumber = Utils.findRequiredViewAsType(source, R.id.meFragment_gzNumber, "field 'meFragmentGzNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFragment_gz_Layout, "field 'meFragmentGzLayout' and method 'onClick'");
    target.meFragmentGzLayout = Utils.castView(view, R.id.meFragment_gz_Layout, "field 'meFragmentGzLayout'", LinearLayout.class);
    viewGzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFragmentFsNumber = Utils.findRequiredViewAsType(source, R.id.meFragment_fsNumber, "field 'meFragmentFsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFragment_fs_Layout, "field 'meFragmentFsLayout' and method 'onClick'");
    target.meFragmentFsLayout = Utils.castView(view, R.id.meFragment_fs_Layout, "field 'meFragmentFsLayout'", LinearLayout.class);
    viewFsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFragmentQzNumber = Utils.findRequiredViewAsType(source, R.id.meFragment_qzNumber, "field 'meFragmentQzNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFragment_qz_Layout, "field 'meFragmentQzLayout' and method 'onClick'");
    target.meFragmentQzLayout = Utils.castView(view, R.id.meFragment_qz_Layout, "field 'meFragmentQzLayout'", LinearLayout.class);
    viewQzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFragmentHzNumber = Utils.findRequiredViewAsType(source, R.id.meFragment_hzNumber, "field 'meFragmentHzNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFragment_hz_Layout, "field 'meFragmentHzLayout' and method 'onClick'");
    target.meFragmentHzLayout = Utils.castView(view, R.id.meFragment_hz_Layout, "field 'meFragmentHzLayout'", LinearLayout.class);
    viewHzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meFragmentQm = Utils.findRequiredViewAsType(source, R.id.meFragment_Qm, "field 'meFragmentQm'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    // The two radio buttons send their clicks to the same onClick as the layouts. The fragment has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.UserXq_RadioFb, "field 'UserXqRadioFb' and method 'onClick'");
    target.UserXqRadioFb = Utils.castView(view, R.id.UserXq_RadioFb, "field 'UserXqRadioFb'", RadioButton.class);
    viewUserXqRadioFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserXq_RadioSc, "field 'UserXqRadioSc' and method 'onClick'");
    target.UserXqRadioSc = Utils.castView(view, R.id.UserXq_RadioSc, "field 'UserXqRadioSc'", RadioButton.class);
    viewUserXqRadioSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
    target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radioGroup, "field 'userRadioGroup'", RadioGroup.class);
    target.imageGrend = Utils.findRequiredViewAsType(source, R.id.image_grend, "field 'imageGrend'", ImageView.class);
    target.homeDataDj = Utils.findRequiredViewAsType(source, R.id.home_data_dj, "field 'homeDataDj'", TextView.class);
    target.cjEvetnsRv = Utils.findRequiredViewAsType(source, R.id.cjEvetns_Rv, "field 'cjEvetnsRv'", RecyclerView.class);
    // hcj_text and ycj_text are the last clickable views; the lookups after them only assign
    // fields.
    view = Utils.findRequiredView(source, R.id.hcj_text, "field 'hcjText' and method 'onClick'");
    target.hcjText = Utils.castView(view, R.id.hcj_text, "field 'hcjText'", TextView.class);
    viewHcjText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ycj_text, "field 'ycjText' and method 'onClick'");
    target.ycjText = Utils.castView(view, R.id.ycj_text, "field 'ycjText'", TextView.class);
    viewYcjText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioMeImage = Utils.findRequiredViewAsType(source, R.id.radio_me_image, "field 'radioMeImage'", ImageView.class);
    target.meLv = Utils.findRequiredViewAsType(source, R.id.me_lv, "field 'meLv'", LinearLayout.class);
    target.userActivity = Utils.findRequiredViewAsType(source, R.id.user_activity, "field 'userActivity'", RelativeLayout.class);
    target.clubActivity = Utils.findRequiredViewAsType(source, R.id.club_activity, "field 'clubActivity'", RelativeLayout.class);
    target.imageStart = Utils.findRequiredViewAsType(source, R.id.image_start, "field 'imageStart'", ImageView.class);
    target.meFragmentRv = Utils.findRequiredViewAsType(source, R.id.meFragment_Rv, "field 'meFragmentRv'", RecyclerView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so calling unbind
    // twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // itself stays alive. Any fragment code that reads these fields after unbind gets null.
    target.meFragmentSettingLayout = null;
    target.meFragmentIcon = null;
    target.meFragmentName = null;
    target.loginTrue = null;
    target.meFEditMessage = null;
    target.meFragmentHyNumber = null;
    target.meFragmentHyLayout = null;
    target.meFragmentGzNumber = null;
    target.meFragmentGzLayout = null;
    target.meFragmentFsNumber = null;
    target.meFragmentFsLayout = null;
    target.meFragmentQzNumber = null;
    target.meFragmentQzLayout = null;
    target.meFragmentHzNumber = null;
    target.meFragmentHzLayout = null;
    target.meFragmentQm = null;
    target.loginLayout = null;
    target.UserXqRadioFb = null;
    target.UserXqRadioSc = null;
    target.viewpage = null;
    target.zwtImage = null;
    target.userRadioGroup = null;
    target.imageGrend = null;
    target.homeDataDj = null;
    target.cjEvetnsRv = null;
    target.hcjText = null;
    target.ycjText = null;
    target.radioMeImage = null;
    target.meLv = null;
    target.userActivity = null;
    target.clubActivity = null;
    target.imageStart = null;
    target.meFragmentRv = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // captured target. These fields are non-null here because the constructor assigns all eleven,
    // and a repeated unbind throws before reaching this point.
    viewSettingLayout.setOnClickListener(null);
    viewSettingLayout = null;
    viewEditMessage.setOnClickListener(null);
    viewEditMessage = null;
    viewHyLayout.setOnClickListener(null);
    viewHyLayout = null;
    viewGzLayout.setOnClickListener(null);
    viewGzLayout = null;
    viewFsLayout.setOnClickListener(null);
    viewFsLayout = null;
    viewQzLayout.setOnClickListener(null);
    viewQzLayout = null;
    viewHzLayout.setOnClickListener(null);
    viewHzLayout = null;
    viewUserXqRadioFb.setOnClickListener(null);
    viewUserXqRadioFb = null;
    viewUserXqRadioSc.setOnClickListener(null);
    viewUserXqRadioSc = null;
    viewHcjText.setOnClickListener(null);
    viewHcjText = null;
    viewYcjText.setOnClickListener(null);
    viewYcjText = null;
  }
}
