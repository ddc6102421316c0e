/**
 * 代替 AlertView 1.0 的 OnItemClickListener：选项按顺序从 0 编号，取消为 -1。
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
