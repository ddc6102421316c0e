/*
 * Opens a one-to-one or group chat screen. initView reads the chat type and chat id from the
 * intent extras, then setFriendData asks the server for the user's friend list to work out
 * isFriend. Only when that request answers, whether it succeeds or fails, does getBundleData add
 * an EaseChatFragment. That fragment carries the chat arguments and a helper that routes avatar
 * taps and group-detail taps to other screens. Because the fragment is added only inside a
 * callback, isFriend is settled before it goes into the arguments.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.HxUserDAO;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class ChatFragmentXq extends BaseActivity {


    private boolean isFriend = false;
    private String GroupName;
    private boolean isGroup;
    private String hxUserName;
    private HxUserMessage hxUser;
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_fragment_xq;
    }

    @Override
    public void initView() {
        //跳转页面
        Bundle bundle = getIntent().getExtras();
        isGroup = bundle.getBoolean("isGroup");//判断聊天类型
        hxUserName = bundle.getString("hxUserName");//聊天ID跳转进来
        // For example, "abc123" becomes "123", which is compared with each row's userId. A null
        // id, or one shorter than three characters, throws here.
        userId = hxUserName.substring(3);//去掉前三位前缀

        GroupName = bundle.getString("GroupName");
        // hxUser is read from the local user store. Only the one-to-one branch of getBundleData
        // uses it, where its fields are read directly.
        hxUser = HxUserDAO.getHxUser(this, hxUserName);
        setFriendData();


    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({})
    public void onClick(View v) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注解绑定视图
        ButterKnife.bind(this);
    }

    //查询是否为好友
    private void setFriendData() {
        // The request asks for 500 rows from offset 0, so isFriend reflects only the friends in
        // that first page.
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/friend/list");
        request.put("offset", "0");
        request.put("limit", "500");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request request, MeFriendlistBean meFriendlistBean) {
                List<MeFriendlistBean.RowsBean> rows = meFriendlistBean.getRows();
                for (int i = 0; i < rows.size(); i++) {
                    // There is no break, and isFriend is never reset to false, so one matching row
                    // is enough.
                    if (userId.equals(rows.get(i).getUserId())) {
                        isFriend = true;
                    }
                }
                // The chat fragment is added only from here or from onErrorListener, so it appears
                // once the friend check has finished.
                getBundleData();
                Log.i("onResponseListener", "onResponseListener: " + isFriend);
            }

            @Override
            public void onErrorListener(Request request, String error) {
                super.onErrorListener(request, error);
                //查不到好友关系也进入聊天（按非好友）
                getBundleData();
            }
        });
        request.start();
    }

    //跳转聊天
    public void getBundleData() {
        // Called once per screen, from whichever listener fires. It builds the chat fragment, sets
        // the helper callbacks and the arguments, and adds the fragment to the container.
        EaseChatFragment fragment = new EaseChatFragment();
        fragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {

            }

            @Override
            public void onEnterToChatDetails(EMGroup group) {
                // owner defaults to empty, so a null group, or one with no owner, leaves out the
                // "own" extra.
                String owner = "";
                if (group != null) {
                    owner = group.getOwner();
                }
                Intent intent = new Intent(mContext, ChatFlockXq.class);
                // The "isGroup" extra holds the chat id string, not a boolean.
                intent.putExtra("isGroup", hxUserName);
                if (!TextUtils.isEmpty(owner)) {
                    intent.putExtra("own", owner);

                }
                startActivity(intent);
            }

            @Override
            public void onAvatarClick(String username) {
                Intent intent = new Intent(mContext, NearFragmentTabXq.class);
                // Both branches put a value equal to username, because the first branch runs only
                // when username matches the user's own chat name.
                if (username.equals(UserManager.getInstance().getUser().getHxUserName())) {
                    intent.putExtra("userId", UserManager.getInstance().getUser().getHxUserName());

                } else {
                    intent.putExtra("userId", username);

                }
                startActivity(intent);
            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return null;
            }
        });
        Bundle args = new Bundle();
        // chatType 2 marks a group chat keyed by the raw chat id, with an optional name. chatType
        // 1 marks a one-to-one chat, whose id, icon and name come from hxUser.
        if (isGroup) {
            args.putInt("chatType", 2);
            args.putString("userId", hxUserName);
            if (!TextUtils.isEmpty(GroupName)) {
                args.putString("name", GroupName);
            }
        } else {
            args.putInt("chatType", 1);
            args.putString("userId", hxUser.hxName);
            args.putString("icon", hxUser.image);//头像
            args.putString("name", hxUser.name);
            args.putBoolean("userMessage", isFriend);//是否好友
            args.putString("hxUid", UserManager.getInstance().getUser().getHxUserName());//自己环信ID
            args.putString("hxUserId", hxUserName);
        }
        fragment.setArguments(args);

        // commitAllowingStateLoss lets the add go through even if the network callback arrives
        // after the activity has saved its state. R.id.container must exist in
        // activity_chat_fragment_xq.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();


    }
}
