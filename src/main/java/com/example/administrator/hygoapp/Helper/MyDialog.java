package com.example.administrator.hygoapp.Helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 自定义布局的弹框
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
