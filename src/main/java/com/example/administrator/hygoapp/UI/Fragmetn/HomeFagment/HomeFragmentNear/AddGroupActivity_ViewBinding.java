/*
 * Fills AddGroupActivity's five view fields from the activity's layout and nulls them on unbind.
 * Each lookup throws if an id is missing or the view has the wrong type. unbind throws when called
 * a second time, because target is already null.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Uses the window's decor view as the root, which holds the whole content hierarchy, so this
    // constructor must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
    this.target = target;

    target.addGroupReturn = Utils.findRequiredViewAsType(source, R.id.addGroup_return, "field 'addGroupReturn'", ImageView.class);
    target.groupAdd = Utils.findRequiredViewAsType(source, R.id.groupAdd, "field 'groupAdd'", TextView.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", CustomRoundView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
    target.groupContent = Utils.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addGroupReturn = null;
    target.groupAdd = null;
    target.groupIcon = null;
    target.groupName = null;
    target.groupContent = null;
  }
}
