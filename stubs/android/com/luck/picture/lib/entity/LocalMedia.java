/**
 * 代替 PictureSelector 2.2 的 LocalMedia：选中的一个本地文件。
 */
package com.luck.picture.lib.entity;

/**
 * Only the path is kept; the library's LocalMedia also carries compressed and cropped paths,
 * duration and MIME type.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
