/*
 * Shows the account and binding settings screen and routes its taps to other activities. initView
 * reads the user's phone from UserManager once into phone. That cached value decides both the
 * label on the phone row and which activity a tap on that row opens.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ActResetPw;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MeSettingInsertPap;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting.MeSettingSecurity;
import com.example.administrator.hygoapp.UserManager;

public class MeFAccountManagement extends BaseActivity {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.meFAccountMang_phone)
    RelativeLayout meFAccountMangPhone;
    @BindView(R.id.meFAccountMang_phoneText)
    TextView meFAccountMangPhoneText;
    @BindView(R.id.meFAccountMang_wechat)
    RelativeLayout meFAccountMangWechat;
    @BindView(R.id.meFAccountMang_wechatText)
    TextView meFAccountMangWechatText;
    @BindView(R.id.meFAccountMang_qq)
    RelativeLayout meFAccountMangQq;
    @BindView(R.id.meFAccountMang_qqText)
    TextView meFAccountMangQqText;
    @BindView(R.id.meFAccountMang_weibo)
    RelativeLayout meFAccountMangWeibo;
    @BindView(R.id.meFAccountMang_weiboText)
    TextView meFAccountMangWeiboText;
    @BindView(R.id.meFAccountMang_changePaw)
    RelativeLayout meFAccountMangChangePaw;
    /**
     * Null means no phone is bound. This is the only test used, so an empty string counts as
     * bound.
     */
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_me_faccount_management;
    }

    @Override
    public void initView() {
        includeText.setText(getString(R.string.userPhoneSetting));
        includeText.setTextSize(16);
        includeText.setTextColor(getResources().getColor(R.color.black));
        phone = UserManager.getInstance().getUser().getUserPhone();
        // A bound phone is shown after a fixed prefix literal; without one, the unbounded string
        // resource is shown.
        if (phone != null) {
            meFAccountMangPhoneText.setText("已绑定" + UserManager.getInstance().getUser().getUserPhone());
        } else {
            meFAccountMangPhoneText.setText(getString(R.string.unbounded));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Return closes this screen, and the password row opens ActResetPw.
     */
    @Override
    @OnClick({R.id.include_return, R.id.meFAccountMang_changePaw,
            R.id.meFAccountMang_phone, R.id.meFAccountMang_weibo,
            R.id.meFAccountMang_qq, R.id.meFAccountMang_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.meFAccountMang_changePaw:
                startActivity(new Intent(this, ActResetPw.class));
                break;
            case R.id.meFAccountMang_weibo:
                break;
            case R.id.meFAccountMang_qq:
                break;
            case R.id.meFAccountMang_wechat:
                break;
            // With a bound phone the row opens MeSettingSecurity, otherwise MeSettingInsertPap.
            // The choice uses the phone value read in initView, not a fresh lookup.
            case R.id.meFAccountMang_phone:
                if (phone != null) {
                    startActivity(new Intent(this, MeSettingSecurity.class));
                } else {
                    startActivity(new Intent(this, MeSettingInsertPap.class));
                }
                break;
        }
    }

    /**
     * Binding happens after the base onCreate returns; the annotated fields and the onClick
     * routing are not active before that call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
