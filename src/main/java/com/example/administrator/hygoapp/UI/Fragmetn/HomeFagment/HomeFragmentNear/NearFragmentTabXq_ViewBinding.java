/*
 * Fills NearFragmentTabXq's view fields from its layout and routes clicks on twelve of those views
 * to the activity's single onClick method, which must tell them apart by view id. The constructor
 * binds everything in one pass under a root view. A missing id or a wrong view type throws
 * IllegalStateException naming the field. unbind reverses the work: it nulls every bound field on
 * the activity, then removes the click listeners through the references kept in this object, and
 * may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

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

public class NearFragmentTabXq_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released, and any further
   * unbind call throws.
   */
  private NearFragmentTabXq target;

  /**
   * This and the following eleven View fields hold the clickable views, so unbind can detach their
   * listeners without going back through the activity, whose fields it nulls first.
   */
  private View userReturnView;

  private View userMoreView;

  private View userGzLayoutView;

  private View userFsLayoutView;

  private View userQzLayoutView;

  private View userHzLayoutView;

  private View userGzBtnView;

  private View userSxBtnView;

  private View userHcjTextView;

  private View userYcjTextView;

  private View xqRadioFbView;

  private View xqRadioScView;

  @UiThread
  public NearFragmentTabXq_ViewBinding(NearFragmentTabXq target) {
    // Uses the window's decor view as the search root, which covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearFragmentTabXq_ViewBinding(final NearFragmentTabXq target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view long enough to cast it into the
    // activity field, remember it here and attach the listener.
    View view;
    // Each clickable view follows one pattern: find it without a type check, cast it with the id
    // for error messages, keep the reference, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.user_return, "field 'userReturn' and method 'onClick'");
    target.userReturn = Utils.castView(view, R.id.user_return, "field 'userReturn'", ImageView.class);
    userReturnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been re-enabled on the main thread, so a rapid double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick with the clicked view; the activity tells
        // apart return, more, the four count rows, the two buttons, the two texts and the two
        // radio buttons by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_more, "field 'userMore' and method 'onClick'");
    target.userMore = Utils.castView(view, R.id.user_more, "field 'userMore'", ImageView.class);
    userMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", RoundImageView.class);
    target.userDj = Utils.findRequiredViewAsType(source, R.id.user_dj, "field 'userDj'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.imageGrend = Utils.findRequiredViewAsType(source, R.id.image_grend, "field 'imageGrend'", ImageView.class);
    target.loginTrue = Utils.findRequiredViewAsType(source, R.id.login_true, "field 'loginTrue'", LinearLayout.class);
    target.userGzNumber = Utils.findRequiredViewAsType(source, R.id.user_gzNumber, "field 'userGzNumber'", TextView.class);
    // The LinearLayout with id user_gz_Layout is clickable, while userGzNumber is bound only for
    // display; the fs, qz and hz pairs below follow the same split.
    view = Utils.findRequiredView(source, R.id.user_gz_Layout, "field 'userGzLayout' and method 'onClick'");
    target.userGzLayout = Utils.castView(view, R.id.user_gz_Layout, "field 'userGzLayout'", LinearLayout.class);
    userGzLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userFsNumber = Utils.findRequiredViewAsType(source, R.id.user_fsNumber, "field 'userFsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_fs_Layout, "field 'userFsLayout' and method 'onClick'");
    target.userFsLayout = Utils.castView(view, R.id.user_fs_Layout, "field 'userFsLayout'", LinearLayout.class);
    userFsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userQzNumber = Utils.findRequiredViewAsType(source, R.id.user_qzNumber, "field 'userQzNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_qz_Layout, "field 'userQzLayout' and method 'onClick'");
    target.userQzLayout = Utils.castView(view, R.id.user_qz_Layout, "field 'userQzLayout'", LinearLayout.class);
    userQzLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userHzNumber = Utils.findRequiredViewAsType(source, R.id.user_hzNumber, "field 'userHzNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_hz_Layout, "field 'userHzLayout' and method 'onClick'");
    target.userHzLayout = Utils.castView(view, R.id.user_hz_Layout, "field 'userHzLayout'", LinearLayout.class);
    userHzLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // userGzBtn and userSxBtn are cast to ImageView; if the layout declares an incompatible class
    // at these ids, castView throws IllegalStateException with the field name.
    view = Utils.findRequiredView(source, R.id.user_gzBtn, "field 'userGzBtn' and method 'onClick'");
    target.userGzBtn = Utils.castView(view, R.id.user_gzBtn, "field 'userGzBtn'", ImageView.class);
    userGzBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sxBtn, "field 'userSxBtn' and method 'onClick'");
    target.userSxBtn = Utils.castView(view, R.id.user_sxBtn, "field 'userSxBtn'", ImageView.class);
    userSxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.userCityNumber = Utils.findRequiredViewAsType(source, R.id.user_cityNumber, "field 'userCityNumber'", TextView.class);
    target.userQm = Utils.findRequiredViewAsType(source, R.id.user_qm, "field 'userQm'", TextView.class);
    target.radioMeImage = Utils.findRequiredViewAsType(source, R.id.radio_me_image, "field 'radioMeImage'", ImageView.class);
    // These TextViews are clickable rather than display-only; their views are kept in
    // userHcjTextView and userYcjTextView.
    view = Utils.findRequiredView(source, R.id.user_hcj_text, "field 'userHcjText' and method 'onClick'");
    target.userHcjText = Utils.castView(view, R.id.user_hcj_text, "field 'userHcjText'", TextView.class);
    userHcjTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_ycj_text, "field 'userYcjText' and method 'onClick'");
    target.userYcjText = Utils.castView(view, R.id.user_ycj_text, "field 'userYcjText'", TextView.class);
    userYcjTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cjEvetnsRv = Utils.findRequiredViewAsType(source, R.id.cjEvetns_Rv, "field 'cjEvetnsRv'", RecyclerView.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
    // The field is UserXqRadioFb but the kept reference is named xqRadioFbView, and unbind clears
    // it under that name.
    view = Utils.findRequiredView(source, R.id.UserXq_RadioFb, "field 'UserXqRadioFb' and method 'onClick'");
    target.UserXqRadioFb = Utils.castView(view, R.id.UserXq_RadioFb, "field 'UserXqRadioFb'", RadioButton.class);
    xqRadioFbView = view;
    // Both radio buttons send their clicks to the same onClick as the other views, so that method
    // sees them by the ids R.id.UserXq_RadioFb and R.id.UserXq_RadioSc.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.UserXq_RadioSc, "field 'UserXqRadioSc' and method 'onClick'");
    target.UserXqRadioSc = Utils.castView(view, R.id.UserXq_RadioSc, "field 'UserXqRadioSc'", RadioButton.class);
    xqRadioScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views, including the ViewPager and the radio group, are bound for the activity
    // to set up itself; no listener is set here.
    target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radioGroup, "field 'userRadioGroup'", RadioGroup.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.userActivity = Utils.findRequiredViewAsType(source, R.id.user_activity, "field 'userActivity'", RelativeLayout.class);
    target.clubActivity = Utils.findRequiredViewAsType(source, R.id.club_activity, "field 'clubActivity'", RelativeLayout.class);
    target.isClubBg = Utils.findRequiredViewAsType(source, R.id.isClub_bg, "field 'isClubBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before clearing, so even a failure partway through
    // leaves the binding marked as released.
    NearFragmentTabXq target = this.target;
    // Calling unbind twice throws instead of silently passing, since the first call already nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 activity fields are nulled, the twelve clickable ones included, so the activity stops
    // holding views after unbind.
    target.userReturn = null;
    target.userMore = null;
    target.userIcon = null;
    target.userDj = null;
    target.userName = null;
    target.imageGrend = null;
    target.loginTrue = null;
    target.userGzNumber = null;
    target.userGzLayout = null;
    target.userFsNumber = null;
    target.userFsLayout = null;
    target.userQzNumber = null;
    target.userQzLayout = null;
    target.userHzNumber = null;
    target.userHzLayout = null;
    target.userGzBtn = null;
    target.userSxBtn = null;
    target.loginLayout = null;
    target.userCityNumber = null;
    target.userQm = null;
    target.radioMeImage = null;
    target.userHcjText = null;
    target.userYcjText = null;
    target.cjEvetnsRv = null;
    target.zwtImage = null;
    target.UserXqRadioFb = null;
    target.UserXqRadioSc = null;
    target.userRadioGroup = null;
    target.viewpage = null;
    target.userActivity = null;
    target.clubActivity = null;
    target.isClubBg = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener that captures target,
    // so the view no longer references the activity.
    userReturnView.setOnClickListener(null);
    userReturnView = null;
    userMoreView.setOnClickListener(null);
    userMoreView = null;
    userGzLayoutView.setOnClickListener(null);
    userGzLayoutView = null;
    userFsLayoutView.setOnClickListener(null);
    userFsLayoutView = null;
    userQzLayoutView.setOnClickListener(null);
    userQzLayoutView = null;
    userHzLayoutView.setOnClickListener(null);
    userHzLayoutView = null;
    userGzBtnView.setOnClickListener(null);
    userGzBtnView = null;
    userSxBtnView.setOnClickListener(null);
    userSxBtnView = null;
    userHcjTextView.setOnClickListener(null);
    userHcjTextView = null;
    userYcjTextView.setOnClickListener(null);
    userYcjTextView = null;
    // Order of removal does not matter; each view is detached once, and its field is set to null
    // so this object releases the views too.
    xqRadioFbView.setOnClickListener(null);
    xqRadioFbView = null;
    xqRadioScView.setOnClickListener(null);
    xqRadioScView = null;
  }
}
