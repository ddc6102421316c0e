/**
 * 代替 BaseRecyclerViewAdapterHelper 2.9 的 MultiItemEntity：多布局列表项给出自己的类型。
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
