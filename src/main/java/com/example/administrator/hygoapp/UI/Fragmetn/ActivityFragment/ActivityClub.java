/*
 * Shows a pull-to-refresh, paged list of clubs for the current user and opens a club's detail
 * screen when a row is tapped. initView sets up the list, adapter and listeners, then fetches the
 * first page. A swipe calls onRefresh, which fetches page one again and replaces the rows;
 * scrolling to the end calls onLoadMoreRequested, which appends the next page. Both requests post
 * to the same endpoint with an offset, a page size of 10 and the user's uuid. Views are bound in
 * onCreateView and unbound in onDestroyView, so the response callbacks must not touch them after
 * that.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActivityClubAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActivityClubBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class ActivityClub extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.activityClub_rv)
    RecyclerView activityClubRv;
    @BindView(R.id.activityClub_refresh)
    SwipeRefreshLayout activityClubRefresh;
    @BindView(R.id.activityClub_zwt)
    ImageView activityClubZwt;
    /**
     * Created in initView with no rows, and reassigned in onItemChildClick from the callback's
     * adapter, which is the one registered here.
     */
    private ActivityClubAdapter activityClubAdapter;

    /**
     * Set in onCreateView and released in onDestroyView; a second unbind on the same binding
     * throws.
     */
    Unbinder unbinder;

    @Override
    public int getMyLayout() {
        return R.layout.activity_club;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        activityClubRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list starts empty; the first page arrives through setNewData in getActivityClubData.
        activityClubAdapter = new ActivityClubAdapter(null);
        activityClubRefresh.setOnRefreshListener(this);
        activityClubRv.setAdapter(activityClubAdapter);
        activityClubAdapter.setOnItemChildClickListener(this);
        //加载下一页数据
        activityClubAdapter.setOnLoadMoreListener(this,activityClubRv);
        // The first fetch runs only after the adapter is attached, so setNewData has a list to
        // fill.
        getActivityClubData();
    }

    @Override
    public void onClick(View v) {

    }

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

    public void getActivityClubData(){
        // The spinner shows for the first load as well as for swipes; the success callback turns
        // it off.
        activityClubRefresh.setRefreshing(true);
        Request request = new Request("https://www.api-host.example:18080/hgcms/club/selectClubS");
        // Always page one, offset 0 and 10 rows, so a refresh drops the rows that LoadMoreData
        // appended.
        request.put("offset","0");
        request.put("limit","10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityClubBean>() {
            @Override
            public void onResponseListener(Request request, ActivityClubBean response) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                // A positive total replaces the whole list with this page. A total of zero hides
                // the refresh container, shows the activityClubZwt image in its place and raises
                // the Network_error toast.
                if(response.getTotal()>0){
                    activityClubAdapter.setNewData(response.getRows());
                }else {
                    activityClubRefresh.setVisibility(View.GONE);
                    activityClubZwt.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
                activityClubRefresh.setRefreshing(false);
            }

            @Override
            public void onErrorListener(Request request, String msg) {
                super.onErrorListener(request, msg);
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                ToastUtil.showToast(getString(R.string.Network_error));
            }
        });
        request.start();
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback's adapter is the one registered in initView, so this cast keeps the same
        // object.
        activityClubAdapter=(ActivityClubAdapter) adapter;
        ActivityClubBean.RowsBean rowsBean = activityClubAdapter.getItem(position);
        switch (view.getId()) {
            //跳转到夜店详情界面
            case R.id.activityClub_layout:
                Intent intent = new Intent(getActivity(), ActivityClubDetails.class);
                // ActivityClubDetails.initView reads clubId and userId back under these same keys.
                intent.putExtra("clubId",rowsBean.getClubId());
                intent.putExtra("userId",rowsBean.getUserId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    private void LoadMoreData() {
        // The item count minus one skips the one non-row item the adapter counts while load more
        // is on. For example, 10 rows plus the load-more row give 11 - 1 = 10, so the next page
        // starts at row 10.
        int offset = activityClubAdapter.getItemCount() - 1 ;
        Request request = new Request("https://www.api-host.example:18080/hgcms/club/selectClubS");
        request.put("offset",offset+"");
        request.put("limit","10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityClubBean>() {
            @Override
            public void onResponseListener(Request request, ActivityClubBean response) {
                // A null response appends nothing and ends paging, and so does an empty page.
                // Otherwise loadMoreComplete resets the footer so the next scroll to the end can
                // ask again.
                if(response != null){
                    activityClubAdapter.addData(response.getRows());
                }
                if(response == null || response.getRows().isEmpty()){
                    //隐藏load more内容显示 no more data内容
                    activityClubAdapter.loadMoreEnd();
                }else {
                    //隐藏 load more内容
                    activityClubAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request request, String msg) {
                super.onErrorListener(request, msg);
                // A failed page request ends paging for this list.
                activityClubAdapter.loadMoreEnd();
            }
        });
        request.start();
    }
    //执行下拉刷新方法
    @Override
    public void onRefresh() {
        getActivityClubData();
    }

    //执行加载下一页方法
    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the list reaches its end; it appends one page.
        LoadMoreData();
    }
}
