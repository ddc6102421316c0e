/**
 * 代替 CameraView（cjt2325）的 JCameraView（相机是设备，这里没有预览）：
 * “拍照”“录像”交给系统相机 Intent，结果经 JCameraListener 交回；“返回”调左侧按钮监听。
 */
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;
    private final TextView mCapture, mRecord;
    private JCameraListener mJCameraListener;
    private ClickListener mLeftClickListener;
    private String mSaveVideoPath;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(context);
        TextView back = button(context, "返回");
        mCapture = button(context, "拍照");
        mRecord = button(context, "录像");
        bar.addView(back);
        bar.addView(mCapture);
        bar.addView(mRecord);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onClick();
                }
            }
        });
        mCapture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open(false);
            }
        });
        mRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open(true);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setPadding(40, 40, 40, 40);
        return view;
    }

    /**
     * The library passes this state to its capture button to choose whether it accepts a tap, a
     * long press or both; here it only hides the button that the state leaves out.
     */
    public void setFeatures(int state) {
        mCapture.setVisibility(state == BUTTON_STATE_ONLY_RECORDER ? GONE : VISIBLE);
        mRecord.setVisibility(state == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
    }

    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    // 没有预览，界面恢复和暂停时无需开关相机
    public void onResume() {
    }

    public void onPause() {
    }

    // 用一个不带界面的 Fragment 打开系统相机并接收结果
    private void open(boolean video) {
        Activity activity = (Activity) getContext();
        ResultFragment fragment = new ResultFragment();
        fragment.mView = this;
        fragment.mVideo = video;
        activity.getFragmentManager().beginTransaction().add(fragment, "JCameraView").commit();
        activity.getFragmentManager().executePendingTransactions();
        fragment.startActivityForResult(new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    // 拍照交回缩略图；录像复制到保存目录，连同第一帧交回
    void onResult(Intent data, boolean video) throws IOException {
        if (mJCameraListener == null) {
            return;
        }
        if (!video) {
            mJCameraListener.captureSuccess((Bitmap) data.getExtras().get("data"));
            return;
        }
        File dir = mSaveVideoPath != null ? new File(mSaveVideoPath) : getContext().getCacheDir();
        dir.mkdirs();
        File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        InputStream in = getContext().getContentResolver().openInputStream(data.getData());
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getPath());
        Bitmap firstFrame = retriever.getFrameAtTime();
        retriever.release();
        mJCameraListener.recordSuccess(file.getPath(), firstFrame);
    }

    public static class ResultFragment extends Fragment {
        JCameraView mView;
        boolean mVideo;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && data != null && mView != null) {
                try {
                    mView.onResult(data, mVideo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
