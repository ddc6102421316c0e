/**
 * 代替 Banner 1.4 的 ImageLoader：以 ImageView 为轮播页的图片加载器基类。
 */
package com.youth.banner.loader;

import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
}
