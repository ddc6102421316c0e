/*
 * Binds a phone number to the current account: the user types a phone number, a password and an
 * SMS verification code, requests the code, then submits. onClick dispatches the three clickable
 * views. The send-code path checks the phone field, registers an SMSSDK event handler and requests
 * a code; on success it starts TimeCount, which blocks the send label for sixty seconds while
 * showing a countdown. The submit path requires all three inputs to be non-empty, posts them with
 * the stored openId, shows the server's message as a toast and closes the screen on success.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import org.json.JSONObject;

/**
 * 设置  绑定手机
 */
public class MeSettingInsertPap extends BaseActivity {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.meSetInsert_phone)
    EditText meSetInsertPhone;
    @BindView(R.id.meSetInsert_psd)
    EditText meSetInsertPsd;
    @BindView(R.id.meSetInsert_yzm)
    EditText meSetInsertYzm;
    @BindView(R.id.sendYzm)
    TextView sendYzm;
    @BindView(R.id.meSetInsert_btn)
    Button meSetInsertBtn;






    @Override
    public int getLayout() {
        return R.layout.activity_me_setting_insert_pap;
    }

    /**
     * Created in initView with a 60000 ms span and 1000 ms ticks; started only after SMSSDK
     * reports a completed send.
     */
    TimeCount timeCount;

    @Override
    public void initView() {
       //短信验证码
        timeCount = new TimeCount(60000, 1000);
        //标题
        includeText.setText(getString(R.string.phoneBinding));


    }

    @Override
    public void initData() {


    }



    @OnClick({R.id.include_return, R.id.sendYzm, R.id.meSetInsert_btn})
    @Override
    public void onClick(View view) {
        // Ids come from the three views bound to onClick; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.meSetInsert_btn:
                //绑定手机
                setMeSetInsertPhone();
                break;
            case R.id.sendYzm:
                //获取验证码
                setSendYzm();

                break;
        }

    }

    //绑定手机
    public void setMeSetInsertPhone() {
        String phone = meSetInsertPhone.getText().toString().trim();//手机号
        String password = meSetInsertPsd.getText().toString().trim();//密码
        String yzm = meSetInsertYzm.getText().toString().trim();//验证码

        // Inputs are checked in the order phone, password, code, so only the first empty one is
        // reported, and no request is sent until all three are filled.
        if (phone != null && phone.equals("")) {
            //请输入手机号
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));

        } else if (password != null && password.equals("")) {
            //请输入密码
            ToastUtil.showToast(getString(R.string.please_enter_psd_number));

        } else if (yzm != null && yzm.equals("")) {
            //请输入验证码
            ToastUtil.showToast(getString(R.string.please_enter_confirmation_code));

        } else {
            Request request = new Request("https://api.ticketing.example:18080/hgcms/user/insertPAP");
            request.put("phone", phone);
            request.put("credential", password);
            // openId is read from shared preferences with an empty default, so the request still
            // goes out when none was saved.
            String openId = (String) SharedPreferencesUtils.getParam(mContext, "openId", "");
            request.put("openId", openId);
            request.put("auth", yzm);
            // Same zone value that setSendYzm passes to SMSSDK as the country when the code is
            // requested.
            request.put("zone", "86");
            request.setListener(new SimpleListener<ResultMessageBean>() {
                @Override
                public void onResponseListener(Request r, ResultMessageBean messgaeBean) {
                    // A result of "1" shows the server message and closes the screen; any other
                    // result shows the message and leaves the inputs in place for another try.
                    if (messgaeBean.getResult().equals("1")) {
                        ToastUtil.showToast(messgaeBean.getMessage());
                        finish();
                    } else {
                        ToastUtil.showToast(messgaeBean.getMessage());
                    }
                }
            });
            request.start();

        }


    }

    //获取验证码
    public void setSendYzm() {
        String phoneNub = meSetInsertPhone.getText().toString().trim();

        // An empty phone field shows a prompt instead of asking SMSSDK for a code.
        if (phoneNub != null && !phoneNub.isEmpty()) {
            sendCode("86", phoneNub);
        } else {
            ToastUtil.showToast(getString(R.string.please_enter_phone_number));
        }
    }



    public void sendCode(String country, String phone) {
        // 注册一个事件回调，用于处理发送验证码的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, final Object data) {
                // 解析发送结果
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // The countdown starts only after a completed send, so a failed send leaves
                    // the label clickable for a retry.
                    timeCount.start();

                } else {
                    // The error path shows a Toast, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // On failure, data is cast to a Throwable whose message is parsed
                                // as JSON with detail and status. A toast appears only when status
                                // is positive and detail is non-empty; any cast or parse failure
                                // is caught and nothing is shown.
                                Throwable throwable = (Throwable) data;
                                throwable.printStackTrace();
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");//错误描述
                                int status = object.optInt("status");//错误代码
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    Toast.makeText(MeSettingInsertPap.this, des, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        });
        // 触发操作
        SMSSDK.getVerificationCode(country, phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 使用完EventHandler需注销，否则可能出现内存泄漏
        SMSSDK.unregisterAllEventHandler();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches the @BindView fields and the @OnClick handler of this activity to its content
        // view.
        ButterKnife.bind(this);
    }

    //定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label after the 60-second window so another code can be requested.
            sendYzm.setText("重新获取验证码");
            sendYzm.setClickable(true);
            sendYzm.setTextSize(10);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            sendYzm.setClickable(false);
            // Integer division floors the remaining time: with 59500 ms left, the label shows 59.
            // Clicking is disabled again on every tick.
            sendYzm.setText(millisUntilFinished / 1000 + "秒后重新发送");
        }
    }
}
