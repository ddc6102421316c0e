/*
 * Robolectric tests for the login screen and for MainActivity's login guard. Phone-and-password
 * tests first register a new phone with password 123456 through register(), then sign in against
 * the local server. Weibo tests point the "sharesdk.account" system property at a temporary
 * account file through useWeiboAccount, and the @After method clears that property. Other tests
 * check the validation and third-party toasts, the activities the buttons start, and that
 * MainActivity sends a guest to login and closes on a "logout" EventBus post.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.widget.EditText;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void forgetWeiboAccount() {
        // Clearing the property after each test keeps the next test from reading an earlier test's
        // Weibo account file.
        System.clearProperty("sharesdk.account");
    }

    @Test
    public void logsInWithPhoneAndPasswordAndOpensMain() throws Exception {
        // The account must exist with password 123456 before the screen can log in with it.
        String phone = register();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        Harness.click(login.findViewById(R.id.login));
        // Login completes asynchronously, so the test waits for the activity to finish before
        // reading the started intent and the user state.
        Harness.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(phone, UserManager.getInstance().getUser().getUserPhone());
        // A successful login also signs the chat client in under the user's chat user name.
        assertEquals(UserManager.getInstance().getUser().getHxUserName(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void refusesMissingFieldsAndAWrongPassword() throws Exception {
        String phone = register();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With both fields empty, the phone check comes first; the password toast appears only
        // once a phone is entered.
        Harness.click(login.findViewById(R.id.login));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        Harness.click(login.findViewById(R.id.login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        Harness.click(login.findViewById(R.id.login));
        // "654321" differs from the registered "123456". The error toast only appears after a
        // server reply, so the test waits for it, then checks the screen stays open and nobody is
        // logged in.
        Harness.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void weiboRegistersTheAccountThenLogsInByOpenId() throws Exception {
        // Building the open id from a new phone number gives a new account on every run, so the
        // Weibo login must register before it logs in.
        String openId = "weibo_" + Harness.newPhone();
        // The account file uses properties format: userId, token, nickname, icon URL ending in
        // /132, and gender "f".
        useWeiboAccount("userId=" + openId + "\ntoken=t\nnickname=微博" + openId + "\nicon=http://wx.example/head/132\ngender=f\n");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Harness.click(login.findViewById(R.id.weibo));
        Harness.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals("微博" + openId, UserManager.getInstance().getUser().getUserName());
        // The trailing /132 of the icon URL is expected to become /0.
        assertEquals("http://wx.example/head/0", UserManager.getInstance().getUser().getImg());   // 大图
        // Gender "f" from the account file is stored as 2.
        assertEquals(2, UserManager.getInstance().getUser().getGender());
    }

    @Test
    public void wechatWithoutClientAndCancelledWeiboStayOnLogin() throws Exception {
        // An empty account file leaves no Weibo authorization, so the Weibo click ends in the
        // cancelled-authorization toast.
        useWeiboAccount("");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // No WeChat client exists under Robolectric, so the click shows the install-or-update
        // toast.
        Harness.click(login.findViewById(R.id.wechat));
        assertEquals("请安装或更新微信到最新版本", ShadowToast.getTextOfLatestToast());
        Harness.click(login.findViewById(R.id.weibo));
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        Harness.click(login.findViewById(R.id.qq));
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void buttonsOpenResetRegistrationAndAgreement() {
        // Each click starts exactly one activity, and nextStarted takes them in the order they
        // were started.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Harness.click(login.findViewById(R.id.wjPassword));
        assertEquals(ActResetPw.class.getName(), Harness.nextStarted().getComponent().getClassName());
        Harness.click(login.findViewById(R.id.registration));
        assertEquals(ActRegistration.class.getName(), Harness.nextStarted().getComponent().getClassName());
        Harness.click(login.findViewById(R.id.login_yhxy));
        assertEquals(MeUserAgreement.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainLetsOnlyAUserInAndClosesOnLogout() throws Exception {
        // With nobody signed in, MainActivity starts LoginActivity and finishes itself.
        MainActivity guest = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(guest.isFinishing());
        Harness.signIn();
        // buildActivity keeps the controller so the activity can be destroyed at the end of the
        // test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(main.get().isFinishing());
        // Posting the string "logout" on the default EventBus is enough to make MainActivity
        // finish.
        EventBus.getDefault().post("logout");
        assertTrue(main.get().isFinishing());
        main.destroy();
    }

    /** 后端新注册的手机号，密码 123456 */
    private static String register() throws Exception {
        // The server must be running before the sign-up POST below.
        StandInServer.startOnce();
        String phone = Harness.newPhone();
        // Registration needs the text code that Harness.textCode returns for this phone, along
        // with zone 86 and gender 1.
        Harness.post(Harness.API + "user/newSignIn", "phone=" + phone + "&password=123456&gender=1&auth=" + Harness.textCode(phone) + "&zone=86");
        return phone;
    }

    /** 第三方授权替身用的账号文件；新授权 */
    private static void useWeiboAccount(String account) throws Exception {
        File file = File.createTempFile("weibo", ".properties");
        // The file is removed when the JVM exits.
        file.deleteOnExit();
        // UTF-8 keeps a Chinese nickname intact when the account file is read back.
        Files.write(file.toPath(), account.getBytes("UTF-8"));
        System.setProperty("sharesdk.account", file.getPath());
        // Removing the cached Weibo account makes the next Weibo click authorize again from the
        // file that was just written.
        ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount(true);
    }
}
