/*
 * Binds photo cells for activity entries. Each cell shows a cover image, the headline and the
 * start date written as year, month and day separated by dots, and taps on the photo area go to
 * the adapter's item-child click listener.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.Date;
import java.util.List;

/**
 * 附近活动详情
 */
public class NearFTabHcjXqAdapter extends BaseQuickAdapter<ActivityFragmentBean.RowsBean,BaseViewHolder>{
    public NearFTabHcjXqAdapter(@Nullable List<ActivityFragmentBean.RowsBean> data) {
        super(R.layout.item_nearfxq_photo,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityFragmentBean.RowsBean item) {
        ImageView img=helper.getView(R.id.nearF_image);
        String imgs = item.getImgs();
        // The cover is the first entry of the comma-separated imgs string; when imgs is null, the
        // placeholder drawable is loaded with the same options.
        if (imgs!=null){
            String[] arr = imgs.split(",");
            Glide.with(mContext).load(arr[0]).apply(UtilityHelp.setRequestOptionsImg()).into(img);
        }else {
            Glide.with(mContext).load(R.drawable.perch_img).apply(UtilityHelp.setRequestOptionsImg()).into(img);
        }


        // startTime is passed straight to the Date constructor, so it must be epoch milliseconds.
        long startTime = item.getStartTime();
        Date date = new Date(startTime);
        String dateToString = DateUtil.dateToString(date, "yyyy.MM.dd");
        //数据
        helper.setText(R.id.nearF_title,item.getHead())
                    .setText(R.id.nearF_time,dateToString)
        .addOnClickListener(R.id.nearFXq_photp);


    }
}
