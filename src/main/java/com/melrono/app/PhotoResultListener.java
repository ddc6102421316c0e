/*
 * Receives the absolute path of the image file that FastActivity wrote into the app cache
 * directory.
 */
package com.melrono.app;

/**
 * 相册/相机选图结果
 */
public interface PhotoResultListener {
    void onPhotoResult(String path);
}
