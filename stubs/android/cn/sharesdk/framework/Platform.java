// 替身：ShareSDK 的 Platform。本机没有微信客户端；showUser 用设置文件里的账号授权（系统属性 sharesdk.account，默认 stubs/sharesdk-account.properties），文件里没有账号就是取消。
package cn.sharesdk.framework;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Properties;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isClientValid() {
        return !"Wechat".equals(name);
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    /**
     * Empty here, whereas in ShareSDK this switches authorization through the installed client off
     * or on.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        Properties settings = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("sharesdk.account", "stubs/sharesdk-account.properties")), "UTF-8")) {
            settings.load(in);
        } catch (IOException e) {
            // 没有设置文件：当作用户取消授权
        }
        if (TextUtils.isEmpty(settings.getProperty("userId"))) {
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        for (String key : settings.stringPropertyNames()) {
            db.values.put(key, settings.getProperty(key));
        }
        // Calls back at once on the caller's thread, whereas ShareSDK reports from a worker
        // thread.
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(db.values));
    }

    public PlatformDb getDb() {
        return db;
    }
}
