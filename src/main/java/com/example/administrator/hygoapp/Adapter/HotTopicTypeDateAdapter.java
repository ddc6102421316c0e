/*
 * Draws the posts under a topic category as tiles and picks the layout from the item's tableName.
 * "tb_video" shows the video layout with the first frame image. "tb_img" and "tb_images" show the
 * photo layout with the first image, and "tb_images" also shows the multi-photo badge. The whole
 * tile is registered as a child click view, so opening a post is handled by the adapter's child
 * click listener.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.HotTopicTypeDataBean;
import com.example.administrator.hygoapp.Helper.SquareImageView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

/**
 * 热门话题--分类下的动态（三列格子），与 MeParticularsAdapter 同一格子
 */
public class HotTopicTypeDateAdapter extends BaseQuickAdapter<HotTopicTypeDataBean.ContentBean.RowsBean, BaseViewHolder> {

    public HotTopicTypeDateAdapter(@Nullable List<HotTopicTypeDataBean.ContentBean.RowsBean> data) {
        super(R.layout.item_meparticularsadapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicTypeDataBean.ContentBean.RowsBean item) {
        helper.addOnClickListener(R.id.meparticulas);
        SquareImageView img = helper.getView(R.id.meparticulas_icon);
        ImageView morePhoto = helper.getView(R.id.more_photo);
        ImageView imageVideo = helper.getView(R.id.video_image);
        RelativeLayout morePhotoLayout = helper.getView(R.id.more_photo_layout);
        RelativeLayout videoPlayesLayout = helper.getView(R.id.videoPlayes_layout);
        String tableName = item.getTableName();
        // The literal comes first so that a null tableName just matches no branch; for null or any
        // other table name the tile's views are left as they are.
        if ("tb_video".equals(tableName)) {
            //视频：显示第一帧
            morePhotoLayout.setVisibility(View.GONE);
            videoPlayesLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getMap().getVideo_first_frame_url()).apply(UtilityHelp.setRequestOptionsImg()).into(imageVideo);
        } else if ("tb_img".equals(tableName) || "tb_images".equals(tableName)) {
            //图片：多图时显示第一张并加角标
            videoPlayesLayout.setVisibility(View.GONE);
            morePhotoLayout.setVisibility(View.VISIBLE);
            // A multi-image post keeps its pictures as one comma-separated string in images, while
            // a single-image post uses img. For example, "a.jpg,b.jpg" splits into two entries and
            // "a.jpg" is loaded.
            boolean more = "tb_images".equals(tableName);
            morePhoto.setVisibility(more ? View.VISIBLE : View.GONE);
            String[] split = more ? UtilityHelp.stringToArrFormat(item.getMap().getImages(), ",") : new String[]{item.getMap().getImg()};
            // Only the multi-image path can produce null here, because the single-image branch
            // always builds a one-element array; null falls back to the perch_img placeholder.
            if (split == null) {
                Glide.with(mContext).load(R.drawable.perch_img).into(img);
            } else {
                Glide.with(mContext).load(split[0]).apply(UtilityHelp.setRequestOptionsImg()).into(img);
            }
        }
    }
}
