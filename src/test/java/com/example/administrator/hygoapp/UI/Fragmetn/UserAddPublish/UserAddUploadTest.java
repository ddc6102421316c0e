/*
 * Publishes through the upload screen that follows the camera. A photo taken in the camera
 * activity and a recorded video passed by path are posted and read back from the user's feed. A
 * failing upload or publish must close the loading dialog, toast a failure and keep the page open.
 * post fills in the text, confirms, waits for the page to finish and the main screen to start,
 * then returns the newest feed row.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAddUploadTest {

    @Test
    public void postsAPhotoTakenWithTheCamera() throws Exception {
        LoginBean me = Harness.signIn();
        UserAddPublishAct publish = Robolectric.setupActivity(UserAddPublishAct.class);
        // The camera button starts the camera activity, which is then launched from the captured
        // intent.
        Harness.click(publish.findViewById(R.id.addPublish_camera));
        Activity camera = Harness.launch(Harness.nextStarted());
        // The capture control is child 1 of the camera view's first child; tapping it starts a
        // request for a result.
        Harness.click(((ViewGroup) ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(0)).getChildAt(1));   // 拍照
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The shot comes back as a Bitmap in the "data" extra; the camera activity then finishes
        // and starts the upload screen.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(camera.isFinishing());
        JSONObject row = post((UserAddUpload) Harness.launch(Harness.nextStarted()), me, "刚拍的");
        assertEquals("刚拍的", row.getString("content"));
        // A single camera photo is stored under tb_img, with its URL in img.
        assertEquals("tb_img", row.getString("tableName"));
        assertTrue(row.getJSONObject("map").getString("img").endsWith(".jpg"));
    }

    @Test
    public void postsARecordedVideoWithItsFirstFrame() throws Exception {
        LoginBean me = Harness.signIn();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.mp4");
        Files.write(video.toPath(), "video".getBytes());
        // Registering a frame at time 1 for this exact path gives the retriever a first frame to
        // upload.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The url extra carries the recorded file's path to the upload screen.
        Intent recorded = new Intent(RuntimeEnvironment.getApplication(), UserAddUpload.class).putExtra("url", video.getPath());
        JSONObject row = post((UserAddUpload) Harness.launch(recorded), me, "刚录的");
        assertEquals("tb_video", row.getString("tableName"));
        assertEquals("video", Harness.post(row.getJSONObject("map").getString("video_url"), ""));
        assertTrue(row.getJSONObject("map").getString("video_first_frame_url").endsWith(".jpg"));
    }

    @Test
    public void aFailedUploadOrPublishClosesTheLoadingDialog() throws Exception {
        StandInServer.startOnce();
        // Logged in straight through UserManager with a bean holding only a uid, skipping
        // Harness.signIn.
        UserManager.getInstance().login(new Gson().fromJson("{\"uid\":\"0\"}", LoginBean.class));   // 后端已没有的用户
        // The file is not written yet, so the first upload fails on a missing file.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        UserAddUpload page = (UserAddUpload) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), UserAddUpload.class).putExtra("url", video.getPath()));
        for (int i = 0; i < 2; i++) {   // 先是视频文件不在，上传失败；再是发布失败
            ((EditText) page.findViewById(R.id.addUser_Edit)).setText("发不出去");
            Harness.click(page.findViewById(R.id.addUpload_secuss));
            Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            // Waits for the loading dialog, the latest one after confirming, to be dismissed on
            // failure.
            Harness.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
            assertFalse(page.isFinishing());
            // Writing the file after the first pass lets the second upload succeed, so the second
            // failure comes from publishing.
            Files.write(video.toPath(), "video".getBytes());
        }
    }

    /** 写上文字、确认发布，回到主页；返回后端里我最新的动态 */
    private static JSONObject post(UserAddUpload page, LoginBean me, String text) throws Exception {
        ((EditText) page.findViewById(R.id.addUser_Edit)).setText(text);
        Harness.click(page.findViewById(R.id.addUpload_secuss));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Harness.waitUntil(page::isFinishing);
        // A successful publish goes back to the main screen.
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Offset 0 of the feed is read as the newest post.
        return new JSONObject(Harness.post(Harness.API + "content/getContents", "uid=" + me.getUid() + "&offset=0&limit=10"))
                .getJSONArray("rows").getJSONObject(0);
    }
}
