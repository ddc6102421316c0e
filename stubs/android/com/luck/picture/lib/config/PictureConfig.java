/**
 * 代替 PictureSelector 2.2 的 PictureConfig：选图结果的请求码。
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
