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

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAddUploadTest {

    @Test
    public void postsAPhotoTakenWithTheCamera() throws Exception {
        LoginBean me = Harness.signIn();
        UserAddPublishAct publish = Robolectric.setupActivity(UserAddPublishAct.class);
        Harness.click(publish.findViewById(R.id.addPublish_camera));
        Activity camera = Harness.launch(Harness.nextStarted());
        Harness.click(((ViewGroup) ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(0)).getChildAt(1));   // 拍照
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(camera.isFinishing());
        UserAddUpload page = (UserAddUpload) Harness.launch(Harness.nextStarted());
        ((EditText) page.findViewById(R.id.addUser_Edit)).setText("刚拍的");
        Harness.click(page.findViewById(R.id.addUpload_secuss));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Harness.waitUntil(page::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = new JSONObject(Harness.post(Harness.API + "content/getContents", "uid=" + me.getUid() + "&offset=0&limit=10"))
                .getJSONArray("rows").getJSONObject(0);
        assertEquals("刚拍的", row.getString("content"));
        assertEquals("tb_img", row.getString("tableName"));
        assertTrue(row.getJSONObject("map").getString("img").endsWith(".jpg"));
    }
}
