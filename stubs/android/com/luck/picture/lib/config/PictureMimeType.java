/**
 * 代替 PictureSelector 2.2 的 PictureMimeType：选图片或视频。
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
