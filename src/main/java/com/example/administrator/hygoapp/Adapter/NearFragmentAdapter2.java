/*
 * Binds each feed post: the author's avatar, level and a relative timestamp, an optional city and
 * distance line, and the post text with @ or # spans. It also sets the counters and the like,
 * collect and follow buttons, whose images or visibility mirror the bean's flags. The media area
 * depends on the table name: a single image scaled to the screen width, a swipeable banner for
 * several images, or a video player whose height is set to half the screen. Interactive children
 * are registered as click targets, so the host handles taps through the adapter's item-child click
 * listener and finds the post by row position.
 */
package com.example.administrator.hygoapp.Adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ImageBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.GlideImageLoader;
import com.example.administrator.hygoapp.Helper.SampleCoverVideo;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.utils.ScreenUtils;
import com.melrono.widget.PinchImageView;
import com.melrono.widget.RoundImageView;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NearFragmentAdapter2 extends BaseQuickAdapter<NearFragmentBean.RowsBean, BaseViewHolder> {

    /**
     * Height given to every video area, fixed at construction to half the screen height; for
     * example, a 1920-pixel screen gives 960.
     */
    private int videoMaxHight;

    public NearFragmentAdapter2(@Nullable List<NearFragmentBean.RowsBean> data) {
        super(R.layout.item_neardata_fragment, data);
        int screenHeight = ScreenUtils.getScreenHeight();
        videoMaxHight = screenHeight / 2;

    }

    @Override
    protected void convert(BaseViewHolder helper, NearFragmentBean.RowsBean item) {

        TextView cityNumber = helper.getView(R.id.home_data_cityNumber);
        TextView city = helper.getView(R.id.home_data_cityText);

        String tbContentCity = item.getTbContentCity();

        LinearLayout cityLayout = helper.getView(R.id.home_data_cityLayout);
        ImageView isClub = helper.getView(R.id.home_data_isClub);
        //是否显示俱乐部
        if (item.getAdminId() != null) {
            // The club badge shows when the post comes from a club or company account, or when
            // adminId is the string "true". When adminId is null, the badge's visibility is left
            // as it was.
            if ((item.isClubType()) || (item.isCompany()) || (item.getAdminId().equals("true"))) {
                isClub.setVisibility(View.VISIBLE);
            } else {
                isClub.setVisibility(View.GONE);

            }
        }


        // A distance of -1 marks an unknown location, so the city line shows only with a non-empty
        // city name and a known distance. For example, a set city with distance 3 reads "3km".
        if (tbContentCity != null && !tbContentCity.isEmpty() && item.getDistance() != -1) {
            cityLayout.setVisibility(View.VISIBLE);   //复用的行可能被上一条隐藏过
            city.setText(item.getTbContentCity());
            cityNumber.setText(item.getDistance() + "km");
        } else {
            cityLayout.setVisibility(View.GONE);

        }

        RoundImageView icon = helper.getView(R.id.home_data_icon);
        Glide.with(mContext).load(item.getUserImage()).apply(UtilityHelp.setRequestOptionsIconGif()).into(icon);

        long addTime = item.getTimer();
        Date date = new Date(addTime);
        // The timer value is used as epoch milliseconds and turned into relative text by the date
        // helper.
        String timeFormatText = DateUtil.getTimeFormatText(date);

        TextView content = helper.getView(R.id.home_data_pl_name);
        //包含@要处理
        if (item.getContent().contains("@")){
            content.setText(UtilityHelp.spanStringAt(mContext, "@", item.getContent(),content));
        }else if (item.getContent().contains("#")){
            String content1 = item.getContent();
            content1.indexOf("#", content1.lastIndexOf("#"));
            content.setText(UtilityHelp.spanStringAt(mContext, "#", item.getContent(), content));
        }else {
            content.setText(item.getContent());

        }
        //数据
        helper.setText(R.id.home_data_name, item.getUserName())
                .setText(R.id.home_data_dj, item.getUserLv())
                .setText(R.id.home_data_time, timeFormatText)
                .setText(R.id.home_data_dzNumber, item.getLikeNum() + " ")
                .setText(R.id.home_data_plNumber, item.getCommentNum())
                .setText(R.id.home_data_cityText, item.getTbContentCity())
                .addOnClickListener(R.id.home_data_plLayOut)//评论
                .addOnClickListener(R.id.home_data_icon)//头像
                .addOnClickListener(R.id.home_data_dzT)//点赞
                .addOnClickListener(R.id.home_data_GuanText)//关注
                .addOnClickListener(R.id.home_data_fenx)//分享
                .addOnClickListener(R.id.home_data_sc)//收藏
                .addOnClickListener(R.id.banner)
                .addOnClickListener(R.id.home_data_plImg)//评论图标
                .addOnClickListener(R.id.near_dataRecycler)
                .addOnClickListener(R.id.home_data_dzLayout);
        ImageView gzImg = helper.getView(R.id.home_data_GuanText);


        ImageView dzImg = helper.getView(R.id.home_data_dzT);
        ImageView scImg = helper.getView(R.id.home_data_sc);
        // The follow button hides both when the user already follows the author and when the
        // author is the logged-in user. That user's uid comes from UserManager, so a user must be
        // set before binding.
        if (item.isUserFollow()) {
            gzImg.setVisibility(View.GONE);
        } else {
            if (item.getUserId().equals(UserManager.getInstance().getUser().getUid())) {
                gzImg.setVisibility(View.GONE);
            } else {
                gzImg.setVisibility(View.VISIBLE);

            }
        }
//            点赞
        dzImg.setImageResource(item.isThumbUp() ? R.mipmap.home_datarecycler_xin2 : R.mipmap.home_datarecycler_xin);
        //收藏
        scImg.setImageResource(item.isCollection() ? R.mipmap.shoucang2 : R.mipmap.shoucang);
        // 关注
        gzImg.setImageResource(R.drawable.nearxq_gz_img);
        // The screen width is the reference for a single image's height, so the picture fills the
        // row at its own aspect ratio.
        int screenWith = UtilityHelp.getScreenWith(mContext);


        PinchImageView img = helper.getView(R.id.home_data_image);

        Banner banner = helper.getView(R.id.banner);
        SampleCoverVideo gsyVideoPlayer = helper.getView(R.id.detail_player);
        RelativeLayout videoLayout = helper.getView(R.id.LayoutVideo);


        // Each branch sets all three media views, because a recycled row may still show the image,
        // banner or video of another post type.
        if (item.getTableName().equals("tb_img")) {//单张图片
            banner.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            img.setVisibility(View.VISIBLE);

            // When the helper can report the image size up front, the height is set before
            // loading; otherwise it is worked out from the decoded bitmap in the listener below.
            ImageBean imageBean = UtilityHelp.isWideHight(item.getMap().getImg());
            if (imageBean != null) {
                // 按屏幕宽度等比计算图片高度
                int targetHeight = (int) ((float) screenWith / (float) imageBean.getWidth() * imageBean.getHeight());
                // 更改图片控件高度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight);
                // Example: a 1080-pixel screen and a 540 by 300 image give 1080 / 540 * 300 = 600
                // pixels of height.
                img.setLayoutParams(layoutParams);
                Glide.with(mContext).asBitmap().load(item.getMap().getImg()).into(img);
            } else {
                // Without a known size, the listener computes the same width-scaled height once
                // the bitmap arrives, and then applies that height and the bitmap to the view.
                Glide.with(mContext).asBitmap().load(item.getMap().getImg()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its usual failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 动态适配
                        int targetHeight = (int) ((float) screenWith / (float) resource.getWidth() * resource.getHeight());
                        // 动态指定控件大小
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeight);
                        img.setLayoutParams(layoutParams);
                        //将网络资源优雅的加载至界面中
                        img.setImageBitmap(resource);
                        return false;
                    }
                }).into(img);
            }


        } else if (item.getTableName().equals("tb_images")) {//多张图片
            img.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            banner.setVisibility(View.VISIBLE);


            // When there is no images string, the banner that was just made visible is hidden
            // again, so the row shows no media.
            boolean notNull = StringUtil.isNotNull(item.getMap().getImages());
            if (notNull) {
                String images = item.getMap().getImages();
                String[] split = UtilityHelp.stringToArrFormat(images, ",");
                // The banner receives a list backed by the split array, with one page per
                // comma-separated URL.
                List<String> imags = Arrays.asList(split);
//            设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
//            设置图片集合
                banner.setImages(imags);
//            设置banner样式
                banner.setBannerStyle(1);
                //banner.取消自动轮播
                banner.setSelected(false);
                // Auto play is turned off so that pages change only when the user swipes.
                banner.isAutoPlay(false);
//            banner 轮播图 开始
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }


        } else if (item.getTableName().equals("tb_video")) {//视频音频
            img.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            // The video area always gets videoMaxHight whatever the size of the first frame, so
            // every video row has the same height.
            videoLayout.setVisibility(View.VISIBLE);
            //重要   设置宽度和高度
            videoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoMaxHight));


            ImageBean firstFrameSize=UtilityHelp.isWideHight(item.getMap().getVideo_first_frame_url());

            // Without a video URL the player is left unconfigured, and only the layout sizing
            // above applies.
            boolean notNull = StringUtil.isNotNull(item.getMap().getVideo_url());
            if (notNull) {
                if (firstFrameSize!=null){
                    gsyVideoPlayer.loadCoverImage(item.getMap().getVideo_first_frame_url(),R.mipmap.img_activity_zwt);
                }else {
                    gsyVideoPlayer.loadCoverImage(item.getMap().getVideo_first_frame_url(),R.mipmap.img_activity_zwt);
                }
                // The video URL is set with an empty title, and the title text and back button are
                // then hidden because the player sits inline in a feed row.
                gsyVideoPlayer.setUpLazy(item.getMap().getVideo_url(), true, null, null, "");
                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                // The fullscreen button is handled by the adapter itself rather than through the
                // host's click listener.
                gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //非横屏
                        gsyVideoPlayer.startWindowFullscreen(mContext, false, true);
                    }
                });

                // Every video row of this adapter uses the same play tag.
                gsyVideoPlayer.setPlayTag(TAG);
                gsyVideoPlayer.setAutoFullWithSize(true);

                gsyVideoPlayer.setReleaseWhenLossAudio(false);

                gsyVideoPlayer.setShowFullAnimation(true);

                gsyVideoPlayer.setIsTouchWiget(false);
            }

        }


    }
}
