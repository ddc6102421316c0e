/*
 * Binds a HotTopicFragment's seven view fields to views found by id, and sends taps on the return
 * image and the edit text to the fragment's onClick. The constructor looks up each required view
 * in the source tree, casts it to the field's type and stores it on the target. It also keeps the
 * two clickable views here so unbind can detach their listeners. unbind works only once: it clears
 * target first, so a second call throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment;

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

public class HotTopicFragment_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private HotTopicFragment target;

  /**
   * Kept so unbind can remove the click listener from this view after the target's field is
   * nulled.
   */
  private View hotTopicReturnView;

  private View hotTopicEditView;

  @UiThread
  public HotTopicFragment_ViewBinding(HotTopicFragment target) {
    // With only the target given, the target's window decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopicFragment_ViewBinding(final HotTopicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message, so
    // a missing layout view stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.hotTopic_return, "field 'hotTopicReturn' and method 'onClick'");
    target.hotTopicReturn = Utils.castView(view, R.id.hotTopic_return, "field 'hotTopicReturn'", ImageView.class);
    hotTopicReturnView = view;
    // Both listeners forward to the same target.onClick, which must tell the two views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotTopic_edit, "field 'hotTopicEdit' and method 'onClick'");
    target.hotTopicEdit = Utils.castView(view, R.id.hotTopic_edit, "field 'hotTopicEdit'", TextView.class);
    hotTopicEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views take no clicks, so each is looked up and cast in one call and is not kept
    // here.
    target.hotTopicFindTypeRv = Utils.findRequiredViewAsType(source, R.id.hotTopic_findTypeLabel, "field 'hotTopicFindTypeRv'", RecyclerView.class);
    target.hotTopicFindTypeRvData = Utils.findRequiredViewAsType(source, R.id.hotTopic_findTypeRvData, "field 'hotTopicFindTypeRvData'", RecyclerView.class);
    target.hotTopicFindTypeRvRefresh = Utils.findRequiredViewAsType(source, R.id.hotTopic_findTypeRvRefresh, "field 'hotTopicFindTypeRvRefresh'", SwipeRefreshLayout.class);
    target.hotTopicFindTypeRvT = Utils.findRequiredViewAsType(source, R.id.hotTopic_findTypeRvT, "field 'hotTopicFindTypeRvT'", TextView.class);
    target.hotTopicTypeRv = Utils.findRequiredViewAsType(source, R.id.hotTopic_typeRv, "field 'hotTopicTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicFragment target = this.target;
    // Calling unbind again, after target was cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotTopicReturn = null;
    target.hotTopicEdit = null;
    target.hotTopicFindTypeRv = null;
    target.hotTopicFindTypeRvData = null;
    target.hotTopicFindTypeRvRefresh = null;
    target.hotTopicFindTypeRvT = null;
    target.hotTopicTypeRv = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // target.
    hotTopicReturnView.setOnClickListener(null);
    hotTopicReturnView = null;
    hotTopicEditView.setOnClickListener(null);
    hotTopicEditView = null;
  }
}
