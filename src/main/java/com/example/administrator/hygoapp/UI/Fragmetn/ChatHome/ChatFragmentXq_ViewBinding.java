/*
 * Binding for ChatFragmentXq. It looks up no views and sets no listeners, so construction and
 * unbind have no effect.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class ChatFragmentXq_ViewBinding implements Unbinder {
    @UiThread
    public ChatFragmentXq_ViewBinding(ChatFragmentXq target) {
        // The activity is a Context, not a View, so this call goes to the Context constructor,
        // which binds nothing.
        this(target, target);
    }

    @Deprecated
    @UiThread
    public ChatFragmentXq_ViewBinding(ChatFragmentXq target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public ChatFragmentXq_ViewBinding(ChatFragmentXq target, Context context) {
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
