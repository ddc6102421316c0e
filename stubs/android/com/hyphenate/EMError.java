/*
 * Only a handful of the SDK's many error codes are defined here.
 */
package com.hyphenate;

// 替身：环信 Hyphenate SDK 的错误码（调用方比较的几个）。
public class EMError {
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int SERVER_SERVICE_RESTRICTED = 305;
}
