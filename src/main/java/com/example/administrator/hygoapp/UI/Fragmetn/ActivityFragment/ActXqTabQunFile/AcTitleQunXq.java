/*
 * Shows one chat group's detail page and decides what its join button does. initView reads the
 * group ids and name from the launching intent and starts two independent requests. getQunXqData
 * fills the header from the server's group record. getAddGroup fetches the current user's groups,
 * checks whether chatGroupId is among them and passes the answer to EnterTheisGroup. That method
 * wires addQun either to open an EaseChatFragment in the container or to send a Hyphenate join
 * application on a worker thread; until then this class sets no listener on addQun.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ChatGropuBena;
import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.ChatFlockXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class AcTitleQunXq extends BaseActivity {
    @BindView(R.id.addGroup_icon)
    CustomRoundView addGroupIcon;
    @BindView(R.id.addGroup_name)
    TextView addGroupName;
    @BindView(R.id.addGroup_content)
    TextView addGroupContent;
    /**
     * Join/enter button; nothing here attaches a handler to it until EnterTheisGroup runs with the
     * membership result.
     */
    @BindView(R.id.addQun)
    Button addQun;
    @BindView(R.id.addGroup_return)
    ImageView addGroupReturn;
    /**
     * 群ID:上层传过来的
     */
    private String chatGroupId;
    /**
     * 聊天的组ID
     *
     */
    private String hxGroupId;
    /**
     * 群聊名称
     */
    private String hxGroupName;
    @BindView(R.id.addGroup_titleName)
    TextView addGroupTitleName;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the annotated fields and the return-button click through
        // AcTitleQunXq_ViewBinding, using the window's decor view as the search root.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ac_title_qun_xq;
    }


    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, so this activity has to be
        // started with the bundle built in ActXqTabQun.onItemChildClick.
        Bundle extras = getIntent().getExtras();
        chatGroupId = extras.getString("chatGroupId");
        hxGroupId = extras.getString("hxGroupId");
        hxGroupName = extras.getString("hxGroupName");
        // The two requests are independent and their responses may arrive in either order, because
        // one only fills the header and the other only sets up addQun.
        getQunXqData();
        getAddGroup();
    }

    @Override
    public void initData() {
    }

    /**
     * Only the return button is routed here, by the generated binding's debouncing listener;
     * addQun gets its own listeners in EnterTheisGroup.
     */
    @OnClick({R.id.addGroup_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addGroup_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches all chat groups of the current user, identified by uid and uuid, and scans them for
     * chatGroupId; a match means the user already belongs to this group.
     */
    public void getAddGroup() {
        //这里判断参加还是未参加
        Request request = new Request("get", "https://api.example:18080/hgcms/chatGroup/listByUser");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());

        request.setListener(new SimpleListener<List<ChatGropuBena>>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponseListener(Request r, List<ChatGropuBena> chatGroups) {
                // When StringUtil.isNotNull rejects the response, EnterTheisGroup is not called
                // and addQun keeps no listener from this class.
                if (StringUtil.isNotNull(chatGroups)) {
                    boolean isGroup = false;
                    for (ChatGropuBena bena : chatGroups) {
                        // This local hides the field of the same name, so the comparison below
                        // reaches the field through AcTitleQunXq.this.
                        String chatGroupId = bena.getChatGroupId();
                        // Exact string comparison: with list ids "7" and "12" and a field value of
                        // "12", the loop stops at the second entry with isGroup true, while "012"
                        // would not match.
                        if (chatGroupId.equals(AcTitleQunXq.this.chatGroupId)) {
                            isGroup = true;
                            break;
                        }
                    }
                    EnterTheisGroup(isGroup);
                } else {
                    return;
                }
            }
        });
        request.start();
    }

    /**
     * Each call replaces any earlier listener on addQun, since setOnClickListener keeps only the
     * latest one.
     */
    @SuppressLint("ResourceAsColor")
    private void EnterTheisGroup(boolean isGroup) {

        if (isGroup) {//参与了这个业务
            addQun.setText("进入群聊");
            addQun.setBackgroundColor(R.color.color_orange);
            addQun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a fresh chat fragment, configured through the helper below
                    // and the argument bundle.
                    EaseChatFragment chatFragment = new EaseChatFragment();
                    //set click listener
                    chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
                        @Override
                        public void onSetMessageAttributes(EMMessage message) {

                        }

                        @Override
                        public void onEnterToChatDetails(EMGroup group) {
                            // group may be null, so own starts empty and is passed on only when
                            // the group supplies a non-empty owner.
                            String own = "";
                            if (group != null) {
                                own = group.getOwner();
                            }
                            Intent intent = new Intent(mContext, ChatFlockXq.class);
                            // The Hyphenate group id is sent to ChatFlockXq under the key
                            // "isGroup".
                            intent.putExtra("isGroup", AcTitleQunXq.this.hxGroupId);
                            if (!TextUtils.isEmpty(own)) {
                                intent.putExtra("own", own);
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onAvatarClick(String username) {//点击头像进入个人信息
                            Intent intent = new Intent(mContext, NearFragmentTabXq.class);
                            // Both branches put a user name under "userId": the signed-in user's
                            // Hyphenate name when it equals the clicked one, otherwise the clicked
                            // name.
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
                    //pass parameters to chat fragment
                    Bundle args = new Bundle();
                    // isGroup is the method parameter and is true in this branch, so these
                    // arguments are set: chatType 2, the Hyphenate group id as userId, and the
                    // group name only when it is non-empty.
                    if (isGroup) {
                        args.putInt("chatType", 2);
                        args.putString("userId", hxGroupId);
                        if (!TextUtils.isEmpty(hxGroupName)) {
                            args.putString("name", hxGroupName);
                        }
                    }
                    chatFragment.setArguments(args);
                    // Adds the fragment into the container FrameLayout; commit schedules the
                    // transaction rather than running it at once.
                    getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
                }
            });
        } else {//未参与这个业务
            addQun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // applyJoinToGroup is a blocking Hyphenate SDK call, so it runs on a new
                    // thread instead of the UI thread.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                //参数为要申请的群组的群ID
                                EMClient.getInstance().groupManager().applyJoinToGroup(hxGroupId, "我想加入本群");
                                // The dialog appears only after the application call returns
                                // without throwing; pressing its button finishes this activity.
                                FastDialog.showMessageDialog("入群申请已发送,请等待群主通过", false).show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            } catch (HyphenateException e) {
                                // On failure only the stack trace is printed, so the user sees no
                                // dialog and the page stays open.
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            });

        }
    }

    /**
     * Loads the group record for hxGroupId and copies its name into both the title and name views,
     * plus its image and description.
     */
    public void getQunXqData() {
        Request request = new Request("https://api.example:18080/hgcms/chatGroup/getByHxGroupId");
        request.put("hxGroupId", hxGroupId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ChatGropuBena>() {
            @Override
            public void onResponseListener(Request r, ChatGropuBena chatGropuBena) {
                // A record rejected by StringUtil.isNotNull leaves the header views as the layout
                // defines them.
                if (StringUtil.isNotNull(chatGropuBena)) {
                    addGroupTitleName.setText(chatGropuBena.getGroupName());
                    // Glide loads the image asynchronously into the round icon view, using the
                    // request options from UtilityHelp.setRequestOptionsIcon.
                    Glide.with(mContext).load(chatGropuBena.getChatGroupImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(addGroupIcon);
                    addGroupName.setText(chatGropuBena.getGroupName());
                    addGroupContent.setText((chatGropuBena.getGroupDesc()));
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                // Errors go to SimpleListener's default handling and the header stays unfilled.
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }

}
