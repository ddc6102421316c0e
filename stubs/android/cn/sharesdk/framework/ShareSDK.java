// 替身：ShareSDK（第三方登录和分享服务，这里连不上）。每个平台一个 Platform，授权状态留在内存里。
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        // Unknown names still get a platform here; ShareSDK returns null for them.
        if (platform == null) {
            platforms.put(name, platform = new Platform(name));
        }
        return platform;
    }
}
