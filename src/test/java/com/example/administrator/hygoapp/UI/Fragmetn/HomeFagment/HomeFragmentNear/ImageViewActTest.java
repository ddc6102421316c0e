/*
 * Tests the full-screen image screen in three cases. A remote still image is shown, saved from the
 * long-press menu and closed with a tap. An uploaded GIF must fail to save, with a toast. The
 * qrCode extra must show a bitmap. Each test builds the activity directly through open, which
 * points the given intent at ImageViewAct.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActTest {
    @Test
    public void showsTheImageSavesItOnLongPressAndClosesOnTap() throws Exception {
        StandInServer.startOnce();
        ImageViewAct page = open(new Intent().putExtra("imageUrl", Feeds.IMG));
        ImageView photo = page.findViewById(R.id.image_photo);
        // A BitmapDrawable that was not created from perch_img means the placeholder has been
        // replaced by the downloaded bitmap.
        Harness.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.perch_img);
        photo.performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The long press opens a list dialog whose first item must be 保存图片.
        assertEquals("保存图片", items.getAdapter().getItem(0));
        shadowOf(items).performItemClick(0);
        Harness.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The success toast is 已保存到 followed by a path. Stripping that prefix leaves the saved
        // file, which must not be empty.
        File saved = new File(ShadowToast.getTextOfLatestToast().replace("已保存到", ""));
        assertTrue(saved.length() > 0);
        Harness.click(photo);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAnimatedImageIsNotSavedAndTheScreenStays() throws Exception {
        StandInServer.startOnce();
        File gif = File.createTempFile("moving", ".gif");
        // The decoded bytes are written to a temp file with a .gif suffix and then uploaded, so
        // the screen receives the URL of a GIF.
        Files.write(gif.toPath(), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
        String[] url = {null};
        // The upload URL comes from API by replacing its hgcms/ segment with hgfile/UploadServlet.
        Request upload = new Request(Harness.API.replace("hgcms/", "hgfile/UploadServlet"));
        upload.add("files", gif);
        upload.setListener(new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request r, String result) {
                // The response body is taken as the uploaded file's URL. The one-element array
                // lets the anonymous listener hand it back to the test.
                url[0] = result;
            }
        }).start();
        Harness.waitUntil(() -> url[0] != null);
        ImageView photo = open(new Intent().putExtra("imageUrl", url[0])).findViewById(R.id.image_photo);
        // A GifDrawable shows the loader decoded the image as a GIF, which is the case whose save
        // must fail.
        Harness.waitUntil(() -> photo.getDrawable() instanceof GifDrawable);
        photo.performLongClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Harness.waitUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactUsShowsTheQrCode() throws Exception {
        ImageView photo = open(new Intent().putExtra("qrCode", "1")).findViewById(R.id.image_photo);
        // Only the drawable's type is checked, not its content.
        Harness.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    private static ImageViewAct open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ImageViewAct.class);
        return Robolectric.buildActivity(ImageViewAct.class, intent).setup().get();
    }
}
