/*
 * Shows topic categories with an image and a name. Only the name of the category at defItem is
 * drawn in orange; all others are drawn in black.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.HotTopicTypeBean;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 热门话题--分类（横向），选中项高亮
 */
public class HotTopicTypeAdapter extends BaseQuickAdapter<HotTopicTypeBean.RowsBean, BaseViewHolder> {
    /**
     * Position of the highlighted category, starting with the first one.
     */
    private int defItem = 0;

    public HotTopicTypeAdapter(@Nullable List<HotTopicTypeBean.RowsBean> data) {
        super(R.layout.item_hot_topic_type, data);
    }

    //设置选中的分类
    public void setDefItem(int position) {
        // Only the position is stored; the adapter has to be notified before rows change colour.
        defItem = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicTypeBean.RowsBean item) {
        ImageView img = helper.getView(R.id.hotTopicType_img);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsImg()).into(img);
        TextView name = helper.getView(R.id.hotTopicType_name);
        // The colour is set on every bind in both cases, so a recycled row never keeps the orange
        // of the item it showed before.
        name.setTextColor(ContextCompat.getColor(mContext, helper.getLayoutPosition() == defItem ? R.color.color_orange : R.color.black));
        helper.setText(R.id.hotTopicType_name, item.getName())
                .addOnClickListener(R.id.hotTopicType_layout);
    }
}
