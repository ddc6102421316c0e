/*
 * File helpers for the cached startup ad image.
 */
package com.example.administrator.hygoapp.AdvertisingPage;

import java.io.File;

public class Utils {

    /** 图片地址中的文件名 */
    public static String getImgName(String url) {
        // A null URL gives an empty name; a URL without '/' is returned whole because lastIndexOf
        // gives -1.
        if (url == null) return "";
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.isFile()) file.delete();
    }
}
