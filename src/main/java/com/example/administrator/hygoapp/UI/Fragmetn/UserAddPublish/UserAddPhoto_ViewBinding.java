/*
 * Connects UserAddPhoto's annotated fields to views in the inflated layout and routes clicks on
 * four of them to its onClick, then undoes this in unbind. The constructor looks up each id and
 * fails if a required view is missing or of the wrong type, and it wraps each click target in a
 * debouncing listener. It keeps its own references to those four click views so unbind can detach
 * their listeners after clearing the fragment's fields.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.MsgEditText;
import com.example.administrator.hygoapp.R;

public class UserAddPhoto_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private UserAddPhoto target;

  private View addPhotoLayoutView;

  private View addUserReturnView;

  private View addVideoLayoutView;

  private View sendView;

  @UiThread
  public UserAddPhoto_ViewBinding(final UserAddPhoto target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description string only appears
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.addUser_return, "field 'addUserReturn' and method 'onClick'");
    target.addUserReturn = Utils.castView(view, R.id.addUser_return, "field 'addUserReturn'", TextView.class);
    addUserReturnView = view;
    // The debouncing wrapper ignores taps that arrive before the previous click has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept here, since
    // they need no listener removal.
    target.userPhotoRv = Utils.findRequiredViewAsType(source, R.id.userPhoto_rv, "field 'userPhotoRv'", RecyclerView.class);
    target.userPhotoEdit = Utils.findRequiredViewAsType(source, R.id.userPhoto_edit, "field 'userPhotoEdit'", MsgEditText.class);
    target.photoDian = Utils.findRequiredViewAsType(source, R.id.photo_dian, "field 'photoDian'", ImageView.class);
    target.photoText = Utils.findRequiredViewAsType(source, R.id.photo_text, "field 'photoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_photo_layout, "field 'addPhotoLayout' and method 'onClick'");
    target.addPhotoLayout = Utils.castView(view, R.id.add_photo_layout, "field 'addPhotoLayout'", LinearLayout.class);
    addPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoDian = Utils.findRequiredViewAsType(source, R.id.video_dian, "field 'videoDian'", ImageView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_video_layout, "field 'addVideoLayout' and method 'onClick'");
    target.addVideoLayout = Utils.castView(view, R.id.add_video_layout, "field 'addVideoLayout'", LinearLayout.class);
    addVideoLayoutView = view;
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
    UserAddPhoto target = this.target;
    // A second unbind throws instead of failing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addUserReturn = null;
    target.send = null;
    target.userPhotoRv = null;
    target.userPhotoEdit = null;
    target.photoDian = null;
    target.photoText = null;
    target.addPhotoLayout = null;
    target.videoDian = null;
    target.videoText = null;
    target.addVideoLayout = null;

    // Click listeners are removed so these views stop referring to the fragment through the
    // anonymous listeners, and the stored references are dropped.
    addUserReturnView.setOnClickListener(null);
    addUserReturnView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    addPhotoLayoutView.setOnClickListener(null);
    addPhotoLayoutView = null;
    addVideoLayoutView.setOnClickListener(null);
    addVideoLayoutView = null;
  }
}
