/*
 * Binds a NearPoundKeyAct's edit field, share text view and recycler view to views found under a
 * source view, and forwards clicks on the share view to the activity's onClick through a
 * debouncing listener; unbind later undoes all of this and may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearPoundKeyAct_ViewBinding implements Unbinder {
  private NearPoundKeyAct target;

  private View nearPoundKeyShareView;

  @UiThread
  public NearPoundKeyAct_ViewBinding(NearPoundKeyAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearPoundKeyAct_ViewBinding(final NearPoundKeyAct target, View source) {
    this.target = target;

    View view;
    target.nearPoundKeyEdit = Utils.findRequiredViewAsType(source, R.id.nearPoundKey_edit, "field 'nearPoundKeyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nearPoundKey_share, "field 'nearPoundKeyShare' and method 'onClick'");
    target.nearPoundKeyShare = Utils.castView(view, R.id.nearPoundKey_share, "field 'nearPoundKeyShare'", TextView.class);
    // The share view is kept here as well so unbind can still remove its listener after the
    // activity's field has been cleared.
    nearPoundKeyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nearPoundKeyRv = Utils.findRequiredViewAsType(source, R.id.nearPoundKey_rv, "field 'nearPoundKeyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearPoundKeyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail with the exception above instead
    // of running twice.
    this.target = null;

    target.nearPoundKeyEdit = null;
    target.nearPoundKeyShare = null;
    target.nearPoundKeyRv = null;

    nearPoundKeyShareView.setOnClickListener(null);
    nearPoundKeyShareView = null;
  }
}
