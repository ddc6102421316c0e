/*
 * Binds each topic row to the item_nearpound_key layout, showing the topic image through Glide
 * with the image request options, the topic name and a line built around the total count. The
 * whole nearPoundKey view is registered as a child click target, so the hosting screen reacts to
 * taps on a topic.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearPoundKeyBean;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class NearPoundKeyAdapter extends BaseQuickAdapter<NearPoundKeyBean.RowsBean,BaseViewHolder> {
    public NearPoundKeyAdapter(@Nullable List<NearPoundKeyBean.RowsBean> data) {
        super(R.layout.item_nearpound_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearPoundKeyBean.RowsBean item) {
        ImageView img = helper.getView(R.id.itemNearPound_img);
        Glide.with(mContext).load(item.getTopicImg()).apply(UtilityHelp.setRequestOptionsImg()).into(img);
        helper.setText(R.id.itemNearPound_name,item.getTopic())
        .setText(R.id.itemNearPound_content,"共有"+item.getTotal()+"篇资讯")
        .addOnClickListener(R.id.nearPoundKey);
    }
}
