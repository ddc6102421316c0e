/*
 * Lets the signed-in user pick an album photo, preview it, upload it, and then save the returned
 * image reference on their profile. Picking a photo stores its path in icon, shows it in the image
 * view and hides the prompt texts. The start button requires a path, then upladeFile posts the
 * file and passes the string response to setNearMatchingUpImg. When that request returns "1", it
 * sets Constant.UP_IMG to "1", posts an "upImg" NearMatchingCardBean on EventBus and closes the
 * screen. Back goes to MainActivity.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Config.Constant;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.NearMatchingCardBean;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.annotation.Bind;
import com.melrono.annotation.ContentView;
import com.melrono.app.FastActivity;
import com.melrono.app.PhotoResultListener;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.activity_near_matching_up_icon)
public class NearMatchingUpIcon extends FastActivity {
    @BindView(R.id.nearMatchingUp_addText)
    TextView nearMatchingUpAddText;
    @BindView(R.id.nearMatchingUp_name)
    TextView nearMatchingUpName;
    @BindView(R.id.nearMatchingUp_sign)
    TextView nearMatchingUpSign;
    @BindView(R.id.nearMatchingUp_img)
    ImageView nearMatchingUpImg;
    @BindView(R.id.nearMatchingUp_start)
    TextView nearMatchingUpStart;
    /**
     * Local path of the picked photo. It stays empty until the album returns one, and start
     * refuses to upload while it is empty.
     */
    private String icon = "";

    @Bind(R.id.nearMatchingUp_iconLayout)
    public void img() {
        openAlbum(new PhotoResultListener() {
            @Override
            public void onPhotoResult(String absolutePath) {
                icon = absolutePath;
                // An empty path from the album leaves the prompt texts visible and the preview
                // unchanged, but it still clears any earlier path in icon.
                if (!icon.equals("")) {
                    Glide.with(NearMatchingUpIcon.this).load(absolutePath).into(nearMatchingUpImg);
                    nearMatchingUpAddText.setVisibility(View.GONE);
                    nearMatchingUpName.setVisibility(View.GONE);
                    nearMatchingUpSign.setVisibility(View.GONE);
                }
            }
        });
    }

    @Bind(R.id.nearMatchingUp_start)
    public void start() throws Exception {
        if (icon.equals("")) {
            ToastUtil.showToast(getString(R.string.selectUpAvatar));
        } else {
            upladeFile();
        }
    }

    public void upladeFile() throws Exception {
        final Request request = new Request("https://api.matching.example:18080/hgfile/UploadServlet");
        if (StringUtil.isNotNull(icon)) {
            final File file = new File(icon);
            // When UtilityHelp.getFileSize reports "6", the file is not sent and the
            // uploadFaiedReasonGif toast is shown instead. Any other size string goes ahead with
            // the upload under the "files" key.
            if (!UtilityHelp.getFileSize(file).equals("6")) {
                request.add("files", file);
                request.setListener(new SimpleListener<String>() {
                    @Override
                    public void onResponseListener(Request r, String icon) {
                        if (StringUtil.isNotNull(icon)) {
                            setNearMatchingUpImg(icon);
                        }
                    }
                });
                request.start();
            } else {
                ToastUtil.showToast(getString(R.string.uploadFaiedReasonGif));
            }
        }
    }

    public void setNearMatchingUpImg(String img) {
        // The image reference from the upload is sent with the current user's uid so the server
        // can store it against that user.
        Request request = new Request("https://api.matching.example:18080/hgcms/user/updateImg");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("img", img);
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean bean) {
                // Only a result of "1" counts as success. Any other result shows the server
                // message and leaves this screen open with the chosen photo still set.
                if (bean.getResult().equals("1")) {
                    ToastUtil.showToast(bean.getMessage());
                    // NearMatchingUserAct.initView checks UP_IMG to decide whether to open this
                    // screen. Its onPageEvent answers the "upImg" event by calling initDate, which
                    // loads the cards.
                    Constant.UP_IMG = "1";
                    EventBus.getDefault().post(new NearMatchingCardBean("upImg"));
                    finish();
                } else {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
        request.start();
    }

    @Override
    protected void alreadyPrepared() {
        // Greets the user by name. This TextView is one of the three prompts that hide once a
        // photo is chosen.
        nearMatchingUpName.setText("你好," + UserManager.getInstance().getUser().getUserName());
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started and this activity finished. So
        // back always leads to the main screen, not to whichever screen opened this one.
        super.onBackPressed();
        startActivity(new Intent(NearMatchingUpIcon.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields. The click methods img and start are tied to
        // views by the separate com.melrono @Bind annotation, not by this call.
        ButterKnife.bind(this);
    }
}
