/*
 * Shows a scrolling list of activities with a rotating image banner as its header, filled by paged
 * GET requests that send the current user's uid and uuid. A refresh reloads the first ten rows and
 * replaces the list. It runs on view setup, on every resume, on swipe and on a matching EventBus
 * event. Scrolling to the end appends the next page, at an offset taken from the adapter's current
 * item count. A server total of zero swaps the list for a placeholder view. Tapping a list item or
 * a banner page opens the detail screen, with the chosen row passed as a serializable extra.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActivityFragmentAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动搜索tab
 */

public class ActivityFragmentSearch extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Banner inside the list's header view; it is assigned only in initData, filled by
     * setTopBannerData's response and started or paused by the lifecycle methods below.
     */
    private MZBannerView mzBannerView;
    @BindView(R.id.ActSearch_Rv)
    RecyclerView ActSearchRv;
    @BindView(R.id.search_Refresh)
    SwipeRefreshLayout searchRefresh;
    /**
     * Placeholder shown in place of the list when the server reports no activities.
     */
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can clear the bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Loading dialog created in initView; every response path of the first-page request closes it,
     * including the early return for a detached view and the error callback.
     */
    private Dialog dialog;
    private ActivityFragmentAdapter activityFragmentAdapter;
    @Override
    @OnClick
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

    @Override
    public void initView() {
        dialog = LodingDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loading));
        actSearchRefresh();
        setTopBannerData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ActSearchRv.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive through setNewData on refresh and addData on load-more.
        activityFragmentAdapter = new ActivityFragmentAdapter(null);
        searchRefresh.setOnRefreshListener(this);
        activityFragmentAdapter.setOnItemChildClickListener(this);
        // Binding the load-more listener to this RecyclerView makes the adapter call
        // onLoadMoreRequested when the end of the list is reached.
        activityFragmentAdapter.setOnLoadMoreListener(this,ActSearchRv);
        ActSearchRv.setAdapter(activityFragmentAdapter);

    }
    /**
     * 活动刷新
     */
    public void actSearchRefresh() {
        setSearchReccler();
    }
    @Override
    public void initData() {
        // Inflated with the RecyclerView's parent only for layout params (attachToRoot false); the
        // adapter then owns it as a header, which is one of the two extra rows that LoadMoreData
        // subtracts from the item count.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.head_activity_top_banner, (ViewGroup) ActSearchRv.getParent(), false);
        activityFragmentAdapter.addHeaderView(inflate);
        mzBannerView = (MZBannerView) inflate.findViewById(R.id.activity_head_banner);

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_fragment_search;
    }
    /**
     * 活动列表
     */
    public void setSearchReccler(){
        searchRefresh.setRefreshing(true);
        // First page: offset 0, limit 10, for the current user; the result replaces whatever the
        // list holds.
        Request mRequest=new Request("get", "https://www.app.example:18080/hgcms/activity/newList");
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
                    // The server total, not the number of rows returned, decides what is shown: a
                    // total of 0 hides the whole refresh layout and shows zwtImage instead.
                    if(activityFragmentBean.getTotal()>0){
                        activityFragmentAdapter.setNewData(activityFragmentBean.getRows());
                        searchRefresh.setVisibility(View.VISIBLE);
                        zwtImage.setVisibility(View.GONE);
                    }else{
                        searchRefresh.setVisibility(View.GONE);
                        zwtImage.setVisibility(View.VISIBLE);

                    }
                }else{
                    // A null body counts as a network failure: the toast shows and the list keeps
                    // its old rows.
                    LodingDialogUtils.closeDialog(dialog);
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
                // Reached on every non-error path once the view still exists, so the spinner
                // started at the top of the method stops here.
                searchRefresh.setRefreshing(false);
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
    public void LoadMoreData(){
        // 减去头部Banner和加载更多的条目
        int skip = activityFragmentAdapter.getItemCount() - 2;
        Request mRequest=new Request("get", "https://www.app.example:18080/hgcms/activity/newList");
        // skip is the number of data rows already shown, because getItemCount also counts the
        // header and the load-more row: with 10 rows loaded the count is 12, so the next page is
        // requested at offset 10.
        mRequest.put("offset", skip+"");
        mRequest.put("limit", "10");
        mRequest.put("uid", UserManager.getInstance().getUser().getUid());
        mRequest.put("uuid", UserManager.getInstance().getUser().getUuid());
        mRequest.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if(activityFragmentBean!=null){
                    activityFragmentAdapter.addData(activityFragmentBean.getRows());
                }
                // A null body or an empty page ends paging, so the adapter stops asking for more;
                // any non-empty page, even one shorter than the limit of 10, only marks this load
                // complete and lets another request happen.
                if(activityFragmentBean==null || activityFragmentBean.getRows().isEmpty()){
                    activityFragmentAdapter.loadMoreEnd();
                }else{
                    activityFragmentAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request request, String msg) {
                super.onErrorListener(request, msg);
                // An error is handled like the end of the data, so no further pages are requested
                // from this list.
                activityFragmentAdapter.loadMoreEnd();
            }
        });
        mRequest.start();
    }

    @Override
    public void onRefresh() {
        setSearchReccler();
    }

    /**
     * RecyclerView的item中的点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Replaces the field with the adapter that sent the click before reading the tapped row by
        // its position.
        activityFragmentAdapter = (ActivityFragmentAdapter) adapter;
        ActivityFragmentBean.RowsBean AttenBean = activityFragmentAdapter.getItem(position);
        switch (view.getId()){
            // Only taps on the activityItem child are handled; other child ids do nothing.
            case R.id.activityItem:
                Intent in=new Intent(getActivity(), NearFTabXqHcjRecycler.class);
                Bundle bundle=new Bundle();
                // The tapped row travels as a Serializable extra under the key activityXq.
                bundle.putSerializable("activityXq",AttenBean);
                in.putExtras(bundle);
                startActivity(in);
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    /**
     * eventbus 接收活动刷新数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeDataEvent event) {
        // Only the ActivityXqLoad key reloads the first page; other HomeDataEvent values are
        // ignored. Delivery on the main thread lets the reload touch the views directly.
        if (event.getLoad().equals("ActivityXqLoad")) {
            setSearchReccler();
        }

    }
    /**
     * 设置顶部Banner数据
     */
    public void setTopBannerData(){
        // Banner rows come from their own endpoint, also at offset 0 and limit 10 for the current
        // user.
        Request mRequest=new Request("https://www.app.example:18080/hgcms/activity/newListActBanner");
        mRequest.put("offset","0");
        mRequest.put("limit","10");
        mRequest.put("uid", UserManager.getInstance().getUser().getUid());
        mRequest.put("uuid", UserManager.getInstance().getUser().getUuid());
        mRequest.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, final ActivityFragmentBean activityFragmentBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                // With a null body or a total of 0 the banner is left as it was.
                if(activityFragmentBean!=null && activityFragmentBean.getTotal()>0){
                    // bannerList is built in row order, so a page index from the banner maps
                    // straight to getRows().get(position) in the click listener.
                    List<String>bannerList=new ArrayList<>();
                    for (ActivityFragmentBean.RowsBean bannerBean:activityFragmentBean.getRows()){
                        bannerList.add(bannerBean.getBannerImg());
                    }
                    mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int position) {
                            //banner中的点击跳转
                            Intent in=new Intent(getActivity(), NearFTabXqHcjRecycler.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("activityXq",activityFragmentBean.getRows().get(position));
                            in.putExtras(bundle);
                            startActivity(in);

                        }
                    });
                    // Each page gets its own BannerViewHolder, which loads the image URL string
                    // for that position.
                    mzBannerView.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });
                }
            }
        });
        mRequest.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start here and pause in onPause run the banner's auto-scroll only while the fragment is
        // on screen.
        mzBannerView.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, so coming back from the detail screen shows fresh
        // data.
        actSearchRefresh();
        mzBannerView.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        mzBannerView.pause();
    }
    /**
     * 自定义mzBanner样式
     */

    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(data).apply(UtilityHelp.setRequestOptionsImg()).into(mImageView);
        }
    }









}
