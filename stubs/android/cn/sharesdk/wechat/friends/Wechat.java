package cn.sharesdk.wechat.friends;

// 替身：ShareSDK 的微信平台名。
public class Wechat {
    public static final String NAME = "Wechat";
}
