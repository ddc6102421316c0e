/*
 * Singleton for the startup ad settings. init must be called first because both load and
 * getStartupAdPage read the static context. load fetches the current ad, writes its picture URL
 * and display seconds to the "startup_ad" preferences, and then downloads the picture on its own
 * thread. getStartupAdPage reads the saved values back for the next launch.
 */
package com.example.administrator.hygoapp.AdvertisingPage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.example.administrator.hygoapp.Bean.AdvPageBean;
import com.example.administrator.hygoapp.RetrofitInterface.BaseUrl;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 启动页广告的本地配置：图片地址和显示秒数（未保存过时为空地址和 0 秒），图片缓存在 /Hygo/ 下，下次启动时显示
 */
public class AdPreference {
    private static final AdPreference INSTANCE = new AdPreference();
    /**
     * Only the application context is kept, so this static field does not keep an activity alive.
     */
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static AdPreference getInstance() {
        return INSTANCE;
    }

    /** 取下次启动要显示的广告，保存配置并下载图片 */
    public void load() {
        new Request(BaseUrl.getadFindAd).setListener(new SimpleListener<AdvPageBean>() {
            @Override
            public void onResponseListener(Request r, AdvPageBean bean) {
                // If any part of the response is missing, the method returns early and the
                // previously saved settings and image stay as they were.
                if (bean == null || bean.getActivity() == null || bean.getActivity().getPicUrl() == null) return;
                final String picUrl = bean.getActivity().getPicUrl();
                // apply() writes the preferences asynchronously, and the settings are saved before
                // the image download starts on its own thread.
                context.getSharedPreferences("startup_ad", Context.MODE_PRIVATE).edit().putString("picUrl", picUrl)
                        .putInt("displaySecond", bean.getActivity().getDisplaySecond()).apply();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file name is the last path segment of the URL, so a URL ending in
                        // "/x.png" is cached as /Hygo/x.png, and two URLs with the same last
                        // segment share one file.
                        File file = new File(Environment.getExternalStorageDirectory() + "/Hygo/" + Utils.getImgName(picUrl));
                        file.getParentFile().mkdirs();
                        try (InputStream in = new URL(picUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            // The image is copied in 8 KB chunks until read returns -1 at the end
                            // of the stream.
                            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        } catch (IOException e) {
                            // On any I/O error the partly written file is deleted, so no truncated
                            // image is left for a later launch.
                            file.delete();
                        }
                    }
                }).start();
            }
        }).start();
    }

    public StartupAdPage getStartupAdPage() {
        StartupAdPage page = new StartupAdPage();
        // Before init the page keeps its defaults: an empty URL and 0 seconds.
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
