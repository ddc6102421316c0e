/*
 * Connects UserAddPublishAct's annotated fields to the views in its window and routes clicks on
 * the photo button and camera icon to its onClick. The constructor looks up each required id,
 * casts the view to the field's type and installs debounced click listeners. unbind reverses this
 * by nulling the activity's four fields and removing both listeners. It may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class UserAddPublishAct_ViewBinding implements Unbinder {
  private UserAddPublishAct target;

  /**
   * Kept so that unbind can remove the click listeners without going back through the activity's
   * fields.
   */
  private View addPublishPhotoView;
  private View addPublishCameraView;

  @UiThread
  public UserAddPublishAct_ViewBinding(UserAddPublishAct target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddPublishAct_ViewBinding(final UserAddPublishAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The description string names both the field and the method, so
    // the error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.addPublish_photo, "field 'addPublishPhoto' and method 'onClick'");
    target.addPublishPhoto = Utils.castView(view, R.id.addPublish_photo, "field 'addPublishPhoto'", RadioButton.class);
    addPublishPhotoView = view;
    // The debounced listener drops repeat taps that come in before the first tap is handled, then
    // forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPublish_camera, "field 'addPublishCamera' and method 'onClick'");
    target.addPublishCamera = Utils.castView(view, R.id.addPublish_camera, "field 'addPublishCamera'", ImageView.class);
    addPublishCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addPublishVp = Utils.findRequiredViewAsType(source, R.id.addPublish_Vp, "field 'addPublishVp'", ViewPager.class);
    target.addPublishRb = Utils.findRequiredViewAsType(source, R.id.addPublish_Rb, "field 'addPublishRb'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddPublishAct target = this.target;
    // A second unbind fails here instead of acting on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPublishPhoto = null;
    target.addPublishCamera = null;
    target.addPublishVp = null;
    target.addPublishRb = null;

    // Removing the listeners stops these views from calling back into an activity that is unbound.
    addPublishPhotoView.setOnClickListener(null);
    addPublishPhotoView = null;
    addPublishCameraView.setOnClickListener(null);
    addPublishCameraView = null;
  }
}
