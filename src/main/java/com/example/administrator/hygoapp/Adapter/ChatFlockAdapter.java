/*
 * Binds the tiles of a group's member grid. Entries of type 1 or 2 become fixed add and remove
 * tiles that open ChatGroupUserAddAndDel directly, passing the type as the "tag" extra. Every
 * other entry shows the member's avatar and user name, and its tap is left to the adapter's child
 * click listener, which the hosting screen supplies.
 */
package com.example.administrator.hygoapp.Adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ChatFlockBean;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.ChatGroupUserAddAndDel;

import java.util.List;

/**
 * 群详情--群成员格子，群主多出添加(type 1)和删除(type 2)两格
 */
public class ChatFlockAdapter extends BaseQuickAdapter<ChatFlockBean, BaseViewHolder> {

    public ChatFlockAdapter(@Nullable List<ChatFlockBean> data) {
        super(R.layout.item_hot_door, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatFlockBean item) {
        ImageView img = helper.getView(R.id.near_recycler_iamge);
        // Only the values 1 and 2 make action tiles; any other type, including the default 0, is
        // drawn as an ordinary member.
        if (item.type == 1 || item.type == 2) {
            //添加/删除成员：tag "1" 添加，"2" 删除
            Glide.with(mContext).load(item.type == 1 ? R.drawable.chatgroup_useradd : R.drawable.chatgroup_userdelect).into(img);
            helper.setText(R.id.near_recycler_text, item.type == 1 ? "添加" : "删除");
            helper.getView(R.id.hot_rv_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChatGroupUserAddAndDel.class);
                    // The int type is sent as a string, so type 1 arrives as "1" and type 2 as
                    // "2".
                    intent.putExtra("tag", String.valueOf(item.type));
                    mContext.startActivity(intent);
                }
            });
        } else {
            Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(img);
            // Member tiles register hot_rv_top as a child click view instead of setting their own
            // listener, so what a member tap does is decided by whoever listens to this adapter's
            // child clicks.
            helper.setText(R.id.near_recycler_text, item.getUserName())
                    .addOnClickListener(R.id.hot_rv_top);
        }
    }
}
