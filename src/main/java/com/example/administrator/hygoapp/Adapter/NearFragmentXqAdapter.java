/*
 * Binds each comment row of a list to the item_nearfragment_xq layout. It loads the avatar with
 * Glide, decides whether the badge image is visible, and shows the quoted parent comment block
 * only when that comment has text. It also picks the like icon from the thumb-up state and
 * highlights @ or # text. It registers the avatar, like button and comment area as child click
 * targets, so the hosting screen handles those taps through BaseQuickAdapter's item-child
 * callbacks rather than in this adapter.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.melrono.widget.RoundImageView;

import java.util.Date;
import java.util.List;

public class NearFragmentXqAdapter extends BaseQuickAdapter<NearFragmentXqBean.RowsBean, BaseViewHolder> {
    public NearFragmentXqAdapter(@Nullable List<NearFragmentXqBean.RowsBean> data) {
        // Every row uses the single item_nearfragment_xq layout; the list passed in may be null,
        // as the annotation allows.
        super(R.layout.item_nearfragment_xq, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NearFragmentXqBean.RowsBean item) {
        RoundImageView icon = helper.getView(R.id.nearFragmentXq_icon);
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(icon);
        ImageView isClub = helper.getView(R.id.nearFragmentXq_isClubBg);
        // When adminId is null the badge visibility is not touched here, so it keeps whatever
        // state the layout or an earlier binding of this recycled view left it in.
        if (item.getAdminId() != null) {
            // The badge is hidden only when all three checks fail: for example, isClubType false,
            // isCompany false and adminId "false" gives GONE, while adminId "true" alone is enough
            // for VISIBLE.
            if (!item.isClubType() && !item.isCompany() && !item.getAdminId().equals("true")) {
                isClub.setVisibility(View.GONE);
            } else {
                isClub.setVisibility(View.VISIBLE);
            }
        }
        // 评论
        long addTime = item.getAddTime();
        // Date(long) reads addTime as milliseconds since the epoch, so the bean must carry a
        // millisecond timestamp.
        Date date = new Date(addTime);
        String timeFormatText = DateUtil.getTimeFormatText(date);
        LinearLayout commentLayout = helper.getView(R.id.secondaryComment_layout);
        commentLayout.setVisibility(View.GONE);
        // getUpComments() must return an object here, since its content is read directly; the
        // block becomes visible only when StringUtil.isNotNull accepts that content.
        if (StringUtil.isNotNull(item.getUpComments().getContent())) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        // 点赞
        ImageView clickImg = helper.getView(R.id.secondaryComment_click);
        clickImg.setImageResource(item.isThumbUp() ? R.mipmap.home_datarecycler_xin2 : R.mipmap.home_datarecycler_xin);
        TextView content = helper.getView(R.id.nearFragmentXq_context);
        // @ is checked first, so content holding both @ and # gets only its @ parts highlighted;
        // getContent() must be non-null.
        if (item.getContent().contains("@")) {
            content.setText(UtilityHelp.spanStringAt(mContext, "@", item.getContent(), content));
        } else if (item.getContent().contains("#")) {
            content.setText(UtilityHelp.spanStringAt(mContext, "#", item.getContent(), content));
        } else {
            content.setText(item.getContent());
        }
        helper.setText(R.id.nearFragmentXq_name, item.getName())
                .setText(R.id.time, timeFormatText)
                .setText(R.id.secondaryComment_userName, item.getUpComments().getName())
                .setText(R.id.secondaryComment_userContent, item.getUpComments().getContent())
                .setText(R.id.secondaryComment_clickNum, "" + item.getClickNum())
                .addOnClickListener(R.id.nearFragmentXq_icon)
                .addOnClickListener(R.id.secondaryComment_click)
                .addOnClickListener(R.id.near_comment_layout)
                .addOnLongClickListener(R.id.near_comment_layout);

    }
}
