/*
 * Binds ChatFraInotification's header views, notification list and refresh layout to its fields,
 * and routes debounced clicks on the return icon to its onClick. unbind nulls those fields and
 * removes that single click listener. It must run at most once, because a second call throws.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ChatFraInotification_ViewBinding implements Unbinder {
  private ChatFraInotification target;

  /**
   * Only the return icon gets a listener, so it is the only view kept for unbind.
   */
  private View includeReturnView;

  @UiThread
  public ChatFraInotification_ViewBinding(ChatFraInotification target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatFraInotification_ViewBinding(final ChatFraInotification target, View source) {
    this.target = target;

    View view;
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
    target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
    // The right icon is bound as a field only; clicks on it are not routed anywhere here.
    target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    target.inotifcationRv = Utils.findRequiredViewAsType(source, R.id.inotifcation_rv, "field 'inotifcationRv'", ListView.class);
    target.inotifcationRefresh = Utils.findRequiredViewAsType(source, R.id.inotifcation_refresh, "field 'inotifcationRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFraInotification target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeReturn = null;
    target.includeText = null;
    target.includeText1 = null;
    target.includeRight = null;
    target.inotifcationRv = null;
    target.inotifcationRefresh = null;

    // Detaches the debounced listener so the view stops referencing the target.
    includeReturnView.setOnClickListener(null);
    includeReturnView = null;
  }
}
