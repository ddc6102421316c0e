/**
 * 代替 MZBannerView 2.0 的 MZViewHolder：创建一页的视图并绑定该页数据。
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
