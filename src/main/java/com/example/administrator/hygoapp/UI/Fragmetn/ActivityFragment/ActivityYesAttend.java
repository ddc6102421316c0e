/*
 * Shows the signed-in user's past activities in a paged list with pull-to-refresh and load-more.
 * initView creates the loading dialog and starts the first page request. It then wires a vertical
 * RecyclerView to an ActivityFragmentAdapter that starts empty, and registers this fragment as its
 * refresh, load-more and item-child listener. getOldList fetches the first page and replaces the
 * adapter data or swaps in the empty-state view, while LoadMoreData appends pages that start after
 * the rows already shown. View fields are bound in onCreateView and released in onDestroyView, so
 * callbacks that arrive later must not touch them.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActivityFragmentAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

/**
 * 已参加活动
 */

public class ActivityYesAttend extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.Attend_Rv)
    RecyclerView AttendRv;
    private ActivityFragmentAdapter activityFragmentAdapter;
    @BindView(R.id.activity_Refresh)
    SwipeRefreshLayout activityRefresh;
    private Dialog dialog;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which sets the three view
     * fields to null.
     */
    Unbinder unbinder;
    /**
     * Empty-state layout shown in place of the refresh layout when the server reports no rows.
     */
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;

    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_yes_attend;
    }

    @Override
    public void initView() {
        // getOldList's response handler closes this dialog both on a result and on a null result.
        dialog = LodingDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        ActYesRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        AttendRv.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive from getOldList through setNewData.
        activityFragmentAdapter = new ActivityFragmentAdapter(null);
        AttendRv.setAdapter(activityFragmentAdapter);
        activityRefresh.setOnRefreshListener(this);
        activityFragmentAdapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        activityFragmentAdapter.setOnLoadMoreListener(this, AttendRv);

    }
    //刷新数据
    public void ActYesRefresh() {
        getOldList();
    }

    @Override
    public void onClick(View v) {

    }
    //绑定视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    //获取参加过的活动
    public void getOldList() {
        // The spinner is shown for both the first load and pull-to-refresh, and every path of the
        // response handler turns it off.
        activityRefresh.setRefreshing(true);
        Request request = new Request("get", "https://server.example:18080/hgcms/activUser/oldList");
        // Always asks for the first ten rows, so a refresh replaces any pages that LoadMoreData
        // appended.
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request r, ActivityFragmentBean activityFragmentBean) {
                // After unbind the view fields are null, so without this return the calls below
                // would throw.
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if (activityFragmentBean != null) {
                    // A total of zero hides the list and shows zwtImage without clearing the
                    // adapter, so any old rows stay behind the hidden layout.
                    if (activityFragmentBean.getTotal() > 0) { //总条数
                        activityFragmentAdapter.setNewData(activityFragmentBean.getRows());
                        activityRefresh.setVisibility(View.VISIBLE);
                        zwtImage.setVisibility(View.GONE);
                    } else {
                        activityRefresh.setVisibility(View.GONE);
                        zwtImage.setVisibility(View.VISIBLE);
                    }

                    LodingDialogUtils.closeDialog(dialog);
                } else {
                    // A null result is treated as a network failure: the dialog closes and a toast
                    // appears, with existing rows and visibility left unchanged.
                    LodingDialogUtils.closeDialog(dialog);
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                activityRefresh.setRefreshing(false);
            }

        });
        request.start();

    }

    //加载更多数据
    private void LoadMoreData() {
        // The offset is derived from the adapter count minus one; if the adapter reports 11 items,
        // offset is 10 and the request asks for up to ten rows starting there.
        final int offset = activityFragmentAdapter.getItemCount() - 1;//获取数据数量
        Request request = new Request("get", "https://server.example:18080/hgcms/activUser/oldList");
        request.put("offset", offset + "");
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request r, ActivityFragmentBean result) {
                // A null result adds nothing, and the check below then ends load-more.
                if (result != null) {
                    activityFragmentAdapter.addData(result.getRows());
                }
                // A null or empty page ends load-more so the adapter stops asking for pages; a
                // non-empty page marks this load done so the next scroll to the end can fire
                // again.
                if (result == null || result.getRows().isEmpty()) {
                    activityFragmentAdapter.loadMoreEnd();
                } else {
                    activityFragmentAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                // On a request error load-more is ended, and no retry is made here.
                activityFragmentAdapter.loadMoreEnd();
            }
        });
        request.start();
    }
    //请求更多数据
    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityFragmentAdapter fragmentAdapter = (ActivityFragmentAdapter) adapter;
        // The row and its position are passed to the detail screen under "activityXq" and "tag".
        ActivityFragmentBean.RowsBean item = fragmentAdapter.getItem(position);
        switch (view.getId()) {
            // Only clicks on the activityItem child view open details; other child ids fall
            // through and do nothing.
            case R.id.activityItem:
                Intent intent = new Intent(getActivity(), NearFTabXqHcjRecycler.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activityXq", item);
                bundle.putInt("tag", position);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses getOldList, so it reloads from offset 0.
        getOldList();
    }
}
