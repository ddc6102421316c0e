// 替身：ShareSDK 保存授权用户资料的 PlatformDb（键 userId、token、nickname、icon、gender）。
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    /**
     * Held only in memory, unlike ShareSDK, which persists these values.
     */
    final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userId");
    }

    public String getToken() {
        return values.get("token");
    }
}
