/*
 * Lists friends as candidates when adding group members, each row showing the avatar and user
 * name. The whole groupAddAndDel_layout row is registered as a child click view, so the selection
 * logic lives in whatever handles this adapter's child clicks, not here.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 添加群成员--好友列表（勾选由界面处理）
 */
public class ChatGroupUserAddAdapter extends BaseQuickAdapter<MeFriendlistBean.RowsBean, BaseViewHolder> {

    public ChatGroupUserAddAdapter(@Nullable List<MeFriendlistBean.RowsBean> data) {
        super(R.layout.item_group_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeFriendlistBean.RowsBean item) {
        CustomRoundView icon = helper.getView(R.id.groupAddAndDel_icon);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        helper.setText(R.id.groupAddAndDel_name, item.getUserName())
                .addOnClickListener(R.id.groupAddAndDel_layout);
    }
}
