/*
 * Lets the user either add friends to the group whose id is in ContentString.groupId or remove
 * members from it, chosen by the "tag" intent extra. Both modes first page through the group's
 * member ids from the Hyphenate group manager on a worker thread. In add mode ("1") it then loads
 * the friend list ten at a time, hides friends already in the group with filterData, and tracks
 * checked friends in selectedHxUserNames; the header's right icon invites them. In any other mode
 * the member ids are sent to the server for member details, and the right icon removes each member
 * whose delectFalg is set. Blocking SDK calls run on new threads, and showTip brings the result
 * back to the main thread as a dialog that mHandler closes two seconds later, finishing the
 * activity on success.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ChatGroupUserAddAdapter;
import com.example.administrator.hygoapp.Adapter.ChatGroupUserDelAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ChatFlockBean;
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.Helper.ContentString;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/*
* 群成员--增加和删除
* */
public class ChatGroupUserAddAndDel extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.groupAddAndDel_rv)
    RecyclerView groupAddAndDelRv;
    @BindView(R.id.groupAddAndDel_refresh)
    SwipeRefreshLayout groupAddAndDelRefresh;
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.groupAddAndDel_textZw)
    TextView groupAddAndDelTextZw;
    private ChatGroupUserAddAdapter chatGroupUserAddAdapter;
    private ChatGroupUserDelAdapter chatGroupUserDelAdapter;
    /**
     * Hyphenate user names of the friends checked in add mode. onItemChildClick adds a name on
     * check and removes it on uncheck, and the right icon sends the whole list.
     */
    private List<String> selectedHxUserNames = new ArrayList<>();
    /**
     * Member ids that filterData checks against. getGroupUserData replaces this list with the data
     * of the last member page it fetched.
     */
    private List<String> userIdAll = new ArrayList<>();
    private String mTag;
    /**
     * LoadMoreData sends this as the next offset. Example: a first page of 10 rows, 3 of them
     * members, leaves 7 shown but sets this to 10, so the next request starts at 10.
     */
    private int friendsRead; // 后台已返回的好友数，含 filterData 去掉的群成员
    /**
     * Holds the dialog most recently created by showTip; mHandler, the list callbacks and
     * getGroupUserData close it.
     */
    private Dialog dialog;
    // 1 关闭提示框，2 关闭提示框后退出
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is built without a Looper argument while the activity is constructed, so
            // it runs on the main thread. The what values come from showTip's second argument, and
            // any other value is ignored.
            switch (msg.what) {
                case 1:
                    LodingDialogUtils.closeDialog(dialog);
                    break;
                case 2:
                    LodingDialogUtils.closeDialog(dialog);
                    finish();
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_chat_group_user_add_and_del;
    }

    @Override
    public void initView() {

        // The extra must be present, because equals is called on it directly; only "1" selects add
        // mode.
        mTag = getIntent().getStringExtra("tag");

        if (mTag.equals("1")) {
            // The spinner stays on until setFriendData's response turns it off.
            groupAddAndDelRefresh.setRefreshing(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatGroupUserAddAndDel.this);
            groupAddAndDelRv.setLayoutManager(linearLayoutManager);
            chatGroupUserAddAdapter = new ChatGroupUserAddAdapter(null);
            chatGroupUserAddAdapter.setOnItemChildClickListener(this);
            // Bound to the RecyclerView, so scrolling to the end calls onLoadMoreRequested for the
            // next friend page.
            chatGroupUserAddAdapter.setOnLoadMoreListener(this, groupAddAndDelRv);
            groupAddAndDelRefresh.setOnRefreshListener(this);
            groupAddAndDelRv.setAdapter(chatGroupUserAddAdapter);

            includeText.setText(getString(R.string.addGroupUser));
            includeRight.setImageResource(R.drawable.chatgroup_useradd);
            includeRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The invite blocks, so it runs on its own thread. The names are joined with
                    // commas and split back into an array: ["a","b"] gives "a,b,", and split drops
                    // the trailing empty piece, giving ["a","b"].
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            StringBuffer sb = new StringBuffer();
                            for (String id : selectedHxUserNames) {
                                sb.append(id);
                                sb.append(",");
                            }
                            try {
                                EMClient.getInstance().groupManager().addUsersToGroup(ContentString.groupId, sb.toString().split(","));
                                // On success, what 2 closes the tip after two seconds and finishes
                                // the activity. On failure, what 1 only closes it, so the user can
                                // try again.
                                showTip("添加成功", 2);
                                ToastUtil.showToast(getString(R.string.groupUserAudit));
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                showTip("添加失败", 1);
                                ToastUtil.showToast(e.getMessage().toString());
                            }
                        }
                    }).start();

                }
            });
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatGroupUserAddAndDel.this);
            groupAddAndDelRv.setLayoutManager(linearLayoutManager);
            chatGroupUserDelAdapter = new ChatGroupUserDelAdapter(null);
            // In delete mode, tapping a row only flips its checkbox. The delete action reads each
            // bean's delectFalg, not the checkbox.
            chatGroupUserDelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    chatGroupUserDelAdapter = (ChatGroupUserDelAdapter) adapter;
                    ChatFlockBean chatFlockBean = chatGroupUserDelAdapter.getItem(position);
                    CheckBox checkBox = view.findViewById(R.id.checkbox_user);
                    switch (view.getId()) {
                        case R.id.groupAddAndDel_layout:
                            if (checkBox.isChecked()) {
                                checkBox.setChecked(false);
                            } else {
                                checkBox.setChecked(true);
                            }
                            break;
                    }
                }
            });
            groupAddAndDelRv.setAdapter(chatGroupUserDelAdapter);

            includeText.setText(getString(R.string.deleteGroupUser));
            includeRight.setImageResource(R.drawable.chatgroup_userdelect);
            List<ChatFlockBean> list = chatGroupUserDelAdapter.getData();
            for (ChatFlockBean chatFlockBean : list) {
                if (chatFlockBean.getUserId().equals(UserManager.getInstance().getUser().getHxUserName())) {
                    list.remove(chatFlockBean.getUserId());
                }
            }
            includeRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Members are removed one at a time in list order. The first
                            // HyphenateException ends the loop: removals already made stand, and
                            // no tip is shown.
                            List<ChatFlockBean> list = chatGroupUserDelAdapter.getData();
                            try {
                                for (ChatFlockBean chatFlockBean : list) {
                                    if (chatFlockBean.delectFalg == true) {
                                        EMClient.getInstance().groupManager().removeUserFromGroup(ContentString.groupId, chatFlockBean.getHxUserName());
                                    }
                                }
                                showTip("删除成功", 2);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
            });
        }


        // Runs in both modes. Once the members are known, getGroupUserData loads friends or member
        // details according to mTag.
        getGroupUserData();
    }


    @Override
    public void initData() {

    }

    //在主线程显示提示框，两秒后按 what 处理
    private void showTip(final String msg, final int what) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = LodingDialogUtils.createLoadingDialog(ChatGroupUserAddAndDel.this, msg);
                mHandler.sendEmptyMessageDelayed(what, 2000);
            }
        });
    }

    /**
     * ButterKnife wires this to the back icon through the generated binding's debounced listener.
     */
    @OnClick({R.id.include_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-icon click for this activity.
        ButterKnife.bind(this);
    }

    /**
     * Loads the first page of ten friends and replaces the adapter data. It resets friendsRead to
     * that page's raw size, taken before filtering. It is used for the first load and for every
     * pull-to-refresh.
     */
    private void setFriendData() {
        Request request = new Request("get", "https://server.example:18080/hgcms/friend/list");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                if (meFriendlistBean != null) {
                    // A total of zero shows the empty-state text instead of the list. A null bean
                    // shows a network-error toast. The spinner is cleared in every case.
                    if (meFriendlistBean.getTotal() > 0) {
                        friendsRead = meFriendlistBean.getRows().size();
                        chatGroupUserAddAdapter.setNewData(filterData(meFriendlistBean.getRows()));
                        LodingDialogUtils.closeDialog(dialog);
                    } else {
                        groupAddAndDelTextZw.setVisibility(View.VISIBLE);
                        groupAddAndDelRv.setVisibility(View.GONE);

                    }
                } else {
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                groupAddAndDelRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    /**
     * Removes in place every row whose Hyphenate name is in userIdAll, and returns the same list.
     * Matches are collected first and removed after the loop, because removing during the for-each
     * would throw ConcurrentModificationException. Example: rows a, b, c with userIdAll [b] gives
     * a, c.
     */
    public List<MeFriendlistBean.RowsBean> filterData(List<MeFriendlistBean.RowsBean> rows) {
        List<MeFriendlistBean.RowsBean> delectUser = new ArrayList<>();
        for (MeFriendlistBean.RowsBean row : rows) {
            if (userIdAll.contains(row.getHxUserName())) {
                delectUser.add(row);
            }
        }
        rows.removeAll(delectUser);
        return rows;
    }

    /**
     * Requests the next ten friends from offset friendsRead, advances friendsRead by the raw row
     * count, and appends only the filtered rows.
     */
    private void LoadMoreData() {
        Request request = new Request("get", "https://server.example:18080/hgcms/friend/list");
        request.put("offset", friendsRead + "");
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                if (meFriendlistBean != null) {
                    friendsRead += meFriendlistBean.getRows().size();
                    chatGroupUserAddAdapter.addData(filterData(meFriendlistBean.getRows()));
                }
                // The null test comes first, so getRows is never called on a failed response. A
                // failed or empty page ends load-more; otherwise the adapter may ask again.
                if (meFriendlistBean == null || meFriendlistBean.getRows().isEmpty()) {
                    chatGroupUserAddAdapter.loadMoreEnd();
                } else {
                    chatGroupUserAddAdapter.loadMoreComplete();
                }

            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    @Override
    public void onRefresh() {
        setFriendData();
    }

    /**
     * Fetches members 1000 at a time on a worker thread and builds an id string wrapped in commas.
     * Example: members a and b give ",a,b,", which getData sends.
     */
    public void getGroupUserData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMCursorResult<String> result = new EMCursorResult<String>();
                final int pageSize = 1000;
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(",");
                do {
                    try {
                        result = EMClient.getInstance().groupManager().fetchGroupMembers(
                                ContentString.groupId, result != null ? result.getCursor() : "", pageSize);
                        List<String> members = result.getData();
                        for (String id : members) {
                            stringBuffer.append(id);
                            stringBuffer.append(",");
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        // An SDK failure ends the thread here, without loading friends or details
                        // and without closing the dialog.
                        return;
                    }
                } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == pageSize);

                userIdAll = result.getData();

                if ("1".equals(mTag)) {
                    setFriendData();
                } else {
                    // In delete mode, details are requested only when the last fetched page had
                    // members.
                    if (result.getData().size() > 0) {
                        getData(stringBuffer.toString());
                    }
                }
                LodingDialogUtils.closeDialog(dialog);

            }
        }).start();
    }

    /**
     * Sends the comma-wrapped member ids with the user's uuid and replaces the delete list with
     * the returned details. When StringUtil.isNotNull rejects the result, the list and dialog are
     * left as they were.
     */
    public void getData(String hxIds) {
        Request request = new Request("https://server.example:18080/hgcms/chatGroupUser/listByUser");
        request.put("hxids", hxIds);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<List<ChatFlockBean>>() {
            @Override
            public void onResponseListener(Request r, List<ChatFlockBean> listBeans) {
                if (StringUtil.isNotNull(listBeans)) {
                    chatGroupUserDelAdapter.setNewData(listBeans);
                    LodingDialogUtils.closeDialog(dialog);
                }
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Add-mode row tap: flips the row's checkbox and keeps selectedHxUserNames in step with
        // it, so each check is paired with a removal on uncheck.
        chatGroupUserAddAdapter = (ChatGroupUserAddAdapter) adapter;
        MeFriendlistBean.RowsBean rowsBean = chatGroupUserAddAdapter.getItem(position);
        CheckBox checkBox = view.findViewById(R.id.checkbox_user);
        switch (view.getId()) {
            case R.id.groupAddAndDel_layout:

                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    selectedHxUserNames.remove(rowsBean.getHxUserName());
                } else {
                    checkBox.setChecked(true);
                    selectedHxUserNames.add(rowsBean.getHxUserName());
                }
                break;
        }

    }
}
