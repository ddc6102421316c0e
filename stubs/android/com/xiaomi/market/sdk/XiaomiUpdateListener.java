package com.xiaomi.market.sdk;

// 替身：小米应用商店更新 SDK 的检查结果回调。
public interface XiaomiUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
