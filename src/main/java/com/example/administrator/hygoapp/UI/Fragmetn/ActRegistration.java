/*
 * Runs phone-number sign-up: the user requests an SMS verification code through SMSSDK, then
 * submits phone, password, code and gender to the signIn endpoint. Tapping send shows a loading
 * dialog, setSendYzm checks the phone field, and sendCode registers an SMSSDK event handler before
 * requesting the code so the result reaches that handler. On success the handler closes the dialog
 * and starts a 60-second TimeCount that locks the send button. The dialog field is shared by the
 * send path, the registration response and onDestroy, and onDestroy removes all SMSSDK handlers.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.RetrofitInterface.BaseUrl;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import org.json.JSONObject;

/**
 * Layout and setup hooks come from BaseActivity; the view fields are filled by
 * ActRegistration_ViewBinding when ButterKnife.bind runs in onCreate.
 */
public class ActRegistration extends BaseActivity {

    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.phonePassword)
    EditText phonePassword;
    @BindView(R.id.phoneYzm)
    EditText phoneYzm;
    @BindView(R.id.sendYzm)
    TextView sendYzm;
    //注册
    @BindView(R.id.btn_zc)
    Button btnZc;
    //已有账号，直接登录
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    //用户协议
    @BindView(R.id.login_yhxy)
    TextView loginYhxy;
    @BindView(R.id.radio_nan)
    RadioButton radioNan;
    @BindView(R.id.radio_nv)
    RadioButton radioNv;
    @BindView(R.id.login_radiogroup)
    RadioGroup loginRadiogroup;
    /**
     * Created only when the send-code button is tapped, so it stays null until then; each tap
     * replaces the reference with a new dialog.
     */
    private Dialog dialog;
    //验证码重发倒计时
    private TimeCount timeCount;


    @Override
    public int getLayout() {
        return R.layout.activity_act_registration;
    }

    @Override
    public void initView() {
        // A 60000 ms total with a tick every 1000 ms gives the 60-second resend lock; the timer is
        // created here but only started when SMSSDK reports success.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.btn_zc, R.id.login_layout, R.id.sendYzm, R.id.login_yhxy})
    public void onClick(View view) {
        // All four ids are routed here by the generated binding; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {

            //注册
            case R.id.btn_zc:
                setRegistration();
                break;
            case R.id.login_layout:
                // Finishing after starting LoginActivity removes this screen from the back stack,
                // so pressing Back on the login screen does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.login_yhxy:
                //用户协议
                Intent intent = new Intent(this, MeUserAgreement.class);
                startActivity(intent);
                break;
            //发送验证码
            case R.id.sendYzm:
                // The dialog is created before any validation; setSendYzm closes it again if the
                // phone field is empty.
                dialog = LodingDialogUtils.createLoadingDialog(this, "发送中..");
                setSendYzm();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this);
    }

    //注册
    public void setRegistration() {

        // Values are trimmed, so surrounding spaces are not sent and do not count toward the
        // password length.
        String phone = phoneNumber.getText().toString().trim();
        String password = phonePassword.getText().toString().trim();
        String yzm = phoneYzm.getText().toString().trim();
        if (phone != null && !phone.isEmpty()) {
            if (password != null && !password.isEmpty()) {
                // Checks run in the order phone, password length, code, gender, and only the first
                // failure is shown. For example, a 5-character password shows the length message
                // even if the code is also blank.
                if (password.length() < 6) {
                    ToastUtil.showToast(getString(R.string.new_password_can_not_less_than_6_characters));
                } else {
                    if (yzm != null && !yzm.isEmpty()) {
                        // One of the two radio buttons must be checked; otherwise nothing is sent.
                        if (radioNan.isChecked() || radioNv.isChecked()) {
                            Request request = new Request(BaseUrl.signIn);
                            request.put("phone", phone);
                            request.put("password", password);
                            request.put("auth", yzm);
                            // Device identifiers are sent as empty strings.
                            request.put("imei", "");
                            request.put("imsi", "");
                            // If radioNan is checked the gender is 1; otherwise radioNv, already
                            // known to be checked, gives 2.
                            if (radioNan.isChecked()) {

                                request.put("gender", 1);
                            } else {
                                request.put("gender", 2);
                            }
                            // The zone is fixed at 86, the same zone setSendYzm passes to sendCode
                            // for the SMS request.
                            request.put("zone", "86");
                            request.setListener(new SimpleListener<ResultMessageBean>() {
                                @Override
                                public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                                    // Only result "1" closes the dialog and finishes the activity.
                                    // Results "0", "2", "3" and "4" just toast the server message,
                                    // and any other value does nothing.
                                    if (resultMessgaeBean.getResult().equals("0")) {

                                        ToastUtil.showToast(resultMessgaeBean.getMessage());

                                    } else if (resultMessgaeBean.getResult().equals("1")) {
                                        LodingDialogUtils.closeDialog(dialog);
                                        ToastUtil.showToast(resultMessgaeBean.getMessage());
                                        finish();
                                    } else if (resultMessgaeBean.getResult().equals("2")) {
                                        ToastUtil.showToast(resultMessgaeBean.getMessage());
                                    } else if (resultMessgaeBean.getResult().equals("3")) {
                                        ToastUtil.showToast(resultMessgaeBean.getMessage());
                                    } else if (resultMessgaeBean.getResult().equals("4")) {
                                        ToastUtil.showToast(resultMessgaeBean.getMessage());
                                    }
                                }

                                @Override
                                public void onErrorListener(Request request, String exception) {
                                    // Failures go to SimpleListener's default handling; no dialog
                                    // is closed here.
                                    super.onErrorListener(request, exception);
                                }
                            });
                            request.start();

                        } else {
                            //请选择性别
                            ToastUtil.showToast(getString(R.string.selectGender));
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.please_enter_confirmation_code));
                    }

                }

            } else {
                ToastUtil.showToast(getString(R.string.please_enter_psd_number));
            }
        } else {
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
        }
    }

    //发送验证码
    public void setSendYzm() {
        String countryNub = "86";
        String phoneNub = phoneNumber.getText().toString().trim();
        // An empty number closes the dialog opened in onClick and asks for input without
        // contacting SMSSDK.
        if (phoneNub != null && !phoneNub.isEmpty()) {
            sendCode(countryNub, phoneNub);
        } else {
            LodingDialogUtils.closeDialog(dialog);
            ToastUtil.showToast(getString(R.string.pleaseInputPhone));
        }
    }

    public void sendCode(final String country, final String phone) {

        // The handler is registered before getVerificationCode so it is in place when the result
        // arrives. Each call adds one more handler, and they are removed together only in
        // onDestroy.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, final Object data) {
                // Success closes the dialog and starts the countdown; every other result is
                // handled on the UI thread because that branch shows toasts.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    LodingDialogUtils.closeDialog(dialog);
                    timeCount.start();
                } else {
                    ActRegistration.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((Throwable) data).printStackTrace();
                                // The error's message is parsed as JSON. When status is positive
                                // and detail is non-empty, detail is shown and the method returns;
                                // otherwise, or if parsing throws, control drops to the generic
                                // failure toast below.
                                JSONObject object = new JSONObject(((Throwable) data).getMessage());
                                String des = object.optString("detail");
                                int status = object.optInt("status");

                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    LodingDialogUtils.closeDialog(dialog);
                                    Toast.makeText(ActRegistration.this, des, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {

                            }
                            LodingDialogUtils.closeDialog(dialog);
                            ToastUtil.showToast("验证码发送失败");
                        }
                    });
                }
            }
        });
        SMSSDK.getVerificationCode(country, phone);


    }

    /**
     * Drives the resend button's label and clickability while the 60-second lock runs.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总的时间
         * @param countDownInterval 间隔时间
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is set to false on every tick, which keeps the button disabled for the
            // whole countdown.
            sendYzm.setClickable(false);
            // Integer division floors the seconds, so 59500 ms remaining shows 59.
            sendYzm.setText(millisUntilFinished / 1000 + "秒后重新发送");

        }

        @Override
        public void onFinish() {
            sendYzm.setText("重新获取验证码");
            sendYzm.setClickable(true);
            // Restores the label and clickability at the end; the text size of 10 is set only
            // here, not when the countdown starts.
            sendYzm.setTextSize(10);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every handler added by sendCode; the dialog is dismissed only if one was ever
        // created.
        SMSSDK.unregisterAllEventHandler();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
