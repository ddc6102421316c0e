/*
 * Shows the current user's chat conversations from the Hyphenate SDK, newest first, plus a red dot
 * for pending group-join notices. loadConversationList is the one source for the list: it drops
 * empty conversations, caches sender and group names and icons from each last message's ext map,
 * and sorts by last message time. Resume, pull-to-refresh, hiding, deletion and incoming messages
 * all clear conversationList and refill it from there before calling list.refresh. SDK callbacks
 * arrive on the SDK's worker thread, so they hand their UI work to handler. The message,
 * connection and group listeners registered in initView and getListData are removed in
 * onDestroyView.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ChatFlockBean;
import com.example.administrator.hygoapp.Bean.EventGroupChange;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.EventObserver;
import com.melrono.app.FastDialog;
import com.melrono.db.SaveUtil;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.HxGroupMsgBean;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.HxGroupDao;
import com.hyphenate.easeui.utils.HxUserDAO;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 会话聊天首页
 */

public class ChatFragmentChit extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The what code that handleMessage treats as a full reload of the conversation list; the
     * connection listener sends 0 and 1 instead, which are different codes.
     */
    private static final int MSG_REFRESH = 2;
    /**
     * Red dot for unseen group-join requests, shown while the per-user MessageUnRead flag is true.
     */
    @BindView(R.id.chatInform_UnRead)
    ImageView chatInformUnRead;
    @BindView(R.id.list)
    EaseConversationList list;
    @BindView(R.id.list_refresh)
    SwipeRefreshLayout listRefresh;
    Unbinder unbinder;
    /**
     * Backing list passed once to list.init; each reload clears and refills this same instance and
     * then calls list.refresh.
     */
    private List<EMConversation> conversationList = new ArrayList<>();
    private EaseUI easeUI;
    /**
     * Held in a field so onDestroyView can remove the exact listener instance that initView
     * registered.
     */
    private EMGroupChangeListener groupChangeListener;

    @Override
    public void onStart() {
        super.onStart();
        // The flag is read under the current user's uid with default false, so a user with no
        // stored flag sees no dot. A join request sets it true; opening the notice screen sets it
        // false.
        if (SaveUtil.getFromSp(getContext(), UserManager.getInstance().getUser().getUid(), "MessageUnRead", false)) {
            chatInformUnRead.setVisibility(View.VISIBLE);
        } else {
            chatInformUnRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so conversations that changed while another screen was in front
        // show up with their current order and content.
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        list.refresh();
    }

    /**
     * 处理新消息
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Each message in the batch gets its own notification, tone and MSG_REFRESH, so a
            // batch of 3 messages queues three full reloads on the main thread.
            for (EMMessage message : messages) {
                getNotifier().onNewMsg(message);
                EaseNotifier easeNotifier = new EaseNotifier();
                easeNotifier.vibrateAndPlayTone(message);
                //刷新同时重新加载数据（回调在环信的工作线程，交给主线程刷新）
                handler.sendEmptyMessage(MSG_REFRESH);
            }
            // After the loop, the whole batch is passed to the @-mention helper in a single call.
            EaseAtMessageHelper.get().parseMessages(messages);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            Log.i("message", "onCmdMessageReceived: " + messages.size());

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            Log.i("aa", "onMessageReceived: " + message);
        }
    };
    /**
     * 判断网络连接监听
     */
    EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            // Disconnects caused by the account itself (removed, logged in or kicked from another
            // device, password change, service restriction) are skipped; any other error code
            // posts what 0.
            if (error != EMError.USER_REMOVED && error != EMError.USER_LOGIN_ANOTHER_DEVICE && error != EMError.SERVER_SERVICE_RESTRICTED
                    && error != EMError.USER_KICKED_BY_CHANGE_PASSWORD
                    && error != EMError.USER_KICKED_BY_OTHER_DEVICE) {
                // handleMessage only has a case for MSG_REFRESH, so what 0 here and what 1 below
                // reach its default branch.
                handler.sendEmptyMessage(0);//连接不到聊天服务器
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);//连接到服务器

        }
    };

    @Override
    public int getMyLayout() {
        return R.layout.activity_chat_fragment_chit;
    }

    @Override
    @OnClick(R.id.chatInform_Layout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chatInform_Layout:
                Intent intent = new Intent(getActivity(), ChatFraInotification.class);
                // Before the notice screen opens, HxGroupDao.addBeans runs for the current uid and
                // the unread flag is stored as false. onStart then keeps the dot hidden when the
                // user comes back.
                HxGroupDao.addBeans(getContext(), UserManager.getInstance().getUser().getUid());
                SaveUtil.saveToSp(getContext(), UserManager.getInstance().getUser().getUid(), "MessageUnRead", false);
                chatInformUnRead.setVisibility(View.GONE);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // getListData does the first load, attaches the click handler and registers
        // connectionListener and msgListener; the next line adds msgListener again.
        getListData();//获取会话列表
        EMClient.getInstance().chatManager().addMessageListener(msgListener);//添加消息监听（刷新最新的列表数据）
        easeUI = EaseUI.getInstance();
        listRefresh.setOnRefreshListener(this);
        // A long press offers a single delete option. position is captured as final so the dialog
        // callback acts on the row that was pressed.
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                FastDialog.showListDialog(new String[]{getString(R.string.delectChatMessage)}).show(getFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The true flag asks the SDK to delete the conversation's messages too;
                        // the list is then rebuilt from the SDK rather than edited in place.
                        EMClient.getInstance().chatManager().deleteConversation(conversationList.get(position).conversationId(), true);
                        conversationList.clear();
                        conversationList.addAll(loadConversationList());
                        list.refresh();
                    }
                });
                return true;
            }
        });
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener = new EMGroupChangeListener() {
            //收到群邀请
            @Override
            public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
                Log.i("a222", "groupId:" + groupId + "groupName:" + groupName + "inviter:" + inviter + "reason:" + reason);
            }

            //收到群申请
            @Override
            public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {
                Log.i("a1111", "groupId:" + groupId + "groupName:" + groupName + "applyer:" + applyer + "reason:" + reason);
                // Looks up the applicant's profile on the server by their chat id, sending the
                // current user's uuid with the request.
                Request request = new Request("https://www.server.example:18080/hgcms/chatGroupUser/listByUser");
                request.put("hxids", applyer);
                request.put("uuid", UserManager.getInstance().getUser().getUuid());
                final HxGroupMsgBean hxGroupMsgBean = new HxGroupMsgBean();
                request.setListener(new SimpleListener<List<ChatFlockBean>>() {
                    @Override
                    public void onResponseListener(Request r, List<ChatFlockBean> chatFlockBeans) {
                        // Only the first returned bean is read. Its user name and the group name
                        // form the stored notice text, e.g. applicant A and group G give
                        // 'A'申请加入'G'群.
                        hxGroupMsgBean.userName = "'" + chatFlockBeans.get(0).getUserName() + "'申请加入'" + groupName + "'群";
                        hxGroupMsgBean.userImg = chatFlockBeans.get(0).getImg();
                        hxGroupMsgBean.uid = applyer;
                        hxGroupMsgBean.groupId = groupId;
                        hxGroupMsgBean.groupName = groupName;
                        hxGroupMsgBean.reson = reason;
                        hxGroupMsgBean.groupUser = UserManager.getInstance().getUser().getUid();
                        // The notice is saved under the current uid, and an EventGroupChange is
                        // then sent through EventObserver.
                        HxGroupDao.update(getContext(), hxGroupMsgBean, UserManager.getInstance().getUser().getUid());
                        EventGroupChange eventGroupChange = new EventGroupChange();
                        EventObserver.getInstance().sendEvent(getContext(), eventGroupChange);
                    }
                });
                request.start();

                // The flag is stored right away, apart from the server response, so it is set even
                // if the profile lookup never answers.
                SaveUtil.saveToSp(getContext(), UserManager.getInstance().getUser().getUid(), "MessageUnRead", true);
                //开启震动效果
                Vibrator vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
                // Vibrates for 500 ms.
                vibrator.vibrate(500);
                //回调在环信的工作线程，红点在主线程显示
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        chatInformUnRead.setVisibility(View.VISIBLE);
                    }
                });
            }

            //同意加入群
            @Override
            public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
                ToastUtil.showToast(getString(R.string.addGroupJoin) + groupName);
            }

            @Override
            public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
                ToastUtil.showToast(groupId + groupName + decliner + reason);
            }

            @Override
            public void onInvitationAccepted(String groupId, String inviter, String reason) {

            }

            @Override
            public void onInvitationDeclined(String groupId, String invitee, String reason) {

            }

            @Override
            public void onUserRemoved(String groupId, String groupName) {

            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {

            }

            @Override
            public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {

            }

            @Override
            public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {

            }

            @Override
            public void onMuteListRemoved(String groupId, List<String> mutes) {

            }

            @Override
            public void onAdminAdded(String groupId, String administrator) {

            }

            @Override
            public void onAdminRemoved(String groupId, String administrator) {

            }

            @Override
            public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {

            }

            //群组加入新成员
            @Override
            public void onMemberJoined(String groupId, String memberName) {

            }

            //群组退出成员
            @Override
            public void onMemberExited(String groupId, String memberName) {
                // Toast text is the groupUser string, then the group id, then the groupUserExit
                // string, then the member name.
                ToastUtil.showToast(getString(R.string.groupUser) + groupId + getString(R.string.groupUserExit) + memberName);
            }

            @Override
            public void onAnnouncementChanged(String groupId, String announcement) {

            }

            @Override
            public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {

            }

            @Override
            public void onSharedFileDeleted(String groupId, String fileId) {

            }
        });
    }

    /**
     * 获取会话列表
     */
    protected List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages.size为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates while holding the map's monitor, so any other code that synchronizes on the
        // same map waits until the loop ends.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations whose message list is empty are left out, so each kept one has a
                // last message to take its time and ext map from.
                if (conversation.getAllMessages().size() != 0) {
                    // The pair's key is the last message time in milliseconds, which the
                    // comparator below sorts on.
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    EMMessage hxMessage = conversation.getLastMessage();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    //获取扩展属性
                    Map<String, Object> map = hxMessage.ext();
                    //存储本地用户
                    HxUserMessage hxUserMessage = new HxUserMessage();
                    hxUserMessage.hxName = (String) map.get("hxUserName");
                    // Only other users are cached. A missing hxUserName or the current user's own
                    // chat name is skipped before userIcon and userName are stored.
                    if (hxUserMessage.hxName != null && !hxUserMessage.hxName.equals(UserManager.getInstance().getUser().getHxUserName())) {
                        hxUserMessage.image = (String) map.get("userIcon");
                        hxUserMessage.name = (String) map.get("userName");
                        HxUserDAO.update(getContext(), hxUserMessage);
                    }
                    //存储本地群
                    if (conversation.isGroup()) {
                        HxUserMessage hxUserGroupMessage = new HxUserMessage();
                        hxUserGroupMessage.image = (String) map.get("groupIcon");
                        hxUserGroupMessage.name = (String) map.get("groupName");
                        hxUserGroupMessage.hxName = (String) map.get("groupId");
                        HxUserDAO.update(getContext(), hxUserGroupMessage);
                    }
                }

            }
            // Stops the pull-to-refresh spinner on every load. Because this touches a view, each
            // caller in this class runs on the main thread after the views are bound.
            listRefresh.setRefreshing(false);

        }
        // Any exception from sorting is printed and swallowed, and the list is returned in
        // whatever order the sort left it.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Strips the timestamps, keeping the sorted order of the conversations.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Newest first. Times 100 and 200 give con2 > con1, which returns 1, so the conversation
        // at 200 sorts ahead. Equal times return 0 and keep their relative order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first.longValue() > con1.first.longValue()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views before the listeners are removed; the calls below do not touch
        // views.
        unbinder.unbind();
        /**
         * 移除消息监听（UI退出时调用）
         */
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        // Drops queued refresh messages and posted red-dot runnables so none of them reach views
        // after unbinding.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取会话列表数据
     */
    public void getListData() {
        //获取会话列表
        conversationList.addAll(loadConversationList());
        //列表使用适配
        list.init(conversationList);
        //跳转到聊天页面
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isGruop = false;//进入页面不是群聊
                Intent intent = new Intent(getActivity(), ChatFragmentXq.class);
                Bundle bundle = new Bundle();
                // The row's conversation is read from the adapter at the clicked position.
                EMConversation emConversation = (EMConversation) parent.getAdapter().getItem(position);
                //聊天成员的环信id
                String username = emConversation.conversationId();
                HxUserMessage hxMessage = new HxUserMessage();
                //判断是否群聊
                if (emConversation.isGroup()) {
                    EMMessage message = emConversation.getLastMessage();
                    //获取扩展属性
                    Map<String, Object> map = message.ext();
                    hxMessage.hxName = (String) map.get("groupId");
                    isGruop = true;//是群组进入页面的状态
                } else {
                    // For a one-to-one chat, the conversation id is the other member's chat id.
                    hxMessage.hxName = username;
                }
                // The navigation values come from the locally cached record, which replaces the
                // temporary object. For a group, this is the record that loadConversationList
                // stored.
                hxMessage = HxUserDAO.getHxUser(getContext(), hxMessage.hxName);
                bundle.putString("hxUserName", hxMessage.hxName);
                bundle.putString("userId", hxMessage.userId);
                bundle.putBoolean("isGroup", isGruop);
                intent.putExtras(bundle);
                startActivity(intent);
                //设置已读
                emConversation.markAllMessagesAsRead();
            }
        });
        // 设置连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);//添加连接监听（查看当前的网络状态）
        // 注册消息事件监听
        EMClient.getInstance().chatManager().addMessageListener(msgListener);//添加消息监听

    }

    //获取通知
    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    /**
     * handler用于刷新会话列表
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Rebuilds the list the same way as onResume and onRefresh.
                case MSG_REFRESH: {
                    conversationList.clear();
                    conversationList.addAll(loadConversationList());
                    list.refresh();
                    break;
                }
                default:
                    break;

            }
        }
    };

    /**
     * Pull-to-refresh entry point; the spinner is stopped inside loadConversationList.
     */
    @Override
    public void onRefresh() {
        //刷新列表数据
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        list.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the click handler; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes hidden, not when it is shown again.
        if (hidden) {
            conversationList.clear();
            conversationList.addAll(loadConversationList());
            list.refresh();
        }
    }
}
