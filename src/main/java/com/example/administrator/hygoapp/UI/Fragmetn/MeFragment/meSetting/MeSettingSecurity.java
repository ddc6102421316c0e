/*
 * Collects a current phone number, a new phone number and an SMS code, and submits them to a reset
 * endpoint. The send-code link asks SMSSDK to text a code to the new-phone field's number. The
 * submit button sends all three values with a fixed zone. A shared TimeCount, started after a code
 * is sent or a reply arrives, blocks the send link for 60 seconds while showing the countdown.
 * ButterKnife fills the view fields and routes the three clickable ids to onClick. The SMS event
 * handler is replaced on every send and cleared in onDestroy.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MeSettingSecurity extends BaseActivity {

    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_right)
    ImageView includeRight;

    @BindView(R.id.security_phone)
    EditText securityPhone;
    @BindView(R.id.security_yzm)
    EditText securityYzm;
    @BindView(R.id.sendYzm)
    TextView sendYzm;
    @BindView(R.id.security_newPhone)
    EditText securityNewPhone;
    @BindView(R.id.security_btn)
    Button securityBtn;

    TimeCount timeCount;

    @Override
    public int getLayout() {
        return R.layout.activity_me_setting_security;
    }

    @Override
    public void initView() {
        includeText.setText(R.string.editUserPhone);
        // A 60 000 ms span with 1 000 ms ticks gives about 60 updates. It is created once here,
        // and both sendCode's success path and the submit reply call start on it, so it must exist
        // before either runs.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.include_return,R.id.security_btn,R.id.sendYzm})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.include_return:
                finish();
                break;
            case R.id.security_btn:
                uploadPw();
                break;
            case R.id.sendYzm:
                setSendYzm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick listeners through
        // MeSettingSecurity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * Reads the three fields trimmed and stops with a toast at the first empty one. Either empty
     * phone field gives the same phone-number prompt. Otherwise it sends the values with zone 86.
     * A reply whose result is "1" toasts the server message and closes the screen; any other
     * result only toasts the message.
     */
    public void uploadPw() {
        String phone = securityPhone.getText().toString().trim();
        String newPhone = securityNewPhone.getText().toString().trim();
        String yzm = securityYzm.getText().toString().trim();

        if (phone == null || phone.isEmpty()){
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
            return;
        }

        if (newPhone == null || newPhone.isEmpty()){
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
            return;
        }

        if (yzm == null || yzm.isEmpty()){
            ToastUtil.showToast(getString(R.string.please_enter_confirmation_code));
            return;
        }

        Request request = new Request("https://api.example:18080/hgcms/user/newResetPw");
        request.put("newPhone",phone);
        request.put("auth",yzm);
        request.put("phone",newPhone);
        request.put("zone","86");

        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                // Starts the resend countdown on every reply, before the result is checked.
                timeCount.start();
                if (resultMessgaeBean.getResult().equals("1")){
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    finish();
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    /**
     * Countdown that locks the send-code link. Each tick makes the link unclickable and shows the
     * whole seconds left. Finishing restores the resend text, makes it clickable again and sets
     * its text size to 10.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            sendYzm.setClickable(false);
            // Integer division drops the fraction, so 4 500 ms left shows 4.
            sendYzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            sendYzm.setText("重新获取验证码");
            sendYzm.setClickable(true);
            sendYzm.setTextSize(10);
        }
    }

    /**
     * Sends the code to the new-phone field, not the current-phone field, and only once it is
     * non-empty. The country code is fixed at 86.
     */
    public void setSendYzm() {
        String phoneNub = securityNewPhone.getText().toString().trim();
        if (phoneNub == null||phoneNub.isEmpty()){
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
            return;
        }
        sendCode("86", phoneNub);
    }

    /**
     * Unregisters every earlier SMSSDK handler before registering a fresh one, so repeated taps do
     * not stack handlers that all fire for the same event; then it asks for a code. On success the
     * handler starts the countdown. On failure it moves to the UI thread, casts data to a
     * Throwable and parses its message as JSON. It toasts "detail" only when "status" is positive
     * and "detail" is non-empty. Any cast or parse exception is swallowed, so no toast appears.
     */
    public void sendCode(String country, String phone) {
        SMSSDK.unregisterAllEventHandler();   //上次发送注册的回调先注销，不重复注册
        SMSSDK.registerEventHandler(new EventHandler() {

            public void afterEvent(int event, int result, Object data) {

                if (result == SMSSDK.RESULT_COMPLETE) {

                    timeCount.start();

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;

                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");
                                int status = object.optInt("status");
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    ToastUtil.showToast(des);
                                    return;
                                }

                            } catch (Exception e) {
                            }
                        }
                    });
                }

            }

        });
        SMSSDK.getVerificationCode(country, phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 使用完EventHandler需注销，否则可能出现内存泄漏
        SMSSDK.unregisterAllEventHandler();
    }

}
