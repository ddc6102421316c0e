/*
 * Lists the activities the current user has not joined, using the same adapter and row type as the
 * search tab but without a banner header. getNewList loads the first ten rows on view setup and on
 * swipe and replaces the list. When the server total is zero it shows a placeholder instead.
 * Load-more appends pages at an offset taken from the adapter's item count. Tapping an item opens
 * the detail screen with both the row and its list position.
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
 * des 未参加的活动
 */

public class ActivityNoAttend extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.activityFragment_recycler)
    RecyclerView actNoAttendRv;
    @BindView(R.id.attend_Refresh)
    SwipeRefreshLayout attendRefresh;
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    /**
     * Loading dialog; every response path of getNewList closes it, the detached-view return and
     * the error callback included.
     */
    private Dialog dialog;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    private ActivityFragmentAdapter activityFragmentAdapter;
    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_no_attend;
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

    @Override
    public void initView() {

        dialog = LodingDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        ActNoRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        actNoAttendRv.setLayoutManager(linearLayoutManager);
        // Empty at first; getNewList fills it with setNewData and LoadMoreData appends to it.
        activityFragmentAdapter = new ActivityFragmentAdapter(null);
        attendRefresh.setOnRefreshListener(this);
        activityFragmentAdapter.setOnItemChildClickListener(this);
        // Ties load-more to this RecyclerView so onLoadMoreRequested fires when the end of the
        // list is reached.
        activityFragmentAdapter.setOnLoadMoreListener(this,actNoAttendRv);
        actNoAttendRv.setAdapter(activityFragmentAdapter);
    }
    /**
     * 未参加活动的刷新
     */
    public void ActNoRefresh(){
        getNewList();
    }

    private void getNewList() {
        attendRefresh.setRefreshing(true);
        // Offset 0 and limit 10 for the user's uid and uuid; the returned rows replace the list
        // rather than add to it.
        Request mRequest=new Request("get", "https://www.app.example:18080/hgcms/activUser/newList");
        mRequest.put("offset","0");
        mRequest.put("limit","10");
        mRequest.put("uid", UserManager.getInstance().getUser().getUid());
        mRequest.put("uuid", UserManager.getInstance().getUser().getUuid());
        mRequest.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    LodingDialogUtils.closeDialog(dialog);
                    return;
                }
                if(activityFragmentBean!=null){
                    LodingDialogUtils.closeDialog(dialog);
                    // The server total decides what is shown: zero hides the refreshable list and
                    // shows zwtImage, and any other value shows the rows.
                    if(activityFragmentBean.getTotal()>0){
                        activityFragmentAdapter.setNewData(activityFragmentBean.getRows());
                        attendRefresh.setVisibility(View.VISIBLE);
                        zwtImage.setVisibility(View.GONE);
                    }else{
                        attendRefresh.setVisibility(View.GONE);
                        zwtImage.setVisibility(View.VISIBLE);

                    }
                }else{
                    // A null body keeps the old rows and shows a network-error toast.
                    LodingDialogUtils.closeDialog(dialog);
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                attendRefresh.setRefreshing(false);
            }

            @Override
            public void onErrorListener(Request request, String desc) {
                super.onErrorListener(request, desc);
                LodingDialogUtils.closeDialog(dialog);   //加载失败也关掉加载框
            }
        });
        mRequest.start();
    }
    /**
     * 加载更多数据
     */
    private void LoadMoreData(){
        // The adapter count includes the load-more row, and there is no header here, so only one
        // is subtracted: 10 rows shown gives a count of 11 and a request at offset 10.
        int skip = activityFragmentAdapter.getItemCount() - 1;
        Request mRequest=new Request("get", "https://www.app.example:18080/hgcms/activUser/newList");
        mRequest.put("offset", skip+"");
        mRequest.put("limit", "10");
        mRequest.put("uid", UserManager.getInstance().getUser().getUid());
        mRequest.put("uuid", UserManager.getInstance().getUser().getUuid());
        mRequest.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if(activityFragmentBean!=null){
                    if(activityFragmentBean!=null) {
                        activityFragmentAdapter.addData(activityFragmentBean.getRows());
                    }
                    // An empty page ends paging; a non-empty page, however short, allows another
                    // request.
                    if(activityFragmentBean.getRows().isEmpty()){
                        activityFragmentAdapter.loadMoreEnd();
                    }else{
                        activityFragmentAdapter.loadMoreComplete();
                    }
                }else{
                    // A null body also ends paging, so the adapter stops asking for more.
                    activityFragmentAdapter.loadMoreEnd();
                }
            }
            @Override
            public void onErrorListener(Request request, String desc) {
                super.onErrorListener(request, desc);
                // An error is handled the same way as the end of the data.
                activityFragmentAdapter.loadMoreEnd();
            }
        });
        mRequest.start();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * ReccleView嵌套的点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityFragmentAdapter actAdapter = (ActivityFragmentAdapter) adapter;
        ActivityFragmentBean.RowsBean actBean = actAdapter.getItem(position);
        switch (view.getId()){
            case R.id.activityItem:
                Intent in=new Intent(getActivity(), NearFTabXqHcjRecycler.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("activityXq",actBean);
                // Besides the row, the tapped position goes along under the key tag.
                bundle.putInt("tag",position);
                in.putExtras(bundle);
                startActivity(in);
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {

        LoadMoreData();
    }

    @Override
    public void onRefresh() {
        getNewList();
    }

}
