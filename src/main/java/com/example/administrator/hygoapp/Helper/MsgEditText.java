package com.example.administrator.hygoapp.Helper;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可插入@用户、#话题的输入框，插入的内容删除时整体删除
 */
public class MsgEditText extends EditText {

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //@或#的内容被改动了，就整个删除
                for (AtSpan span : s.getSpans(0, s.length(), AtSpan.class)) {
                    int start = s.getSpanStart(span);
                    int end = s.getSpanEnd(span);
                    if (!s.subSequence(start, end).toString().equals(span.text)) {
                        s.removeSpan(span);
                        s.delete(start, end);
                    }
                }
            }
        });
    }

    /**
     * 在光标处插入@用户或#话题
     *
     * @param maskText 标记（@或#），为null时标记是光标前刚输入的字符
     * @param showText 显示的名字
     */
    public void addAtSpan(String maskText, String showText) {
        Editable e = getText();
        int end = Math.max(getSelectionEnd(), 0);
        int start = end > 0 ? end - 1 : end;
        if (maskText != null) {
            e.insert(end, maskText);
            start = end;
            end += maskText.length();
        }
        String text = e.subSequence(start, end) + showText.trim();
        e.insert(end, showText.trim() + " ");
        e.setSpan(new AtSpan(text), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + text.length() + 1);
    }

    private static class AtSpan extends ForegroundColorSpan {
        final String text;

        AtSpan(String text) {
            super(UtilityHelp.SPAN_COLOR);
            this.text = text;
        }
    }
}
