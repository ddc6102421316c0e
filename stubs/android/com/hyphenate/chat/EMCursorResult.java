// 替身：环信 Hyphenate SDK 的分页结果；游标为空表示没有下一页。
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMCursorResult<T> {
    String cursor;
    List<T> data = new ArrayList<>();

    public String getCursor() {
        return cursor;
    }

    public List<T> getData() {
        return data;
    }
}
