package com.example.administrator.hygoapp.Helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.hygoapp.Bean.ImageBean;
import com.example.administrator.hygoapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具
 */
public class UtilityHelp {
    //@、#高亮颜色
    public static final int SPAN_COLOR = 0xFFFF8800;
    //两次点击的最短间隔
    private static final long CLICK_INTERVAL = 1000;
    //压缩后图片的最大边长
    private static final int MAX_SIDE = 1280;
    private static long lastClickTime;

    /**
     * 头像加载配置
     */
    public static RequestOptions setRequestOptionsIcon() {
        return new RequestOptions().placeholder(R.drawable.me_touxiang).error(R.drawable.me_touxiang);
    }

    /**
     * 头像（可能是gif）加载配置，gif缓存原数据
     */
    public static RequestOptions setRequestOptionsIconGif() {
        return setRequestOptionsIcon().diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * 普通图片加载配置
     */
    public static RequestOptions setRequestOptionsImg() {
        return new RequestOptions().placeholder(R.drawable.perch_img).error(R.drawable.perch_img);
    }

    /**
     * 活动封面加载配置（占位图）
     */
    public static RequestOptions setImgActivityZwt(Context context) {
        return new RequestOptions().placeholder(R.mipmap.img_activity_zwt).error(R.mipmap.img_activity_zwt);
    }

    /**
     * 内容中的@用户或#话题高亮
     */
    public static CharSequence spanStringAt(Context context, String mark, String text, TextView textView) {
        SpannableString span = new SpannableString(text);
        Matcher m = Pattern.compile(Pattern.quote(mark) + "[^\\s@#]+").matcher(text);
        while (m.find()) {
            span.setSpan(new ForegroundColorSpan(SPAN_COLOR), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 地址中带有分辨率（如 xxx_540x300.jpg）时返回宽高，否则返回null
     */
    public static ImageBean isWideHight(String url) {
        if (url == null) {
            return null;
        }
        Matcher m = Pattern.compile("_([1-9]\\d{0,4})x([1-9]\\d{0,4})\\.\\w+$").matcher(url);
        if (!m.find()) {
            return null;
        }
        return new ImageBean(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
    }

    /**
     * 按分隔符拆成数组，空字符串返回null
     */
    public static String[] stringToArrFormat(String str, String split) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return str.split(split);
    }

    /**
     * 文件大小（字节）；gif图片不支持上传，返回"6"
     */
    public static String getFileSize(File file) throws IOException {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(head) == 4 && new String(head, "ISO-8859-1").equals("GIF8")) {
                return "6";
            }
        }
        return String.valueOf(file.length());
    }

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 压缩图片后返回要上传的文件；不是图片（视频）时返回原文件
     */
    public static File addImgAndVideo(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File file = File.createTempFile("img", ".jpg", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /**
     * 点赞、收藏按钮的缩放动画
     */
    public static void setBtnAnimtroin(ImageView view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * 是否重复点击
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 保存图片到 /Hygo/ 目录
     */
    public static void saveCroppedImage(Bitmap bitmap) {
        File file = saveBitmap(bitmap, "photo");
        ToastUtil.showToast(file != null ? "已保存到" + file.getPath() : "保存失败");
    }

    public static boolean isDigit(String str) {
        return str.matches("\\d+");
    }

    /**
     * 取出字符串中的数字（如 hg_12 得 12）
     */
    public static String getNumbers(String str) {
        return str.replaceAll("\\D", "");
    }

    /**
     * 视频第一帧
     */
    public static Bitmap getVideoFristImg(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将bitmap保存为jpg文件
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        return saveBitmap(bitmap, "video");
    }

    /**
     * 视频第一帧保存为文件
     */
    public static File getVideoFristImgFile(String videoPath) {
        return saveBitmapToFile(getVideoFristImg(videoPath));
    }

    /**
     * 毫秒转为 分:秒
     */
    public static String timeParse(long duration) {
        return String.format("%02d:%02d", duration / 60000, duration / 1000 % 60);
    }

    private static File saveBitmap(Bitmap bitmap, String prefix) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Hygo");
        dir.mkdirs();
        try {
            File file = File.createTempFile(prefix, ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
