/**
 * 代替 PictureSelector 2.2 的 PictureFileUtils：选图时复制到缓存目录的文件。
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        dir = new File(dir != null ? dir : context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    // 删除选图缓存
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
