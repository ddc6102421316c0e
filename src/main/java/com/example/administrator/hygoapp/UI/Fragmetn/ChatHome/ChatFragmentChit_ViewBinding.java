/*
 * Fills ChatFragmentChit's three bound view fields from the inflated layout and routes taps on
 * chatInform_Layout to its onClick. unbind reverses both steps and may run only once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.hygoapp.R;
import com.hyphenate.easeui.widget.EaseConversationList;

public class ChatFragmentChit_ViewBinding implements Unbinder {
    private ChatFragmentChit target;

    private View chatInformLayoutView;

    @UiThread
    public ChatFragmentChit_ViewBinding(final ChatFragmentChit target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted text
        // names the field in that error.
        target.chatInformUnRead = Utils.findRequiredViewAsType(source, R.id.chatInform_UnRead, "field 'chatInformUnRead'", ImageView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", EaseConversationList.class);
        target.listRefresh = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'listRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.chatInform_Layout, "method 'onClick'");
        chatInformLayoutView = view;
        // The debouncing listener filters out rapid repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragmentChit target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatInformUnRead = null;
        target.list = null;
        target.listRefresh = null;

        // The click listener is detached so the view no longer refers back to the fragment.
        chatInformLayoutView.setOnClickListener(null);
        chatInformLayoutView = null;
    }
}
