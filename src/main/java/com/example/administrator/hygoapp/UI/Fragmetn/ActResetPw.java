/*
 * Lets the user reset a password by phone. Tapping the send-code text asks SMSSDK to text a
 * verification code. Tapping submit validates the form and posts the phone, new password, code and
 * zone to the reset endpoint. ButterKnife binds the views in onCreate, and onClick routes both
 * taps. A shared TimeCount, created in initView, runs a sixty-second countdown on the send-code
 * text and keeps it unclickable until the countdown ends. Each sendCode call registers a fresh
 * SMSSDK handler, and onDestroy unregisters all of them.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import org.json.JSONObject;

/**
 * 重设密码
 */
public class ActResetPw extends BaseActivity {
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.sendYzm)
    TextView sendYzm;
    @BindView(R.id.newPassword)
    EditText newPassword;
    @BindView(R.id.newPassword2)
    EditText newPassword2;
    @BindView(R.id.phoneYzm)
    EditText phoneYzm;
    @BindView(R.id.btn_xgPw)
    Button btnXgPw;
    /**
     * Built in initView with a 60 000 ms total and 1 000 ms ticks. Both the SMS callback in
     * sendCode and the reset response in uploadPw start it.
     */
    TimeCount timeCount;

    @Override
    public int getLayout() {
        return R.layout.activity_act_reset_pw;
    }

    @Override
    public void initView() {
        timeCount = new TimeCount(60 * 1000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.btn_xgPw, R.id.sendYzm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_xgPw:
                uploadPw();
                break;
            case R.id.sendYzm:
                setSendYzm();
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    public void uploadPw() {
        String phone = phoneNumber.getText().toString().trim();
        String newPw = newPassword.getText().toString().trim();
        String newPW2 = newPassword2.getText().toString().trim();
        String yzm = phoneYzm.getText().toString().trim();
        // Checks run in order and only the first failure is toasted. For example, a five-character
        // first password with an empty second one reports the length rule, not the missing
        // confirmation. Length is counted after trim, so "  12345 " has 5 characters and is
        // rejected.
        if (phone == null || phone.isEmpty()) {
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
        } else if ((newPw == null || newPw.isEmpty())) {
            ToastUtil.showToast(getString(R.string.please_enter_new_password));
        } else if (newPw.length() < 6) {
            ToastUtil.showToast(getString(R.string.new_password_can_not_less_than_6_characters));
        } else if (newPW2 == null || newPW2.isEmpty()) {
            ToastUtil.showToast(getString(R.string.newPwsIsNotNull));
        } else if (!newPw.equals(newPW2)) {
            ToastUtil.showToast(getString(R.string.twoPswDiscrepancies));
        } else if (yzm == null || yzm.isEmpty()) {
            ToastUtil.showToast(getString(R.string.please_enter_confirmation_code));
        } else {


            Request request = new Request("https://api.example:18080/hgcms/user/newResetPw");
            request.put("phone", phone);
            request.put("newPassword", newPw);
            request.put("auth", yzm);
            // The same zone value that setSendYzm passes to sendCode when the code is requested.
            request.put("zone", "86");
            request.setListener(new SimpleListener<ResultMessageBean>() {
                @Override
                public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                    // Any response, success or not, starts the resend countdown before the result
                    // field is examined.
                    timeCount.start();
                    // Result "1" shows the server message and closes the screen. Any other value
                    // shows the message and keeps the form for another try.
                    if (resultMessgaeBean.getResult().equals("1")) {
                        ToastUtil.showToast(resultMessgaeBean.getMessage());
                        finish();
                    } else {
                        ToastUtil.showToast(resultMessgaeBean.getMessage());
                    }
                }
            });
            request.start();

        }
    }

    /**
     * 获取验证码
     */
    public void setSendYzm() {
        String phoneNub = phoneNumber.getText().toString().trim();
        // Only emptiness is checked; no format check is made before the number goes to sendCode.
        if (phoneNub == null || phoneNub.isEmpty()) {
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
        } else {
            sendCode("86", phoneNub);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 发送验证码
     */
    public void sendCode(String country, String phone) {
        // 注册一个事件回调，用于处理发送验证码和提交验证码的结果
        EventHandler eh = new EventHandler() {
            // The error branch posts its work with runOnUiThread so that the Toast is shown on the
            // main thread.
            public void afterEvent(int event, int result, Object data) {
                // -1 表示请求完成
                if (result == SMSSDK.RESULT_COMPLETE) {
                    timeCount.start();
                } else {
                    ActResetPw.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure, data is treated as a Throwable whose message is a JSON
                            // object. "detail" is shown only when "status" is positive and
                            // "detail" is non-empty, so status 0 or an empty detail shows nothing.
                            // Any cast or parse failure is swallowed, and no toast appears then.
                            try {
                                ((Throwable) data).printStackTrace();
                                JSONObject obj = new JSONObject(((Throwable) data).getMessage());
                                String des = obj.optString("detail");        //错误描述
                                int status = obj.optInt("status");            //错误代码
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    Toast.makeText(ActResetPw.this, des, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                            }
                        }

                    });

                }
            }
        };
        // 注册监听器
        SMSSDK.registerEventHandler(eh);
        // 触发操作
        SMSSDK.getVerificationCode(country, phone);
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            sendYzm.setClickable(false);
            // Shows whole seconds left, truncated: 59 500 ms remaining displays 59. The text is
            // set unclickable on every tick.
            sendYzm.setText(millisUntilFinished / 1000 + "秒后重新发送");

        }

        @Override
        public void onFinish() { // 计时完毕时触发
            // When the minute ends, the text shows a resend prompt, becomes clickable again, and
            // its size is set to 10.
            sendYzm.setText("重新获取验证码");
            sendYzm.setClickable(true);
            sendYzm.setTextSize(10);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every SMSSDK handler, including the ones added by repeated sendCode calls, so that
        // none of them can reach this destroyed screen's views.
        SMSSDK.unregisterAllEventHandler();
    }

}
