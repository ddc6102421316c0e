/*
 * Connects MeUserAgreement's annotated fields to views found under a root view and routes
 * include_return clicks to its onClick. unbind reverses both, so the activity no longer holds the
 * views.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

/**
 * 用户协议
 */
public class MeUserAgreement_ViewBinding implements Unbinder {
    private MeUserAgreement target;

    private View includeReturnView;

    @UiThread
    public MeUserAgreement_ViewBinding(MeUserAgreement target) {
        // With no root given, the search runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeUserAgreement_ViewBinding(final MeUserAgreement target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing. The view is kept in
        // includeReturnView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.include_return, "field 'includeReturn' and method 'onClick'");
        target.includeReturn = Utils.castView(view, R.id.include_return, "field 'includeReturn'", ImageView.class);
        includeReturnView = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.includeText = Utils.findRequiredViewAsType(source, R.id.include_text, "field 'includeText'", TextView.class);
        target.includeText1 = Utils.findRequiredViewAsType(source, R.id.include_text1, "field 'includeText1'", TextView.class);
        target.includeRight = Utils.findRequiredViewAsType(source, R.id.include_right, "field 'includeRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeUserAgreement target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeReturn = null;
        target.includeText = null;
        target.includeText1 = null;
        target.includeRight = null;

        includeReturnView.setOnClickListener(null);
        includeReturnView = null;
    }
}
