/*
 * Connects the zoomable photo and its enclosing layout of an ImageViewAct to its fields, and sends
 * taps on either one to the activity's onClick. The constructor keeps both clickable views in this
 * binding so that unbind can detach their listeners after clearing the target fields. The
 * no-source constructor binds against the activity window.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import com.github.chrisbanes.photoview.PhotoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ImageViewAct_ViewBinding implements Unbinder {
  private ImageViewAct target;

  private View viewImagePhoto;
  private View viewImagePhotoLayout;

  @UiThread
  public ImageViewAct_ViewBinding(ImageViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewAct_ViewBinding(final ImageViewAct target, View source) {
    this.target = target;

    View view;
    // The photo is found as a plain View, then cast to PhotoView. A view with this id of another
    // type makes the cast step fail.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'imagePhoto' and method 'onClick'");
    target.imagePhoto = Utils.castView(view, R.id.image_photo, "field 'imagePhoto'", PhotoView.class);
    viewImagePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The outer layout is bound to the same onClick, so a tap on the photo or on the area around
    // it reaches the activity's single handler.
    view = Utils.findRequiredView(source, R.id.image_photo_layout, "field 'imagePhotoLayout' and method 'onClick'");
    target.imagePhotoLayout = Utils.castView(view, R.id.image_photo_layout, "field 'imagePhotoLayout'", LinearLayout.class);
    viewImagePhotoLayout = view;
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
    ImageViewAct target = this.target;
    // Throws if unbind was already called, so the binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePhoto = null;
    target.imagePhotoLayout = null;

    // Removing listeners releases the anonymous listener classes, which hold the final target
    // reference.
    viewImagePhoto.setOnClickListener(null);
    viewImagePhoto = null;
    viewImagePhotoLayout.setOnClickListener(null);
    viewImagePhotoLayout = null;
  }
}
