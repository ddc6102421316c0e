/*
 * Shows a photo or video picked earlier, takes a text description, and publishes both through two
 * chained network requests. initView picks the mode from which Intent extra is null: photo mode
 * loads the image, and video mode prepares the player and saves the video's first frame as a
 * bitmap and a file. On confirm, addPhoto uploads the media file, plus the frame file for video.
 * Its reply feeds publishImageAndVideo, which posts that reply with the user, location, city and
 * description. A loading dialog created at confirm is shared by both requests, and GSYVideoManager
 * follows the activity lifecycle.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * UserAddUpload 是专门处理上传图片和视频的界面
 */
public class UserAddUpload extends BaseActivity {

    @BindView(R.id.fileImage)
    ImageView fileImage;//这个是用来显示视频或者图片的第一针的
    @BindView(R.id.addUpload_beak)
    TextView addUploadBeak;//退出界面
    @BindView(R.id.addUpload_secuss)
    TextView addUploadSecuss;//确定是将内容上传
    @BindView(R.id.addUser_Edit)
    EditText addUserEdit;//上传文本内容，描述关于视频或者是图片
    @BindView(R.id.videoPlayes)
    StandardGSYVideoPlayer gsyVideoPlayer;//显示视频
    /**
     * Read again by addPhoto and publishImageAndVideo, which each re-test its extras, so the mode
     * chosen here also decides which fields get uploaded.
     */
    Intent intent;//上一个页面传过来的数据
    private String photo;//上一个页面是照片数据
    private String url;//或者是视频数据
    /**
     * Stays null in photo mode. In video mode it is sent as the videoImg part of the upload.
     */
    private File videoFileImg;//这个Fil文件主要是用来保存视频第一针的
    private Bitmap videoFristImg;//这个是用来获取视频第一针的
    /**
     * Assigned only when the user confirms the upload. The same instance is passed through both
     * requests.
     */
    private Dialog dialogUtils;

    @Override
    public int getLayout() {
        return R.layout.activity_user_add_upload;
    }

