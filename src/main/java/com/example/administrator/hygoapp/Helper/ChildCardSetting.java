package com.example.administrator.hygoapp.Helper;

import com.lin.cardlib.CardSetting;

/**
 * 匹配卡片的设置：叠3张，左滑不喜欢、右滑喜欢（取CardSetting的默认值）
 */
public class ChildCardSetting extends CardSetting {
}
