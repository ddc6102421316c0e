/*
 * Covers publishing from the post screen. Picked photos and a picked video are sent and then read
 * back from the user's content feed, and sending is refused without media or text. The back
 * control asks before leaving, and typing # or @ opens a picker whose answer is inserted into the
 * text. pick answers the system picker with a ClipData of file Uris, and photo writes real JPEG
 * files that native graphics mode can decode.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearPoundKeyAct;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.luck.picture.lib.tools.PictureFileUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // 如启动命令，图片由真正的解码器打开
public class UserAddPhotoTest {

    @Test
    public void postsPickedPhotosAndTheFeedHoldsThem() throws Exception {
        LoginBean me = Harness.signIn();
        UserAddPublishAct page = Robolectric.setupActivity(UserAddPublishAct.class);
        // Both photos go in one pick, as a ClipData with two items.
        pick(page, photo("a"), photo("b"));
        ((EditText) page.findViewById(R.id.userPhoto_edit)).setText("两张照片");
        Harness.click(page.findViewById(R.id.send));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Harness.waitUntil(page::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The first row of the feed, at offset 0, is taken as the post just made.
        JSONObject row = new JSONObject(Harness.post(Harness.API + "content/getContents", "uid=" + me.getUid() + "&offset=0&limit=10"))
                .getJSONArray("rows").getJSONObject(0);
        assertEquals("两张照片", row.getString("content"));
        // Several photos are stored under tb_images, unlike the single camera photo stored as
        // tb_img in UserAddUploadTest.
        assertEquals("tb_images", row.getString("tableName"));
        assertEquals(2, row.getJSONObject("map").getString("images").split(",").length);
    }

    @Test
    public void postsAPickedVideoWithItsFirstFrame() throws Exception {
        LoginBean me = Harness.signIn();
        UserAddPublishAct page = Robolectric.setupActivity(UserAddPublishAct.class);
        // Switches the page to video mode before picking, so the picked file is handled as a
        // video.
        Harness.click(page.findViewById(R.id.add_video_layout));
        File video = new File(page.getCacheDir(), "v.mp4");
        // Five plain bytes are enough; the test later fetches video_url and expects the same bytes
        // back.
        Files.write(video.toPath(), "video".getBytes());
        pick(page, video);
        // A frame is registered at time 1 for each file in the picture library's cache dir,
        // covering whichever copy of the picked video the page reads.
        for (File copy : PictureFileUtils.getCacheDir(page).listFiles()) {  // 选到的视频的第一帧
            ShadowMediaMetadataRetriever.addFrame(copy.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        ((EditText) page.findViewById(R.id.userPhoto_edit)).setText("一段视频");
        Harness.click(page.findViewById(R.id.send));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Harness.waitUntil(page::isFinishing);
        JSONObject row = new JSONObject(Harness.post(Harness.API + "content/getContents", "uid=" + me.getUid() + "&offset=0&limit=10"))
                .getJSONArray("rows").getJSONObject(0);
        assertEquals("tb_video", row.getString("tableName"));
        assertEquals("video", Harness.post(row.getJSONObject("map").getString("video_url"), ""));
        // The first frame is uploaded as a separate JPEG next to the video.
        assertTrue(row.getJSONObject("map").getString("video_first_frame_url").endsWith(".jpg"));
    }

    @Test
    public void needsMediaAndTextBeforeSendingAndBackCancels() throws Exception {
        Harness.signIn();
        UserAddPublishAct page = Robolectric.setupActivity(UserAddPublishAct.class);
        ((EditText) page.findViewById(R.id.userPhoto_edit)).setText("没有照片");
        // No media yet, so text alone is refused.
        Harness.click(page.findViewById(R.id.send));
        assertEquals("请选择照片或视频", ShadowToast.getTextOfLatestToast());
        pick(page, photo("c"));
        ((EditText) page.findViewById(R.id.userPhoto_edit)).setText("");
        Harness.click(page.findViewById(R.id.send));
        assertEquals("说点什么再发布吧", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.userPhoto_edit)).setText("换成视频");
        // After a photo is picked, switching to video mode leaves nothing to send, so the same
        // no-media prompt returns.
        Harness.click(page.findViewById(R.id.add_video_layout));   // 选好的照片不当视频发
        Harness.click(page.findViewById(R.id.send));
        assertEquals("请选择照片或视频", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        Harness.click(page.findViewById(R.id.addUser_return));
        // Leaving asks for confirmation; the positive button finishes the page.
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(page.isFinishing());
    }

    @Test
    public void hashAndAtOpenTheirPickersAndInsertThePick() throws Exception {
        LoginBean me = Harness.signIn();
        UserAddPublishAct page = Robolectric.setupActivity(UserAddPublishAct.class);
        EditText text = page.findViewById(R.id.userPhoto_edit);
        text.append("#");
        // Typing # starts the topic picker for a result.
        Intent topic = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(NearPoundKeyAct.class.getName(), topic.getComponent().getClassName());
        // Replies with result code 3; the returned topic, which already ends in a space, is
        // appended after the #.
        shadowOf(page).receiveResult(topic, 3, new Intent().putExtra("userName", "电音 "));
        text.append("@");
        Intent user = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MeFHyFsGzQunAll.class.getName(), user.getComponent().getClassName());
        // The @ picker receives the signed-in uid as its uid extra.
        assertEquals(me.getUid(), user.getStringExtra("uid"));
        shadowOf(page).receiveResult(user, 3, new Intent().putExtra("userName", "小明"));
        // Worked through: # then the topic as returned, then @ then the user name plus one added
        // space.
        assertEquals("#电音 @小明 ", text.getText().toString());
    }

    /** taps the "+" cell and answers the system picker with these files */
    private static void pick(Activity page, File... files) {
        // The add cell is taken as the grid's last child, so the helper also works after earlier
        // picks.
        RecyclerView grid = page.findViewById(R.id.userPhoto_rv);
        Harness.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.gridImage_img));
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        // Needs at least one file, since the ClipData is seeded with files[0]; the other files
        // follow as items.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, data);
    }

    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // An 8×8 all-black RGB image written as JPEG into the app cache, so the native decoders
        // can open it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
