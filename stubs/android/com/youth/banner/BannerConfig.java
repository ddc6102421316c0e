/**
 * 代替 Banner 1.4 的 BannerConfig：指示器样式常量。
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
