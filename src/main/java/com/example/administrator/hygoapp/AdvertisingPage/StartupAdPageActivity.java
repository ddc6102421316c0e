/*
 * Runs the startup ad screen. It shows a previously saved ad image from external storage if it can
 * be decoded, starts a background thread that advances the countdown ring once per second, and
 * schedules an automatic switch to MainActivity after displaySecond seconds. At the same time it
 * fetches the ad target from the server. Tapping the ad or the skip area clears autoOpenMain, so
 * the delayed switch does nothing when it fires.
 */
package com.example.administrator.hygoapp.AdvertisingPage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.AdvPageBean;
import com.example.administrator.hygoapp.Helper.TasksCompletedView;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearArticleWebView;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.io.File;

public class StartupAdPageActivity extends BaseActivity {
    @BindView(R.id.ivAd)
    ImageView ivAd;
    @BindView(R.id.mTasksView)
    TasksCompletedView mTasksView;
    @BindView(R.id.lvSkip)
    LinearLayout lvSkip;
    private ActivityFragmentBean.RowsBean rowsBeans;
    /**
     * Default countdown length in seconds, kept when the stored ad settings report 0.
     */
    private int displaySecond = 2;
    private int mCurrentProgress;
    private int mTotalProgress;
    /**
     * Shared between the click handler and the delayed runnable; both run on the main thread, so
     * clearing it before the delay elapses cancels the automatic start.
     */
    private boolean autoOpenMain = true;
    /**
     * Computed once when the class loads, from the ad picture URL stored at that moment; the file
     * name comes from that URL.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory()
            + "/Hygo/"
            + Utils.getImgName(AdPreference.getInstance().getStartupAdPage().getPicUrl());
    private AdvPageBean.ActivityBean activityXq;

    @Override
    public int getLayout() {
        return R.layout.activity_startupadpage;
    }

    @Override
    public void initView() {
        if (AdPreference.getInstance().getStartupAdPage().getDisplaySecond() != 0) {
            displaySecond = AdPreference.getInstance().getStartupAdPage().getDisplaySecond();
        }
        //判断文件是否存在
        File file =new File(ALBUM_PATH);
        // If no file exists, ivAd keeps the image from its layout.
        if(file.exists()){
            Bitmap bm = BitmapFactory.decodeFile(ALBUM_PATH);
            if(bm!=null){
                ivAd.setImageBitmap(bm);
            }else {
                //为空删除图片
                Utils.deleteFile(ALBUM_PATH);
            }
        }

        new Thread(new ProgressRunable()).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoOpenMain == true) {
                    Intent intent = new Intent(StartupAdPageActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, displaySecond * 1000);
        getAdvPage();
    }

    @Override
    public void initData() {
        // Uses displaySecond as it stands when called, so the stored value applies only if
        // initView has already run.
        mTasksView.setTotalProgress(displaySecond + 1);
        mTotalProgress = displaySecond;
        mCurrentProgress = 0;
    }

    @Override
    @OnClick({R.id.ivAd, R.id.lvSkip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAd:
                // activityXq stays null until the server response arrives with an activity, and
                // until then tapping the ad does nothing and the countdown still opens
                // MainActivity.
                if (activityXq != null) {
                    // The value "none" sends the user to MainActivity; any other URL opens the web
                    // view with the AdUrl and the AdPage marker "1". getAdUrl() must be non-null.
                    if (activityXq.getAdUrl().equals("none")) {
                        startActivity(new Intent(StartupAdPageActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(StartupAdPageActivity.this, NearArticleWebView.class);
                        intent.putExtra("AdUrl", activityXq.getAdUrl());
                        intent.putExtra("AdPage", "1");
                        startActivity(intent);
                        finish();
                    }
                    autoOpenMain = false;
                }
                break;
            case R.id.lvSkip:
                autoOpenMain = false;
                startActivity(new Intent(StartupAdPageActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Only a response carrying both a result and an activity is kept; otherwise a toast is shown
     * and the ad tap stays inert.
     */
    public void getAdvPage() {
        Request request = new Request("https://www.adserver.example:18080/cms/ad/findAd");
        request.setListener(new SimpleListener<AdvPageBean>() {
            @Override
            public void onResponseListener(Request r, AdvPageBean advPageBean) {
                if (advPageBean.getResult()!=null&&advPageBean.getActivity()!=null){
                    activityXq = advPageBean.getActivity();
                }else {
                    ToastUtil.showToast("获取数据Error");
                }
            }
        });
        request.start();
    }

    /**
     * Increments the progress and then sleeps one second per step. With displaySecond 2,
     * mTotalProgress is 2 and the loop runs while the value is at most 3, so it sets 1, 2, 3 and
     * 4.
     */
    class ProgressRunable implements Runnable {
        @Override
        public void run() {
            while (mCurrentProgress <= mTotalProgress + 1) {
                try {
                    mCurrentProgress += 1;
                mTasksView.setProgress(mCurrentProgress);
                Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
