/*
 * Shows a single-choice list of the languages the app text exists in, with the only entry
 * pre-checked. Picking an entry closes with RESULT_OK; the title bar's return view closes without
 * setting a result.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.R;

import java.util.Arrays;
import java.util.List;

/**
 * 语言设置：列出应用文字已有的语言（只有 values/ 一套简体中文），选中后返回
 */
public class MeFSettingLanguage extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The list order gives the row positions, so row 0 is the one checked in initView.
     */
    private static final List<String> LANGUAGES = Arrays.asList("简体中文");

    @Override
    public int getLayout() {
        return R.layout.activity_me_fsetting_language;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.include_text)).setText("语言设置");
        findViewById(R.id.include_return).setOnClickListener(this);
        ListView languageList = findViewById(R.id.language_list);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, LANGUAGES));
        // With a single entry, the checked row is always the only row.
        languageList.setItemChecked(0, true);
        languageList.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every position gives the same RESULT_OK with no data, so a caller learns that a choice
        // was made but not which one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // No setResult here, so the caller receives RESULT_CANCELED.
        finish();
    }
}
