/*
 * Robolectric tests of the password reset screen ActResetPw, filled through its fields, driven
 * with Harness clicks, and checked through the latest toast and direct backend calls. One test
 * resets a signed-in user's password with the code Harness captured for that phone, then logs in
 * with it. The other test shows a mismatch caught on the page and an unregistered phone refused by
 * the server.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.widget.EditText;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ActResetPwTest {

    @Test
    public void setsANewPasswordWithTheTextedCode() throws Exception {
        String phone = Harness.signIn().getUserPhone();
        ActResetPw page = Robolectric.setupActivity(ActResetPw.class);
        fill(page, phone, "newpass", "newpass", null);
        Harness.click(page.findViewById(R.id.sendYzm));
        // The code request finishes asynchronously, so this polls until Harness holds a code for
        // the phone.
        Harness.waitUntil(() -> Harness.smsCode(phone) != null);
        ((EditText) page.findViewById(R.id.phoneYzm)).setText(Harness.smsCode(phone));
        Harness.click(page.findViewById(R.id.btn_xgPw));
        // The page finishing marks success, and the toast is read only after that.
        Harness.waitUntil(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        String login = Harness.post(Harness.API + "user/login", "user=" + phone + "&password=newpass&identityType=1");
        // A login result of "1" with newpass shows the backend now holds the new password.
        assertEquals("1", new JSONObject(login).getString("result"));
    }

    @Test
    public void refusesUnequalPasswordsAndAnUnknownPhone() throws Exception {
        StandInServer.startOnce();
        ActResetPw page = Robolectric.setupActivity(ActResetPw.class);
        fill(page, Harness.newPhone(), "newpass", "newpasz", "1234");
        Harness.click(page.findViewById(R.id.btn_xgPw));
        // The mismatch is caught before any request, so the toast is checked at once without
        // waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.newPassword2)).setText("newpass");
        Harness.click(page.findViewById(R.id.btn_xgPw));
        // This refusal comes from the server, so unlike the mismatch it needs a wait.
        Harness.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    private static void fill(ActResetPw page, String phone, String password, String again, String code) {
        ((EditText) page.findViewById(R.id.phoneNumber)).setText(phone);
        ((EditText) page.findViewById(R.id.newPassword)).setText(password);
        ((EditText) page.findViewById(R.id.newPassword2)).setText(again);
        ((EditText) page.findViewById(R.id.phoneYzm)).setText(code);
    }
}
