/*
 * Binds one activity row for a club's detail list into the item_activityf_recycler layout through
 * BaseQuickAdapter's per-item convert callback. It loads the first of the comma-separated images,
 * or a placeholder when there are none. It then picks a status from the item's own now, start and
 * end millisecond values, formats the start~end date range, and fills the title and city text. The
 * activityItem view is registered so taps reach the adapter's item-child click listener.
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

public class ActClubDetailsAdapter extends BaseQuickAdapter<ActivityFragmentBean.RowsBean, BaseViewHolder> {
    public ActClubDetailsAdapter(@Nullable List<ActivityFragmentBean.RowsBean> data) {
        super(R.layout.item_activityf_recycler, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityFragmentBean.RowsBean item) {
        ImageView image = helper.getView(R.id.activityFData_image);
        String img = item.getImgs();
        // A null imgs value falls back to the bundled perch_img drawable. Otherwise only the first
        // entry of the comma-separated list is shown, so "a.jpg,b.jpg" loads a.jpg.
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

        // The countdown reads untilStart as milliseconds, so a start 120000 after now shows two
        // minutes.
        long untilStart = startTime - nowDate;
        long sinceEnd = nowDate - endTime;
        // The three tests cover every case. A start still ahead gets a countdown, a now from start
        // to end inclusive shows the in-progress text, and anything past the end shows the ended
        // text.
        if (untilStart > 0) {
            cvCountdownView.start(untilStart);
        } else if (untilStart <= 0 && sinceEnd <= 0) {
            text.setText("活动正在举办中");
            text.setVisibility(View.VISIBLE);
            cvCountdownView.setVisibility(View.GONE);
        } else if (sinceEnd > 0) {
            cvCountdownView.setVisibility(View.GONE);
            text.setText("活动已结束");
            text.setVisibility(View.VISIBLE);
        }
        //时间
        TextView time = helper.getView(R.id.activityFData_time);
        // Each DateUtil string has 年 and 月 turned into dots and 日 dropped, so a Y年M月D日 result
        // prints as Y.M.D; the start and end strings are then joined with ~.
        time.setText(DateUtil.getDateToString(item.getStartTime()).replace("年", ".").replace("月", ".").replace("日", "") + "~" + DateUtil.getDateToString(item.getEndTime()).replace("年", ".").replace("月", ".").replace("日", ""));
        TextView city = helper.getView(R.id.activityFData_city);
        city.setVisibility(View.GONE);


        CountdownView cv = helper.getView(R.id.cv_countdownView);
        cv.setVisibility(View.GONE);
        TextView  textView = helper.getView(R.id.text);
        textView.setVisibility(View.GONE);
        // activityFData_djs receives the end time as its raw millisecond number written out as
        // text.
        helper
                .setText(R.id.activityFData_title, item.getHead())
                .setText(R.id.activityFData_djs, item.getEndTime() + "")
                .setText(R.id.activityFData_city, item.getCityName())
                .addOnClickListener(R.id.activityItem)
        ;
    }
}
