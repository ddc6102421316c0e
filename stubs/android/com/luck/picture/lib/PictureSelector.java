/**
 * 代替 PictureSelector 2.2 的入口：用系统相册或相机的 Intent 选图片/视频，结果复制到缓存目录后作为 LocalMedia 交回。
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity mActivity;
    final Fragment mFragment;
    // 上一次打开选择器时的设置，取结果时用（结果只带 Intent）
    static Context sContext;
    static List<LocalMedia> sSelection = new ArrayList<>();
    static int sMaxSelectNum, sMimeType;
    static String sImageFormat;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    // 已选的保留在前，新选的接在后面，超出最大数量时去掉最早的
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the chosen list back from the result Intent. This stub instead copies
        // each returned URI into the cache folder, using the static settings of the most recent
        // forResult. An IOException stops the copying and returns only the files copied so far.
        List<LocalMedia> result = new ArrayList<>(sSelection);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = PictureFileUtils.getCacheDir(sContext);
        String defaultExt = sMimeType == PictureMimeType.ofVideo() ? "mp4" : "jpg";
        try {
            for (int i = 0; i < uris.size(); i++) {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(sContext.getContentResolver().getType(uris.get(i)));
                File file = new File(dir, System.currentTimeMillis() + "_" + i + "." + (ext != null ? ext : defaultExt));
                InputStream in = sContext.getContentResolver().openInputStream(uris.get(i));
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                result.add(new LocalMedia(file.getPath()));
            }
            // 相机拍照不带输出地址时，照片在 extras 的 data 里
            Bundle extras = data.getExtras();
            if (uris.isEmpty() && extras != null && extras.get("data") instanceof Bitmap) {
                boolean png = ".png".equals(sImageFormat);
                File file = new File(dir, System.currentTimeMillis() + (png ? ".png" : ".jpg"));
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) extras.get("data")).compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                result.add(new LocalMedia(file.getPath()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        while (result.size() > sMaxSelectNum) {
            result.remove(0);
        }
        return result;
    }
}
