/*
 * Binds a phone and password to a third-party account. An empty submit is refused, a code is
 * requested, and submitting with that code must close the page and let the phone log in with the
 * new password.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MeSettingInsertPapTest {

    @Test
    public void bindsAPhoneAndPasswordToAThirdPartyAccount() throws Exception {
        Harness.signInThirdParty();
        String phone = Harness.newPhone();
        MeSettingInsertPap bind = Robolectric.setupActivity(MeSettingInsertPap.class);
        Harness.click(bind.findViewById(R.id.meSetInsert_btn));
        assertEquals(bind.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.meSetInsert_phone)).setText(phone);
        Harness.click(bind.findViewById(R.id.sendYzm));
        // The send button switching to its countdown label shows that the code request went
        // through; the code is then read back with Harness.smsCode.
        Harness.waitUntil(() -> ((TextView) bind.findViewById(R.id.sendYzm)).getText().toString().endsWith("秒后重新发送"));
        ((EditText) bind.findViewById(R.id.meSetInsert_psd)).setText("654321");
        ((EditText) bind.findViewById(R.id.meSetInsert_yzm)).setText(Harness.smsCode(phone));
        Harness.click(bind.findViewById(R.id.meSetInsert_btn));
        Harness.waitUntil(bind::isFinishing);
        // A result of "1" from the login endpoint is read as success, proving the phone and new
        // password now sign in.
        assertEquals("1", new JSONObject(Harness.post(Harness.API + "user/login", "user=" + phone + "&password=654321")).getString("result"));
    }
}
