/*
 * Connects the three @BindView fields of MeFFriendActivity to views found by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.Helper.SideBar;
import com.example.administrator.hygoapp.R;

public class MeFFriendActivity_ViewBinding implements Unbinder {
    private MeFFriendActivity target;

    @UiThread
    public MeFFriendActivity_ViewBinding(MeFFriendActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all three views.
        target.meFirendRefresh = Utils.findRequiredViewAsType(source, R.id.meFirend_refresh, "field 'meFirendRefresh'", SwipeRefreshLayout.class);
        target.meFirendRecycler = Utils.findRequiredViewAsType(source, R.id.meFirend_recycler, "field 'meFirendRecycler'", ListView.class);
        target.meFFriendSideBar = Utils.findRequiredViewAsType(source, R.id.meFFriend_SideBar, "field 'meFFriendSideBar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of repeating.
        this.target = null;

        target.meFirendRefresh = null;
        target.meFirendRecycler = null;
        target.meFFriendSideBar = null;
    }
}
