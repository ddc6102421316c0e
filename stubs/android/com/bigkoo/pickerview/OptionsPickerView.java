/**
 * 代替 Android-PickerView 3.x 的 OptionsPickerView：底部弹窗里一到三列联动的列表，点“确定”后回调各列选中的下标。
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder mBuilder;
    private final Dialog mDialog;
    private final ListView[] mLists = new ListView[3];
    private final int[] mSelected = new int[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    OptionsPickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView submit = button(context, "确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        for (int i = 0; i < 3; i++) {
            final int level = i;
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setDivider(new ColorDrawable(builder.dividerColor));
            list.setDividerHeight(1);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows are picked by tapping, not by scrolling wheels as in the library, and
                    // each tap resets every column to its right to its first row.
                    mSelected[level] = position;
                    fill(level + 1);
                }
            });
            wheels.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mLists[i] = list;
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuilder.listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
                mDialog.dismiss();
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(17);
        view.setTextColor(0xFF057DFF);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(0);
    }

    // 从第 level 列起按上一列的选择重新填数据，并选中第一项
    private void fill(int level) {
        for (int i = level; i < 3; i++) {
            List<?> items = i == 0 ? mOptions1
                    : i == 1 ? (mOptions2 == null ? null : mOptions2.get(mSelected[0]))
                    : (mOptions3 == null ? null : mOptions3.get(mSelected[0]).get(mSelected[1]));
            mSelected[i] = 0;
            mLists[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null) {
                continue;
            }
            List<String> texts = new ArrayList<>();
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
            final ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_activated}, {}},
                    new int[]{mBuilder.textColorCenter, 0xFFA8A8A8});
            mLists[i].setAdapter(new ArrayAdapter<String>(mBuilder.context, android.R.layout.simple_list_item_1, texts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    view.setTextSize(mBuilder.textSize);
                    view.setTextColor(colors);
                    return view;
                }
            });
            mLists[i].setItemChecked(0, true);
        }
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = 0xFF2A2A2A;
        private int textSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
