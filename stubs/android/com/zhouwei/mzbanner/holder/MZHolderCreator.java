/**
 * 代替 MZBannerView 2.0 的 MZHolderCreator：为每一页创建一个 holder。
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
