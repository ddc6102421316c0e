/*
 * Lists nearby articles. The first four come from one request and fill an auto-playing banner in
 * the list header; the rest are paged into a RecyclerView below it. Pull to refresh reloads the
 * list from offset 4, and reaching the bottom requests the next page after the rows already shown.
 * Tapping a row or a banner slide opens NearArticleWebView with that article's id. The banner and
 * the list are linked only by offsets: the banner covers positions 0 to 3 and the list starts at
 * 4.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearArticAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.NearArticBean;
import com.example.administrator.hygoapp.Helper.GlideImageLoader;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.melrono.utils.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NearArticleAct extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nearArticle_rv)
    RecyclerView nearArticleRv;
    @BindView(R.id.nearAritic_return)
    ImageView nearAriticReturn;
    @BindView(R.id.nearAritic_refresh)
    SwipeRefreshLayout nearAriticRefresh;
    /**
     * Holds the list rows. It is created empty, filled by getNearArticListData and extended by
     * LoadMoreData.
     */
    private NearArticAdapter nearArticAdapter;
    /**
     * Header that holds the banner; it is kept so getTopBanner can find the banner once its
     * request returns.
     */
    private View mHeaderView;

    @Override
    public int getLayout() {
        return R.layout.activity_near_article;
    }

    @Override
    public void initView() {
        mHeaderView = LayoutInflater.from(this)
                .inflate(R.layout.near_article_top, null);
        // The header takes a third of the screen height, for example 640 px on a 1920 px tall
        // screen.
        int height = ScreenUtils.getScreenHeight() / 3;
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // mHeaderView is created above because this request's callback looks the banner up inside
        // it.
        getNearArticData();
        getNearArticListData();
        nearArticleRv.setLayoutManager(new LinearLayoutManager(mContext));
        nearArticAdapter = new NearArticAdapter(null);
        //设置Header
        nearArticAdapter.addHeaderView(mHeaderView);
        nearArticleRv.setAdapter(nearArticAdapter);
        nearAriticRefresh.setOnRefreshListener(this);
        nearArticAdapter.setOnItemChildClickListener(this);
        //设置滑动到底部加载更多监听
        nearArticAdapter.setEnableLoadMore(true);
        nearArticAdapter.setOnLoadMoreListener(this, nearArticleRv);
        //设置item加载动画
        nearArticAdapter.openLoadAnimation(546);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.nearAritic_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearAritic_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //获取文章数据
    public void getNearArticData() {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/article/listToPhone");
        request.put("offset", "0");
        // Offset 0 with limit 4 fetches the first four articles for the banner. The list requests
        // start at offset 4, so these four are not shown twice.
        request.put("limit", "4");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearArticBean>() {
            @Override
            public void onResponseListener(Request r, NearArticBean nearArticBean) {
                if (StringUtil.isNotNull(nearArticBean.getRows())) {
                    List<String> list = new ArrayList<>();
                    // Looping over a copy lets rows without an image be removed from the original
                    // list without a ConcurrentModificationException. For example, if the second
                    // of four rows has no image, three URLs remain and slide 1 opens the former
                    // third row.
                    for (NearArticBean.RowsBean s : new ArrayList<>(nearArticBean.getRows())) {
                        if (StringUtil.isNotNull(s.getImgUrl())) {
                            list.add(s.getImgUrl());
                        } else {
                            nearArticBean.getRows().remove(s);   //没有图的文章不进轮播，点击的位置才对得上文章
                        }
                    }
                    getTopBanner(list, nearArticBean);
                }
            }
        });
        request.start();
    }

    public void getNearArticListData() {
        //加载刷新……
        nearAriticRefresh.setRefreshing(true);
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/article/listToPhone");
        request.put("offset", "4");
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearArticBean>() {
            @Override
            public void onResponseListener(Request r, NearArticBean nearArticBean) {
                if (StringUtil.isNotNull(nearArticBean.getRows())) {
                    // setNewData replaces all rows, so a refresh drops the pages added by
                    // load-more and paging starts again from here. When rows are null the old rows
                    // stay, but the spinner is still stopped.
                    nearArticAdapter.setNewData(nearArticBean.getRows());
                }
                //加载刷新任务结束
                nearAriticRefresh.setRefreshing(false);
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                nearAriticRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    //item点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NearArticAdapter nearArticAdapter = (NearArticAdapter) adapter;
        NearArticBean.RowsBean item = nearArticAdapter.getItem(position);
        // Only the nearArtic_layout child reacts; it passes the article id and title to the web
        // view.
        switch (view.getId()) {
            case R.id.nearArtic_layout:
                Intent intent = new Intent(NearArticleAct.this, NearArticleWebView.class);
                intent.putExtra("contentId", item.getArticleId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
                break;
        }
    }

    public void getTopBanner(List<String> list, final NearArticBean nearArticBean) {
        //首先拿到自定义的轮播View
        Banner banner = (Banner) mHeaderView.findViewById(R.id.nearArticle_banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置轮播样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setSelected(false);
        //设置自动轮播
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, NearArticleWebView.class);
                // The slide position indexes the filtered rows, which match the URL list given to
                // setImages one to one. This path sends tag "2", while list rows send the title
                // instead.
                intent.putExtra("contentId", nearArticBean.getRows().get(position).getArticleId());
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        });
        //开始轮播
        banner.start();
    }

    private void LoadMoreData() {

        //在已有数据的基础上，再加载10条数据
        int itemCount = nearArticAdapter.getData().size();
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/article/listToPhone");
        request.put("offset", String.valueOf(itemCount + 4));
        request.put("limit", "10");
        // Unlike the other two requests, paging also sends uid and the stored coordinates. The
        // coordinates fall back to "0" and are sent only when StringUtil.isNotNull accepts both.
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearArticBean>() {
            @Override
            public void onResponseListener(Request r, NearArticBean nearArticBean) {
                if (nearArticBean != null) {
                    nearArticAdapter.addData(nearArticBean.getRows());
                }
                // A null body or an empty page ends paging, so the footer stops asking for more. A
                // non-empty page re-arms it for the next scroll to the bottom.
                if (nearArticBean == null || nearArticBean.getRows().isEmpty()) {
                    nearArticAdapter.loadMoreEnd();
                } else {
                    nearArticAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                nearArticAdapter.loadMoreEnd();   //加载失败，不再转圈；下拉刷新可重新加载
            }
        });
        request.start();
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when nearArticleRv, registered in initView, scrolls to its end.
        LoadMoreData();

    }

    //加载刷新
    @Override
    public void onRefresh() {
        // Refresh reloads only the list; the banner keeps the slides from the first
        // getNearArticData call.
        getNearArticListData();
    }
}
