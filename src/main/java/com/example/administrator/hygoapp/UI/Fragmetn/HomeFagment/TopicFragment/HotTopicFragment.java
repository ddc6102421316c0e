/*
 * Shows a hot-topics screen with three stacked lists: a horizontal strip of topic categories, a
 * horizontal strip of topic labels, and a three-column content grid inside a pull-to-refresh
 * layout. initView wires up the lists and starts the first requests. getTopicType fills the
 * category strip, while getTopicTypeData and LoadMoreData fill the labels and the grid page by
 * page from the same topic endpoint. Tapping a category stores it in item and rebuilds the grid:
 * position 0 reloads the unfiltered list, position 1 swaps in a nearby-content adapter fed by
 * getNearbyData and NearByLoadMoreData, and later positions filter by category name. onRefresh and
 * onLoadMoreRequested read item and the grid's current adapter to decide which request to repeat.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.HotTopicLabelAdapter;
import com.example.administrator.hygoapp.Adapter.HotTopicTypeAdapter;
import com.example.administrator.hygoapp.Adapter.HotTopicTypeDateAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.HotTopicTypeBean;
import com.example.administrator.hygoapp.Bean.HotTopicTypeDataBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearTopicAct;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.util.ArrayList;

/**
 * 热门话题
 */

public class HotTopicFragment extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * ButterKnife injects these views from activity_hot_topic_fragment. hotTopicFindTypeRvT is the
     * empty-state text, shown in place of the refresh layout when a topic query returns no
     * content.
     */
    @BindView(R.id.hotTopic_return)
    ImageView hotTopicReturn;
    @BindView(R.id.hotTopic_edit)
    TextView hotTopicEdit;
    @BindView(R.id.hotTopic_typeRv)
    RecyclerView hotTopicTypeRv;
    @BindView(R.id.hotTopic_findTypeRvT)
    TextView hotTopicFindTypeRvT;
    @BindView(R.id.hotTopic_findTypeLabel)
    RecyclerView hotTopicFindTypeRv;
    @BindView(R.id.hotTopic_findTypeRvData)
    RecyclerView hotTopicFindTypeRvData;
    @BindView(R.id.hotTopic_findTypeRvRefresh)
    SwipeRefreshLayout hotTopicFindTypeRvRefresh;
    /**
     * Adapters for the category strip, the label strip and the topic grid. hotTopicTypeDateAdapter
     * and meParticularsAdapter are recreated on category taps, and the response handlers write
     * into whichever instance the field holds when the reply arrives.
     */
    private HotTopicTypeAdapter hotTopicTypeAdapter;
    private HotTopicLabelAdapter hotTopicLabelAdapter;
    private HotTopicTypeDateAdapter hotTopicTypeDateAdapter;
    /**
     * Holds the category last tapped in the strip. It stays null until the first tap, and while it
     * is null, refresh and load-more use the unfiltered query.
     */
    private HotTopicTypeBean.RowsBean item;
    /**
     * Grid adapter for the nearby list, created only when the category at position 1 is tapped.
     * onRefresh compares the grid's adapter against it to detect nearby mode.
     */
    private MeParticularsAdapter meParticularsAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_hot_topic_fragment;
    }

    @Override
    public void initView() {
        // Categories scroll sideways. The adapter starts with no data and is filled by
        // getTopicType.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotTopicTypeRv.setLayoutManager(linearLayoutManager);
        hotTopicTypeAdapter = new HotTopicTypeAdapter(null);
        hotTopicTypeRv.setAdapter(hotTopicTypeAdapter);
        // Second half of scrollToTop's off-right-edge case. Once the scroll toward position - 1
        // settles, handleScroll is cleared so this extra move runs once, and the strip is pushed
        // one full list width further.
        hotTopicTypeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && handleScroll) {
                    handleScroll = false;
                    hotTopicTypeRv.smoothScrollBy(recyclerView.getWidth(), 0);
                }

            }
        });
        // Every child tap in the category strip scrolls and highlights the category, but only taps
        // on hotTopicType_layout rebuild the grid.
        hotTopicTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls the tapped category toward the left edge first, then records it as the
                // selection and highlights it through setDefItem.
                scrollToTop( position);
                hotTopicTypeAdapter = (HotTopicTypeAdapter) adapter;
                item = hotTopicTypeAdapter.getItem(position);
                hotTopicTypeAdapter.setDefItem(position);
                switch (view.getId()) {
                    case R.id.hotTopicType_layout:
                        // Position 0 resets the grid to the unfiltered topic list and reloads both
                        // the content and the category strip.
                        if (position == 0) {
                            // A fresh adapter replaces the current one, so rows from the previous
                            // category are dropped instead of appended to. This also replaces the
                            // nearby adapter if position 1 was showing.
                            hotTopicFindTypeRvData.setLayoutManager(new GridLayoutManager(mContext, 3));
                            hotTopicTypeDateAdapter = new HotTopicTypeDateAdapter(null);
                            hotTopicFindTypeRvData.setAdapter(hotTopicTypeDateAdapter);
                            // Load-more goes to this activity's onLoadMoreRequested, which pages
                            // through findTopicType using item's name.
                            hotTopicTypeDateAdapter.setOnLoadMoreListener(HotTopicFragment.this, hotTopicFindTypeRvData);
                            hotTopicTypeDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    hotTopicTypeDateAdapter = (HotTopicTypeDateAdapter) adapter;
                                    HotTopicTypeDataBean.ContentBean.RowsBean item = hotTopicTypeDateAdapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.meparticulas:
                                            // Opens the detail screen for the tapped card, passing
                                            // its contentId.
                                            Intent intent = new Intent(mContext, NearFragmentXq.class);
                                            intent.putExtra("contentId", item.getContentId());
                                            startActivity(intent);
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            });
                            getTopicTypeData("");
                            getTopicType();
                        } else if (position == 1) {
                            hotTopicFindTypeRvData.setLayoutManager(new GridLayoutManager(mContext, 3));
                            meParticularsAdapter = new MeParticularsAdapter(null);
                            hotTopicFindTypeRvData.setAdapter(meParticularsAdapter);
                            // Nearby pages come from NearByLoadMoreData instead of
                            // onLoadMoreRequested, because this adapter holds NearFragmentBean
                            // rows.
                            meParticularsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    NearByLoadMoreData();
                                }
                            }, hotTopicFindTypeRvData);
                            meParticularsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    meParticularsAdapter = (MeParticularsAdapter) adapter;
                                    NearFragmentBean.RowsBean item = meParticularsAdapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.meparticulas:
                                            Intent intent = new Intent(mContext, NearFragmentXq.class);
                                            intent.putExtra("contentId", item.getContentId());
                                            startActivity(intent);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            // The refresh spinner is not switched on here; getNearbyData's
                            // response only switches it off.
                            getNearbyData();
                        } else {
                            // Any other category queries the topic endpoint with its name as the
                            // title filter, on a freshly created grid adapter.
                            hotTopicFindTypeRvData.setLayoutManager(new GridLayoutManager(mContext, 3));
                            hotTopicTypeDateAdapter = new HotTopicTypeDateAdapter(null);
                            hotTopicFindTypeRvData.setAdapter(hotTopicTypeDateAdapter);
                            hotTopicTypeDateAdapter.setOnLoadMoreListener(HotTopicFragment.this, hotTopicFindTypeRvData);
                            hotTopicTypeDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    hotTopicTypeDateAdapter = (HotTopicTypeDateAdapter) adapter;
                                    HotTopicTypeDataBean.ContentBean.RowsBean item = hotTopicTypeDateAdapter.getItem(position);
                                    switch (view.getId()) {
                                        case R.id.meparticulas:
                                            Intent intent = new Intent(mContext, NearFragmentXq.class);
                                            intent.putExtra("contentId", item.getContentId());
                                            startActivity(intent);
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            });
                            getTopicTypeData(item.getName());
                        }

                        break;
                    default:
                        break;
                }
                // Redraws the strip so the highlight set by setDefItem moves to the tapped
                // category.
                hotTopicTypeAdapter.notifyDataSetChanged();
            }
        });
        // Topic labels arrive with each first page from findTopicType and scroll sideways. Tapping
        // one opens NearTopicAct for that hashtag.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotTopicFindTypeRv.setLayoutManager(linearLayoutManager1);
        hotTopicLabelAdapter = new HotTopicLabelAdapter(null);
        hotTopicFindTypeRv.setAdapter(hotTopicLabelAdapter);
        hotTopicLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                hotTopicLabelAdapter = (HotTopicLabelAdapter) adapter;
                HotTopicTypeDataBean.TopicBean item = hotTopicLabelAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.hotTopicLabel_label:
                        Intent intent = new Intent(mContext, NearTopicAct.class);
                        // Every '#' is stripped before the topic is passed on, so '#travel#'
                        // becomes 'travel'.
                        String topic = item.getTopic().replace("#", "");
                        intent.putExtra("pound_key", topic);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // Initial grid setup matches the position 0 branch, so the screen opens on the unfiltered
        // list before any category is tapped.
        hotTopicFindTypeRvData.setLayoutManager(new GridLayoutManager(this, 3));
        hotTopicTypeDateAdapter = new HotTopicTypeDateAdapter(null);
        hotTopicFindTypeRvData.setAdapter(hotTopicTypeDateAdapter);
        // Pull-to-refresh is registered once, on the layout, and survives the adapter swaps, so
        // onRefresh has to work out which list is showing.
        hotTopicFindTypeRvRefresh.setOnRefreshListener(this);
        hotTopicTypeDateAdapter.setOnLoadMoreListener(this, hotTopicFindTypeRvData);
        hotTopicTypeDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                hotTopicTypeDateAdapter = (HotTopicTypeDateAdapter) adapter;
                HotTopicTypeDataBean.ContentBean.RowsBean item = hotTopicTypeDateAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.meparticulas:
                        Intent intent = new Intent(mContext, NearFragmentXq.class);
                        intent.putExtra("contentId", item.getContentId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });
        // Both requests start here. Each callback updates its own lists, so the order of their
        // replies does not matter.
        getTopicTypeData("");
        getTopicType();
    }

    /**
     * scrollToTop sets this when the target category lies past the right edge. The scroll listener
     * in initView consumes it once that scroll goes idle.
     */
    private boolean handleScroll = false;

    /**
     * Brings the tapped category toward the left edge of the strip, using one of three cases
     * depending on where it sits relative to the visible range.
     */
    private void scrollToTop(int position) {
        hotTopicTypeRv.stopScroll();
        LinearLayoutManager llm = (LinearLayoutManager) hotTopicTypeRv.getLayoutManager();
        int firstItemPosition = llm.findFirstVisibleItemPosition();
        int lastItemPosition = llm.findLastVisibleItemPosition();
        // Visible case: the child index is position minus the first visible position. For example,
        // with first 2 and last 5, tapping 4 uses child 2, and scrolling by that child's x offset
        // moves it flush left.
        if (firstItemPosition <= position && lastItemPosition >= position) {
            float childX = llm.getChildAt(position - firstItemPosition).getX();
            hotTopicTypeRv.smoothScrollBy((int) childX, 0);
        } else if (firstItemPosition > position) {
            hotTopicTypeRv.smoothScrollToPosition(position);
        } else {
            handleScroll = true;
            hotTopicTypeRv.smoothScrollToPosition(position - 1);
        }
    }

    @Override
    public void initData() {

    }
    /**
     * The back icon closes the activity. The hotTopic_edit TextView opens HotTopicSearch instead
     * of taking input here.
     */
    @OnClick({R.id.hotTopic_edit,R.id.hotTopic_return})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotTopic_return:
                finish();
                break;
            case R.id.hotTopic_edit:
                startActivity(new Intent(this, HotTopicSearch.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views and the onClick handler to this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //话题标签
    public void getTopicType() {
        Request request = new Request("get", "https://api.example:18080/hgcms/topic/TopicType");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<HotTopicTypeBean>() {
            @Override
            public void onResponseListener(Request r, HotTopicTypeBean hotTopicTypeBean) {
                // A null row list leaves the strip untouched. Otherwise the nearby entry is built
                // here, not taken from the server.
                if (hotTopicTypeBean.getRows() != null) {
                    HotTopicTypeBean.RowsBean rowsBean = new HotTopicTypeBean.RowsBean();
                    rowsBean.setImg("http://images.example/c05184436d0bf91d49516b8e4d5e83b.jpg");
                    rowsBean.setName(getString(R.string.homeNearBy));
                    // An empty server list gets a fresh list here, so the nearby entry becomes the
                    // only category, at position 0.
                    if (hotTopicTypeBean.getRows() == null || hotTopicTypeBean.getRows().isEmpty()) {
                        hotTopicTypeBean.setRows(new ArrayList<HotTopicTypeBean.RowsBean>());

                    }
                    // Nearby goes second when there are two or more categories, so [A, B, C]
                    // becomes [A, nearby, B, C]. With exactly one category, appending also lands
                    // it at index 1.
                    if (hotTopicTypeBean.getRows().size() > 1) {
                        hotTopicTypeBean.getRows().add(1, rowsBean);
                    } else {
                        hotTopicTypeBean.getRows().add(rowsBean);
                    }
                    hotTopicTypeAdapter.setNewData(hotTopicTypeBean.getRows());
                }
            }
        });
        request.start();
    }

    /**
     * Loads the first page (offset 0, limit 10) of topic content plus its labels, optionally
     * filtered by title, and replaces both lists.
     */
    public void getTopicTypeData(String title) {
        // The spinner is cleared only in the success callback below.
        hotTopicFindTypeRvRefresh.setRefreshing(true);
        Request request = new Request("https://api.example:18080/hgcms/topic/findTopicType");
        request.put("offset", "0");
        request.put("limit", "10");
        // Coordinates come from shared preferences with a default of "0". lat and lng are sent
        // only when StringUtil.isNotNull accepts both.
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        // An empty title and the 推荐 label both send no title, so both mean the unfiltered list.
        if (!title.equals("") && !title.equals("推荐")) {
            request.put("title", title);
        }
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<HotTopicTypeDataBean>() {
            @Override
            public void onResponseListener(Request r, HotTopicTypeDataBean hotTopicTypeDataBean) {
                // Null content switches to the empty-state text. Otherwise the labels and the
                // first page replace whatever was showing.
                if (hotTopicTypeDataBean.getContent() != null) {
                    hotTopicFindTypeRvT.setVisibility(View.GONE);
                    hotTopicFindTypeRvRefresh.setVisibility(View.VISIBLE);
                    hotTopicLabelAdapter.setNewData(hotTopicTypeDataBean.getTopic());
                    hotTopicTypeDateAdapter.setNewData(hotTopicTypeDataBean.getContent().getRows());
                } else {
                    hotTopicFindTypeRvT.setVisibility(View.VISIBLE);
                    hotTopicFindTypeRvRefresh.setVisibility(View.GONE);
                }
                hotTopicFindTypeRvRefresh.setRefreshing(false);
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }

    //加载更多
    public void LoadMoreData(String title) {
        // The offset is the adapter's item count minus one, which drops the load-more footer row
        // that BaseQuickAdapter counts. For example, 10 rows shown plus the footer gives offset
        // 10.
        int itemCount = hotTopicTypeDateAdapter.getItemCount() - 1;
        Request request = new Request("https://api.example:18080/hgcms/topic/findTopicType");
        request.put("offset", itemCount + "");
        request.put("limit", "10");
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        if (!title.equals("") && !title.equals("推荐")) {
            request.put("title", title);
        }
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<HotTopicTypeDataBean>() {
            @Override
            public void onResponseListener(Request r, HotTopicTypeDataBean hotTopicTypeDataBean) {
                if (hotTopicTypeDataBean != null && hotTopicTypeDataBean.getContent() != null) {
                    hotTopicTypeDateAdapter.addData(hotTopicTypeDataBean.getContent().getRows());
                }
                // A missing body or an empty page ends paging, so the footer stops asking.
                // Otherwise the footer resets for the next scroll to the bottom.
                if (hotTopicTypeDataBean == null || hotTopicTypeDataBean.getContent() == null || hotTopicTypeDataBean.getContent().getRows().isEmpty()) {
                    hotTopicTypeDateAdapter.loadMoreEnd();
                } else {
                    hotTopicTypeDateAdapter.loadMoreComplete();
                }

            }
        });
        request.start();
    }
    /**
     * Loads the first nearby page (offset 0, limit 10) from getContentsByAdd and replaces the
     * nearby grid's rows.
     */
    public void getNearbyData() {
        Request request = new Request("get", "https://api.example:18080/hgcms/content/getContentsByAdd");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(HotTopicFragment.this, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        // The listener is registered and the request is sent only when a user is present;
        // otherwise nothing is sent.
        if (UserManager.getInstance().getUser() != null) {
            request.put("uid", UserManager.getInstance().getUser().getUid());
            request.setListener(new SimpleListener<NearFragmentBean>() {
                @Override
                public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                    // A null body shows the network-error toast. In both cases the refresh spinner
                    // is switched off.
                    if (nearFragmentBean != null) {
                        hotTopicFindTypeRvT.setVisibility(View.GONE);
                        hotTopicFindTypeRvRefresh.setVisibility(View.VISIBLE);
                        meParticularsAdapter.setNewData(nearFragmentBean.getRows());
                    } else {
                        ToastUtil.showToast(getString(R.string.Network_error));
                    }
                    hotTopicFindTypeRvRefresh.setRefreshing(false);

                }

                @Override
                public void onErrorListener(Request r, String error) {
                    super.onErrorListener(r, error);
                    ToastUtil.showToast(error);
                }
            });
            request.start();
        }
    }

    //附近加载更多
    private void NearByLoadMoreData() {
        int itemCount = meParticularsAdapter.getItemCount() - 1;
        Request request = new Request("get", "https://api.example:18080/hgcms/content/getContentsByAdd");
        request.put("offset", itemCount + "");
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        String lat = (String) SharedPreferencesUtils.getParam(mContext, "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(mContext, "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                if (nearFragmentBean != null) {
                    meParticularsAdapter.addData(nearFragmentBean.getRows());
                }
                if (nearFragmentBean == null || nearFragmentBean.getRows().isEmpty()) {
                    meParticularsAdapter.loadMoreEnd();
                } else {
                    meParticularsAdapter.loadMoreComplete();
                }
            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {
        if (item == null) {
            LoadMoreData("");
        } else {
            LoadMoreData(item.getName());

        }

    }

    @Override
    public void onRefresh() {
        if (item == null) {
            getTopicTypeData("");
        } else if (hotTopicFindTypeRvData.getAdapter() == meParticularsAdapter) {//附近
            getNearbyData();
        } else {
            getTopicTypeData(item.getName());
        }
    }
}
