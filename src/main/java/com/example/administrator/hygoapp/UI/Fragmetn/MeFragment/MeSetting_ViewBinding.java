/*
 * Connects a MeSetting screen to its views. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. For fifteen of these views it also
 * installs a debouncing listener that forwards clicks to target.onClick. The binding keeps its own
 * reference to each clickable view so that unbind can remove those listeners later. unbind clears
 * all seventeen target fields and the fifteen listeners, and it may be called only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeSetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private MeSetting target;

  /**
   * These are kept apart from the target's fields because unbind nulls those fields first and
   * still needs each view afterwards to detach its listener.
   */
  private View viewActivitgyMefSettingReturn;
  private View viewMeFSettingBbxxLayout;
  private View viewMeFSettingBbyyszLayout;
  private View viewMeFSettingZhaqszLayout;
  private View viewMeFSettingGywmLayout;
  private View viewMeFSettingQkhcLayout;
  private View viewMeFSettingTudl;
  private View viewMeFOlderLayoutLayout;
  private View viewMeFragmentWtfkLayout;
  private View viewMeFragmentYxrzLayout;
  private View viewMeFragmentFbhdLayout;
  private View viewMeFragmentGfshLayout;
  private View viewMeFragmentVipLayout;
  private View viewMeFSettingClubLayout;
  private View viewMeFSettingYqhyLayout;

  /**
   * Looks views up in the target's window decor view, so the activity's content must already be
   * set when this runs, or the lookups fail.
   */
  @UiThread
  public MeSetting_ViewBinding(MeSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a view is missing from source, or has the wrong type, ButterKnife's Utils throws
   * IllegalStateException with the given description string. A layout change that drops or retypes
   * one of these ids therefore fails here, at bind time, rather than later.
   */
  @UiThread
  public MeSetting_ViewBinding(final MeSetting target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view across the cast, the saved reference
    // and the listener install.
    View view;
    view = Utils.findRequiredView(source, R.id.activitgy_mefSetting_return, "field 'activitgyMefSettingReturn' and method 'onClick'");
    // The return control is cast to LinearLayout, unlike the RelativeLayout rows below, so the
    // layout must declare it with a compatible type.
    target.activitgyMefSettingReturn = Utils.castView(view, R.id.activitgy_mefSetting_return, "field 'activitgyMefSettingReturn'", LinearLayout.class);
    viewActivitgyMefSettingReturn = view;
    // DebouncingOnClickListener ignores clicks until a reset it posts to the main thread has run,
    // so a quick double tap reaches onClick once. Every clickable view forwards to the same
    // target.onClick, with the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound by type only, with no click handler, so this class keeps no reference of its own for
    // it.
    target.meFSettingActivityLayout = Utils.findRequiredViewAsType(source, R.id.meFSetting_activity_Layout, "field 'meFSettingActivityLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.meFSetting_bbxx_Layout, "field 'meFSettingBbxxLayout' and method 'onClick'");
    target.meFSettingBbxxLayout = Utils.castView(view, R.id.meFSetting_bbxx_Layout, "field 'meFSettingBbxxLayout'", RelativeLayout.class);
    viewMeFSettingBbxxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFSetting_bbyysz_Layout, "field 'meFSettingBbyyszLayout' and method 'onClick'");
    target.meFSettingBbyyszLayout = Utils.castView(view, R.id.meFSetting_bbyysz_Layout, "field 'meFSettingBbyyszLayout'", RelativeLayout.class);
    viewMeFSettingBbyyszLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFSetting_zhaqsz_Layout, "field 'meFSettingZhaqszLayout' and method 'onClick'");
    target.meFSettingZhaqszLayout = Utils.castView(view, R.id.meFSetting_zhaqsz_Layout, "field 'meFSettingZhaqszLayout'", RelativeLayout.class);
    viewMeFSettingZhaqszLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFSetting_gywm_Layout, "field 'meFSettingGywmLayout' and method 'onClick'");
    target.meFSettingGywmLayout = Utils.castView(view, R.id.meFSetting_gywm_Layout, "field 'meFSettingGywmLayout'", RelativeLayout.class);
    viewMeFSettingGywmLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFSetting_qkhc_Layout, "field 'meFSettingQkhcLayout' and method 'onClick'");
    target.meFSettingQkhcLayout = Utils.castView(view, R.id.meFSetting_qkhc_Layout, "field 'meFSettingQkhcLayout'", RelativeLayout.class);
    viewMeFSettingQkhcLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text view, likewise bound without a listener.
    target.meFSettingsCache = Utils.findRequiredViewAsType(source, R.id.meFSettings_cache, "field 'meFSettingsCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meFSetting_tudl, "field 'meFSettingTudl' and method 'onClick'");
    // Bound as a Button rather than a layout; unbind still clears its listener like the rows.
    target.meFSettingTudl = Utils.castView(view, R.id.meFSetting_tudl, "field 'meFSettingTudl'", Button.class);
    viewMeFSettingTudl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFOlderLayout_Layout, "field 'meFOlderLayoutLayout' and method 'onClick'");
    target.meFOlderLayoutLayout = Utils.castView(view, R.id.meFOlderLayout_Layout, "field 'meFOlderLayoutLayout'", RelativeLayout.class);
    viewMeFOlderLayoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFragment_wtfk_Layout, "field 'meFragmentWtfkLayout' and method 'onClick'");
    target.meFragmentWtfkLayout = Utils.castView(view, R.id.meFragment_wtfk_Layout, "field 'meFragmentWtfkLayout'", RelativeLayout.class);
    viewMeFragmentWtfkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFragment_yxrz_Layout, "field 'meFragmentYxrzLayout' and method 'onClick'");
    target.meFragmentYxrzLayout = Utils.castView(view, R.id.meFragment_yxrz_Layout, "field 'meFragmentYxrzLayout'", RelativeLayout.class);
    viewMeFragmentYxrzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFragment_fbhd_Layout, "field 'meFragmentFbhdLayout' and method 'onClick'");
    target.meFragmentFbhdLayout = Utils.castView(view, R.id.meFragment_fbhd_Layout, "field 'meFragmentFbhdLayout'", RelativeLayout.class);
    viewMeFragmentFbhdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFragment_gfsh_Layout, "field 'meFragmentGfshLayout' and method 'onClick'");
    target.meFragmentGfshLayout = Utils.castView(view, R.id.meFragment_gfsh_Layout, "field 'meFragmentGfshLayout'", RelativeLayout.class);
    viewMeFragmentGfshLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFragment_vip_Layout, "field 'meFragmentVipLayout' and method 'onClick'");
    target.meFragmentVipLayout = Utils.castView(view, R.id.meFragment_vip_Layout, "field 'meFragmentVipLayout'", RelativeLayout.class);
    viewMeFragmentVipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFSetting_club_Layout, "field 'meFSettingClubLayout' and method 'onClick'");
    target.meFSettingClubLayout = Utils.castView(view, R.id.meFSetting_club_Layout, "field 'meFSettingClubLayout'", RelativeLayout.class);
    viewMeFSettingClubLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFSetting_yqhy_Layout, "field 'meFSettingYqhyLayout' and method 'onClick'");
    target.meFSettingYqhyLayout = Utils.castView(view, R.id.meFSetting_yqhy_Layout, "field 'meFSettingYqhyLayout'", RelativeLayout.class);
    viewMeFSettingYqhyLayout = view;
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
    MeSetting target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so from this point the binding reads as unbound.
    this.target = null;

    target.activitgyMefSettingReturn = null;
    target.meFSettingActivityLayout = null;
    target.meFSettingBbxxLayout = null;
    target.meFSettingBbyyszLayout = null;
    target.meFSettingZhaqszLayout = null;
    target.meFSettingGywmLayout = null;
    target.meFSettingQkhcLayout = null;
    target.meFSettingsCache = null;
    target.meFSettingTudl = null;
    target.meFOlderLayoutLayout = null;
    target.meFragmentWtfkLayout = null;
    target.meFragmentYxrzLayout = null;
    target.meFragmentFbhdLayout = null;
    target.meFragmentGfshLayout = null;
    target.meFragmentVipLayout = null;
    target.meFSettingClubLayout = null;
    target.meFSettingYqhyLayout = null;

    // Removing each anonymous listener drops its hold on the target, so the views no longer keep
    // the screen reachable through them.
    viewActivitgyMefSettingReturn.setOnClickListener(null);
    viewActivitgyMefSettingReturn = null;
    viewMeFSettingBbxxLayout.setOnClickListener(null);
    viewMeFSettingBbxxLayout = null;
    viewMeFSettingBbyyszLayout.setOnClickListener(null);
    viewMeFSettingBbyyszLayout = null;
    viewMeFSettingZhaqszLayout.setOnClickListener(null);
    viewMeFSettingZhaqszLayout = null;
    viewMeFSettingGywmLayout.setOnClickListener(null);
    viewMeFSettingGywmLayout = null;
    viewMeFSettingQkhcLayout.setOnClickListener(null);
    viewMeFSettingQkhcLayout = null;
    viewMeFSettingTudl.setOnClickListener(null);
    viewMeFSettingTudl = null;
    viewMeFOlderLayoutLayout.setOnClickListener(null);
    viewMeFOlderLayoutLayout = null;
    viewMeFragmentWtfkLayout.setOnClickListener(null);
    viewMeFragmentWtfkLayout = null;
    viewMeFragmentYxrzLayout.setOnClickListener(null);
    viewMeFragmentYxrzLayout = null;
    viewMeFragmentFbhdLayout.setOnClickListener(null);
    viewMeFragmentFbhdLayout = null;
    viewMeFragmentGfshLayout.setOnClickListener(null);
    viewMeFragmentGfshLayout = null;
    viewMeFragmentVipLayout.setOnClickListener(null);
    viewMeFragmentVipLayout = null;
    viewMeFSettingClubLayout.setOnClickListener(null);
    viewMeFSettingClubLayout = null;
    viewMeFSettingYqhyLayout.setOnClickListener(null);
    viewMeFSettingYqhyLayout = null;
  }
}
