package com.hyphenate.easeui.widget.chatrow;

// 替身：环信 EaseUI 的自定义消息行提供者（调用方总是返回null）。
public interface EaseCustomChatRowProvider {
}
