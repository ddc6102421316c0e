/*
 * Binds club rows into activity_club_item: the club image via Glide with the shared image options,
 * a name sized by its length, and the city. activityClub_layout is registered as a child-click
 * target.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActivityClubBean;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class ActivityClubAdapter extends BaseQuickAdapter<ActivityClubBean.RowsBean, BaseViewHolder> {
    public ActivityClubAdapter(@Nullable List<ActivityClubBean.RowsBean> data) {
        super(R.layout.activity_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityClubBean.RowsBean item) {
        ImageView img = helper.getView(R.id.activityClub_img);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsImg()).into(img);
        //判断字长，控制行间距和字大小
        TextView name=helper.getView(R.id.activityClub_name);
        // The text size steps down as the name grows: up to 16 characters gets 32, 17 to 22 gets
        // 23, and 23 or more gets 15, all in scaled pixels. A 20-character name therefore uses 23.
        // getClubName must not be null.
        if (item.getClubName().length()<=16){
            name.setTextSize(32);
        }else if (item.getClubName().length()>16&&item.getClubName().length()<=22){
            name.setTextSize(23);
        }else if (item.getClubName().length()>22){
            name.setTextSize(15);
        }
        helper
                .setText(R.id.activityClub_name, item.getClubName())
                .setText(R.id.activityClub_city, item.getCity())
                .addOnClickListener(R.id.activityClub_layout)
        ;
    }
}
