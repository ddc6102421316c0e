/*
 * Renders each topic as a text label. The label view itself is the child click target, so each tap
 * reaches the adapter's child click listener with that topic's position.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.HotTopicTypeDataBean;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 热门话题--话题标签（横向）
 */
public class HotTopicLabelAdapter extends BaseQuickAdapter<HotTopicTypeDataBean.TopicBean, BaseViewHolder> {

    public HotTopicLabelAdapter(@Nullable List<HotTopicTypeDataBean.TopicBean> data) {
        super(R.layout.item_hot_topic_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicTypeDataBean.TopicBean item) {
        helper.setText(R.id.hotTopicLabel_label, item.getTopic())
                .addOnClickListener(R.id.hotTopicLabel_label);
    }
}
