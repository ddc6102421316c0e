/*
 * Shows the user agreement screen. initView sets the shared title bar text to the agreement title
 * and hides its right icon, and tapping the back icon finishes the activity.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.R;

/**
 * 用户协议
 */
public class MeUserAgreement extends BaseActivity {

    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.include_right)
    ImageView includeRight;

    @Override
    public int getLayout() {
        return R.layout.activity_me_user_agreement;
    }

    @Override
    public void initView() {
        //设置标题栏
        includeText.setText(getString(R.string.userAgreement));
        // GONE rather than INVISIBLE, so the icon takes no space in the title bar.
        includeRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.include_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the include_return click handler to this activity after
        // super.onCreate.
        ButterKnife.bind(this);

    }
}
