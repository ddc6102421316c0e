/*
 * Fills the rows of the user's chat group list with the group image, loaded with the shared icon
 * options, and with the group name, description, current member count and member limit. No child
 * click views are registered, so any tap handling relies on the whole-row item click.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ChatGropuBena;
import com.example.administrator.hygoapp.Helper.SquareImageView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 我的群列表（整行点击）
 */
public class ChatGroupAdapter extends BaseQuickAdapter<ChatGropuBena, BaseViewHolder> {

    public ChatGroupAdapter(@Nullable List<ChatGropuBena> data) {
        super(R.layout.item_actxqpeople_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGropuBena item) {
        SquareImageView icon = helper.getView(R.id.actxqpeople_icon);
        Glide.with(mContext).load(item.getChatGroupImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        //群名、简介、人数
        helper.setText(R.id.actxqpeople_name, item.getGroupName())
                .setText(R.id.actxqpeople_cityNumber, item.getGroupDesc())
                .setText(R.id.groupCurrentTotal, item.getCurrentTotal() + "")
                .setText(R.id.groupTotalPeople, item.getTotalPeople() + "");
    }
}
