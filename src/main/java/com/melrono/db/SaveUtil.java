/*
 * Thin wrappers over a named private SharedPreferences file for boolean values; saveToSp writes
 * asynchronously through apply(), and getFromSp returns defaultValue when the key is absent.
 */
package com.melrono.db;

import android.content.Context;

/**
 * 按名称保存到SharedPreferences
 */
public class SaveUtil {
    public static void saveToSp(Context context, String spName, String key, boolean value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getFromSp(Context context, String spName, String key, boolean defaultValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
