/*
 * Lists the users who liked a content item, read from the CMS thumbUp endpoint for the contentId
 * extra, with pull-to-refresh and paged loading. getNearFragClickData requests the first 10 rows
 * and replaces the list. LoadMoreData asks for the next 10, starting at the number of rows already
 * shown. Tapping a row's meFriend_layout child opens NearFragmentTabXq with that row's userId.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearFragClickAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.NearFragClickBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class NearFragmentClickAct extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_right)
    ImageView includeRight;

    @BindView(R.id.nearFragmentClick_rv)
    RecyclerView nearFragmentClickRv;
    @BindView(R.id.nearFragmentClick_refresh)
    SwipeRefreshLayout nearFragmentClickRefresh;
    private NearFragClickAdapter nearFragClickAdapter;
    /**
     * Read once from the Intent in initView and reused by every refresh and load-more request.
     */
    private String contentId;
    /**
     * A loading dialog that both first-page callbacks close, whether the request succeeds or
     * fails.
     */
    private Dialog dialog;


    @Override
    public int getLayout() {
        return R.layout.activity_near_fragment_click;
    }

    @Override
    public void initView() {
        //圆圈加载动画
        dialog = LodingDialogUtils.createLoadingDialog(NearFragmentClickAct.this, "加载中..");
        // The contentId becomes part of the request path, so every page request targets the same
        // item.
        contentId = getIntent().getStringExtra("contentId");
        getNearFragClickData(contentId);
        includeText.setText("点赞详情");
        includeText.setTextSize(16);
        includeText.setTextColor(getResources().getColor(R.color.black));
        includeRight.setVisibility(View.GONE);

        nearFragmentClickRv.setLayoutManager(new LinearLayoutManager(NearFragmentClickAct.this));
        nearFragmentClickRefresh.setOnRefreshListener(this);
        // The adapter starts with no data; the first-page response fills it through setNewData.
        nearFragClickAdapter = new NearFragClickAdapter(null);
        nearFragClickAdapter.setOnItemChildClickListener(this);
        // Load-more is attached to the RecyclerView, which calls onLoadMoreRequested when the user
        // scrolls near the end.
        nearFragClickAdapter.setOnLoadMoreListener(this, nearFragmentClickRv);
        nearFragmentClickRv.setAdapter(nearFragClickAdapter);
    }

    @Override
    public void initData() {


    }

    @OnClick(R.id.include_return)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //网络请求
    public void getNearFragClickData(String contentId) {
        // The spinner is shown for both the first load and pull-to-refresh, and both callbacks
        // hide it again.
        nearFragmentClickRefresh.setRefreshing(true);
        Request request = new Request("get", "https://www.cms-host.example:18080/hgcms/thumbUp/listByContentID/" + contentId);
        // The first page always starts at offset 0 with limit 10, so a refresh discards earlier
        // pages and starts over.
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragClickBean>() {
            @Override
            public void onResponseListener(Request r, NearFragClickBean nearFragClickBean) {
                // A null bean counts as a network error. The list is left as it was and a toast is
                // shown.
                if (StringUtil.isNotNull(nearFragClickBean)) {
                    nearFragClickAdapter.setNewData(nearFragClickBean.getRows());
                } else {
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                // The dialog and spinner are cleared on both success and error, so neither stays
                // on screen.
                LodingDialogUtils.closeDialog(dialog);
                nearFragmentClickRefresh.setRefreshing(false);
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                LodingDialogUtils.closeDialog(dialog);
                nearFragmentClickRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    //加载更多
    private void LoadMoreData() {
        // The offset is the number of rows already loaded. For example, after two full pages
        // itemCount is 20, so this request asks for rows 20 to 29.
        int itemCount = nearFragClickAdapter.getData().size();
        Request request = new Request("get", "https://www.cms-host.example:18080/hgcms/thumbUp/listByContentID/" + contentId);
        request.put("offset", "" + itemCount);
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragClickBean>() {
            @Override
            public void onResponseListener(Request r, NearFragClickBean nearFragClickBean) {
                if (nearFragClickBean != null) {
                    nearFragClickAdapter.addData(nearFragClickBean.getRows());
                }
                // Paging stops on a null bean or an empty page. A non-empty page keeps load-more
                // on even with fewer than 10 rows, and the next request then returns empty and
                // ends it.
                if (nearFragClickBean == null || nearFragClickBean.getRows().isEmpty()) {
                    nearFragClickAdapter.loadMoreEnd();
                } else {
                    nearFragClickAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                nearFragClickAdapter.loadMoreEnd();   //加载失败，不再转圈；下拉刷新可重新加载
            }
        });
        request.start();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page, which resets paging from offset 0.
        getNearFragClickData(contentId);
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // This parameter shadows the field of the same name, but it is the adapter registered in
        // initView, since no other adapter sets this listener.
        NearFragClickAdapter nearFragClickAdapter = (NearFragClickAdapter) adapter;
        NearFragClickBean.RowsBean item = nearFragClickAdapter.getItem(position);
        Intent intent;
        switch (view.getId()) {
            // Only taps on the meFriend_layout child are handled. They pass the tapped row's
            // userId to NearFragmentTabXq.
            case R.id.meFriend_layout:
                intent = new Intent(NearFragmentClickAct.this, NearFragmentTabXq.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
                break;

        }
    }
}
