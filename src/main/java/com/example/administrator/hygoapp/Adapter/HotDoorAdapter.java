/*
 * Shows recommended users as tiles with avatar and user name, using the same item_hot_door layout
 * as the group member grid. The tile container is registered as a child click view, so taps on a
 * user are handled by the adapter's child click listener.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearTabBean;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 首页热门推荐用户（横向）
 */
public class HotDoorAdapter extends BaseQuickAdapter<NearTabBean.RowsBean, BaseViewHolder> {

    public HotDoorAdapter(@Nullable List<NearTabBean.RowsBean> data) {
        super(R.layout.item_hot_door, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearTabBean.RowsBean item) {
        ImageView img = helper.getView(R.id.near_recycler_iamge);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(img);
        helper.setText(R.id.near_recycler_text, item.getUserName())
                .addOnClickListener(R.id.hot_rv_top);
    }
}
