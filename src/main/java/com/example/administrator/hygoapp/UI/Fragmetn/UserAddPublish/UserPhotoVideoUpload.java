/*
 * Full-screen camera for taking a photo or recording a video. On success it opens UserAddUpload
 * with the result and closes itself; its left control closes it with no result. The camera view is
 * paused and resumed along with the activity.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

/**
 * 拍照、录像，拍完交给 UserAddUpload 发布（照片传 photo，视频传 url，都是本地路径）
 */
public class UserPhotoVideoUpload extends BaseActivity {
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    @Override
    public int getLayout() {
        return R.layout.activity_user_photo_video_upload;
    }

    @Override
    public void initView() {
        // Recorded videos are written under a Hygo folder on external storage.
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + "/Hygo");
        // Allows both photo capture and video recording.
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //照片存成文件
                String photo = UtilityHelp.saveBitmapToFile(bitmap).getPath();
                startActivity(new Intent(mContext, UserAddUpload.class).putExtra("photo", photo));
                // Finishing here means pressing back on the publish screen does not return to the
                // camera.
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                startActivity(new Intent(mContext, UserAddUpload.class).putExtra("url", url));
                // Only the video path is passed; firstFrame is not used.
                finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so that the camera view follows the activity's lifecycle.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
