/*
 * Shows one chat group's details, members and settings, given the group's Hyphenate id in the
 * isGroup extra. On open, getFlockData fills the header from the server. getChatFlockData gathers
 * the owner and member ids from Hyphenate on a background thread and passes them to getData, which
 * loads the member profiles into a four-column grid. The top-right menu reports, leaves or
 * dissolves the group, and the checkbox blocks or unblocks group messages, both running their
 * Hyphenate calls off the main thread. mHxGroupId, chatGroupId and msgBlocked are shared between
 * these callbacks and threads.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ChatFlockAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ChatFlockBean;
import com.example.administrator.hygoapp.Bean.ChatGropuBena;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.ContentString;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * 聊天群详情
 */
public class ChatFlockXq extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.chatFlock_img)
    ImageView chatFlockImg;
    @BindView(R.id.chatFlock_name)
    TextView chatFlockName;
    @BindView(R.id.chatFlock_content)
    TextView chatFlockContent;
    @BindView(R.id.chatFlock_rv)
    RecyclerView chatFlockRv;
    @BindView(R.id.is_recever_message)
    CheckBox mIsReceverMessage;

    private ChatFlockAdapter chatFlockAdapter;
    /**
     * Hyphenate id of the group, read once in initView and used by every Hyphenate and server call
     * here.
     */
    private String mHxGroupId;
    /**
     * Owner name passed in the own extra; onClick compares it with name to choose between
     * dissolving and leaving.
     */
    private String own;
    private String name;
    /**
     * Server-side group id, set only when getFlockData's reply arrives; getDestoryGroup sends it.
     */
    private String chatGroupId;
    /**
     * Last blocking state known to have been applied; Change compares the checkbox with it to tell
     * a user change from a programmatic one.
     */
    private boolean msgBlocked = false;
    /**
     * Loading dialog opened in initView and closed only when getData receives a non-empty member
     * list.
     */
    private Dialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_flock_xq;
    }

    @Override
    public void initView() {
        includeRight.setImageResource(R.mipmap.gengduo);
        dialog = LodingDialogUtils.createLoadingDialog(this, "努力加载中..");
        includeText.setText(getString(R.string.ActivityGroup));

        Intent intent = getIntent();
        mHxGroupId = intent.getStringExtra("isGroup");
        // Also stores the id in the static ContentString.groupId, state shared outside this
        // activity.
        ContentString.groupId = mHxGroupId;
        own = intent.getStringExtra("own");
        // The saved name is compared with own in onClick; when they match, the user is treated as
        // the owner.
        name = (String) SharedPreferencesUtils.getParam(mContext, "name", "");
        getFlockData(mHxGroupId);
        chatFlockRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        chatFlockAdapter = new ChatFlockAdapter(null);
        chatFlockRv.setAdapter(chatFlockAdapter);
        chatFlockAdapter.setOnItemChildClickListener(this);
        // The member list is fetched here and again in onResume, so it is reloaded whenever the
        // screen comes back to the foreground.
        getChatFlockData();
    }

    @Override
    public void initData() {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(mHxGroupId);
        // msgBlocked is set before the checkbox, so the change handler sees equal values and makes
        // no network call; a group missing from the local cache counts as not blocked.
        msgBlocked = group != null && group.isMsgBlocked();
        mIsReceverMessage.setChecked(msgBlocked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getChatFlockData();
    }

    public void getData(String hxIds) {
        Request request = new Request("https://www.server.example:18080/hgcms/chatGroupUser/listByUser");
        // hxIds is the comma-joined list built by getChatFlockData, owner first and with a
        // trailing comma, e.g. owner,a,b,
        request.put("hxids", hxIds);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<List<ChatFlockBean>>() {
            @Override
            public void onResponseListener(Request r, List<ChatFlockBean> chatFlockBeans) {
                if (StringUtil.isNotNull(chatFlockBeans)) {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(mHxGroupId);
                    String owner = group.getOwner();
                    // When the signed-in user's Hyphenate name matches the cached group's owner,
                    // two extra entries of type 1 and type 2 are appended after the members; other
                    // users see members only.
                    if (owner.equals(UserManager.getInstance().getUser().getHxUserName())) {
                        ChatFlockBean addItem = new ChatFlockBean();
                        addItem.type = 1;
                        chatFlockBeans.add(addItem);
                        ChatFlockBean deleteItem = new ChatFlockBean();
                        deleteItem.type = 2;
                        chatFlockBeans.add(deleteItem);
                    }
                    chatFlockAdapter.setNewData(chatFlockBeans);
                    // The dialog closes only on a non-empty reply, so an empty or failed reply
                    // leaves it showing.
                    LodingDialogUtils.closeDialog(dialog);
                }
            }
        });
        request.start();
    }

    @OnClick({R.id.include_return, R.id.include_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.include_right:
                // Example: own "a" and saved name "a" give the dissolve label; an empty own or any
                // other name gives the leave label.
                String message = !TextUtils.isEmpty(own) && own.equals(name) ? getString(R.string.dissolutionGroup) : getString(R.string.logoutGroup);
                // Action sheet positions: 0 is the report item and 1 is the dissolve-or-leave item
                // labelled above; cancel just closes the sheet.
                new AlertView(null, null, getString(R.string.cancel), null, new String[]{getString(R.string.moreReport), message}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:// 举报群
                                // Reporting only shows a success toast; no request is sent.
                                ToastUtil.showToast(getString(R.string.reportSecuss));
                                break;
                            case 1://退出群
                                // These Hyphenate group calls wait on the network, so they run on
                                // a new thread; the branches repeat the same owner test used for
                                // the label.
                                new Thread(new Runnable() {
                                    public void run() {
                                        if (!TextUtils.isEmpty(own)) {
                                            if (own.equals(name)) {
                                                try {
                                                    //解散群聊
                                                    EMClient.getInstance().groupManager().destroyGroup(mHxGroupId);
                                                    // Depends on chatGroupId having been filled by
                                                    // getFlockData's reply.
                                                    getDestoryGroup();
                                                    finish();
                                                } catch (HyphenateException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                //退出群聊
                                                try {
                                                    // Leaving has no server request; the screen closes
                                                    // only when Hyphenate accepts the leave.
                                                    EMClient.getInstance().groupManager().leaveGroup(mHxGroupId);
                                                    finish();
                                                } catch (HyphenateException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            //退出群聊
                                            try {
                                                EMClient.getInstance().groupManager().leaveGroup(mHxGroupId);
                                                finish();
                                            } catch (HyphenateException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).start();
                                break;
                        }
                    }
                }).setCancelable(true).show();
                break;
        }
    }

    @OnCheckedChanged(R.id.is_recever_message)
    public void Change() {
        new Thread(new Runnable() {
            public void run() {
                // 根据状态来设置：勾选即屏蔽，状态没变(如打开页面时)不处理；屏蔽和解除是网络请求，在后台线程做
                if (msgBlocked == mIsReceverMessage.isChecked()) {
                    return;
                }
                // Example: msgBlocked is false and the box has just been checked, so the values
                // differ and this else branch blocks the group and sets msgBlocked to true. On a
                // Hyphenate exception msgBlocked stays unchanged.
                if (msgBlocked) {
                    try {
                        EMClient.getInstance().groupManager().unblockGroupMessage(mHxGroupId);
                        msgBlocked = false;
                        // Applies the state on the UI thread; since it now equals msgBlocked, any
                        // change event it raises returns early.
                        runOnUiThread(() -> mIsReceverMessage.setChecked(false));
                        ToastUtil.showToast(getString(R.string.removeShielding));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        EMClient.getInstance().groupManager().blockGroupMessage(mHxGroupId);
                        msgBlocked = true;
                        runOnUiThread(() -> mIsReceverMessage.setChecked(true));
                        ToastUtil.showToast(getString(R.string.shieldingSecuss));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    //根据群的id 获取群的数据
    public void getFlockData(String groupId) {
        // Uses the two-argument constructor to send this request as GET, unlike the other requests
        // here.
        Request request = new Request("get", "https://www.server.example:18080/hgcms/chatGroup/getByHxGroupId");
        request.put("hxGroupId", groupId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ChatGropuBena>() {
            @Override
            public void onResponseListener(Request r, ChatGropuBena chatGropuBena) {
                if (StringUtil.isNotNull(chatGropuBena)) {
                    includeText.setText(chatGropuBena.getGroupName());
                    Glide.with(mContext).load(chatGropuBena.getChatGroupImg())
                            .apply(UtilityHelp.setRequestOptionsIcon()).into(chatFlockImg);
                    chatFlockName.setText(chatGropuBena.getGroupName());
                    chatFlockContent.setText(chatGropuBena.getGroupDesc());
                    // Kept as text for the delete request; if no usable reply arrives, chatGroupId
                    // stays unset.
                    chatGroupId = chatGropuBena.getChatGroupId() + "";
                    chatGropuBena.setHxGroupId(mHxGroupId);
                }
            }
        });
        request.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getDestoryGroup() {

        // Deletes the group's server record using the user's uid and uuid and the chatGroupId;
        // only the dissolve branch calls it, after the Hyphenate group is destroyed.
        Request request = new Request("https://www.server.example:18080/hgcms/chatGroup/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("chatGroupId", chatGroupId);
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean resultMessgaeBean) {
                // A result of "1" shows the server's message and closes the screen; any other
                // result only shows the message.
                if (resultMessgaeBean.getResult().equals("1")) {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    finish();
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChatFlockAdapter adapter1 = (ChatFlockAdapter) adapter;
        ChatFlockBean item = adapter1.getItem(position);
        switch (view.getId()) {
            case R.id.hot_rv_top:
                Intent intent = new Intent(mContext, NearFragmentTabXq.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
                break;
        }
    }

    public void getChatFlockData() {
        new Thread(new Runnable() {
            public void run() {
                EMCursorResult<String> result = new EMCursorResult<String>();
                // Members are fetched in pages of 100 until a page comes back short or the cursor
                // is empty, e.g. 230 members arrive as 100, 100 and 30, and the short third page
                // ends the loop.
                final int pageSize = 100;
                EMGroup emGroup = null;
                try {
                    // The group is read from the server, not the local cache, to get its owner; on
                    // failure the thread ends without calling getData, so the dialog stays.
                    emGroup = EMClient.getInstance().groupManager().getGroupFromServer(mHxGroupId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    return;
                }
                String owner = emGroup.getOwner();
                StringBuffer buffer = new StringBuffer();
                // The owner goes first in the id list, followed by each fetched member, each entry
                // ending with a comma.
                buffer.append(owner).append(",");
                do {
                    try {
                        // Each call passes the previous page's cursor, and the first passes the
                        // cursor of the freshly built result; any exception ends the thread
                        // without calling getData.
                        result = EMClient.getInstance().groupManager().fetchGroupMembers(mHxGroupId, (result != null ? result.getCursor() : ""), pageSize);
                        List<String> data = result.getData();
                        for (String s : data) {
                            buffer.append(s).append(",");
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        return;
                    }
                } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == pageSize);
                //传递参数：群主和成员的id
                getData(buffer.toString());
            }
        }).start();
    }
}
