/*
 * Collects an organiser's name, phone and description and posts them, with the current user's uid
 * and uuid, to the organiser upload endpoint. onClick checks that no field is empty, shows a
 * loading dialog, then calls addCompany. The request's response and error callbacks close that
 * dialog and show a toast. The screen closes only when the server reports result "1".
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.RetrofitInterface.BaseUrl;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

/**
 * 官方审核：提交主办方资料，由后台审核
 */
public class MeFGfAuditAct extends BaseActivity implements View.OnClickListener {
    private EditText gfAuditName;
    private EditText gfAuditPhone;
    private EditText gfAuditContent;
    /**
     * This holds the loading dialog from the last submission. Both request callbacks close it.
     */
    private Dialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_me_fgf_audit;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.include_text)).setText("官方审核");
        gfAuditName = findViewById(R.id.gfAudit_name);
        gfAuditPhone = findViewById(R.id.gfAudit_phone);
        gfAuditContent = findViewById(R.id.gfAudit_content);
        findViewById(R.id.include_return).setOnClickListener(this);
        findViewById(R.id.gfAudit_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.gfAudit_btn:
                String name = gfAuditName.getText().toString().trim();
                String phone = gfAuditPhone.getText().toString().trim();
                String content = gfAuditContent.getText().toString().trim();
                // The inputs are trimmed first, so whitespace-only input also counts as empty and
                // shows the prompt without sending anything.
                if (name.equals("") || phone.equals("") || content.equals("")) {
                    ToastUtil.showToast("请填写内容");
                } else {
                    // The dialog is created before the request starts, so both callbacks can close
                    // it.
                    dialog = LodingDialogUtils.createLoadingDialog(this, "上传中..");
                    addCompany(name, phone, content);
                }
                break;
        }
    }

    /**
     * 主办方上传
     */
    private void addCompany(String name, String phone, String content) {
        Request request = new Request(BaseUrl.zbfUplod);
        // The uid and uuid come from the current logged-in user.
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("companyName", name);
        request.put("phone", phone);
        request.put("content", content);
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean result) {
                LodingDialogUtils.closeDialog(dialog);
                ToastUtil.showToast(result.getMessage());
                // Only result "1" finishes the activity. With any other result, the screen stays
                // open with the entered text intact, after the server message has been shown.
                if (result.getResult().equals("1")) {
                    finish();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                // On failure the dialog is closed and the error text is shown. The form stays
                // open.
                super.onErrorListener(r, error);
                LodingDialogUtils.closeDialog(dialog);
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }
}
