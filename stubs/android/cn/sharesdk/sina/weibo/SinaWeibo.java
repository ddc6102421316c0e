package cn.sharesdk.sina.weibo;

// 替身：ShareSDK 的新浪微博平台名。
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
