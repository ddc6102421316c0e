/*
 * Reports the size of Glide's photo disk cache and clears the disk or memory cache, moving each
 * clear onto the thread Glide needs.
 */
package com.example.administrator.hygoapp.Helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Glide图片缓存
 */
public class GlideCacheUtil {

    /**
     * 磁盘缓存大小，如 12.5M
     */
    public static String getCacheSize(Context context) {
        // Bytes become megabytes with up to two decimals, e.g. 13,107,200 bytes gives 12.5M and an
        // empty cache gives 0M.
        double size = getFolderSize(Glide.getPhotoCacheDir(context)) / 1024.0 / 1024.0;
        return new DecimalFormat("0.##").format(size) + "M";
    }

    /**
     * 清除磁盘缓存（须在子线程）
     */
    public static void clearImageDiskCache(final Context context) {
        // Glide requires clearDiskCache off the main thread, so a main-thread call starts a new
        // thread while any other thread clears directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除内存缓存（须在主线程）
     */
    public static void clearImageMemoryCache(final Context context) {
        // Glide requires clearMemory on the main thread, so other threads post the clear to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearMemory();
                }
            });
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles can return null, e.g. on an I/O error, and that case counts as zero.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
