/*
 * Binds ActXqTabQun's views through ButterKnife. The constructor finds the recycler, the refresh
 * layout and the empty-state layout under the fragment's inflated view and assigns them to its
 * fields, and unbind sets those fields back to null. No click handlers are bound here; the
 * fragment attaches its listeners itself in initView.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;

public class ActXqTabQun_ViewBinding implements Unbinder {
    private ActXqTabQun target;

    @UiThread
    public ActXqTabQun_ViewBinding(ActXqTabQun target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view
        // has a different type.
        target.actxqQunRecycler = Utils.findRequiredViewAsType(source, R.id.actxqQun_recycler, "field 'actxqQunRecycler'", RecyclerView.class);
        target.actxqQunRefresh = Utils.findRequiredViewAsType(source, R.id.actxqQun_refresh, "field 'actxqQunRefresh'", SwipeRefreshLayout.class);
        target.actxqQunZwt = Utils.findRequiredViewAsType(source, R.id.actxqQun_zwt, "field 'actxqQunZwt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActXqTabQun target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actxqQunRecycler = null;
        target.actxqQunRefresh = null;
        target.actxqQunZwt = null;
    }
}
