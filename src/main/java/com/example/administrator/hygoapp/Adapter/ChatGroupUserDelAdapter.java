/*
 * Lists current group members for removal, using the same row layout as the add list plus a
 * checkbox. The checkbox state is read from and written back to each ChatFlockBean's delectFalg,
 * so the chosen members can later be found by checking that flag on the data list.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ChatFlockBean;
import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 删除群成员--群成员列表，勾选状态记在 delectFalg
 */
public class ChatGroupUserDelAdapter extends BaseQuickAdapter<ChatFlockBean, BaseViewHolder> {

    public ChatGroupUserDelAdapter(@Nullable List<ChatFlockBean> data) {
        super(R.layout.item_group_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatFlockBean item) {
        CustomRoundView icon = helper.getView(R.id.groupAddAndDel_icon);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        helper.setText(R.id.groupAddAndDel_name, item.getUserName())
                .addOnClickListener(R.id.groupAddAndDel_layout);
        CheckBox checkBox = helper.getView(R.id.checkbox_user);
        // A recycled row still carries the listener of the item it showed before, so the listener
        // is cleared before setChecked; otherwise restoring this item's state would overwrite the
        // previous item's flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.delectFalg);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing into the bean itself keeps the choice when the row scrolls away, and the
                // next bind restores it from here.
                item.delectFalg = isChecked;
            }
        });
    }
}
