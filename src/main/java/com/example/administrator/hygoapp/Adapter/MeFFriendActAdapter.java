/*
 * Renders a user row with a round avatar, user name and signature. The whole meFriend_layout row
 * is registered as the child click view, so the same binding serves every list and each list
 * decides what a tap does through its child click listener.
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
 * 好友/粉丝/关注/搜索用户列表
 */
public class MeFFriendActAdapter extends BaseQuickAdapter<MeFriendlistBean.RowsBean, BaseViewHolder> {

    public MeFFriendActAdapter(@Nullable List<MeFriendlistBean.RowsBean> data) {
        super(R.layout.item_mefriend_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeFriendlistBean.RowsBean item) {
        //圆形头像
        CustomRoundView icon = helper.getView(R.id.meFriend_icon);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        helper.setText(R.id.meFriend_name, item.getUserName())
                .setText(R.id.meFriend_signature, item.getSignature())
                .addOnClickListener(R.id.meFriend_layout);
    }
}
