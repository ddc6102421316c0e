/**
 * 代替 Banner 1.4 的 OnBannerListener：轮播图点击，参数为图片位置。
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
