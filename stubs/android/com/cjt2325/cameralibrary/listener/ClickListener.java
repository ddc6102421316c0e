package com.cjt2325.cameralibrary.listener;

/**
 * 代替 CameraView（cjt2325）的 ClickListener：左侧按钮点击。
 */
public interface ClickListener {
    void onClick();
}
