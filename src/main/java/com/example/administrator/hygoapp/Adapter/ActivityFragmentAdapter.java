/*
 * Binds the main activity list rows into item_activityf_recycler. For each item it toggles the
 * ticket marker and loads the first comma-separated image or a placeholder. It then chooses
 * between a countdown and a status text from the item's now, start and end milliseconds, formats
 * the date range, sizes the title by its length and fills the city text. Every status branch sets
 * both views' visibility, which keeps recycled holders from carrying the previous row's state.
 * activityItem is a child-click target.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class ActivityFragmentAdapter extends BaseQuickAdapter<ActivityFragmentBean.RowsBean, BaseViewHolder> {

    public ActivityFragmentAdapter(@Nullable List<ActivityFragmentBean.RowsBean> data) {
        super(R.layout.item_activityf_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityFragmentBean.RowsBean item) {
        ImageView image = helper.getView(R.id.activityFData_image);
        //是否包含抢票
        ImageView ticketBg = helper.getView(R.id.activityFData_ticketBg);
        // isTicket alone decides whether the ticket background marker shows.
        if (item.isTicket()) {
            ticketBg.setVisibility(View.VISIBLE);
        } else {
            ticketBg.setVisibility(View.GONE);
        }
        String img = item.getImgs();

        // A null imgs value loads perch_img. Otherwise only the first comma-separated URL is used,
        // and an empty string gives a single empty entry rather than null.
        if (img != null) {
            String[] arr = img.split(",");
            Glide.with(mContext).load(arr[0]).apply(UtilityHelp.setImgActivityZwt(mContext)).into(image);
        } else {
            Glide.with(mContext).load(R.drawable.perch_img).apply(UtilityHelp.setImgActivityZwt(mContext)).into(image);
        }
        //图片的活动状态
        CountdownView cvCountdownView = helper.getView(R.id.cv_countdownView);
        TextView text = helper.getView(R.id.text);
        long nowDate = item.getNowDate();//获取前台的时间
        long startTime = item.getStartTime();//活动的开始时间
        long endTime = item.getEndTime();//活动的结束时间
        // Example: now 1000, start 5000, end 9000 gives untilStart 4000 (a four-second countdown)
        // and sinceEnd -8000.
        long untilStart = startTime - nowDate;
        long sinceEnd = nowDate - endTime;
        // The branches are exhaustive: a countdown while the start is ahead, 举办中... when now lies
        // from start to end inclusive, and 活动已结束 once now passes the end. With now 9500, start
        // 5000 and end 9000, untilStart is -4500 and sinceEnd is 500, so the ended text shows.
        if (untilStart > 0) {
            cvCountdownView.start(untilStart);
            cvCountdownView.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else if (untilStart <= 0 && sinceEnd <= 0) {
            cvCountdownView.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText("举办中...");
        } else if (sinceEnd > 0) {
            cvCountdownView.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText("活动已结束");
        }
        //时间
        TextView time = helper.getView(R.id.activityFData_time);
        // 年 and 月 become dots and 日 is removed from each DateUtil string, and the start and end
        // strings are joined by ~.
        time.setText(DateUtil.getDateToString(item.getStartTime()).replace("年", ".").replace("月", ".").replace("日", "") + "~" + DateUtil.getDateToString(item.getEndTime()).replace("年", ".").replace("月", ".").replace("日", ""));
        //判断字长，控制行间距和字大小
        TextView name = helper.getView(R.id.activityFData_title);

        // Title size is 26 for 16 characters or fewer, 23 for 17 to 22, and 15 for more than 22.
        // So a 30-character head gets 15. getHead must not be null.
        if (item.getHead().length() <= 16) {
            name.setTextSize(26);
        } else if (item.getHead().length() > 16 && item.getHead().length() <= 22) {
            name.setTextSize(23);
        } else if (item.getHead().length() > 22) {
            name.setTextSize(15);
        }
        // The province and city names are concatenated with no separator, and djs gets the end
        // time as a raw millisecond number.
        helper
                .setText(R.id.activityFData_title, item.getHead())
                .setText(R.id.activityFData_djs, item.getEndTime() + "")
                .setText(R.id.activityFData_city, item.getProvincesName() + item.getCityName())
                .addOnClickListener(R.id.activityItem)
        ;
    }
}
