/*
 * Lets the user build a post of up to six photos or one video, plus a required caption, then
 * uploads the media and saves the post record. initView sets up a three-column grid whose add tile
 * opens the gallery picker through onAddPicClickListener. The picker's result comes back in
 * onActivityResult and replaces selectList, which the grid, the upload methods and
 * publishImageAndVideo all read. The photo and video tabs change mType and the selection limit,
 * and clear the selection when the media kind changes. Sending runs after a confirm dialog:
 * uploadPhoto or uploadVideo posts the files, and the path string in the reply is handed to
 * publishImageAndVideo, which adds caption and location and, on success, finishes the activity and
 * posts a home refresh event.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ck.compressvideo.VideoCompressor;
import com.example.administrator.hygoapp.Adapter.GridImageAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.MD5Util;
import com.example.administrator.hygoapp.Helper.MsgEditText;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearPoundKeyAct;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class UserAddPhoto extends BaseFragment {

    @BindView(R.id.addUser_return)
    TextView addUserReturn;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.userPhoto_rv)
    RecyclerView userPhotoRv;
    @BindView(R.id.userPhoto_edit)
    MsgEditText userPhotoEdit;
    @BindView(R.id.photo_dian)
    ImageView photoDian;
    @BindView(R.id.photo_text)
    TextView photoText;
    @BindView(R.id.add_photo_layout)
    LinearLayout addPhotoLayout;
    @BindView(R.id.video_dian)
    ImageView videoDian;
    @BindView(R.id.video_text)
    TextView videoText;
    @BindView(R.id.add_video_layout)
    LinearLayout addVideoLayout;
    /**
     * Current picks; replaced by each picker result in onActivityResult, cleared on a photo/video
     * switch, and read by the uploads and by publishImageAndVideo to choose the table name and
     * field names.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Selection limit given to both the picker and the adapter: 6 in photo mode and 1 in video
     * mode, set in initView and on every tab switch.
     */
    private int maxSelectNum;
    /**
     * 1 means photo mode and 2 means video mode; it is passed straight to openGallery as the
     * gallery type and decides which upload path and table name are used.
     */
    private int mType = 1;
    /**
     * Trigger characters for onTextChanged: typing '@' opens MeFHyFsGzQunAll and typing '#' opens
     * NearPoundKeyAct, both under request code 3.
     */
    private static final String MASK_STR = "@";
    private static final String POUND_KEY = "#";
    /**
     * Loading dialog created only after the post is confirmed; every failure callback and the
     * final success callback close it.
     */
    private Dialog loaddialog;
    Unbinder unbinder;
    private String path;
    private LocationManager lm;

    /**
     * Opens the gallery in the current mode and limit, with cropping and compression off, a camera
     * button and 15-second recording. selectionMedia(selectList) pre-marks the current picks, and
     * the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {


            // 进入相册
            PictureSelector.create(UserAddPhoto.this)
                    .openGallery(mType)
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量  int
                    .minSelectNum(1)// 最小选择数量   int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(2)
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .withAspectRatio(1, 1)
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(false)// 是否压缩 true or false
                    .synOrAsy(false)
                    .compressSavePath(getPath())//压缩图片保存地址
                    .sizeMultiplier(0.1f)
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .videoQuality(0)// 视频录制质量 0 or 1 int
                    .previewEggs(true)
                    .minimumCompressSize(100)
                    .recordVideoSecond(15)//视频录制秒数 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }

    };

    @Override
    public void initData() {


        userPhotoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when exactly one character was inserted and the text now ends in '@'.
                // For example, typing '@' after "hi " opens the picker, but pasting "@x" (count 2)
                // does not.
                if (count == 1 && s.charAt(s.length() - 1) == MASK_STR.charAt(0)) {
                    Intent intent = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                    intent.putExtra("uid", UserManager.getInstance().getUser().getUid());
                    intent.putExtra("at", "@");
                    intent.putExtra("type", 1);
                    // Request code 3 is shared with the '#' picker; onActivityResult also requires
                    // result code 3 before it inserts the returned name.
                    startActivityForResult(intent, 3);
                }

                // Same single-character test for '#'; it opens the topic activity with the same
                // request code, so its reply is handled the same way.
                if (count == 1 && s.charAt(s.length() - 1) == POUND_KEY.charAt(0)) {
                    startActivityForResult(new Intent(getActivity(), NearPoundKeyAct.class), 3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                userPhotoEdit.removeTextChangedListener(this);

                userPhotoEdit.addTextChangedListener(this);
            }
        });
    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_user_add_photo;
    }


    @Override
    public void initView() {

        MD5Util.init();


        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        userPhotoRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        userPhotoRv.setAdapter(adapter);
        // Starts in photo mode with the six-item limit, matching the initial mType of 1.
        maxSelectNum = 6;

    }


    @OnClick({R.id.addUser_return, R.id.add_photo_layout, R.id.send, R.id.add_video_layout})
    @Override

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addUser_return://返回
                // Asks for confirmation before leaving; only the positive callback finishes the
                // host activity and plays the exit animation.
                FastDialog.showMessageDialog(getString(R.string.cancelEdit), true).show(getFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.mainbtn_anim_in, R.anim.mainbtn_anim_out);
                    }
                });

                break;
            case R.id.add_photo_layout://选择照片
                photoDian.setVisibility(View.VISIBLE);
                videoDian.setVisibility(View.GONE);
                photoText.setTextColor(Color.BLACK);
                videoText.setTextColor(Color.GRAY);
                // Photo tab: the limit goes back to 6 and the adapter is told. The list is emptied
                // only if it held a video, so tapping the photo tab again keeps the current
                // photos.
                chooseMode = PictureMimeType.ofImage();
                maxSelectNum = 6;
                adapter.setSelectMax(maxSelectNum);
                if (mType != 1) {//换成照片时清空已选的视频
                    selectList.clear();
                    adapter.notifyDataSetChanged();
                }
                mType = 1;
                break;
            case R.id.add_video_layout://选择视频

                photoDian.setVisibility(View.GONE);
                videoDian.setVisibility(View.VISIBLE);
                videoText.setTextColor(Color.BLACK);
                photoText.setTextColor(Color.GRAY);
                // Video tab: the limit drops to 1, and any photos already picked are discarded so
                // a post never mixes both kinds.
                chooseMode = PictureMimeType.ofVideo();
                maxSelectNum = 1;
                adapter.setSelectMax(maxSelectNum);
                if (mType != 2) {//换成视频时清空已选的照片
                    selectList.clear();
                    adapter.notifyDataSetChanged();
                }
                mType = 2;
                break;
            case R.id.send://发送数据库
                // At least one media item and a non-empty caption are required before the confirm
                // dialog appears; the caption check compares against the exact empty string.
                if (selectList == null || selectList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.Choosephotoorvideo));
                    return;
                } else if (userPhotoEdit.getText().toString().equals(""))

                {
                    ToastUtil.showToast(getString(R.string.Saysomethingbeforepost));
                    return;
                }

                FastDialog.showMessageDialog(getString(R.string.donePost), true).show(getFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog is created after confirmation, and the upload method
                        // that runs owns closing it on failure; on success it passes to
                        // publishImageAndVideo.
                        loaddialog = LodingDialogUtils.createLoadingDialog(getActivity(), getString(R.string.uploading));

                        // Chooses the upload route from mType; mType is 1 or 2 depending on the
                        // last tab chosen, and 1 from the start.
                        if (mType == 1) {
                            try {

                                uploadPhoto(loaddialog);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        } else if (mType == 2) {

                            try {
                                uploadVideo(loaddialog);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });


                break;
            default:
                break;
        }
    }


    /**
     * 上传多个文件,并获取返回结果
     *
     * @throws IOException
     */
    public void uploadPhoto(Dialog loaddialogs) throws IOException {

        // Each picked item goes through UtilityHelp.addImgAndVideo and is added as a "files" part,
        // then one request uploads them all together.
        Request request = new Request("https://www.media-app.example:18080/hgfile/UploadServlet");
        //循环将所有照片添加进去上传
        for (LocalMedia media : selectList) {
            File file = UtilityHelp.addImgAndVideo(getActivity(), media.getPath());
            request.add("files", file);
        }
        request.setListener(new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request r, String filePath) {
                // The server can report failure inside a normal reply, so any body containing
                // "Error" counts as failure. Otherwise the body is the path string used to save
                // the post.
                if (!filePath.contains("Error")) {
                    //上传成功后 拿到返回的图片路径和视频图片路径调用接口将数据添加到数据库
                    publishImageAndVideo(filePath, loaddialogs);
                } else {//此处处理网络出错信息
                    LodingDialogUtils.closeDialog(loaddialogs);
                    ToastUtil.showToast(getString(R.string.uploadError));

                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                // Transport failure closes the loading dialog and shows the raw error text.
                LodingDialogUtils.closeDialog(loaddialogs);
                super.onErrorListener(r, error);
                ToastUtil.showToast(error);

            }
        });
        request.start();
    }


    /**
     * 上传文件,并获取返回结果
     *
     * @throws IOException
     */
    public void uploadVideo(Dialog loaddialogs) throws IOException {

        // For each selected video (at most one in video mode), the first frame is extracted and
        // processed. The video is then compressed, and only the compressed output and the frame
        // image are added to the request.
        Request request = new Request("https://www.media-app.example:18080/hgfile/UploadServlet");
        for (LocalMedia media : selectList) {
            List<File> fileList = new ArrayList<>();
            //将视频的第一帧图片进行压缩
            File partFile = UtilityHelp.getVideoFristImgFile(media.getPath());
            File videoFristImg = UtilityHelp.addImgAndVideo(getActivity(), partFile.getPath());
            //将视频的第一帧图片进行压缩完成
            File videoFile = new File(media.getPath());
            Log.i("addPhoto", "addPhoto: " + videoFile.length());
            fileList.add(videoFile);
            fileList.add(videoFristImg);

            MD5Util.logFileMd5(media.getPath());
            //对视频进行压缩


            ToastUtil.showToast(getString(R.string.startCompre));

            // Compression at 1.5 Mbit/s with width and height halved. onNext adds the parts and
            // onCompleted starts the upload, so the request is sent only after compression
            // finishes, and its reply goes to the listener attached below.
            VideoCompressor.create("media_codec")
                    .input(videoFile)
                    .bitRate(1500000)
                    .resizeFactor(0.5f)
                    .ready()
                    .subscribe(new Subscriber<VideoCompressor.Result>() {
                        @Override
                        public void onCompleted() {
                            request.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure closes the dialog and uploads nothing.
                            Log.i("onError", "onError: " + e);
                            ToastUtil.showToast(e.toString());
                            LodingDialogUtils.closeDialog(loaddialogs);
                        }

                        @Override
                        public void onNext(VideoCompressor.Result result) {
                            request.add("files", result.getOutput());
                            request.add("videoImg", videoFristImg);
                            ToastUtil.showToast(getString(R.string.compreComplete));
                            String costTime = UtilityHelp.timeParse(result.getCostTime());
                            Log.i("CompressorTime", "onNext: " + result.getCostTime());
                            Log.i("CompressorTime", "onNext: " + costTime);

                        }
                    });

        }


        request.setListener(new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request r, String filePath) {

                // Same reply rule as uploadPhoto: a body containing "Error" is a failure, and
                // anything else is the path list.
                if (!filePath.contains("Error")) {
                    //上传成功后 拿到返回的图片路径和视频图片路径调用接口将数据添加到数据库
                    publishImageAndVideo(filePath, loaddialogs);
                } else {//此处处理网络出错信息
                    LodingDialogUtils.closeDialog(loaddialogs);
                    ToastUtil.showToast(getString(R.string.uploadError));

                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                LodingDialogUtils.closeDialog(loaddialogs);
                super.onErrorListener(r, error);

                // An upload failure here shows a fixed message instead of the error text.
                ToastUtil.showToast(getString(R.string.uploadFaiedReason));

            }
        });

    }

    /**
     * 视频或者图片上传完成后,把数据添加到数据库
     *
     * @param paths 返回的图片/视频地址
     */
    private void publishImageAndVideo(String paths, Dialog loaddialog) {

        // Second request that saves the post record; it runs only after the media upload has
        // returned usable paths.
        Request request = new Request("https://www.media-app.example:18080/hgcms/content/savePhone");


        ToastUtil.showToast(getString(R.string.areUploading));
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());


        //获取地图经纬度
        String tbCity = (String) SharedPreferencesUtils.getParam(getActivity(), "tbCity", "");
        // Stored coordinates default to "0" and the stored city defaults to "".
        String lat = (String) SharedPreferencesUtils.getParam(getActivity(), "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(getActivity(), "log", "0");


        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Real coordinates are sent only when the GPS provider is on and fine-location permission
        // is granted; otherwise lat and lng are "0" and the city is empty. With permission, if
        // StringUtil.isNotNull rejects either stored value, no location fields are added at all.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(getString(R.string.Locationnotopen));

                request.put("lat", "0");
                request.put("lng", "0");
                request.put("tbContentCity", "");
            } else {

                if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {


                    request.put("lat", lat);
                    request.put("lng", log);
                    request.put("tbContentCity", tbCity);
                }
            }

        } else {

            ToastUtil.showToast(getString(R.string.LocationPermissions));
            request.put("lat", "0");
            request.put("lng", "0");
            request.put("tbContentCity", "");
        }
        //表名
        String tableName = "";
        // Table choice: one photo gives tb_img, several photos give tb_images, and video gives
        // tb_video. For example, three photos give tb_images, and the paths go under "images".
        if (mType == 1) {
            if (selectList.size() == 1) {
                tableName = "tb_img";
            } else {
                tableName = "tb_images";
            }
        } else {
            tableName = "tb_video";
        }
        request.put("tableName", tableName);
        request.put("title", userPhotoEdit.getText().toString());
        if (mType != 1) {
            // The video reply is comma-separated. An entry containing ".jpg" after its first
            // character is taken as the frame URL, and any other entry as the video URL. For
            // example, "a/v.mp4,a/f.jpg" gives video_url=a/v.mp4 and
            // video_first_frame_url=a/f.jpg.
            String path[] = paths.split(",");
            for (String p : path) {
                if (p.indexOf(".jpg") > 0) {
                    request.put("video_first_frame_url", p);
                } else {
                    request.put("video_url", p);
                }

            }
        } else {

            // For photos the reply string is sent unchanged, under "img" for a single photo or
            // "images" for several.
            if (selectList.size() == 1) {
                request.put("img", paths);
            } else {
                request.put("images", paths);
            }


        }
        request.setListener(new SimpleListener<String>() {

            @Override
            public void onResponseListener(Request r, String sr) {
                // On success the dialog closes, the host activity finishes, the picker's cache
                // files are deleted, and a HomeDataEvent with "load" asks the home screen to
                // reload.
                LodingDialogUtils.closeDialog(loaddialog);
                getActivity().finish();
                ToastUtil.showToast(getString(R.string.uploadSecuss));
                PictureFileUtils.deleteCacheDirFile(getActivity());
                EventBus.getDefault().post(new HomeDataEvent(null, false, "load"));//刷新首页事件
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                // A save failure closes the dialog and shows the error. The uploaded media is not
                // removed, and the activity stays open.
                LodingDialogUtils.closeDialog(loaddialog);
                ToastUtil.showToast(error);

            }
        });
        request.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class; the Unbinder is kept
        // so onDestroyView can release the bindings.
        unbinder= ButterKnife.bind(this,view);
        return view;

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Reply from the '@' or '#' picker (request and result code 3); its "userName" extra is
        // inserted into the caption as a span.
        if (requestCode == 3 && resultCode == 3) {
            userPhotoEdit.addAtSpan(null, data.getStringExtra("userName"));
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the view fields are null after this, so no callback should
        // touch them once the view is gone.
        unbinder.unbind();

    }

    //压缩保存的路径
    private String getPath() {

        // Creates the folder if it is absent. mkdirs returns false when the folder already exists
        // or cannot be created, and the same path is returned either way.
        path = Environment.getExternalStorageDirectory() + "/Hygo/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}
