// 替身：ShareSDK 的一键分享 OnekeyShare。没有分享服务：记一行日志（标签 OnekeyShare），然后按分享完成回调。
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share: " + title + " | " + text + " | " + url + " | " + titleUrl + " | " + imageUrl);
        if (callback != null) {
            // No platform list is shown: the share always counts as done on SinaWeibo, whatever
            // the user would pick in OnekeyShare.
            callback.onComplete(ShareSDK.getPlatform(SinaWeibo.NAME), Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
