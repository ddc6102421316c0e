/*
 * Holds the signed-in user as one process-wide instance. init loads the saved JSON from
 * SharedPreferences. login and logout update memory and storage together, then send an
 * EventLoginStateChanged. init must run before login or logout, which use the preferences and
 * context that it sets.
 */
package com.example.administrator.hygoapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.google.gson.Gson;
import com.melrono.app.EventObserver;

/**
 * 当前登录的用户，保存在本地，重启后仍然有效
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private Context context;
    private SharedPreferences sp;
    private LoginBean user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** 在 Application 中调用，读取保存的用户 */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // With no saved entry the string is null, Gson returns null, and isLogin reports false.
        INSTANCE.user = new Gson().fromJson(INSTANCE.sp.getString("user", null), LoginBean.class);
    }

    public void login(LoginBean loginBean) {
        user = loginBean;
        // apply writes asynchronously, but user is already set, so getUser sees the new value at
        // once.
        sp.edit().putString("user", new Gson().toJson(loginBean)).apply();
        EventObserver.getInstance().sendEvent(context, new EventLoginStateChanged(true));
    }

    public void logout() {
        user = null;
        sp.edit().remove("user").apply();
        EventObserver.getInstance().sendEvent(context, new EventLoginStateChanged(false));
    }

    public boolean isLogin() {
        return user != null;
    }

    public LoginBean getUser() {
        return user;
    }
}
