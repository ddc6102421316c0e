/*
 * Renders notification rows for activity chat: the avatar and content image through Glide, the
 * user's name, the content text, a title line and a relative time built from refreshDate. Which
 * views appear depends on the notiType string. The avatar and the whole row are registered as
 * separate child-click targets.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActivityChatBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.melrono.widget.RoundImageView;

import java.util.Date;
import java.util.List;

public class ActivityChatAdapter extends BaseQuickAdapter<ActivityChatBean.RowsBean, BaseViewHolder> {
    public ActivityChatAdapter(@Nullable List<ActivityChatBean.RowsBean> data) {
        super(R.layout.activitychat_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityChatBean.RowsBean item) {
        RoundImageView icon = helper.getView(R.id.activityChat_icon);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        ImageView img = helper.getView(R.id.activityChat_img);
        Glide.with(mContext).load(item.getContentImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(img);

        TextView content = helper.getView(R.id.activityChat_content);
        // Follow, ThumbUp and Like rows hide the title line, which is activityChat_content and is
        // filled with getTitle below; any other type shows it. The comparison calls equals on
        // getNotiType, so a non-null type is expected.
        if (item.getNotiType().equals("Follow")|| item.getNotiType().equals("ThumbUp")||item.getNotiType().equals("Like")) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        // Only Follow hides the content image, while ThumbUp and Like keep it. Each branch sets
        // visibility explicitly so a recycled row does not keep the previous state.
        if (item.getNotiType().equals("Follow")) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        //时间
        long addTime = item.getRefreshDate();
        // refreshDate is treated as epoch milliseconds when wrapped in a Date, and
        // DateUtil.getTimeFormatText turns it into the display string.
        Date date = new Date(addTime);
        String time = DateUtil.getTimeFormatText(date);
        helper
                .setText(R.id.activityChat_name, item.getUserName())
                .setText(R.id.activityChat_contentT, item.getContent())
                .setText(R.id.activityChat_time, time)
                .setText(R.id.activityChat_content, item.getTitle())
                .addOnClickListener(R.id.activityChat_icon)
                .addOnClickListener(R.id.activityChat_layout)
        ;
    }
}
