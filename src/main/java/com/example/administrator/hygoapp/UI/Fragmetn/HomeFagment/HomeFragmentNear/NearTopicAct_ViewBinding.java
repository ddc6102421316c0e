/*
 * Binds NearTopicAct's seven view fields from a source view. The return button and the follow
 * button each get a debouncing click listener that forwards to the activity's onClick, which
 * switches on the view id. unbind clears the fields and both listeners, and it throws if called a
 * second time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;
import com.melrono.widget.RoundImageView;

public class NearTopicAct_ViewBinding implements Unbinder {
  private NearTopicAct target;

  /**
   * Kept so unbind can detach the return button's listener independently of the activity's field.
   */
  private View includeReturnView;

  /**
   * Kept for the same reason for the follow button.
   */
  private View nearTopicGzView;

  @UiThread
  public NearTopicAct_ViewBinding(NearTopicAct target) {
    // Searches the activity's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearTopicAct_ViewBinding(final NearTopicAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of the typed lookup because the same view is needed
    // both for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
    target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
    includeReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
    target.nearTopicImg = Utils.findRequiredViewAsType(source, R.id.nearTopic_img, "field 'nearTopicImg'", RoundImageView.class);
    target.nearTopicNumb = Utils.findRequiredViewAsType(source, R.id.nearTopic_numb, "field 'nearTopicNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nearTopic_gz, "field 'nearTopicGz' and method 'onClick'");
    target.nearTopicGz = Utils.castView(view, R.id.nearTopic_gz, "field 'nearTopicGz'", ImageView.class);
    nearTopicGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nearTopicRv = Utils.findRequiredViewAsType(source, R.id.nearTopic_rv, "field 'nearTopicRv'", RecyclerView.class);
    target.nearTopicRefresh = Utils.findRequiredViewAsType(source, R.id.nearTopic_refresh, "field 'nearTopicRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearTopicAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail with the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.nearTopicImg = null;
    target.nearTopicNumb = null;
    target.nearTopicGz = null;
    target.nearTopicRv = null;
    target.nearTopicRefresh = null;

    // Removing the listeners drops their references to the activity, which the anonymous listener
    // classes hold through the captured target.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
    nearTopicGzView.setOnClickListener(null);
    nearTopicGzView = null;
  }
}
