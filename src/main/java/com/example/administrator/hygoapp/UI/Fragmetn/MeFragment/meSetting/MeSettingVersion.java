/*
 * Shows the installed version name and starts the market update agent, once in onCreate and again
 * in initView, with automatic popups on and an empty result listener. The version button toasts
 * two messages and opens a web page with a VIEW intent. It then starts the system uninstall prompt
 * for this app's own package id.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.xiaomi.market.sdk.XiaomiUpdateListener;

public class MeSettingVersion extends BaseActivity {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_right)
    ImageView includeRight;

    @BindView(R.id.version_text)
    TextView versionText;
    @BindView(R.id.version_button)
    Button versionButton;

    private View view;

    @Override
    public int getLayout() {
        return R.layout.activity_me_setting_version;
    }

    @Override
    public void initView() {


        includeText.setText(getString(R.string.appVerison));
        includeText.setTextSize(16);
        includeText.setTextColor(getResources().getColor(R.color.black));
        includeRight.setVisibility(View.GONE);
        // An exception from either UtilityHelp call is printed and leaves versionText unchanged.
        // The version code is read but its value is not kept.
        try {
            UtilityHelp.getVersionCode(this);
            String versionName = UtilityHelp.getVersionName(this);
            versionText.setText(getString(R.string.VerisonCurrent) + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        XiaomiUpdateAgent.update(this);
        XiaomiUpdateAgent.setUpdateAutoPopup(true);
        XiaomiUpdateAgent.getSDKVersion();
        //在init方法中注册监听器
        XiaomiUpdateAgent.setUpdateListener(new XiaomiUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.include_return, R.id.version_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.version_button:
                ToastUtil.showToast(getString(R.string.UpAppVersion));
                ToastUtil.showToast(getString(R.string.appStoreCheck));
                // An implicit VIEW action lets the system choose a handler for the link.
                // startActivity throws ActivityNotFoundException if none is installed.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.pgyer.com/A4TG");
                intent.setData(content_url);
                startActivity(intent);
                // ACTION_DELETE with a package: URI for this app's id starts the system uninstall
                // confirmation. It is started right after the page intent, in that order.
                Uri packageURI = Uri.fromParts("package", "com.example.administrator.hygoapp", null);
                Intent intent1 = new Intent(Intent.ACTION_DELETE, packageURI);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Triggers an update check; initView makes the same call.
        XiaomiUpdateAgent.update(this);
    }

}
