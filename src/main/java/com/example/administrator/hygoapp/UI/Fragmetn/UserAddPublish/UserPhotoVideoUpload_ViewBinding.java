/*
 * Binds UserPhotoVideoUpload's JCameraView field from the window's views. Binding throws if the
 * jcameraview id is missing or is not a JCameraView. unbind nulls the field and throws on a second
 * call. No click handlers are attached, so no views are kept.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.example.administrator.hygoapp.R;

public class UserPhotoVideoUpload_ViewBinding implements Unbinder {
  private UserPhotoVideoUpload target;

  @UiThread
  public UserPhotoVideoUpload_ViewBinding(UserPhotoVideoUpload target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoVideoUpload_ViewBinding(UserPhotoVideoUpload target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoVideoUpload target = this.target;
    // A second unbind fails here instead of acting on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
