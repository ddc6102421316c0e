/*
 * Binds each post in a grid to one of three looks, chosen by the row's table name: a single
 * picture, the first picture of a multi-image post, or a video's first-frame thumbnail. Each
 * branch sets the visibility of the picture, the multi-photo marker and the video views, because a
 * recycled row keeps whatever the previous bind left. Taps on the row's container go to the
 * adapter's item-child click listener.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Helper.SquareImageView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class MeParticularsAdapter extends BaseQuickAdapter<NearFragmentBean.RowsBean,BaseViewHolder>{


    public MeParticularsAdapter(@Nullable List<NearFragmentBean.RowsBean> data) {
        super(R.layout.item_meparticularsadapter,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NearFragmentBean.RowsBean item) {
        // Registers the container so its clicks reach the adapter's item-child click listener,
        // which lets the hosting screen tell which row was tapped by its position.
        helper.addOnClickListener(R.id.meparticulas);

        SquareImageView img=helper.getView(R.id.meparticulas_icon);
        ImageView morePhoto=helper.getView(R.id.more_photo);
        ImageView imageVideo=helper.getView(R.id.video_image);
        ImageView video_play_btn=helper.getView(R.id.video_play_btn);

        RelativeLayout morePhotoLayout=helper.getView(R.id.more_photo_layout);
        RelativeLayout videoPlayesLayout=helper.getView(R.id.videoPlayes_layout);

            // A single-image post hides the video area and the multi-photo marker, so only the
            // square picture remains.
            if (item.getTableName().equals("tb_img")){
                videoPlayesLayout.setVisibility(View.GONE);
                morePhoto.setVisibility(View.GONE);
                morePhotoLayout.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getMap().getImg()).apply(UtilityHelp.setRequestOptionsImg()).into(img);
            }else if (item.getTableName().equals("tb_images")){
                videoPlayesLayout.setVisibility(View.GONE);
                // The marker image is made visible only in this branch, flagging that the post
                // holds more than one picture.
                morePhoto.setVisibility(View.VISIBLE);
                morePhotoLayout.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                String[] split=UtilityHelp.stringToArrFormat(item.getMap().getImages(),",");
                // When the comma list cannot be split into an array, the placeholder drawable is
                // loaded instead of leaving the cell blank.
                if (split==null){
                    Glide.with(mContext).load(R.drawable.perch_img).into(img);
                }else {
                    Glide.with(mContext).load(split[0]).apply(UtilityHelp.setRequestOptionsImg()).into(img);
                }
            }else if (item.getTableName().equals("tb_video")){
                morePhotoLayout.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                morePhoto.setVisibility(View.GONE);
                videoPlayesLayout.setVisibility(View.VISIBLE);
                video_play_btn.setVisibility(View.VISIBLE);
                // Only the first frame is loaded as a still image into the video area; nothing is
                // played from the grid.
                Glide.with(mContext).load(item.getMap().getVideo_first_frame_url()).apply(UtilityHelp.setRequestOptionsImg()).into(imageVideo);
            }

    }
}
