package com.hyphenate.exceptions;

// 替身：环信 Hyphenate SDK 的 HyphenateException（群组操作失败时抛出）。
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
