package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * 代替 Banner 1.4 的 ImageLoaderInterface：把一张图片加载进轮播页。
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);
}
