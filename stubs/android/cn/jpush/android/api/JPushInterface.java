// 替身：极光推送 JPush。没有推送服务：别名的设置和删除只记一行日志（标签 JPush），不发送任何东西。
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    /**
     * No alias result ever comes back, unlike JPush's receiver callback.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPush", "setAlias " + sequence + ": " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.i("JPush", "deleteAlias " + sequence);
    }
}
