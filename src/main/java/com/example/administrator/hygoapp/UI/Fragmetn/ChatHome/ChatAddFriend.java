/*
 * Searches users by the text typed into the name field and shows the matches in a paged list. A
 * button tap opens a loading dialog and calls getChatAddF, which requests the first page (offset
 * 0, limit 10) and closes the dialog when the reply arrives. Scrolling to the end makes the
 * adapter call onLoadMoreRequested, which runs LoadMoreData to append the next page. Tapping a
 * row's layout opens that user's profile screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.MeFFriendActAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

// 搜索用户
public class ChatAddFriend extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.chatAddFriend_name)
    EditText chatAddFriendName;
    @BindView(R.id.chatAddFriend_rv)
    RecyclerView chatAddFriendRv;
    @BindView(R.id.chatAddFriend_btn)
    Button chatAddFriendBtn;
    @BindView(R.id.chatAddFriend_return)
    ImageView chatAddFriendReturn;
    @BindView(R.id.chatAddFriend_text)
    TextView chatAddFriendText;

    /**
     * Holds the result rows: a new search replaces them and each load-more page is appended to
     * them.
     */
    private MeFFriendActAdapter meFFriendActAdapter;
    /**
     * Created on each search tap and closed by getChatAddF, either at once for empty input or in
     * the response callback.
     */
    private Dialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_add_friend;
    }

    @Override
    public void initView() {
        chatAddFriendRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; registering this activity makes the adapter call back
        // into onLoadMoreRequested and onItemChildClick.
        meFFriendActAdapter = new MeFFriendActAdapter(null);
        chatAddFriendRv.setAdapter(meFFriendActAdapter);
        meFFriendActAdapter.setOnLoadMoreListener(this, chatAddFriendRv);
        meFFriendActAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.chatAddFriend_btn, R.id.chatAddFriend_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chatAddFriend_btn:
                // The dialog must exist before getChatAddF runs, because that method closes it on
                // empty input or when the reply comes.
                dialog = LodingDialogUtils.createLoadingDialog(this, getString(R.string.loading));
                getChatAddF();
                break;
            case R.id.chatAddFriend_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through the generated
        // ChatAddFriend_ViewBinding, with the window's decor view as the root.
        ButterKnife.bind(this);
    }

    public void getChatAddF() {
        String userName = chatAddFriendName.getText().toString();
        // Only an exactly empty field counts as empty here, so a field holding only spaces is
        // still searched.
        if (userName != null && userName.equals("")) {
            ToastUtil.showToast(getString(R.string.inputSearchUserName));
            LodingDialogUtils.closeDialog(dialog);
        } else {
            // The first page always starts at offset 0 and asks for 10 rows, and the signed-in
            // user's uuid goes with the request.
            Request request = new Request("https://www.server.example:18080/hgcms/user/listSearch");
            request.put("search", userName);
            request.put("offset", "0");
            request.put("limit", "10");
            request.put("uuid", UserManager.getInstance().getUser().getUuid());
            request.setListener(new SimpleListener<MeFriendlistBean>() {
                @Override
                public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                    LodingDialogUtils.closeDialog(dialog);
                    // When the response or its row list fails the non-null check, only a toast
                    // shows and the list and the empty-text visibility stay as they were.
                    if (meFriendlistBean != null && StringUtil.isNotNull(meFriendlistBean.getRows())) {
                        // A positive total swaps in the new rows and shows the list; a total of 0
                        // hides the list and shows the empty-result text, leaving the old rows in
                        // the adapter.
                        if (meFriendlistBean.getTotal()>0) {
                            meFFriendActAdapter.setNewData(meFriendlistBean.getRows());
                            chatAddFriendRv.setVisibility(View.VISIBLE);
                            chatAddFriendText.setVisibility(View.GONE);
                        } else {
                            chatAddFriendRv.setVisibility(View.GONE);
                            chatAddFriendText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.noDate));
                    }
                }
            });
            request.start();
        }

    }

    /**
     * Fetches the next page for the current keyword and appends it; the adapter reaches this
     * through onLoadMoreRequested.
     */
    private void LoadMoreData() {
        String keyword = chatAddFriendName.getText().toString().trim();
        // The offset is one less than the adapter's item count, e.g. a count of 11 sends offset
        // 10, and the page size stays at 10, as in the first request.
        int itemCount = meFFriendActAdapter.getItemCount() - 1;
        Request request = new Request("https://www.server.example:18080/hgcms/user/listSearch");
        request.put("search", keyword); //搜索 关键字
        request.put("offset", itemCount + ""); //当前条数
        request.put("limit", "10"); // 显示几条数据
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                if (meFriendlistBean!=null) {
                    meFFriendActAdapter.addData(meFriendlistBean.getRows());
                }
                // A null reply or an empty page marks loading as ended in the adapter; otherwise
                // the adapter is told this load finished, so it can request another page.
                if (meFriendlistBean == null || meFriendlistBean.getRows().isEmpty()){
                    meFFriendActAdapter.loadMoreEnd();
                }else {
                    meFFriendActAdapter.loadMoreComplete();
                }
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MeFFriendActAdapter adapter1 = (MeFFriendActAdapter) adapter;
        MeFriendlistBean.RowsBean item = adapter1.getItem(position);
        switch (view.getId()) {
            case R.id.meFriend_layout:
                Intent intent = new Intent(this, NearFragmentTabXq.class);
                String userId = item.getUserId();
                intent.putExtra("userId", userId);
                intent.putExtra("tag", position);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }
}
