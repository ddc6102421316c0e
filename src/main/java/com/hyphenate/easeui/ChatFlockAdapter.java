/*
 * Binds each ChatFlockBean to an item_chat_at_user row, loading its image with Glide and showing
 * its user name.
 */
package com.hyphenate.easeui;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *群聊天@用户
 */

public class ChatFlockAdapter extends BaseQuickAdapter<ChatFlockBean, BaseViewHolder> {
    public ChatFlockAdapter(@Nullable List<ChatFlockBean> data) {
        super(R.layout.item_chat_at_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatFlockBean item) {
        ImageView img = helper.getView(R.id.near_recycler_iamge);
        Glide.with(mContext).load(item.getImg()).into(img);
        // Registering hot_rv_top as a child click target is what lets AtUserPage's child click
        // listener see taps on it.
        helper.setText(R.id.near_recycler_text, item.getUserName()).addOnClickListener(R.id.hot_rv_top);

    }
}
