/*
 * Binds the one RecyclerView field of NearMatchingDetailsAct, and unbind clears it again. The
 * two-argument constructor finds the view by id inside a source view and casts it to RecyclerView.
 * The one-argument constructor uses the activity window's decor view as that source.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class NearMatchingDetailsAct_ViewBinding implements Unbinder {
    private NearMatchingDetailsAct target;

    @UiThread
    public NearMatchingDetailsAct_ViewBinding(NearMatchingDetailsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearMatchingDetailsAct_ViewBinding(NearMatchingDetailsAct target, View source) {
        this.target = target;

        target.nearMatchingDisRv = Utils.findRequiredViewAsType(source, R.id.nearMatchingDis_rv, "field 'nearMatchingDisRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearMatchingDetailsAct target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nearMatchingDisRv = null;
    }
}
