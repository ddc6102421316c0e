/*
 * Shows a single topic screen: a header with the topic image, article count and a follow toggle,
 * above a three-column staggered grid of articles with pull-to-refresh and load-more. initView
 * reads the "pound_key" extra and starts two independent requests. One fills the header and stores
 * the follow state and topid. The other fills the first page of the list. Refresh reloads that
 * first page with setNewData, while load-more appends pages with addData, using the current item
 * count as the offset. The follow button sends an add or a cancel request depending on
 * isFollowTopic, and both requests carry the topid taken from the header response.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Bean.NearTopicTopBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.melrono.widget.RoundImageView;

public class NearTopicAct extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.nearTopic_img)
    RoundImageView nearTopicImg;
    @BindView(R.id.nearTopic_numb)
    TextView nearTopicNumb;
    @BindView(R.id.nearTopic_gz)
    ImageView nearTopicGz;
    @BindView(R.id.nearTopic_rv)
    RecyclerView nearTopicRv;
    @BindView(R.id.nearTopic_refresh)
    SwipeRefreshLayout nearTopicRefresh;
    /**
     * The last known follow state, taken from the header response and updated only when an add or
     * cancel request returns result "1".
     */
    private boolean isFollowTopic;
    private MeParticularsAdapter meParticularsAdapter;
    private String pound_key;
    /**
     * Topic id taken from the header response. The follow and unfollow requests send it, so it
     * stays 0 until that response arrives.
     */
    private int topid;

    @Override
    public int getLayout() {
        return R.layout.activity_near_topic;
    }

    @Override
    public void initView() {
        //获取intent传递过来的值
        pound_key = getIntent().getStringExtra("pound_key");
        // A "#" is added only when the key has none anywhere: "food" shows as "#food", while
        // "#food" and "a#b" are shown unchanged.
        if (pound_key.contains("#")) {
            includeText.setText(pound_key);
        } else {
            includeText.setText("#" + pound_key);
        }
        //设置布局管理器
        nearTopicRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //设置adapter
        meParticularsAdapter = new MeParticularsAdapter(null);
        //设置监听
        meParticularsAdapter.setOnItemChildClickListener(this);
        //设置上拉加载
        meParticularsAdapter.setOnLoadMoreListener(this, nearTopicRv);

        //设置下拉刷新
        nearTopicRefresh.setOnRefreshListener(this);

        // The load-more listener was attached above with this same RecyclerView, and the adapter
        // starts empty until the list request fills it.
        nearTopicRv.setAdapter(meParticularsAdapter);

        //获取数据
        getTopicTopData(pound_key);
        getTopicRvData(pound_key);
    }

    @Override
    public void initData() {

    }

    /**
     * Both the return button and the follow button reach this method through the click listeners
     * set by the view binding.
     */
    @OnClick({R.id.include_return, R.id.nearTopic_gz})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.nearTopic_gz:
                // Uses the state from the header response or from the last successful toggle, so a
                // tap both sends the opposite request and, on success, flips the icon.
                if (isFollowTopic) {
                    getTopicCancel();
                } else {
                    getTopicAdd();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the @BindView fields up in the window's decor view, so the layout must be in place
        // by the time super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * Loads the header. It asks for offset 0, limit 10, at position 0/0 for the given topic and
     * user. A null response leaves the header as it was.
     */
    public void getTopicTopData(String pound_key) {
        Request request = new Request("https://api.example:18080/hgcms/topic/selectTopicByJNum");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("topic", pound_key);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("pageView", "1");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("lat", "0");
        request.put("lng", "0");
        request.setListener(new SimpleListener<NearTopicTopBean>() {
            @Override
            public void onResponseListener(Request r, NearTopicTopBean nearTopicTopBean) {
                if (nearTopicTopBean != null) {
                    isFollowTopic = nearTopicTopBean.getIsFollowTopic();
                    // The icon shows the followed state when the flag is true and the follow
                    // prompt when it is false.
                    nearTopicGz.setImageResource(isFollowTopic ? R.drawable.topic_ygz : R.drawable.topic_gz);
                    topid = nearTopicTopBean.getTopid();
                    // The article count is shown as the total followed by the Chinese label, for
                    // example a total of 37 gives "37篇资讯".
                    nearTopicNumb.setText(nearTopicTopBean.getTotal() + "篇资讯");
                    Glide.with(mContext).load(nearTopicTopBean.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(nearTopicImg);
                }
            }
        });
        request.start();
    }

    /**
     * Loads the first page of up to 100 articles and replaces all adapter data. It also serves as
     * the pull-to-refresh handler.
     */
    public void getTopicRvData(String pound_key) {
        // The spinner is turned on here, so it also shows on the first load in initView and not
        // only on a pull.
        nearTopicRefresh.setRefreshing(true);
        Request request = new Request("https://api.example:18080/hgcms/topic/selectTopicByJA");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("topic", pound_key);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("pageView", "1");
        request.put("offset", "0");
        request.put("limit", "100");
        request.put("lat", "0");
        request.put("lng", "0");
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentBean nearTopicRvBean) {
                if (nearTopicRvBean != null) {
                    meParticularsAdapter.setNewData(nearTopicRvBean.getRows());
                }
                // Called for every delivered response, including a null one, so the spinner stops
                // even when no rows are set.
                nearTopicRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    /**
     * Appends the next page of at most 10 rows and then tells the adapter whether more pages may
     * follow.
     */
    public void getLoadMoreData(String pound_key) {
        // The next page starts after the items already held. With 100 shown, the request asks for
        // offset 100, limit 10 (the item count also holds the loading row).
        int itemCount = meParticularsAdapter.getItemCount() - 1;
        Request request = new Request("https://api.example:18080/hgcms/topic/selectTopicByJA");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("topic", pound_key);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("pageView", "1");
        request.put("offset", itemCount + "");
        request.put("limit", "10");
        request.put("lat", "0");
        request.put("lng", "0");
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentBean nearTopicRvBean) {
                if (nearTopicRvBean != null) {
                    // Appends after the existing rows, so the next offset computed above grows by
                    // the number of rows received.
                    meParticularsAdapter.addData(nearTopicRvBean.getRows());
                }
                // An empty page calls loadMoreEnd, which stops further load-more triggers. Any
                // rows call loadMoreComplete, which lets the adapter request the next page when
                // the end is reached again.
                if (nearTopicRvBean.getRows().isEmpty()) {
                    meParticularsAdapter.loadMoreEnd();
                } else {
                    meParticularsAdapter.loadMoreComplete();
                }
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is cast to the concrete type so getItem returns a typed row.
        meParticularsAdapter = (MeParticularsAdapter) adapter;
        NearFragmentBean.RowsBean item = meParticularsAdapter.getItem(position);
        // Only the child view with id meparticulas does anything. It opens the detail activity and
        // passes the row's contentId under the key "contentId".
        switch (view.getId()) {
            case R.id.meparticulas:
                Intent intent = new Intent(this, NearFragmentXq.class);
                intent.putExtra("contentId", item.getContentId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Reuses the topic key read in initView for every page.
        getLoadMoreData(pound_key);
    }

    @Override
    public void onRefresh() {
        // A pull reloads only the list. The header count and follow state are not refreshed.
        getTopicRvData(pound_key);
    }


    /**
     * Follows the topic identified by topid. Only result "1" switches the icon and sets the flag,
     * and the server message is toasted in every case.
     */
    public void getTopicAdd() {
        Request request = new Request("https://api.example:18080/hgcms/topic/topicAdd");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("topid", topid);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    nearTopicGz.setImageResource(R.drawable.topic_ygz);
                    isFollowTopic = true;
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    public void getTopicCancel() {
        Request request = new Request("https://api.example:18080/hgcms/topic/updateFlag");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        // The cancel request sends the same topid under the name followTopicId, to a different
        // endpoint than the add request.
        request.put("followTopicId", topid);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                // Mirrors the add callback. Only result "1" resets the icon and the flag, so a
                // failed cancel leaves the screen showing the topic as followed.
                if (resultMessgaeBean.getResult().equals("1")) {
                    nearTopicGz.setImageResource(R.drawable.topic_gz);
                    isFollowTopic = false;
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }
}
