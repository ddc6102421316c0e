/*
 * Acts as a pass-through screen that never shows its own content. It reads a group's chat id and
 * name from the launching extras and opens ChatFragmentXq marked as a group chat. It then records
 * the id in ContentString.groupId and finishes, so it does not stay on the back stack.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFQun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.ContentString;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.ChatFragmentXq;

public class MeFQunActXq extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_me_fqun_act_xq;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        String hxUserName = bundle.getString("hxUserName");
        String groupName = bundle.getString("GroupName");
        Intent intent = new Intent(this, ChatFragmentXq.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("hxUserName", hxUserName);
        bundle1.putString("GroupName",groupName);
        Log.e("getHxGroupId", "getHxGroupId: " + hxUserName);
        // The flag goes into the incoming extras, so the chat screen receives the caller's
        // hxUserName and GroupName plus isGroup=true.
        bundle.putBoolean("isGroup", true);
        intent.putExtras(bundle);
        startActivity(intent);
        ContentString.groupId = hxUserName;
        finish();
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {

    }
}
