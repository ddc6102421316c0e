/**
 * 代替 Android-PickerView 3.x 的 IPickerViewData：实体在选择器里显示的文字。
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
