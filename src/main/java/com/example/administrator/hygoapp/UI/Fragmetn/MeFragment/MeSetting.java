/*
 * Settings screen that routes taps on its rows to other screens, clears the image cache after a
 * confirmation dialog, and logs the user out. onCreate binds the views and shows the logout button
 * only when a user is logged in. initView shows the publish-activity row only for company users,
 * displays the cache size and builds the dialog. onClick dispatches on the tapped view's id.
 * Logout clears the stored user, removes the push alias, posts an event, signs out of the chat
 * client and opens the login screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.GlideCacheUtil;
import com.example.administrator.hygoapp.Helper.MyDialog;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.LoginActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars.MeFFYxrzAct;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MeFFbhdActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MyOrder;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting.MeSettingVersion;
import com.example.administrator.hygoapp.UserManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class MeSetting extends BaseActivity {

    /**
     * Log tag used by the chat sign-out callbacks.
     */
    private static final String TAG = "MeSetting";
    @BindView(R.id.activitgy_mefSetting_return)
    LinearLayout activitgyMefSettingReturn;
    @BindView(R.id.meFSetting_activity_Layout)
    RelativeLayout meFSettingActivityLayout;
    @BindView(R.id.meFSetting_bbxx_Layout)
    RelativeLayout meFSettingBbxxLayout;
    @BindView(R.id.meFSetting_bbyysz_Layout)
    RelativeLayout meFSettingBbyyszLayout;
    @BindView(R.id.meFSetting_zhaqsz_Layout)
    RelativeLayout meFSettingZhaqszLayout;
    @BindView(R.id.meFSetting_gywm_Layout)
    RelativeLayout meFSettingGywmLayout;
    @BindView(R.id.meFSetting_qkhc_Layout)
    RelativeLayout meFSettingQkhcLayout;

    @BindView(R.id.meFSettings_cache)
    TextView meFSettingsCache;        //缓存信息

    @BindView(R.id.meFSetting_tudl)
    Button meFSettingTudl;

    @BindView(R.id.meFOlderLayout_Layout)
    RelativeLayout meFOlderLayoutLayout;

    @BindView(R.id.meFragment_wtfk_Layout)   //问题反馈
            RelativeLayout meFragmentWtfkLayout;

    @BindView(R.id.meFragment_yxrz_Layout)
    RelativeLayout meFragmentYxrzLayout;    //意向认证

    @BindView(R.id.meFragment_fbhd_Layout)   //发布活动
            RelativeLayout meFragmentFbhdLayout;

    @BindView(R.id.meFragment_gfsh_Layout)
    RelativeLayout meFragmentGfshLayout;    //个份审核

    @BindView(R.id.meFragment_vip_Layout)   //VIP课程
            RelativeLayout meFragmentVipLayout;

    @BindView(R.id.meFSetting_club_Layout)   //个人VIP认证
            RelativeLayout meFSettingClubLayout;

    @BindView(R.id.meFSetting_yqhy_Layout)    //邀请好友
            RelativeLayout meFSettingYqhyLayout;

    /**
     * Confirmation dialog for clearing the cache, built in initView and shown from the clear-cache
     * row.
     */
    private MyDialog myDialog;
    /**
     * Content view of that dialog: its button1 cancels and its button2 clears the cache.
     */
    private View view;

    @Override
    public int getLayout() {
        return R.layout.activity_me_setting;
    }

    @Override
    public void initView() {

        // getIsCompany is compared to the string "1". Any other value, such as "0", hides the
        // publish row.
        if (UserManager.getInstance().getUser().getIsCompany().equals("1")) {
            meFragmentFbhdLayout.setVisibility(View.VISIBLE);
        } else {
            meFragmentFbhdLayout.setVisibility(View.GONE);
        }
        // Shows the cache size text from GlideCacheUtil; it changes after that only when the user
        // clears the cache.
        meFSettingsCache.setText(GlideCacheUtil.getCacheSize(this));

        view = getLayoutInflater().inflate(R.layout.view_dialog2, null);
        myDialog = new MyDialog(this, view, R.style.dialog);
        view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.cancel();
            }
        });
        view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing runs on a separate thread so the tap returns at once. The dialog, the
                // toast and the label below do not wait for the thread to finish.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        GlideCacheUtil.clearImageDiskCache(mContext);
                        GlideCacheUtil.clearImageMemoryCache(mContext);
                    }
                }).start();
                myDialog.cancel();
                ToastUtil.showToast(getString(R.string.clearSecuss));
                // The label is set to "0M" directly rather than read again from GlideCacheUtil.
                meFSettingsCache.setText("0M");
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * ButterKnife calls this for each listed id. The switch on the view id picks the action.
     */
    @OnClick({R.id.meFragment_wtfk_Layout, R.id.meFOlderLayout_Layout, R.id.meFSetting_club_Layout, R.id.meFSetting_yqhy_Layout, R.id.activitgy_mefSetting_return, R.id.meFragment_vip_Layout, R.id.meFSetting_bbxx_Layout,
            R.id.meFSetting_bbyysz_Layout, R.id.meFSetting_zhaqsz_Layout, R.id.meFSetting_gywm_Layout, R.id.meFSetting_qkhc_Layout, R.id.meFSetting_tudl
            , R.id.meFragment_yxrz_Layout, R.id.meFragment_gfsh_Layout, R.id.meFragment_fbhd_Layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activitgy_mefSetting_return:
                finish();
                break;
            case R.id.meFOlderLayout_Layout:
                startActivity(new Intent(this, MyOrder.class));    //订单
                break;
            case R.id.meFSetting_bbxx_Layout:        //版本信息
                startActivity(new Intent(this, MeSettingVersion.class));
                break;
            case R.id.meFSetting_bbyysz_Layout:      //版本语言设置
                // Request code 1 tags the result coming back from the language screen.
                startActivityForResult(new Intent(MeSetting.this, MeFSettingLanguage.class), 1);
                break;
            case R.id.meFSetting_qkhc_Layout:      //清空缓存
                myDialog.show();
                break;
            case R.id.meFSetting_tudl:     //注销账号
                // The stored user is cleared first. Then the push alias is removed and the string
                // "logout" is posted on the default EventBus for other screens that listen for it.
                UserManager.getInstance().logout();  //清除保存的用户
                JPushInterface.deleteAlias(mContext, 1);
                // The chat sign-out that follows is asynchronous, and its callbacks only log. The
                // login screen opens without waiting for them.
                EventBus.getDefault().post("logout");
                //退出登录
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "onSuccess: 环信退出成功");
                    }

                    @Override
                    public void onProgress(int i, String status) {
                        Log.i(TAG, "onProgress: " + status);
                    }

                    @Override
                    public void onError(int i, String error) {
                        Log.i(TAG, "onError: " + error);
                    }
                });
                // Opens login and closes settings, so going back from login does not return to
                // this screen.
                startActivity(new Intent(MeSetting.this, LoginActivity.class));
                finish();
                break;
            case R.id.meFSetting_zhaqsz_Layout:      //账号安全设置
                startActivity(new Intent(this, MeFAccountManagement.class));
                break;
            case R.id.meFragment_fbhd_Layout:  //发布活动
                // The row is visible only for company users, and this check also sends a
                // logged-out user to the login screen instead.
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(MeSetting.this, MeFFbhdActivity.class));
                } else {
                    startActivity(new Intent(MeSetting.this, LoginActivity.class));
                }
                break;
            case R.id.meFragment_gfsh_Layout:     //个份审核
                startActivity(new Intent(MeSetting.this, MeFGfAuditAct.class));
                break;
            case R.id.meFragment_wtfk_Layout:
                startActivity(new Intent(MeSetting.this, MeUserFeedback.class));  //意见反馈
                break;
            case R.id.meFragment_yxrz_Layout: //意向认证
                startActivity(new Intent(MeSetting.this, MeFFYxrzAct.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The logout button is GONE for guests, so the logout branch in onClick can only be
        // reached by a logged-in user.
        if (UserManager.getInstance().isLogin()) {
            meFSettingTudl.setVisibility(View.VISIBLE);
        } else {
            meFSettingTudl.setVisibility(View.GONE);
        }
    }
}
