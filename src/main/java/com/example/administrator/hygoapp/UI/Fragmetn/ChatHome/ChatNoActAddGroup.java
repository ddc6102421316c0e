/*
 * Creates a new chat group from a form: the user may pick a cover image from the album, enters a
 * name and description, and taps the add button. That button calls upladeFile, which uploads the
 * picked image first and passes the returned URL to setCreateGroup, or passes a fixed default
 * image URL when no image was picked. setCreateGroup sends the name, description, user ids, stored
 * location and approval flag to the server, and closes the screen when the reply's result is "1".
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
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

@ContentView(R.layout.activity_chat_no_act_add_group)
public class ChatNoActAddGroup extends FastActivity {

    @BindView(R.id.chatNoct_icon)
    ImageView chatNoctIcon;
    @BindView(R.id.chatNoAct_name)
    EditText chatNoActName;
    @BindView(R.id.chatNoAct_content)
    EditText chatNoActContent;
    @BindView(R.id.chatNoAct_groupAdd)
    TextView chatNoActGroupAdd;
    @BindView(R.id.addGroup_return)
    ImageView addGroupReturn;
    /**
     * Local path of the picked image, set by groupIcon. It stays null until a photo is chosen, and
     * a null or empty path makes upladeFile use the default image.
     */
    String icon;

    @Bind({R.id.addGroup_return})
    public void btnReturn() {
        finish();
    }

    @Override
    protected void alreadyPrepared() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that groupIcon and setCreateGroup read.
        ButterKnife.bind(this);
    }

    @Bind({R.id.chatNoAct_groupAdd})
    public void groupAdd() throws IOException {
        upladeFile();

    }

    @Bind({R.id.chatNoct_icon})
    public void groupIcon() {
        // The path from the album is kept for the later upload and shown at once as the preview
        // through Glide.
        openAlbum(new PhotoResultListener() {
            @Override
            public void onPhotoResult(String path) {
                icon = path;
                Glide.with(ChatNoActAddGroup.this).load(path).into(chatNoctIcon);
            }
        });
    }

    public void setCreateGroup(String img) {
        String name = chatNoActName.getText().toString().trim();
        String content = chatNoActContent.getText().toString().trim();
        Request request = new Request("https://server.example:18080/hgcms/chatGroupSelf/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("groupName", name);
        request.put("groupDesc", content);
        request.put("hxUserName", UserManager.getInstance().getUser().getHxUserName());
        // Coordinates are read from shared preferences with "0" as the default. If
        // StringUtil.isNotNull rejects either one, both are sent as "0", so lat and lng always go
        // together.
        String lat = (String) SharedPreferencesUtils.getParam(ChatNoActAddGroup.this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(ChatNoActAddGroup.this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }else {
            request.put("lat", "0");
            request.put("lng", "0");
        }
        request.put("chatGroupImg", img);
        // Sent as a boolean, unlike the other parameters, which are strings.
        request.put("approval", true);
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                // Only a result of "1" counts as success and closes the screen. Any other result
                // shows the server's message and keeps the form for another try.
                if (resultMessgaeBean.getResult().equals("1")) {
                    ToastUtil.showToast(getString(R.string.successful));
                    finish();
                } else {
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

    /**
     * The upload runs first so the group is created with the hosted image URL. addImgAndVideo
     * turns the picked path into the File sent under "files", and a null URL stops creation with a
     * toast.
     */
    public void upladeFile() throws IOException {
        Request request = new Request("https://server.example:18080/hgfile/UploadServlet");
        if (StringUtil.isNotNull(icon)) {
            File file = UtilityHelp.addImgAndVideo(ChatNoActAddGroup.this, icon);
            request.add("files", file);
            request.setListener(new SimpleListener<String>() {
                @Override
                public void onResponseListener(Request r, String imgUrl) {
                    if (imgUrl != null) {
                        setCreateGroup(imgUrl);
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
        } else {
            // With no picked image, the upload is skipped and the group is created at once with
            // the fixed default image URL.
            setCreateGroup("http://cdn.example/quntubiao.png");
        }

    }
}
