/*
 * Shows the users who joined one activity as a three-column grid, paged ten at a time from the
 * activity-user endpoint. The activity comes from the fragment arguments under "activityXq". The
 * first page is fetched from initView and again on each pull-to-refresh, and it replaces the list;
 * the adapter's load-more callback appends later pages by offset. An empty or null result swaps
 * the list for a placeholder layout. Tapping a user's layout opens that user's detail screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabPeopleFile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActTabXqPeopleAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActTabXqPeopleBean;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class ActTabXqPeople extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ActXqPeople_Recycler)
    RecyclerView ActXqPeopleRecycler;
    Unbinder unbinder;
    private ActTabXqPeopleAdapter actTabXqPeopleAdapter;
    /**
     * Activity read from the arguments by getBundleArguments. LoadMoreData reuses its id, so a
     * first load must run before any page is appended.
     */
    private ActivityFragmentBean.RowsBean rowsBean;
    private Dialog dialog;
    /**
     * Placeholder shown in place of the refresh layout when there are no users or the response is
     * null.
     */
    @BindView(R.id.actXqPeople_zwt)
    LinearLayout actXqPeopleZwt;
    @BindView(R.id.actXqPeople_Refresh)
    SwipeRefreshLayout actXqPeopleRefresh;

    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_act_tab_xq_people;
    }

    @Override
    public void initView() {
        ActPepoleRefresh();
        // Three users per row. The adapter starts with no data and is filled by the first
        // response.
        ActXqPeopleRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        actTabXqPeopleAdapter = new ActTabXqPeopleAdapter(null);
        // Registers this fragment for load-more, item-child clicks and pull-to-refresh.
        actTabXqPeopleAdapter.setOnLoadMoreListener(this, ActXqPeopleRecycler);
        actTabXqPeopleAdapter.setOnItemChildClickListener(this);
        actXqPeopleRefresh.setOnRefreshListener(this);
        ActXqPeopleRecycler.setAdapter(actTabXqPeopleAdapter);
    }

    public void ActPepoleRefresh() {
        getBundleArguments();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view and keeps the Unbinder so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the first-page response checks
        // getView() before touching them.
        unbinder.unbind();
    }

    /**
     * Re-reads the activity from the arguments, shows the refresh spinner and requests the first
     * ten users from offset 0. Both the first load and refresh use it, so each call restarts
     * paging.
     */
    public void getBundleArguments() {
        Bundle bundle = getArguments();
        rowsBean = (ActivityFragmentBean.RowsBean) bundle.getSerializable("activityXq");
        actXqPeopleRefresh.setRefreshing(true);
        Request request = new Request("get", "https://app-server.example:18080/hgcms/activUser/getUsersForActivity");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("activityId", rowsBean.getActivityId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActTabXqPeopleBean>() {
            @Override
            public void onResponseListener(Request r, ActTabXqPeopleBean actTabXqPeopleBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if (actTabXqPeopleBean != null) {
                    // A total of 0 means the activity has no users, so the placeholder replaces
                    // the list. Otherwise setNewData drops any earlier pages and shows this first
                    // page.
                    if (actTabXqPeopleBean.getTotal() == 0) {
                        actXqPeopleZwt.setVisibility(View.VISIBLE);
                        actXqPeopleRefresh.setVisibility(View.GONE);
                    } else {
                        actXqPeopleZwt.setVisibility(View.GONE);
                        actXqPeopleRefresh.setVisibility(View.VISIBLE);
                        actTabXqPeopleAdapter.setNewData(actTabXqPeopleBean.getRows());
                    }
                } else {
                    actXqPeopleZwt.setVisibility(View.VISIBLE);
                    actXqPeopleRefresh.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                // The spinner stops after each response handled here, whether it was empty, filled
                // or null.
                actXqPeopleRefresh.setRefreshing(false);
            }

            @Override
            public void onErrorListener(Request r, String err) {
                super.onErrorListener(r, err);
                ToastUtil.showToast("获取活动用户列表失败");
            }
        });
        request.start();
    }
    //加载更多

    public void LoadMoreData() {
        // The offset is the adapter's item count minus one, treating one item as the load-more
        // row. For example, with 10 users loaded and that row shown, the count is 11, so the next
        // request asks for offset 10, limit 10.
        int currentCount = actTabXqPeopleAdapter.getItemCount() - 1;
        Request request = new Request("get", "https://app-server.example:18080/hgcms/activUser/getUsersForActivity");
        request.put("offset", currentCount + "");
        request.put("limit", 10 + "");
        request.put("activityId", rowsBean.getActivityId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActTabXqPeopleBean>() {
            @Override
            public void onResponseListener(Request r, ActTabXqPeopleBean actTabXqPeopleBean) {
                if (actTabXqPeopleBean != null) {
                    actTabXqPeopleAdapter.addData(actTabXqPeopleBean.getRows());
                }
                // A null result or an empty page ends paging so the adapter stops asking. A
                // non-empty page only marks this load done, which leaves further pages possible.
                if (actTabXqPeopleBean == null || actTabXqPeopleBean.getRows().isEmpty()) {
                    actTabXqPeopleAdapter.loadMoreEnd();
                } else {
                    actTabXqPeopleAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String err) {
                super.onErrorListener(r, err);
                // A failed request also ends paging rather than leaving the load-more state
                // pending.
                actTabXqPeopleAdapter.loadMoreEnd();
            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActTabXqPeopleAdapter actTabXqPeopleAdapter = (ActTabXqPeopleAdapter) adapter;
        // The tapped row's user id and its grid position go to the detail screen as "userId" and
        // "tag". Only the ActXq_layout child is handled; other child ids do nothing.
        ActTabXqPeopleBean.RowsBean rowsBean = actTabXqPeopleAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ActXq_layout:
                Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                intent.putExtra("userId", rowsBean.getUserId());
                intent.putExtra("tag", position);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the first page, replacing whatever load-more appended.
        getBundleArguments();
    }
}
