/*
 * Event carrying the new login state; the flag is set once and has no setter.
 */
package com.example.administrator.hygoapp;

/**
 * 登录状态改变事件
 */
public class EventLoginStateChanged {
    private boolean isLogin;

    public EventLoginStateChanged(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
