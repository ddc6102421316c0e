/*
 * Fills a person row of item_actxqpeople_recycler from ActTabXqPeopleBean rows: the avatar through
 * Glide with the shared icon options, an official badge, the name and distance text, and a
 * child-click hook on ActXq_layout. The same layout also backs ActTabXqQunAdapter, so the
 * group-only block is hidden here.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActTabXqPeopleBean;
import com.example.administrator.hygoapp.Helper.SquareImageView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class ActTabXqPeopleAdapter extends BaseQuickAdapter<ActTabXqPeopleBean.RowsBean, BaseViewHolder> {
    public ActTabXqPeopleAdapter(@Nullable List<ActTabXqPeopleBean.RowsBean> data) {
        super(R.layout.item_actxqpeople_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActTabXqPeopleBean.RowsBean item) {
        SquareImageView icon = helper.getView(R.id.actxqpeople_icon);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        //是否是官方
        ImageView isClub = helper.getView(R.id.actxqpeople_isClub);
        // The badge shows when either the club flag or the company flag is set. Both branches set
        // visibility because a recycled holder keeps the state of the row it last showed.
        if (item.isClubType() || item.isCompany()) {
            isClub.setVisibility(View.VISIBLE);
        } else {
            isClub.setVisibility(View.GONE);
        }
        helper
                .setText(R.id.actxqpeople_name, item.getUserName())
                .setText(R.id.actxqpeople_cityNumber, item.getDistance())
                .addOnClickListener(R.id.ActXq_layout)
        ;

        // qunNumber_layout is hidden for every person row.
        LinearLayout layout = helper.getView(R.id.qunNumber_layout);
        layout.setVisibility(View.GONE);

    }
}
