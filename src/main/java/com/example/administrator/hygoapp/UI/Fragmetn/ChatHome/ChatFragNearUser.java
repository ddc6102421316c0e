/*
 * Lists nearby users in a three-column grid and opens a user's detail screen when one is tapped.
 * initView creates a loading dialog, requests the first 100 users from offset 0 and sets up the
 * adapter. Later pages of 10 are requested whenever the adapter asks for more, with the offset
 * taken from the current item count. Both requests send the user's uid and uuid and the stored
 * latitude and longitude; each response replaces or appends the adapter data and closes the
 * dialog.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActTabXqPeopleAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ActTabXqPeopleBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class ChatFragNearUser extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.chat_nearuser_rv)
    RecyclerView chatNearuserRv;
    private ActTabXqPeopleAdapter actTabXqPeopleAdapter;
    /**
     * Created in initView and closed when either request answers.
     */
    private Dialog dialog;


    @Override
    public int getLayout() {
        return R.layout.activity_chat_frag_near_user;
    }

    @Override
    public void initView() {
        dialog  = LodingDialogUtils.createLoadingDialog(ChatFragNearUser.this, getString(R.string.loading));

        includeText.setText(R.string.ChatNearBy);
        //附近的人
        getNearUser();

        chatNearuserRv.setLayoutManager(new GridLayoutManager(ChatFragNearUser.this, 3));
        // Starts with no data; rows arrive from getNearUser's response.
        actTabXqPeopleAdapter = new ActTabXqPeopleAdapter(null);
        actTabXqPeopleAdapter.setOnItemChildClickListener(this);
        // The adapter calls onLoadMoreRequested when the list reaches its end, which fetches the
        // next page.
        actTabXqPeopleAdapter.setOnLoadMoreListener(this);
        chatNearuserRv.setAdapter(actTabXqPeopleAdapter);


    }

    @Override
    public void initData() {

    }



    @Override
    @OnClick({R.id.include_return})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.include_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 获取附近人数据
     */
    public void getNearUser() {
        Request request = new Request("https://app.example:18080/hgcms/content/getContentsByAddUser");
        // The first page covers rows 0 to 99.
        request.add("offset", "0");    //拉取数据起始位置
        request.add("limit", "100");   //拉取数据条数
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        // Missing coordinates default to "0"; lat and lng are sent only when StringUtil.isNotNull
        // accepts both values.
        String lat = (String) SharedPreferencesUtils.getParam(ChatFragNearUser.this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(ChatFragNearUser.this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }

        request.setListener(new SimpleListener<ActTabXqPeopleBean>() {
            @Override
            public void onResponseListener(Request r, ActTabXqPeopleBean actTabXqPeopleBean) {
                // A null response or a total of 0 leaves the adapter unchanged; the dialog is
                // closed in every case.
                if (actTabXqPeopleBean != null && actTabXqPeopleBean.getTotal() > 0) {
                    actTabXqPeopleAdapter.setNewData(actTabXqPeopleBean.getRows());
                }
                LodingDialogUtils.closeDialog(dialog);
            }
        });
        request.start();
    }


    /**
     * 加载更多
     */
    private void LoadMoreData() {
        // The offset is getItemCount() minus one, so with getItemCount() at 101 the next page
        // starts at offset 100.
        int itemCount = actTabXqPeopleAdapter.getItemCount() - 1;
        Request request = new Request("https://app.example:18080/hgcms/content/getContentsByAddUser");
        request.add("offset", itemCount + "");    //拉取数据起始位置
        // Every later page asks for 10 rows.
        request.add("limit", "10");   //拉取数据条数
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        String lat = (String) SharedPreferencesUtils.getParam(ChatFragNearUser.this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(ChatFragNearUser.this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        // The uid is also written with put, in addition to the add call above.
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.setListener(new SimpleListener<ActTabXqPeopleBean>() {
            @Override
            public void onResponseListener(Request r, ActTabXqPeopleBean actTabXqPeopleBean) {


                // Rows from any non-null response are appended before deciding whether more pages
                // remain.
                if (actTabXqPeopleBean != null) {
                    actTabXqPeopleAdapter.addData(actTabXqPeopleBean.getRows());
                }
                // A missing or empty page ends load-more so the adapter stops asking; otherwise
                // the current load is marked complete and the next scroll to the end can request
                // again.
                if (actTabXqPeopleBean == null || actTabXqPeopleBean.getRows().isEmpty()) {
                    actTabXqPeopleAdapter.loadMoreEnd();
                } else {
                    actTabXqPeopleAdapter.loadMoreComplete();
                }
                LodingDialogUtils.closeDialog(dialog);
            }
        });
        request.start();
    }

    /**
     * RecyclerView的子选项点击时的事件监听,进入附近的人详情
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in replaces the field, and the item at the tapped position is read
        // from it.
        actTabXqPeopleAdapter = (ActTabXqPeopleAdapter) adapter;
        ActTabXqPeopleBean.RowsBean item = actTabXqPeopleAdapter.getItem(position);
        switch (view.getId()) {
            //item的点击事件
            case R.id.ActXq_layout:
                Intent intent = new Intent(ChatFragNearUser.this, NearFragmentTabXq.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        // Each load-more callback from the adapter starts exactly one page request.
        LoadMoreData();
    }
}
