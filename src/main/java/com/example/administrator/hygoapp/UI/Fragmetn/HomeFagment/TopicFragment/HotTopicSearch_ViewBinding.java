/*
 * Binds HotTopicSearch's six view fields and sends taps on its return, search, topic and user
 * views to its onClick; unbind reverses this. Each clickable view is looked up, cast and stored on
 * the activity, and is also kept in a field here. All four use the same debounced listener that
 * calls target.onClick, so the activity tells them apart by view id. The edit text and
 * RecyclerView are bound without listeners. unbind clears target first and throws if called again.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class HotTopicSearch_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are gone.
   */
  private HotTopicSearch target;

  private View hotTopicSearchReturnView;

  private View hotTopicSearchSearchView;

  private View hotTopicSearchTopicView;

  private View hotTopicSearchUserView;

  @UiThread
  public HotTopicSearch_ViewBinding(HotTopicSearch target) {
    // The activity's window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopicSearch_ViewBinding(final HotTopicSearch target, View source) {
    this.target = target;

    View view;
    // A missing id throws, naming the field and method in the message, so binding never leaves
    // this field null.
    view = Utils.findRequiredView(source, R.id.hotTopicSearch_return, "field 'hotTopicSearchReturn' and method 'onClick'");
    target.hotTopicSearchReturn = Utils.castView(view, R.id.hotTopicSearch_return, "field 'hotTopicSearchReturn'", ImageView.class);
    hotTopicSearchReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field and the RecyclerView take no clicks, so each is looked up and cast in one call
    // and is not kept here.
    target.hotTopicSearchEdit = Utils.findRequiredViewAsType(source, R.id.hotTopicSearch_edit, "field 'hotTopicSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hotTopicSearch_search, "field 'hotTopicSearchSearch' and method 'onClick'");
    target.hotTopicSearchSearch = Utils.castView(view, R.id.hotTopicSearch_search, "field 'hotTopicSearchSearch'", TextView.class);
    hotTopicSearchSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons also forward their taps, but HotTopicSearch.onClick does nothing for their
    // ids, so a tap only changes the checked state that search reads later.
    view = Utils.findRequiredView(source, R.id.hotTopicSearch_topic, "field 'hotTopicSearchTopic' and method 'onClick'");
    target.hotTopicSearchTopic = Utils.castView(view, R.id.hotTopicSearch_topic, "field 'hotTopicSearchTopic'", RadioButton.class);
    hotTopicSearchTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotTopicSearch_user, "field 'hotTopicSearchUser' and method 'onClick'");
    target.hotTopicSearchUser = Utils.castView(view, R.id.hotTopicSearch_user, "field 'hotTopicSearchUser'", RadioButton.class);
    hotTopicSearchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotTopicSearchRv = Utils.findRequiredViewAsType(source, R.id.hotTopicSearch_rv, "field 'hotTopicSearchRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicSearch target = this.target;
    // Calling unbind twice throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotTopicSearchReturn = null;
    target.hotTopicSearchEdit = null;
    target.hotTopicSearchSearch = null;
    target.hotTopicSearchTopic = null;
    target.hotTopicSearchUser = null;
    target.hotTopicSearchRv = null;

    // Detaching the listeners stops the views from holding the anonymous classes that call the
    // target.
    hotTopicSearchReturnView.setOnClickListener(null);
    hotTopicSearchReturnView = null;
    hotTopicSearchSearchView.setOnClickListener(null);
    hotTopicSearchSearchView = null;
    hotTopicSearchTopicView.setOnClickListener(null);
    hotTopicSearchTopicView = null;
    hotTopicSearchUserView.setOnClickListener(null);
    hotTopicSearchUserView = null;
  }
}
