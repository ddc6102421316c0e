/*
 * Assigns the five @BindView fields of NearMatchingUpIcon by finding each id in a source view with
 * the required view class, and unbind sets them back to null. The one-argument constructor
 * searches the window's decor view. No click listeners are set here.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearMatchingUpIcon_ViewBinding implements Unbinder {
    private NearMatchingUpIcon target;

    @UiThread
    public NearMatchingUpIcon_ViewBinding(NearMatchingUpIcon target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearMatchingUpIcon_ViewBinding(NearMatchingUpIcon target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class. The
        // quoted text names the field in that error message.
        target.nearMatchingUpAddText = Utils.findRequiredViewAsType(source, R.id.nearMatchingUp_addText, "field 'nearMatchingUpAddText'", TextView.class);
        target.nearMatchingUpName = Utils.findRequiredViewAsType(source, R.id.nearMatchingUp_name, "field 'nearMatchingUpName'", TextView.class);
        target.nearMatchingUpSign = Utils.findRequiredViewAsType(source, R.id.nearMatchingUp_sign, "field 'nearMatchingUpSign'", TextView.class);
        target.nearMatchingUpImg = Utils.findRequiredViewAsType(source, R.id.nearMatchingUp_img, "field 'nearMatchingUpImg'", ImageView.class);
        target.nearMatchingUpStart = Utils.findRequiredViewAsType(source, R.id.nearMatchingUp_start, "field 'nearMatchingUpStart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearMatchingUpIcon target = this.target;
        // Unbinding twice throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Any later access to
        // them throws NullPointerException.
        target.nearMatchingUpAddText = null;
        target.nearMatchingUpName = null;
        target.nearMatchingUpSign = null;
        target.nearMatchingUpImg = null;
        target.nearMatchingUpStart = null;
    }
}
