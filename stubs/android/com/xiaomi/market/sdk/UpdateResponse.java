package com.xiaomi.market.sdk;

// 替身：小米应用商店更新 SDK 的更新信息（从来没有更新，所以没有内容）。
public class UpdateResponse {
}
