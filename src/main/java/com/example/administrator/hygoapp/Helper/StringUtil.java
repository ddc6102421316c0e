package com.example.administrator.hygoapp.Helper;

import android.widget.TextView;

import java.util.List;

public class StringUtil {

    /** 不为 null，字符串还要去掉空格后不为空 */
    public static boolean isNotNull(Object o) {
        if (o instanceof CharSequence) return o.toString().trim().length() > 0;
        return o != null;
    }

    public static boolean isNull(String s) {
        return !isNotNull(s);
    }

    /** 输入框内容为空 */
    public static boolean isNull(TextView textView) {
        return isNull(textView.getText().toString());
    }

    /** 列表有数据 */
    public static boolean isNotList(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
