/*
 * Connects UserAddUpload's annotated fields to the views in its window and routes clicks on the
 * back and confirm texts to its onClick. Each lookup throws with a message naming the field when
 * an id is missing or has another type. unbind nulls the five fields, removes both click
 * listeners, and throws if it is called a second time.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class UserAddUpload_ViewBinding implements Unbinder {
  private UserAddUpload target;

  /**
   * Only the two clickable views are kept, so that unbind can remove their listeners.
   */
  private View addUploadBeakView;
  private View addUploadSecussView;

  @UiThread
  public UserAddUpload_ViewBinding(UserAddUpload target) {
    // Uses the decor view as the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddUpload_ViewBinding(final UserAddUpload target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are found and cast in one step, and no view reference is
    // kept.
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.fileImage, "field 'fileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addUpload_beak, "field 'addUploadBeak' and method 'onClick'");
    target.addUploadBeak = Utils.castView(view, R.id.addUpload_beak, "field 'addUploadBeak'", TextView.class);
    addUploadBeakView = view;
    // The debounced listener drops repeat taps that arrive before the first is handled, then calls
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addUpload_secuss, "field 'addUploadSecuss' and method 'onClick'");
    target.addUploadSecuss = Utils.castView(view, R.id.addUpload_secuss, "field 'addUploadSecuss'", TextView.class);
    addUploadSecussView = view;
    // The confirm text is debounced too, so quick repeat taps do not each start the confirm flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addUserEdit = Utils.findRequiredViewAsType(source, R.id.addUser_Edit, "field 'addUserEdit'", EditText.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayes, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddUpload target = this.target;
    // A second unbind fails here instead of acting on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileImage = null;
    target.addUploadBeak = null;
    target.addUploadSecuss = null;
    target.addUserEdit = null;
    target.gsyVideoPlayer = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    addUploadBeakView.setOnClickListener(null);
    addUploadBeakView = null;
    addUploadSecussView.setOnClickListener(null);
    addUploadSecussView = null;
  }
}