    @Override
    public void initView() {
        intent = getIntent();
        photo = intent.getStringExtra("photo");
        url = intent.getStringExtra("url");
        // 如果url为转过来的空值，那么就是说photo不可能为空了，所以这里放到if里
        if (intent.getStringExtra("url") == null) {//显示照片
            fileImage.setVisibility(View.VISIBLE);
            gsyVideoPlayer.setVisibility(View.GONE);
            // Glide loads the photo path into the preview image.
            Glide.with(mContext).load(photo).into(fileImage);
        } else if (intent.getStringExtra("photo") == null) {//显示视频
            fileImage.setVisibility(View.GONE);
            gsyVideoPlayer.setVisibility(View.VISIBLE);
            // Lazy setup with caching while playing, no cache path, no headers and an empty title.
            // The title view is hidden on the next line anyway.
            gsyVideoPlayer.setUpLazy(url, true, null, null, "");//视频连接
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏标题
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);//隐藏返回按键
            gsyVideoPlayer.setAutoFullWithSize(true);//显示窗口的大小全屏
            gsyVideoPlayer.setReleaseWhenLossAudio(false);//是否在 loss audio focus失去音频时释放视屏资源。
            gsyVideoPlayer.setShowFullAnimation(true);//全屏动画
            gsyVideoPlayer.setIsTouchWiget(false);//是否可以滑动界面改变进度去显示声音或者亮度，如果在列表里，请不要设置这个属性为true
            //这里要注意是需要去转换一下 视频的第一针图片
            videoFristImg = UtilityHelp.getVideoFristImg(url);
            // Done once at startup so that addPhoto only has to attach an existing file.
            videoFileImg = UtilityHelp.saveBitmapToFile(videoFristImg);//将bitmap转换为文件,传递给服务器
        }
    }

    /**
     * 添加图片和视频
     */
    public void addPhoto(final Dialog dialogUtils) throws IOException {

   /*
   上传图片和描述{
    uid
    图片
    描述}
     */
        if (addUserEdit.getText().toString().equals("")) {
            // An empty description shows a toast and sends nothing. onClick has already rejected
            // blank text, so this matters only for other callers.
            ToastUtil.showToast(getString(R.string.Saysomethingbeforepost));
        } else {
            // First request: uploads the media. Its string reply holds the stored file paths that
            // publishImageAndVideo sends on.
            Request request = new Request("https://server.example:18080/hgfile/UploadServlet");
            if (intent.getStringExtra("url") == null) {
                try {
                    File file = UtilityHelp.addImgAndVideo(this, photo);
                    request.add("files", file);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (intent.getStringExtra("photo") == null) {
                // Video mode sends the video file and the saved first-frame file under separate
                // keys. The reply then holds both paths, separated by commas.
                request.add("files", new File(url));
                request.add("videoImg", videoFileImg);
            }
            request.setListener(new SimpleListener<String>() {
                @Override
                public void onResponseListener(Request request, String result) {
                    // The loading dialog stays open here. The second request closes it when it
                    // succeeds or fails.
                    publishImageAndVideo(result, dialogUtils);
                    // Shown as soon as the upload answers, while the publish request is still
                    // running.
                    ToastUtil.showToast("secuss");
                }

                @Override
                public void onErrorListener(Request request, String error) {
                    super.onErrorListener(request, error);
                    // When the upload fails, the chain stops here, so this is the only place the
                    // dialog closes on this path.
                    LodingDialogUtils.closeDialog(dialogUtils);
                    ToastUtil.showToast(getString(R.string.uploadError));
                }
            });
            request.start();
        }
    }

    /**
     * @param paths       上传后返回的文件路径
     * @param dialogUtils 将图片或者是 视频封装成实体类，发布到服务器
     */
    private void publishImageAndVideo(String paths, final Dialog dialogUtils) {
        // Second request: records the post for the current user, using the uploaded paths.
        Request request = new Request("https://server.example:18080/hgcms/content/savePhone");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        // Location comes from preferences with a default of "0". lat and lng are sent only when
        // StringUtil.isNotNull accepts both values.
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("title", addUserEdit.getText().toString());
        // The city is always sent. When it was never stored, it falls back to "0".
        String tbCity = (String) SharedPreferencesUtils.getParam(this, "tbCity", "0");
        request.put("tbContentCity", tbCity);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        // The mode is read again from the Intent. A null photo extra means video.
        if (intent.getStringExtra("photo") == null) {
            // Example: a reply of "a/v.mp4,a/f.jpg" splits into two parts. "a/f.jpg" has ".jpg"
            // past index 0 and becomes video_first_frame_url, and "a/v.mp4" becomes video_url.
            String[] path = paths.split(",");
            request.put("tableName", "tb_video");
            for (String p : path) {
                if (p.indexOf(".jpg") > 0) {
                    request.put("video_first_frame_url", p);
                } else {
                    request.put("video_url", p);
                }
            }
        } else if (intent.getStringExtra("url") == null) {
            request.put("tableName", "tb_img");
            // Photo mode passes the whole upload reply unchanged as img.
            request.put("img", paths);
        }

        request.setListener(new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request request, String result) {
                // On success: return to MainActivity, clear the picture cache, tell HomeDataEvent
                // subscribers to load, close the dialog, then finish.
                startActivity(new Intent(UserAddUpload.this, MainActivity.class));
                ToastUtil.showToast(getString(R.string.uploadSecuss));
                PictureFileUtils.deleteCacheDirFile(UserAddUpload.this);//上传完成之后，清空缓存的缩略图
                EventBus.getDefault().post(new HomeDataEvent(null, false, "load"));
                // Closed before finish() so the dialog does not outlive the activity's window.
                LodingDialogUtils.closeDialog(dialogUtils);
                finish();

            }

            @Override
            public void onErrorListener(Request request, String error) {
                super.onErrorListener(request, error);
                LodingDialogUtils.closeDialog(dialogUtils);
                ToastUtil.showToast(getString(R.string.uploadError));
            }
        });
        request.start();
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.addUpload_beak, R.id.addUpload_secuss})
    public void onClick(final android.view.View view) {
        switch (view.getId()) {
            case R.id.addUpload_beak:
                finish();
                break;
            case R.id.addUpload_secuss:
                // Blank or whitespace-only text only shows a toast and never opens the confirm
                // dialog.
                if (addUserEdit.getText().toString().trim() != null && !addUserEdit.getText().toString().trim().equals("")) {
                    // Asks for confirmation first. The loading dialog and the upload start only
                    // from the dialog's click callback.
                    FastDialog.showMessageDialog(getString(R.string.donePost), true)
                            .show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The dialog is created only after the user confirms. It
                                        // is passed through both requests so the one that ends the
                                        // upload, by success or failure, can close it.
                                        dialogUtils = LodingDialogUtils.createLoadingDialog(UserAddUpload.this, "上传中...");
                                        addPhoto(dialogUtils);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    ToastUtil.showToast(getString(R.string.Saysomethingbeforepost));
                }

                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Frees the first-frame bitmap after finishing, but only when a first-frame file exists,
        // which happens only in video mode.
        if (StringUtil.isNotNull(videoFileImg)) {
            videoFristImg.recycle();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handlers. Each bound id must already be in the window, or
        // binding throws.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // When the player is showing in full-screen window mode, Back only leaves full screen and
        // the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback along with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when the activity comes back.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player once the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }


}
