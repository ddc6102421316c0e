/*
 * Connects OfficialHomepageActivity's annotated fields to the views found under a root view, and
 * routes clicks on eight of those views to the activity's single onClick. The constructor looks up
 * each id, checks the view's type and stores it in the activity's field. For each clickable view
 * it also keeps its own reference so that unbind can detach the listener later. unbind reverses
 * all of this and may run only once per binding.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.R;

public class OfficialHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also makes it the marker that bindings were already cleared.
   */
  private OfficialHomepageActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for this view is
   * nulled separately.
   */
  private View zbfReturnView;

  private View zbfRadioPhotoView;

  private View zbfRadioScView;

  private View zbfMoreView;

  private View officalGzView;

  private View officalFansView;

  private View officalQunView;

  private View officalHzView;

  @UiThread
  public OfficialHomepageActivity_ViewBinding(OfficialHomepageActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's layout once that layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialHomepageActivity_ViewBinding(final OfficialHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.zbf_return, "field 'zbfReturn' and method 'onClick'");
    // castView checks that the found view really is a LinearLayout and fails with the field name
    // otherwise.
    target.zbfReturn = Utils.castView(view, R.id.zbf_return, "field 'zbfReturn'", LinearLayout.class);
    zbfReturnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the previous one, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.zbfIcon = Utils.findRequiredViewAsType(source, R.id.zbf_icon, "field 'zbfIcon'", CustomRoundView.class);
    target.zbfGzNumber = Utils.findRequiredViewAsType(source, R.id.zbf_gzNumber, "field 'zbfGzNumber'", TextView.class);
    target.zbfFsNumber = Utils.findRequiredViewAsType(source, R.id.zbf_fsNumber, "field 'zbfFsNumber'", TextView.class);
    target.zbfQzNumber = Utils.findRequiredViewAsType(source, R.id.zbf_qzNumber, "field 'zbfQzNumber'", TextView.class);
    target.zbfHzNumber = Utils.findRequiredViewAsType(source, R.id.zbf_hzNumber, "field 'zbfHzNumber'", TextView.class);
    target.zbfGzButtonText = Utils.findRequiredViewAsType(source, R.id.zbf_gzButtonText, "field 'zbfGzButtonText'", ImageView.class);
    target.zbfSxButtonText = Utils.findRequiredViewAsType(source, R.id.zbf_sxButtonText, "field 'zbfSxButtonText'", ImageView.class);
    target.zbfName = Utils.findRequiredViewAsType(source, R.id.zbf_name, "field 'zbfName'", TextView.class);
    target.zbfQmText = Utils.findRequiredViewAsType(source, R.id.zbf_qmText, "field 'zbfQmText'", TextView.class);
    target.zbfWzText = Utils.findRequiredViewAsType(source, R.id.zbf_wzText, "field 'zbfWzText'", TextView.class);
    target.zbfEventsRv = Utils.findRequiredViewAsType(source, R.id.zbf_EventsRv, "field 'zbfEventsRv'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Same pattern as zbfReturn: all eight clickable views share one onClick, so a view has an
    // effect only if onClick has a case for its id.
    view = Utils.findRequiredView(source, R.id.zbfRadio_photo, "field 'zbfRadioPhoto' and method 'onClick'");
    target.zbfRadioPhoto = Utils.castView(view, R.id.zbfRadio_photo, "field 'zbfRadioPhoto'", RadioButton.class);
    zbfRadioPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zbfRadio_sc, "field 'zbfRadioSc' and method 'onClick'");
    target.zbfRadioSc = Utils.castView(view, R.id.zbfRadio_sc, "field 'zbfRadioSc'", RadioButton.class);
    zbfRadioScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radioGroup, "field 'userRadioGroup'", RadioGroup.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.zwtImage = Utils.findRequiredViewAsType(source, R.id.zwt_image, "field 'zwtImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zbf_more, "field 'zbfMore' and method 'onClick'");
    target.zbfMore = Utils.castView(view, R.id.zbf_more, "field 'zbfMore'", RelativeLayout.class);
    zbfMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // officalGz, officalFans, officalQun and officalHz each get the same lookup, cast, kept
    // reference and debounced listener.
    view = Utils.findRequiredView(source, R.id.officalGz, "field 'officalGz' and method 'onClick'");
    target.officalGz = Utils.castView(view, R.id.officalGz, "field 'officalGz'", LinearLayout.class);
    officalGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.officalFans, "field 'officalFans' and method 'onClick'");
    target.officalFans = Utils.castView(view, R.id.officalFans, "field 'officalFans'", LinearLayout.class);
    officalFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.officalQun, "field 'officalQun' and method 'onClick'");
    target.officalQun = Utils.castView(view, R.id.officalQun, "field 'officalQun'", LinearLayout.class);
    officalQunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.officalHz, "field 'officalHz' and method 'onClick'");
    target.officalHz = Utils.castView(view, R.id.officalHz, "field 'officalHz'", LinearLayout.class);
    officalHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; the order does not matter because each lookup is independent of the others.
    target.zbfIsClub = Utils.findRequiredViewAsType(source, R.id.zbf_isClub, "field 'zbfIsClub'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialHomepageActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to the views.
    target.zbfReturn = null;
    target.zbfIcon = null;
    target.zbfGzNumber = null;
    target.zbfFsNumber = null;
    target.zbfQzNumber = null;
    target.zbfHzNumber = null;
    target.zbfGzButtonText = null;
    target.zbfSxButtonText = null;
    target.zbfName = null;
    target.zbfQmText = null;
    target.zbfWzText = null;
    target.zbfEventsRv = null;
    target.appBar = null;
    target.zbfRadioPhoto = null;
    target.zbfRadioSc = null;
    target.userRadioGroup = null;
    target.viewpage = null;
    target.zwtImage = null;
    target.zbfMore = null;
    target.officalGz = null;
    target.officalFans = null;
    target.officalQun = null;
    target.officalHz = null;
    target.zbfIsClub = null;

    // Listeners are removed through the kept references because the activity's fields are already
    // null at this point.
    zbfReturnView.setOnClickListener(null);
    zbfReturnView = null;
    zbfRadioPhotoView.setOnClickListener(null);
    zbfRadioPhotoView = null;
    zbfRadioScView.setOnClickListener(null);
    zbfRadioScView = null;
    zbfMoreView.setOnClickListener(null);
    zbfMoreView = null;
    officalGzView.setOnClickListener(null);
    officalGzView = null;
    officalFansView.setOnClickListener(null);
    officalFansView = null;
    officalQunView.setOnClickListener(null);
    officalQunView = null;
    officalHzView.setOnClickListener(null);
    officalHzView = null;
  }
}
