/*
 * Fills a group row of the shared item_actxqpeople_recycler layout from ActQunBean rows: the group
 * image, name, distance, and current and total member counts. ActXq_layout is registered as a
 * child-click target, so taps reach the adapter's item-child click listener.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActQunBean;
import com.example.administrator.hygoapp.Helper.SquareImageView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class ActTabXqQunAdapter extends BaseQuickAdapter<ActQunBean.RowsBean, BaseViewHolder> {
    public ActTabXqQunAdapter(@Nullable List<ActQunBean.RowsBean> data) {
        super(R.layout.item_actxqpeople_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActQunBean.RowsBean item) {
        SquareImageView icon = helper.getView(R.id.actxqpeople_icon);
        Glide.with(mContext).load(item.getChatGroupImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);

        // The two counts are turned into strings first, since an int passed to setText would be
        // read as a string resource id.
        helper
                .setText(R.id.actxqpeople_name, item.getGroupName())
                .setText(R.id.actxqpeople_cityNumber, item.getDistance())
                .setText(R.id.groupCurrentTotal, item.getCurrentTotal() + "")
                .setText(R.id.groupTotalPeople, item.getTotalPeople() + "")
                .addOnClickListener(R.id.ActXq_layout)

        ;
    }
}
