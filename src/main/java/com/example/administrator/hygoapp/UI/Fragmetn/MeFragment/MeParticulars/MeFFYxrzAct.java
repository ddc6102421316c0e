/*
 * Screen made only of the shared title bar: it sets the title text, and its return view closes the
 * activity.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.R;

/**
 * 意向认证（只有标题栏）
 */
public class MeFFYxrzAct extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayout() {
        // The title bar layout is the whole content view, so no other views exist here.
        return R.layout.include_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.include_text)).setText("意向认证");
        findViewById(R.id.include_return).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the return view is registered, so every click here closes the screen.
        finish();
    }
}
