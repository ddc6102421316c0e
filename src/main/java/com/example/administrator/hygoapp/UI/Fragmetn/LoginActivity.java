/*
 * Runs the login screen, which has two routes into one finishing step. Password login posts the
 * phone and password with identityType "1". Weibo or WeChat login first authorizes through
 * ShareSDK, registers the account via getRegisteredLogin, then posts the open id with identityType
 * "2". An already-authorized platform skips registration. Both routes hand the server reply to
 * getHxLogin. On success, getHxLogin starts the Hyphenate chat login, caches the chat profile and
 * preferences, records the user in UserManager, sets the JPush alias, opens MainActivity and
 * finishes. A loading dialog held in mLodinDialog travels along each route and is closed on
 * failures, in chat callbacks and in onDestroy.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.utils.HxUserDAO;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.wjPassword)
    Button wjPassword;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.registration)
    Button registration;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.weibo)
    ImageView weibo;

    @BindView(R.id.login_yhxy)
    TextView loginYhxy;

    //加载提示
    private Dialog mLodinDialog;


    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.login, R.id.registration, R.id.qq, R.id.weibo, R.id.wechat, R.id.login_yhxy, R.id.wjPassword})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.wjPassword:
                startActivity(new Intent(LoginActivity.this, ActResetPw.class));
                break;
            case R.id.login:
                // A new dialog is shown before validation, so every early return in loginButton
                // must close it.
                mLodinDialog = LodingDialogUtils.createLoadingDialog(this, getString(R.string.loading));
                loginButton(mLodinDialog);
                break;
            case R.id.registration:
                //注册
                startActivity(new Intent(LoginActivity.this, ActRegistration.class));
                break;
            case R.id.qq:
                //QQ
                ToastUtil.showToast("暂未开通");
                break;
            case R.id.weibo:
                //微博
                getPlatformLogin(SinaWeibo.NAME, mLodinDialog);
                break;
            case R.id.wechat:
                //微信
                getPlatformLogin(Wechat.NAME, mLodinDialog);
                break;
            case R.id.login_yhxy:
                startActivity(new Intent(LoginActivity.this, MeUserAgreement.class));
                break;
        }
    }


    /**
     * 登录按钮
     */
    public void loginButton(final Dialog mLodinDialog) {
        String phone = username.getText().toString().trim();
        final String pass = password.getText().toString().trim();
        // A missing phone or password toasts and closes the dialog without sending anything.
        if (phone == null || phone.equals("")) {
            ToastUtil.showToast(getString(R.string.loginUserPhone));
            LodingDialogUtils.closeDialog(mLodinDialog);
        } else {
            if (pass == null || pass.equals("")) {
                ToastUtil.showToast(getString(R.string.loginPassword));
                LodingDialogUtils.closeDialog(mLodinDialog);
            } else {


                Request request = new Request("https://api.example:18080/hgcms/user/login");
                request.put("user", phone);
                request.put("password", pass);
                // Coordinates come from the preference keys "lat" and "log", defaulting to "0".
                // They are sent as lat and lng only when StringUtil.isNotNull accepts both.
                String lat = (String) SharedPreferencesUtils.getParam(LoginActivity.this, "lat", "0");
                String log = (String) SharedPreferencesUtils.getParam(LoginActivity.this, "log", "0");
                if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
                    request.put("lat", lat);
                    request.put("lng", log);
                }
                // identityType "1" marks password login; getTheThirdPartyLogin sends "2" with the
                // open id as the user.
                request.put("identityType", "1");
                request.setListener(new SimpleListener<LoginBean>() {
                    @Override
                    public void onResponseListener(Request request, LoginBean loginBean) {
                        // Only result "1" continues, with a null platform. Since this is the
                        // password route's only call to getHxLogin, the re-authorization branch
                        // there, which uses the platform, is reached only from third-party login.
                        // A null bean or any other result shows the server message, or a generic
                        // error for null, and closes the dialog.
                        if (StringUtil.isNotNull(loginBean) && loginBean.getResult().equals("1")) {
                            getHxLogin(loginBean, mLodinDialog, null);
                        } else {
                            ToastUtil.showToast(StringUtil.isNotNull(loginBean) ? loginBean.getMessage() : getString(R.string.loginError));
                            LodingDialogUtils.closeDialog(mLodinDialog);
                        }
                    }

                    @Override
                    public void onErrorListener(Request request, String error) {
                        super.onErrorListener(request, error);
                        ToastUtil.showToast(getString(R.string.loginError));
                        LodingDialogUtils.closeDialog(mLodinDialog);
                    }
                });
                request.start();

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 第三方登录
     */
    public void getPlatformLogin(final String name, final Dialog mLodinDialog) {
        Platform platform = ShareSDK.getPlatform(name);
        // For WeChat, an invalid client stops here with an update prompt. Other platforms continue
        // whether or not their client is valid.
        if (!platform.isClientValid() && name.equals("Wechat")) {
            ToastUtil.showToast(getString(R.string.please_update_to_the_latest_version));
        } else if (platform != null) {
            // Without valid authorization, the user authorizes first and is then registered. With
            // it, the stored user id goes straight to getTheThirdPartyLogin, skipping
            // registration.
            if (!platform.isAuthValid()) { //判断授权是否有效
                platform.setPlatformActionListener(new PlatformActionListener() {
                    public static final String TAG = "icon";

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        // Profile fields and the user id are read from the platform's local store
                        // once authorization completes. The id is also kept under "openId" in
                        // preferences.
                        String nickname = platform.getDb().get("nickname");
                        String icon = platform.getDb().get("icon");
                        String gender = platform.getDb().get("gender");
                        String openId = platform.getDb().getUserId();
                        SharedPreferencesUtils.setParam(mContext, "openId", openId);
                        String newIcon = "";
                        // Takes the last path segment of the icon URL. If it is 46, 64, 96 or 132,
                        // occurrences of that number are replaced by 0, so a URL ending in /132 is
                        // sent ending in /0. Otherwise newIcon stays empty and the unchanged icon
                        // is sent.
                        String iconSize = icon.substring(icon.lastIndexOf("/") + 1);
                        if (iconSize.equals("46")) {
                            newIcon = icon.replace("46", "0");
                        } else if (iconSize.equals("64")) {
                            newIcon = icon.replace("64", "0");
                        } else if (iconSize.equals("96")) {
                            newIcon = icon.replace("96", "0");
                        } else if (iconSize.equals("132")) {
                            newIcon = icon.replace("132", "0");
                        }
                        if (newIcon.equals("")) {
                            getRegisteredLogin(openId, platform.getDb().getToken(), nickname, icon, gender, mLodinDialog, platform);
                        } else {
                            getRegisteredLogin(openId, platform.getDb().getToken(), nickname, newIcon, gender, mLodinDialog, platform);
                        }

                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        // Authorization errors are only logged.
                        Log.i("ssss", "" + throwable.getMessage());
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        ToastUtil.showToast(getString(R.string.cancel_authorization));

                    }

                });
                // The listener is attached before this call, so the outcome of the authorization
                // step reaches the callbacks above.
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                } else {
                    platform.SSOSetting(false);
                    platform.showUser(null);
                }
            } else {
                getTheThirdPartyLogin(platform.getDb().getUserId(), mLodinDialog, platform);
            }
        }
    }

    /**
     * 注册第三方账号
     */
    public void getRegisteredLogin(final String openId, String token, String nickname, String icon, String gender, final Dialog mLodinDialog, final Platform platform) {

        // Registers the third-party account with the open id, access token and profile; imei and
        // imsi are sent empty.
        Request request = new Request("https://api.example:18080/hgcms/winxin/addUser");
        request.put("openId", openId);
        request.put("accessToken", token);
        request.put("nickname", nickname);
        request.put("icon", icon);
        request.put("gender", gender);
        request.put("imei", "");
        request.put("imsi", "");
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                // On result "1", the same open id and platform go on to getTheThirdPartyLogin and
                // the server message is shown. Any other result only shows the message.
                if (resultMessgaeBean.getResult().equals("1")) {
                    getTheThirdPartyLogin(openId, mLodinDialog, platform);

                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request request, String error) {
                super.onErrorListener(request, error);
                ToastUtil.showToast(error);
                LodingDialogUtils.closeDialog(mLodinDialog);
            }
        });
        request.start();

    }

    /**
     * 第三方登录
     */
    public void getTheThirdPartyLogin(String openId, final Dialog mLodinDialog, final Platform platform) {


        // The same endpoint as password login, sent with the open id as user, an empty password
        // and identityType "2".
        Request request = new Request("https://api.example:18080/hgcms/user/login");
        request.put("user", openId);
        request.put("password", "");
        String lat = (String) SharedPreferencesUtils.getParam(LoginActivity.this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(LoginActivity.this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("identityType", "2");
        request.setListener(new SimpleListener<LoginBean>() {
            @Override
            public void onResponseListener(Request request, LoginBean loginBean) {

                // Any non-null reply goes to getHxLogin with the platform. getHxLogin checks the
                // result itself and re-authorizes on failure.
                if (StringUtil.isNotNull(loginBean)) {
                    getHxLogin(loginBean, mLodinDialog, platform);
                } else {
                    ToastUtil.showToast(getString(R.string.loginError));
                }
            }

            @Override
            public void onErrorListener(Request request, String error) {
                // Network errors are passed only to the base listener.
                super.onErrorListener(request, error);
            }
        });
        request.start();

    }

    /**
     * 获取环信登录参数
     * platform 第三方登录  null 是联管家登录
     */
    public void getHxLogin(LoginBean loginBean, final Dialog mLodinDialog, final Platform platform) {
        if (loginBean.getResult().equals("1")) {
            // The chat login runs asynchronously. The code below caches the profile, opens
            // MainActivity and finishes without waiting, so these callbacks only load chat data
            // and close the dialog.
            EMClient.getInstance().login(loginBean.getHxUserName(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    try {
                        // Groups are fetched from the server first. A failure is only printed, so
                        // loading local groups and conversations still proceeds.
                        EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    //加载提示
                    LodingDialogUtils.closeDialog(mLodinDialog);
                    Log.d("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！");
                    //加载提示
                    LodingDialogUtils.closeDialog(mLodinDialog);
                }
            });
            // Caches the user's display name and image against the chat user name through
            // HxUserDAO.
            HxUserMessage hxUserMessage = new HxUserMessage();
            hxUserMessage.name = loginBean.getUserName();
            hxUserMessage.image = loginBean.getImg();
            hxUserMessage.hxName = loginBean.getHxUserName();
            HxUserDAO.update(mContext, hxUserMessage);
            // As written, "hxName" stores the app user name, "hxImg" the image and "name" the chat
            // user name.
            SharedPreferencesUtils.setParam(mContext, "hxName", loginBean.getUserName());
            SharedPreferencesUtils.setParam(mContext, "hxImg", loginBean.getImg());
            SharedPreferencesUtils.setParam(mContext, "name", loginBean.getHxUserName());

            if (loginBean.getResult().equals("1")) {
                // UserManager must hold the login before the alias is set, because the alias is
                // read from its user's uid. The 1 is the sequence value passed to JPush.
                UserManager.getInstance().login(loginBean);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivityForResult(intent, 1);
                JPushInterface.setAlias(getApplicationContext(), 1, UserManager.getInstance().getUser().getUid());
                finish();
            } else {
                ToastUtil.showToast(loginBean.getMessage());
            }
        } else {
            //重新授权
            LodingDialogUtils.closeDialog(mLodinDialog);
            ToastUtil.showToast(loginBean.getMessage());
            // Either removes a still-valid authorization or starts authorization again with
            // showUser. The platform is non-null here because, as traced in loginButton, only the
            // third-party route reaches this branch.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            } else {
                platform.SSOSetting(false);
                platform.showUser(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the screen closes, for example after the early
        // finish in getHxLogin, before the chat login replies.
        if (mLodinDialog != null) {
            mLodinDialog.dismiss();
        }
        //加载提示
        LodingDialogUtils.closeDialog(mLodinDialog);
    }
}
