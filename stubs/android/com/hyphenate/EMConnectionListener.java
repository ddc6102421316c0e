package com.hyphenate;

// 替身：环信 Hyphenate SDK 的 EMConnectionListener（连接状态监听）。
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
