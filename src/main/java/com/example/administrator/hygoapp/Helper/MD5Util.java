package com.example.administrator.hygoapp.Helper;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件MD5（上传前记录到日志，便于核对文件）
 */
public class MD5Util {
    private static final String TAG = "MD5Util";
    private static MessageDigest messageDigest;

    /**
     * 初始化MD5
     */
    public static void init() {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算文件的MD5并打印
     */
    public static void logFileMd5(String path) throws IOException {
        if (messageDigest == null) {
            init();
        }
        messageDigest.reset();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                messageDigest.update(buf, 0, len);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : messageDigest.digest()) {
            sb.append(String.format("%02x", b));
        }
        Log.i(TAG, path + " md5: " + sb);
    }
}
