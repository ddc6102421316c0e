/*
 * Drives the portrait-upload page reached from the matching screen, with the static flag
 * Constant.UP_IMG shared between both screens. Starting with no picture is refused, the first
 * picked image is refused with the uploadFaiedReasonGif text, and the second is accepted. The test
 * then expects the page to finish, the flag to turn "1", the still-open matching list to fill with
 * cards, and the server to hold an img path under "/hgfile/" for this user.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Config.Constant;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NearMatchingUpIconTest {

    @Test
    public void uploadedPortraitLetsMatchingStart() throws Exception {
        LoginBean me = Harness.signIn();
        // The flag must be "0" before the matching activity is built; the test then expects that
        // activity to start the upload page as the next intent.
        Constant.UP_IMG = "0";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NearMatchingUserAct.class).putExtra("gender", "1");
        NearMatchingUserAct match = Robolectric.buildActivity(NearMatchingUserAct.class, start).setup().get();
        Activity page = Harness.launch(Harness.nextStarted());
        // The greeting is the fixed prefix followed by the signed-in user's name.
        assertEquals("你好," + me.getUserName(), ((TextView) page.findViewById(R.id.nearMatchingUp_name)).getText().toString());
        Harness.click(page.findViewById(R.id.nearMatchingUp_start));
        // Pressing start before any picture is chosen only shows this toast and leaves the page
        // open.
        assertEquals("请选择要上传的形象照", ShadowToast.getTextOfLatestToast());

        // These bytes are refused on start, with the toast text taken from the
        // uploadFaiedReasonGif string resource.
        Harness.pickFromAlbum(page, R.id.nearMatchingUp_iconLayout, new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        Harness.click(page.findViewById(R.id.nearMatchingUp_start));
        assertEquals(page.getString(R.string.uploadFaiedReasonGif), ShadowToast.getTextOfLatestToast());
        Harness.pickFromAlbum(page, R.id.nearMatchingUp_iconLayout, new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Harness.click(page.findViewById(R.id.nearMatchingUp_start));
        // The upload is asynchronous, so the test waits for the page to finish instead of checking
        // right after the click.
        Harness.waitUntil(page::isFinishing);
        // A successful upload sets the flag to "1", the same value the other matching test sets
        // directly to skip this page.
        assertEquals("1", Constant.UP_IMG);
        // 匹配页收到 upImg 后取卡片
        RecyclerView cards = match.findViewById(R.id.nearMatchingUser_rv);
        // The matching activity built before the upload is reused; its cards load only after the
        // portrait is in place.
        Harness.waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // 异性看到的是形象照
        JSONArray rows = new org.json.JSONObject(Harness.post(Harness.API + "user/selectUserByGender", "gender=2&uid=2")).getJSONArray("rows");
        // The loop keeps the img of the row whose userId is the signed-in uid, and passes img as
        // the assertion message so a failure shows the stored value.
        String img = null;
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("userId").equals(me.getUid())) img = rows.getJSONObject(i).getString("img");
        }
        assertTrue(img, img.contains("/hgfile/"));
    }

    /** 点头像框，在相册里选了这些字节的图片 */
}
