/*
 * Binds NearMatchingUserAct's return icon and card RecyclerView from a source view, and passes
 * clicks on the return icon to the activity's onClick. The return view is also kept in its own
 * field, so unbind can remove the click listener as well as null the activity's fields. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearMatchingUserAct_ViewBinding implements Unbinder {
    private NearMatchingUserAct target;

    private View nearMatchingUserReturnView;

    @UiThread
    public NearMatchingUserAct_ViewBinding(NearMatchingUserAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearMatchingUserAct_ViewBinding(final NearMatchingUserAct target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used both for the typed field and for the click listener.
        // The quoted text names both in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.nearMatchingUser_return, "field 'nearMatchingUserReturn' and method 'onClick'");
        target.nearMatchingUserReturn = Utils.castView(view, R.id.nearMatchingUser_return, "field 'nearMatchingUserReturn'", ImageView.class);
        nearMatchingUserReturnView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled. A rapid double tap therefore reaches onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nearMatchingUserRv = Utils.findRequiredViewAsType(source, R.id.nearMatchingUser_rv, "field 'nearMatchingUserRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearMatchingUserAct target = this.target;
        // A second unbind throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nearMatchingUserReturn = null;
        target.nearMatchingUserRv = null;

        // Removing the listener drops the anonymous class's reference to the activity. Without it,
        // the view would still call the old onClick after unbinding.
        nearMatchingUserReturnView.setOnClickListener(null);
        nearMatchingUserReturnView = null;
    }
}
