/*
 * Base activity that wires itself from annotations in onCreate. The @ContentView layout is set
 * first, then every @Bind method declared on the concrete subclass becomes the click handler of
 * each listed view. openAlbum and openCamera keep a single pending PhotoResultListener and launch
 * the system picker or camera. onActivityResult then writes the returned image into the cache
 * directory and hands the file's path to that listener.
 */
package com.melrono.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.webkit.MimeTypeMap;

import com.melrono.annotation.Bind;
import com.melrono.annotation.ContentView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设置@ContentView的布局，把@Bind的方法设为控件的点击事件，创建完成后调用alreadyPrepared()；
 * openAlbum/openCamera选图后把文件路径交给PhotoResultListener
 */
public abstract class FastActivity extends AppCompatActivity {
    /**
     * These request codes tell the two launches apart in onActivityResult, and any other code is
     * ignored there.
     */
    private static final int REQUEST_ALBUM = 1001, REQUEST_CAMERA = 1002;
    /**
     * Only one pending listener is kept, so a second openAlbum or openCamera call replaces the
     * first.
     */
    private PhotoResultListener photoResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the runtime subclass, so the annotation is looked up there, and the layout
        // has to be set before the loop below so findViewById can find the bound views.
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null)
            setContentView(contentView.value());
        // getDeclaredMethods covers only methods declared on the concrete class, not those of its
        // superclasses.
        for (Method method : getClass().getDeclaredMethods()) {
            Bind bind = method.getAnnotation(Bind.class);
            if (bind == null)
                continue;
            method.setAccessible(true);
            // Every id in the array gets its own listener, and all of them call the same method.
            for (int id : bind.value())
                findViewById(id).setOnClickListener(v -> invoke(method));
        }
    }

    private void invoke(Method method) {
        try {
            // The method is called with no arguments, so a @Bind method must take none.
            method.invoke(this);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            // Unchecked exceptions and errors are rethrown unwrapped, so they surface as if the
            // click handler had thrown them directly.
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            // 方法声明的受检异常(如IOException)只打印
            t.printStackTrace();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        alreadyPrepared();
    }

    /**
     * 子类onCreate(绑定控件)之后调用
     */
    protected abstract void alreadyPrepared();

    protected void openAlbum(PhotoResultListener photoResultListener) {
        this.photoResultListener = photoResultListener;
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    protected void openCamera(PhotoResultListener photoResultListener) {
        this.photoResultListener = photoResultListener;
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * 相册的图片复制到缓存目录(保留原类型的扩展名)，相机返回的图片存为jpg，再把路径交给监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data, other request codes and a missing listener all end here
        // without writing a file.
        if ((requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) || resultCode != RESULT_OK
                || data == null || photoResultListener == null)
            return;
        // For album picks the extension comes from the content's MIME type, so image/png gives
        // png; camera results and unknown types fall back to jpg.
        String ext = requestCode == REQUEST_ALBUM
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(data.getData())) : null;
        // The millisecond timestamp in the name keeps successive results from overwriting each
        // other in the cache directory.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (OutputStream out = new FileOutputStream(file)) {
            // Without an output Uri, ACTION_IMAGE_CAPTURE returns a bitmap in the "data" extra,
            // which is written here as JPEG at quality 100.
            if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    // Copies the picked content in 8 KB chunks until read reports end of stream.
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // When writing fails, the listener is not called.
            return;
        }
        photoResultListener.onPhotoResult(file.getAbsolutePath());
    }
}
