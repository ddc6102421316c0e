/*
 * Shows a search screen where the user types a key, picks topic or user with two radio buttons and
 * presses search to fill one RecyclerView with results. Butter Knife binds the views in onCreate,
 * and initView installs an empty topic adapter. Each search first replaces the list's adapter with
 * a fresh topic or user adapter, then starts a request whose listener fills the adapter field when
 * the response arrives. So the field must be set before the request starts. Taps on result rows
 * open NearTopicAct with the topic, or NearFragmentTabXq with the userId, passed as an intent
 * extra.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.MeFFriendActAdapter;
import com.example.administrator.hygoapp.Adapter.NearPoundKeyAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.Bean.NearPoundKeyBean;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearTopicAct;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class HotTopicSearch extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * These fields are null until ButterKnife.bind in onCreate fills them.
     */
    @BindView(R.id.hotTopicSearch_return)
    ImageView hotTopicSearchReturn;
    @BindView(R.id.hotTopicSearch_edit)
    EditText hotTopicSearchEdit;
    @BindView(R.id.hotTopicSearch_search)
    TextView hotTopicSearchSearch;
    @BindView(R.id.hotTopicSearch_topic)
    RadioButton hotTopicSearchTopic;
    @BindView(R.id.hotTopicSearch_user)
    RadioButton hotTopicSearchUser;
    @BindView(R.id.hotTopicSearch_rv)
    RecyclerView hotTopicSearchRv;
    /**
     * 用户列表
     */
    private MeFFriendActAdapter meFFriendActAdapter;
    /**
     * 话题列表
     */
    private NearPoundKeyAdapter nearPoundKeyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler to the four listed ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hot_topic_search;
    }

    @Override
    public void initView() {
        // Starts with an empty topic adapter, so the list has an adapter and topic row taps reach
        // onItemChildClick before any search.
        hotTopicSearchRv.setLayoutManager(new LinearLayoutManager(this));
        nearPoundKeyAdapter = new NearPoundKeyAdapter(null);
        nearPoundKeyAdapter.setOnItemChildClickListener(this);
        hotTopicSearchRv.setAdapter(nearPoundKeyAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.hotTopicSearch_return, R.id.hotTopicSearch_search, R.id.hotTopicSearch_topic, R.id.hotTopicSearch_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotTopicSearch_return://返回
                finish();
                break;
            case R.id.hotTopicSearch_search://搜索
                // The topic branch needs the topic radio checked and non-blank trimmed text; for
                // example "  cats " is searched as "cats", while "   " falls through to the toast.
                if (hotTopicSearchTopic.isChecked() && !hotTopicSearchEdit.getText().toString().trim().equals("") && hotTopicSearchEdit.getText().toString().trim() != null) {
                    // A new adapter replaces the previous results on each search, so topic rows
                    // and user rows are never mixed in one list.
                    nearPoundKeyAdapter = new NearPoundKeyAdapter(null);
                    hotTopicSearchRv.setAdapter(nearPoundKeyAdapter);
                    nearPoundKeyAdapter.setOnItemChildClickListener(this);
                    getSearchTpoic();
                } else if (hotTopicSearchUser.isChecked() && !hotTopicSearchEdit.getText().toString().trim().equals("") && hotTopicSearchEdit.getText().toString().trim() != null) {
                    meFFriendActAdapter = new MeFFriendActAdapter(null);
                    meFFriendActAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The adapter passed in is the one this listener was attached to, so
                            // the cast holds.
                            meFFriendActAdapter = (MeFFriendActAdapter) adapter;
                            MeFriendlistBean.RowsBean item = meFFriendActAdapter.getItem(position);
                            switch (view.getId()) {
                                // Only a tap on the row's meFriend_layout child opens a page;
                                // other child ids are ignored.
                                case R.id.meFriend_layout:
                                    Intent intent = new Intent(mContext, NearFragmentTabXq.class);
                                    intent.putExtra("userId", item.getUserId());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                    hotTopicSearchRv.setAdapter(meFFriendActAdapter);
                    getSearchUser();
                } else {
                    ToastUtil.showToast("请输入要搜索的内容");
                }
                break;
            // Picking a radio does nothing by itself; its checked state is read only when search
            // is pressed.
            case R.id.hotTopicSearch_topic:
                break;
            case R.id.hotTopicSearch_user:
                break;
        }
    }

    /**
     * 搜索话题
     */
    public void getSearchTpoic() {
        // Sends the trimmed key with the current user's uuid, so UserManager must hold a user with
        // a uuid.
        Request r = new Request("https://api.example:18080/hgcms/topic/findTopicByKey");
        r.put("key", hotTopicSearchEdit.getText().toString().trim());
        r.put("uuid", UserManager.getInstance().getUser().getUuid());
        // The listener reads the nearPoundKeyAdapter field at response time, so it fills whichever
        // topic adapter the field holds then.
        r.setListener(new SimpleListener<NearPoundKeyBean>() {
            @Override
            public void onResponseListener(Request r,NearPoundKeyBean nearPoundKeyBean) {
                // A null rows list shows the no-data toast; an empty non-null list just clears the
                // shown results.
                if (nearPoundKeyBean.getRows() != null) {
                    nearPoundKeyAdapter.setNewData(nearPoundKeyBean.getRows());
                } else {
                    ToastUtil.showToast(getString(R.string.noDate));
                }
            }
        }).start();
    }

    /**
     * 搜索用户
     */
    public void getSearchUser() {
        Request searchFriend = new Request("https://api.example:18080/hgcms/user/listSearch");
        searchFriend.put("search", hotTopicSearchEdit.getText().toString().trim());
        // Asks for the first page only: offset 0 and at most 100 users.
        searchFriend.put("offset", "0");
        searchFriend.put("limit", "100");
        searchFriend.put("uuid", UserManager.getInstance().getUser().getUuid());
        searchFriend.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                // If the rows fail StringUtil.isNotNull, nothing changes and no toast is shown; a
                // total of 0 or less shows the no-data toast.
                if (StringUtil.isNotNull(meFriendlistBean.getRows())) {
                    if (meFriendlistBean.getTotal() > 0) {
                        meFFriendActAdapter.setNewData(meFriendlistBean.getRows());
                    } else {
                        ToastUtil.showToast(getString(R.string.noDate));
                    }
                }
            }
        });
        // As with the topic search, the request is started only after its listener is set.
        searchFriend.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only topic adapters have this activity as their listener, so the cast holds.
        nearPoundKeyAdapter = (NearPoundKeyAdapter) adapter;
        NearPoundKeyBean.RowsBean item = nearPoundKeyAdapter.getItem(position);
        // Only taps on the nearPoundKey child open a screen; other child ids are ignored.
        switch (view.getId()) {
            case R.id.nearPoundKey://话题详情
                Intent nearTopic = new Intent(mContext, NearTopicAct.class);
                nearTopic.putExtra("pound_key",item.getTopic());

                startActivity(nearTopic);
                break;
        }
    }
}
