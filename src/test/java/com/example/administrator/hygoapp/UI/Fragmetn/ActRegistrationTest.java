package com.example.administrator.hygoapp.UI.Fragmetn;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActRegistrationTest {

    @Test
    public void registersWithTheTextedCode() throws Exception {
        StandInServer.startOnce();
        String phone = Harness.newPhone();
        ActRegistration page = Robolectric.setupActivity(ActRegistration.class);
        ((EditText) page.findViewById(R.id.phoneNumber)).setText(phone);
        Harness.click(page.findViewById(R.id.sendYzm));
        Harness.waitUntil(() -> "59秒后重新发送".equals(((TextView) page.findViewById(R.id.sendYzm)).getText().toString()));
        ((EditText) page.findViewById(R.id.phonePassword)).setText("abcdef");
        ((EditText) page.findViewById(R.id.phoneYzm)).setText("12345");
        ((RadioButton) page.findViewById(R.id.radio_nv)).setChecked(true);
        Harness.click(page.findViewById(R.id.btn_zc));
        Harness.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.phoneYzm)).setText(Harness.smsCode(phone));
        Harness.click(page.findViewById(R.id.btn_zc));
        Harness.waitUntil(page::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = new JSONObject(Harness.post(Harness.API + "user/login", "user=" + phone + "&password=abcdef&identityType=1"));
        assertEquals("1", user.getString("result"));
        assertEquals(2, user.getInt("gender"));
    }

    @Test
    public void refusesShortPasswordMissingGenderAndATakenPhone() throws Exception {
        String phone = Harness.signIn().getUserPhone();
        ActRegistration page = Robolectric.setupActivity(ActRegistration.class);
        ((EditText) page.findViewById(R.id.phoneNumber)).setText(phone);
        ((EditText) page.findViewById(R.id.phonePassword)).setText("abc");
        ((EditText) page.findViewById(R.id.phoneYzm)).setText("1234");
        Harness.click(page.findViewById(R.id.btn_zc));
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.phonePassword)).setText("abcdef");
        Harness.click(page.findViewById(R.id.btn_zc));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) page.findViewById(R.id.radio_nan)).setChecked(true);
        Harness.click(page.findViewById(R.id.btn_zc));
        Harness.waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        Harness.click(page.findViewById(R.id.login_layout));
        assertEquals(LoginActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
