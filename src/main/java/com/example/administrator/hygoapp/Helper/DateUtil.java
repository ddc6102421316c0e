/*
 * Formats millisecond times as dates or as relative text, choosing the unit from the gap between
 * the given time and now.
 */
package com.example.administrator.hygoapp.Helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {
    /**
     * Long constants keep products such as 30 * DAY, 2,592,000,000, from overflowing int.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 时间戳转为 2020年01月05日 格式
     */
    public static String getDateToString(long milSecond) {
        return dateToString(new Date(milSecond), "yyyy年MM月dd日");
    }

    /**
     * 按给定格式显示时间
     */
    public static String dateToString(Date date, String pattern) {
        // A new SimpleDateFormat per call, since instances are not thread-safe; the default locale
        // and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 距现在的时间：刚刚、N分钟前、N小时前、N天前，一个月以上显示日期
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // Integer division truncates, e.g. 90 minutes gives 1小时前; a future time gives a negative
        // gap and 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }
}
