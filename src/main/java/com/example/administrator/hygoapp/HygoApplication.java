package com.example.administrator.hygoapp;

import android.app.Application;

import com.example.administrator.hygoapp.AdvertisingPage.AdPreference;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;

/**
 * 应用启动时初始化各工具和 SDK
 */
public class HygoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        AdPreference.init(this);
        UserManager.init(this);
        EaseUI.getInstance().init(this);
        if (UserManager.getInstance().isLogin()) {    //已登录的用户重新登录环信
            EMClient.getInstance().login(UserManager.getInstance().getUser().getHxUserName(), "HX_PASSWORD_PLACEHOLDER", null);
        }
    }
}
