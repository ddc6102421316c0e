/*
 * Tests the profile editor. open() waits until the loaded user name appears, because the editor
 * refuses to save before the profile arrives, as saveAndBackBeforeTheProfileComes shows. Saving
 * opens a confirmation dialog whose positive button sends the change. The results are checked both
 * on the server through user/getUser and in UserManager. Other tests cover the name rule, the
 * prompt before discarding changes, and the avatar upload that refuses GIF data.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeFEditMessageTest {

    @Test
    public void savesNameSignatureAndGenderThenGoesHome() throws Exception {
        LoginBean me = Harness.signIn();
        MeFEditMessage edit = open(me);
        // meFEdit_xg puts the form into edit mode before the fields are changed.
        Harness.click(edit.findViewById(R.id.meFEdit_xg));
        ((EditText) edit.findViewById(R.id.meFEdit_nc)).setText("新名字");
        ((EditText) edit.findViewById(R.id.meFEdit_qm)).setText("你好");
        Harness.click(edit.findViewById(R.id.setGender));
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.nearMatching_nv)).setChecked(true);
        // In the gender dialog, nearMatching_nv is checked and button2 confirms; the server and
        // UserManager then both report gender 2.
        Harness.click(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        Harness.click(edit.findViewById(R.id.meFEdit_bc));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Saving runs asynchronously and ends by finishing the editor and starting MainActivity.
        Harness.waitUntil(edit::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        JSONObject user = new JSONObject(Harness.post(Harness.API + "user/getUser", "userId=" + me.getUid()));
        assertEquals("新名字", user.getString("userName"));
        assertEquals("你好", user.getString("signature"));
        assertEquals(2, user.getInt("gender"));
        assertEquals(2, UserManager.getInstance().getUser().getGender());   // 没换头像，本地性别也要更新
    }

    @Test
    public void saveAndBackBeforeTheProfileComes() throws Exception {
        Harness.signIn();
        // Requests are held, so the profile never arrives while the test runs.
        CountDownLatch hold = Harness.holdRequests();
        MeFEditMessage edit = Robolectric.setupActivity(MeFEditMessage.class);
        Harness.click(edit.findViewById(R.id.meFEdit_xg));
        Harness.click(edit.findViewById(R.id.meFEdit_bc));
        // Without a loaded profile, saving shows userMessageError instead of a confirmation
        // dialog.
        assertEquals(edit.getString(R.string.userMessageError), ShadowToast.getTextOfLatestToast());
        Harness.click(edit.findViewById(R.id.meFEdit_qx));
        // After edit mode is cancelled with meFEdit_qx, the back button finishes at once without a
        // prompt.
        Harness.click(edit.findViewById(R.id.meFEdit_return));
        assertTrue(edit.isFinishing());
        hold.countDown();
        // Releasing the held requests and waiting for them stops late replies from reaching the
        // next test.
        Harness.awaitRequests();
    }

    @Test
    public void refusesNamesWithMarksAndAsksBeforeDroppingChanges() throws Exception {
        MeFEditMessage edit = open(Harness.signIn());
        ((EditText) edit.findViewById(R.id.meFEdit_nc)).setText("a@b");
        Harness.click(edit.findViewById(R.id.meFEdit_bc));
        assertEquals("昵称不能包含@、#或空格", ShadowToast.getTextOfLatestToast());
        // A refused name never reaches the confirmation dialog.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        Harness.click(edit.findViewById(R.id.meFEdit_return));
        // With an unsaved change, back opens a dialog instead of finishing, and only its positive
        // button closes the editor.
        assertFalse(edit.isFinishing());
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void uploadsANewAvatarButRefusesGifs() throws Exception {
        LoginBean me = Harness.signIn();
        MeFEditMessage edit = open(me);
        // The picked bytes start with the GIF89a header, so confirming the save is refused with
        // uploadFaiedReasonGif and the editor stays open.
        Harness.pickFromAlbum(edit, R.id.RetalyoutIcon, "GIF89a".getBytes("ISO-8859-1"));
        Harness.click(edit.findViewById(R.id.meFEdit_bc));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(edit.getString(R.string.uploadFaiedReasonGif), ShadowToast.getTextOfLatestToast());
        // A body that starts with the PNG signature bytes is accepted, uploaded, and stored under
        // a /hgfile/ path.
        Harness.pickFromAlbum(edit, R.id.RetalyoutIcon, "\u0089PNG avatar".getBytes("ISO-8859-1"));
        Harness.click(edit.findViewById(R.id.meFEdit_bc));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Harness.waitUntil(edit::isFinishing);
        String img = new JSONObject(Harness.post(Harness.API + "user/getUser", "userId=" + me.getUid())).getString("img");
        assertTrue(img.contains("/hgfile/"));
        assertEquals(1, UserManager.getInstance().getUser().getGender());   // 只换头像，性别不变
    }

    private static MeFEditMessage open(LoginBean me) throws Exception {
        // Callers pass the signed-in user so the wait can compare against that user's name.
        MeFEditMessage edit = Robolectric.setupActivity(MeFEditMessage.class);
        Harness.waitUntil(() -> me.getUserName().equals(((TextView) edit.findViewById(R.id.meEdit_name)).getText().toString()));
        return edit;
    }
}
