/**
 * 代替 Banner 1.4 的 ImageLoaderInterface：把一张图片加载进轮播页。
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * The library's createImageView is missing, so Banner always builds plain CENTER_CROP ImageViews
 * instead of asking the loader.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);
}
