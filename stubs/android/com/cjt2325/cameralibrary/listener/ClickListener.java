/**
 * 代替 CameraView（cjt2325）的 ClickListener：左侧按钮点击。
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
