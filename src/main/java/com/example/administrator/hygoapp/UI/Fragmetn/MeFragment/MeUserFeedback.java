/*
 * Feedback screen that sends the user's text and phone number to a server. onClick checks that
 * both fields are non-blank after trimming, opens a loading dialog and calls
 * setMeUserFeedbackEdit. That method posts the text, the phone and the current user's uid and
 * uuid. The response listener closes the dialog, shows the server's message and finishes the
 * screen when the result is "1".
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class MeUserFeedback extends BaseActivity {

    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.meUserFeedback_edit)
    EditText meUserFeedbackEdit;

    @BindView(R.id.meUserFeedback_phone)   //电话
            EditText meUserFeedbackPhone;
    @BindView(R.id.meUserFeedback_btn)
    Button meUserFeedbackBtn;
    /**
     * Loading dialog created just before each request and closed in the response listener; every
     * send replaces it.
     */
    private Dialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_me_user_feedback;
    }

    @Override
    public void initView() {
        // Reuses the shared header: the title is set here and the right-hand icon is hidden.
        includeText.setText("意见反馈");
        includeText.setTextColor(getResources().getColor(R.color.black));
        includeText.setTextSize(16);
        includeRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.include_return, R.id.meUserFeedback_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:    //返回
                finish();
                break;
            case R.id.meUserFeedback_btn: //发表

                String inputdata = meUserFeedbackEdit.getText().toString().trim();
                String phone = meUserFeedbackPhone.getText().toString().trim();
                // Both values are trimmed first, so whitespace-only input counts as empty. For
                // example, "  " becomes "" and the prompt is shown instead of sending.
                if (inputdata.equals("") || phone.equals("")) {
                    ToastUtil.showToast("请填写内容");
                } else {
                    //上传
                    dialog = LodingDialogUtils.createLoadingDialog(MeUserFeedback.this, "上传中..");
                    setMeUserFeedbackEdit(inputdata,phone);
                }
                break;
        }
    }

    /**
     * 添加意见反馈
     */
    public void setMeUserFeedbackEdit(String inputdata,String phone) {

        // The parameter names uid, viewn, phone and uuid are what the endpoint reads; viewn
        // carries the feedback text.
        String url = "https://www.feedback-server.example:18080/hgcms/complaint/add";
        Request request = new Request(url);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("viewn", inputdata);
        request.put("phone",phone);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean result) {
                // Success is the string "1". Any other result keeps the screen open with the text
                // still in the field, so the user can send again.
                if (result.getResult().equals("1")) {
                    ToastUtil.showToast(result.getMessage());  //提交意见成功
                    LodingDialogUtils.closeDialog(dialog);    //取消dialog
                    finish();
                } else {
                    ToastUtil.showToast(result.getMessage()); //提交意见失败
                    LodingDialogUtils.closeDialog(dialog);
                }
            }
        });
        // Sends the request; the listener above runs when the response arrives.
        request.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
