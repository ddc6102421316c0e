/*
 * Connects the three @BindView fields of MeFGuanzActivity to views found by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFGuanz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.SideBar;
import com.example.administrator.hygoapp.R;

public class MeFGuanzActivity_ViewBinding implements Unbinder {
    private MeFGuanzActivity target;

    @UiThread
    public MeFGuanzActivity_ViewBinding(MeFGuanzActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.meFGzRefresh = Utils.findRequiredViewAsType(source, R.id.meFGz_refresh, "field 'meFGzRefresh'", SwipeRefreshLayout.class);
        target.meFGzSideBar = Utils.findRequiredViewAsType(source, R.id.meFGz_SideBar, "field 'meFGzSideBar'", SideBar.class);
        target.meFGzList = Utils.findRequiredViewAsType(source, R.id.meFGz_list, "field 'meFGzList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFGuanzActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of repeating.
        this.target = null;

        target.meFGzRefresh = null;
        target.meFGzSideBar = null;
        target.meFGzList = null;
    }
}
