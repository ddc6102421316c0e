/*
 * Binds AcTitleQunXq's annotated views through ButterKnife. The constructor looks up each view
 * under a root view, casts it to its field's type and assigns it. It also forwards the return
 * button's clicks to target.onClick. unbind reverses this by clearing every field and that click
 * listener, and it may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.R;

public class AcTitleQunXq_ViewBinding implements Unbinder {
    private AcTitleQunXq target;

    private View addGroupReturnView;

    @UiThread
    public AcTitleQunXq_ViewBinding(AcTitleQunXq target) {
        // Without an explicit root, views are searched under the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcTitleQunXq_ViewBinding(final AcTitleQunXq target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type.
        target.addQun = Utils.findRequiredViewAsType(source, R.id.addQun, "field 'addQun'", Button.class);
        view = Utils.findRequiredView(source, R.id.addGroup_return, "field 'addGroupReturn' and method 'onClick'");
        target.addGroupReturn = Utils.castView(view, R.id.addGroup_return, "field 'addGroupReturn'", ImageView.class);
        addGroupReturnView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables
        // itself on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addGroupTitleName = Utils.findRequiredViewAsType(source, R.id.addGroup_titleName, "field 'addGroupTitleName'", TextView.class);
        target.addGroupIcon = Utils.findRequiredViewAsType(source, R.id.addGroup_icon, "field 'addGroupIcon'", CustomRoundView.class);
        target.addGroupName = Utils.findRequiredViewAsType(source, R.id.addGroup_name, "field 'addGroupName'", TextView.class);
        target.addGroupContent = Utils.findRequiredViewAsType(source, R.id.addGroup_content, "field 'addGroupContent'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcTitleQunXq target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addQun = null;
        target.addGroupReturn = null;
        target.addGroupTitleName = null;
        target.addGroupIcon = null;
        target.addGroupName = null;
        target.addGroupContent = null;
        target.container = null;

        // The view is held in addGroupReturnView so its listener can be removed here; otherwise
        // the view would keep a listener that references the activity.
        addGroupReturnView.setOnClickListener(null);
        addGroupReturnView = null;
    }
}
