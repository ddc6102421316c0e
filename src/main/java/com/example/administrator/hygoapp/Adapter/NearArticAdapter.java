/*
 * Binds article rows, loading each cover image from its URL through Glide with the shared request
 * options and filling in the title and introduction.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearArticBean;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class NearArticAdapter extends BaseQuickAdapter<NearArticBean.RowsBean,BaseViewHolder>{

    public NearArticAdapter(@Nullable List<NearArticBean.RowsBean> data) {
        super(R.layout.near_artic_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearArticBean.RowsBean item) {
        ImageView img=helper.getView(R.id.nearAritic_img);
        Glide.with(mContext).load(item.getImgUrl()).apply(UtilityHelp.setRequestOptionsImg()).into(img);
        // Taps on the row layout are reported through the adapter's item-child click listener, so
        // the host can open the article at that position.
        helper.setText(R.id.nearAritic_title,item.getTitle())
                .setText(R.id.nearAritic_contnent,item.getIntroduction())
                .addOnClickListener(R.id.nearArtic_layout);

    }
}
