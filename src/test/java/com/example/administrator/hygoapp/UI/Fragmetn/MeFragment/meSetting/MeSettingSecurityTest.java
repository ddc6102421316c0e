/*
 * Moves the signed-in account to another number. A number that already has an account is refused
 * with a toast and the page stays open. An unused number, confirmed with the code sent to it,
 * closes the page, after which only the new number logs in with the account's password.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting;

import android.widget.EditText;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MeSettingSecurityTest {

    @Test
    public void movesTheAccountToAFreeNewPhone() throws Exception {
        // taken gets an account so it counts as registered, phone is the account being moved, and
        // fresh never gets one.
        String taken = Harness.newPhone(), phone = Harness.newPhone(), fresh = Harness.newPhone();
        Harness.signIn(taken);
        // Signing in as phone last makes it the current user.
        Harness.signIn(phone);
        MeSettingSecurity security = Robolectric.setupActivity(MeSettingSecurity.class);
        ((EditText) security.findViewById(R.id.security_phone)).setText(phone);
        ((EditText) security.findViewById(R.id.security_newPhone)).setText(taken);
        ((EditText) security.findViewById(R.id.security_yzm)).setText("1234");
        Harness.click(security.findViewById(R.id.security_btn));
        Harness.waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(security.isFinishing());
        ((EditText) security.findViewById(R.id.security_newPhone)).setText(fresh);
        Harness.click(security.findViewById(R.id.sendYzm));
        // smsCode returns null until a code is issued, so it is polled before being typed in.
        Harness.waitUntil(() -> Harness.smsCode(fresh) != null);
        ((EditText) security.findViewById(R.id.security_yzm)).setText(Harness.smsCode(fresh));
        Harness.click(security.findViewById(R.id.security_btn));
        Harness.waitUntil(security::isFinishing);
        assertEquals("1", new JSONObject(Harness.post(Harness.API + "user/login", "user=" + fresh + "&password=123456")).getString("result"));
        assertEquals("0", new JSONObject(Harness.post(Harness.API + "user/login", "user=" + phone + "&password=123456")).getString("result"));
    }
}
