/*
 * Lets the user create a chat group for an activity from an optional picked image, a name and a
 * description, sent in two steps. Tapping the icon opens the album and keeps the chosen path in
 * icon. Tapping add calls upladeFile: with a picked image it uploads that image first and passes
 * the returned URL to setCreateGroup; with none it calls setCreateGroup at once with a fixed
 * default image. setCreateGroup posts the group and closes the screen only when the server's
 * result is "1".
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.annotation.Bind;
import com.melrono.annotation.ContentView;
import com.melrono.app.FastActivity;
import com.melrono.app.PhotoResultListener;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.io.File;
import java.io.IOException;

@ContentView(R.layout.activity_add_group)
public class AddGroupActivity extends FastActivity {

    @BindView(R.id.addGroup_return)
    ImageView addGroupReturn;
    @BindView(R.id.groupAdd)
    TextView groupAdd;
    @BindView(R.id.group_icon)
    CustomRoundView groupIcon;
    @BindView(R.id.group_name)
    EditText groupName;
    @BindView(R.id.group_content)
    EditText groupContent;
    /**
     * Local path of the picked image; it stays null until the album returns, and upladeFile tests
     * it to choose between uploading and using the default image.
     */
    String icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate because ButterKnife looks the views up in the
        // activity's window, so the layout has to be in place first.
        ButterKnife.bind(this);
    }

    @Override
    protected void alreadyPrepared() {

    }

    @Bind(R.id.addGroup_return)
    public void btnReturn() {
        finish();
    }

    @Bind(R.id.groupAdd)
    public void groupAdd() throws IOException {
        upladeFile();
    }
    @Bind(R.id.group_icon)
    public void groupIcon() {
        openAlbum(new PhotoResultListener() {
            @Override
            public void onPhotoResult(String path) {
                // Only the path is kept here; the file is read later, when add is pressed, so
                // picking again simply replaces the earlier choice.
                icon = path;
                Glide.with(AddGroupActivity.this).load(path).into(groupIcon);
            }
        });
    }
    public void setCreateGroup(String img) {
        // The group is tied to the activity whose id the launching intent carries under
        // "activityId".
        String activityId = getIntent().getStringExtra("activityId");
        String name = groupName.getText().toString().trim();
        String content = groupContent.getText().toString().trim();
        Request request = new Request("https://www.app-server.example:18080/hgcms/chatGroup/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid",UserManager.getInstance().getUser().getUuid());
        request.put("activityId", activityId);
        request.put("groupName", name);
        request.put("groupDesc", content);
        request.put("hxUserName", UserManager.getInstance().getUser().getHxUserName());
        // Both coordinates are stored strings with "0" as the fallback; they are sent as lat and
        // lng only when StringUtil.isNotNull accepts both. The stored key "log" is sent as "lng".
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("chatGroupImg", img);
        request.put("approval", true);
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                // Success means a result of "1". Any other value shows the server's message and
                // leaves the screen open, so the user can try again.
                if (resultMessgaeBean.getResult().equals("1")){
                    ToastUtil.showToast(getString(R.string.successful));
                    finish();
                }else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                ToastUtil.showToast(error.toString());
            }
        });
        request.start();
    }
    public void upladeFile() throws IOException {
        Request request = new Request("https://www.app-server.example:18080/hgfile/UploadServlet");

        if (StringUtil.isNotNull(icon)) {
            // UtilityHelp.addImgAndVideo turns the stored path into the File that is sent under
            // the "files" part.
            File imageFile = UtilityHelp.addImgAndVideo(this, icon);
            request.add("files", imageFile);
            request.setListener(new SimpleListener<String>() {
                @Override
                public void onResponseListener(Request r, String imageUrl) {
                    if (imageUrl != null) {
                        setCreateGroup(imageUrl);
                    } else {
                        ToastUtil.showToast("error");
                    }
                }

                @Override
                public void onErrorListener(Request r, String error) {
                    super.onErrorListener(r, error);
                    ToastUtil.showToast(error.toString());
                }
            });
            request.start();
        }else {
            // With no picked image, the upload is skipped and the group is created at once with a
            // fixed default image URL.
            setCreateGroup("http://cdn-bucket.example/quntubiao.png");
        }
    }

}
