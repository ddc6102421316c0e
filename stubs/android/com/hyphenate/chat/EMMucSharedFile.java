package com.hyphenate.chat;

// 替身：环信 Hyphenate SDK 的群共享文件（代码只把它当参数类型）。
public class EMMucSharedFile {
}
