package com.hyphenate;

// 替身：环信 Hyphenate SDK 的 EMCallBack（登录、退出的回调）。
public interface EMCallBack {
    void onSuccess();

    void onProgress(int progress, String status);

    void onError(int code, String error);
}
