package com.example.administrator.hygoapp.AdvertisingPage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 启动页广告的本地配置：图片地址和显示秒数（未保存过时为空地址和 0 秒）
 */
public class AdPreference {
    private static final AdPreference INSTANCE = new AdPreference();
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static AdPreference getInstance() {
        return INSTANCE;
    }

    public StartupAdPage getStartupAdPage() {
        StartupAdPage page = new StartupAdPage();
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("startup_ad", Context.MODE_PRIVATE);
            page.picUrl = sp.getString("picUrl", "");
            page.displaySecond = sp.getInt("displaySecond", 0);
        }
        return page;
    }

    public static class StartupAdPage {
        private String picUrl = "";
        private int displaySecond;

        public String getPicUrl() {
            return picUrl;
        }

        public int getDisplaySecond() {
            return displaySecond;
        }
    }
}
