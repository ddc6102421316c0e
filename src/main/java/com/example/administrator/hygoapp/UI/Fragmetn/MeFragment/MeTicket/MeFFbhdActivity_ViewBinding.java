/*
 * Binds the views of a MeFFbhdActivity layout to its fields and routes clicks on five of them to
 * its onClick method, using the ButterKnife Unbinder contract. The two-argument constructor looks
 * up each view by resource id under a root view and assigns it to the matching target field. It
 * also keeps the clickable views so unbind can later detach their listeners. unbind may be called
 * only once: it clears the target fields and every stored listener, and a second call throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class MeFFbhdActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MeFFbhdActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners without
   * searching the view hierarchy again.
   */
  private View startTimeView;
  private View endTimeView;
  private View buttonView;
  private View returnView;
  private View cityLayoutView;

  @UiThread
  public MeFFbhdActivity_ViewBinding(MeFFbhdActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFFbhdActivity_ViewBinding(final MeFFbhdActivity target, View source) {
    this.target = target;

    target.meFFbhdName = Utils.findRequiredViewAsType(source, R.id.meFFbhd_name, "field 'meFFbhdName'", EditText.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method so that error is readable. The view is fetched once as a plain View and then
    // cast, so the same reference serves both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.meFFbhd_startTime, "field 'meFFbhdStartTime' and method 'onClick'");
    target.meFFbhdStartTime = Utils.castView(view, R.id.meFFbhd_startTime, "field 'meFFbhdStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFFbhd_endTime, "field 'meFFbhdEndTime' and method 'onClick'");
    target.meFFbhdEndTime = Utils.castView(view, R.id.meFFbhd_endTime, "field 'meFFbhdEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one step.
    target.meFFbhdCiry = Utils.findRequiredViewAsType(source, R.id.meFFbhd_Ciry, "field 'meFFbhdCiry'", TextView.class);
    target.meFFbhdContent = Utils.findRequiredViewAsType(source, R.id.meFFbhd_content, "field 'meFFbhdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.meFFbhd_Button, "field 'meFFbhdButton' and method 'onClick'");
    target.meFFbhdButton = Utils.castView(view, R.id.meFFbhd_Button, "field 'meFFbhdButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gfAddRv = Utils.findRequiredViewAsType(source, R.id.gfAdd_Rv, "field 'gfAddRv'", RecyclerView.class);
    target.meFFbhdXxCiry = Utils.findRequiredViewAsType(source, R.id.meFFbhd_XxCiry, "field 'meFFbhdXxCiry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gfAdd_return, "field 'gfAddReturn' and method 'onClick'");
    target.gfAddReturn = Utils.castView(view, R.id.gfAdd_return, "field 'gfAddReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meFFbhd_cityLayout, "field 'meFFbhdCityLayout' and method 'onClick'");
    target.meFFbhdCityLayout = Utils.castView(view, R.id.meFFbhd_cityLayout, "field 'meFFbhdCityLayout'", RelativeLayout.class);
    cityLayoutView = view;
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
    MeFFbhdActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meFFbhdName = null;
    target.meFFbhdStartTime = null;
    target.meFFbhdEndTime = null;
    target.meFFbhdCiry = null;
    target.meFFbhdContent = null;
    target.meFFbhdButton = null;
    target.gfAddRv = null;
    target.meFFbhdXxCiry = null;
    target.gfAddReturn = null;
    target.meFFbhdCityLayout = null;

    // Listeners are removed because each one captures the target activity; left in place, they
    // would keep it reachable from the views.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
  }
}
