/*
 * Shows the signed-in user's feed of content from followed users in a swipe-to-refresh, paginated
 * list, and handles the actions on each row: follow or unfollow the author, like, collect, report,
 * open the author's page, and a bottom-sheet comment panel with replies and deletion.
 * getAttentionData loads the first page (offset 0, limit 10) and replaces the adapter data, while
 * LoadMoreData appends the next page using the current row count as offset. Each row action sends
 * one request and, only after the server confirms, changes the matching field on the row at the
 * clicked position and redraws that row. The comment panel shares the editText and
 * fragmentXqAdapter fields with getPlData and onActivityResult, so those rely on a sheet having
 * been bound. HomeDataEvent messages either reload the feed or update or remove a row by content
 * id.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentAttention;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearFragmentAdapter2;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.NearFDetailsTopBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.MsgEditText;
import com.example.administrator.hygoapp.Helper.OnDoubleClickListener;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearPoundKeyAct;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.ILoadFun;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.pedaily.yc.ycdialoglib.bottomLayout.BottomDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, ILoadFun {


    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView; shows the
     * followed-content rows through adapter2.
     */
    @BindView(R.id.attention_Recycler)
    RecyclerView attentionRecycler;
    /**
     * Pull-to-refresh container; getAttentionData turns its spinner on and the first-page response
     * turns it off.
     */
    @BindView(R.id.attention_Refresh)
    SwipeRefreshLayout attentionRefresh;
    /**
     * Feed adapter, created empty in initView; the paging offset, event updates and the like,
     * follow and collect toggles all read or write its data list.
     */
    private NearFragmentAdapter2 adapter2;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can drop the view references.
     */
    Unbinder unbinder;
    /**
     * Adapter of the comment list inside the bottom sheet; it is assigned in the sheet's bindView
     * callback, and getPlData writes into it.
     */
    private NearFragmentXqAdapter fragmentXqAdapter;
    /**
     * Trigger characters checked by the comment box's text watcher: typing @ opens the contact
     * picker, typing # opens the topic picker.
     */
    private static final String POUND_KEY = "#";
    private static final String AT = "@";
    /**
     * Comment input of the most recently bound sheet, reassigned each time a sheet binds;
     * onActivityResult inserts the picked user name into it.
     */
    private MsgEditText editText;
    /**
     * Read from the arguments in initView; when true, initData fetches the first page at once,
     * otherwise loading waits for loadByManual.
     */
    private boolean isLazyLoad;

    /**
     * Stores the lazy-load flag in the arguments bundle, which Android keeps across fragment
     * re-creation, so initView can read it back.
     */
    public static AttentionFragment getInstance(boolean isLazyLoad) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLazyLoad", isLazyLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_attention_fragment;
    }

    /**
     * isLazyLoad is only set in initView, so it is still false here unless initView ran earlier.
     */
    @Override
    public void initData() {
        if (isLazyLoad) {
            getAttentionData();
        }
    }

    @Override
    public void initView() {
        // getArguments() is assumed non-null, which holds when the fragment was built through
        // getInstance.
        isLazyLoad = getArguments().getBoolean("isLazyLoad");
        attentionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; the first page arrives through setNewData in getAttentionData.
        adapter2 = new NearFragmentAdapter2(null);
        attentionRecycler.setAdapter(adapter2);
        attentionRefresh.setOnRefreshListener(this);
        adapter2.openLoadAnimation(546);
        // Load-more is tied to the RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested, which fetches the next page.
        adapter2.setEnableLoadMore(true);
        adapter2.setOnLoadMoreListener(this, attentionRecycler);
        // Clicks on child views inside rows (follow, avatar, share, like, comment, collect) are
        // routed to onItemChildClick.
        adapter2.setOnItemChildClickListener(this);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Set true once any first-page response arrives, even a null one, so loadByManual stops
     * fetching after that.
     */
    private boolean isFirstLoadComplete;

    /**
     * Called from outside through ILoadFun; it fetches only until the first-page response has come
     * back, so repeated calls do not reload a loaded feed, while pull-to-refresh still can.
     */
    @Override
    public void loadByManual() {
        if (!isFirstLoadComplete) {
            getAttentionData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to views in the root view built by BaseFragment; the returned
        // handle is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view references so the fields do not point into a destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    /**
     * Fetches the first page of content from followed users and replaces the adapter data with it;
     * it serves the first load, pull-to-refresh, manual load and the reload event.
     */
    public void getAttentionData() {
        // The null check skips the fetch when the views are not bound, for example when an event
        // arrives after onDestroyView.
        if (attentionRefresh!=null) {
            attentionRefresh.setRefreshing(true);
            Request request = new Request("get", "https://www.content-server.example:18080/hgcms/content/getContentsByFollow");
            request.put("offset", "0");
            request.put("limit", "10");
            // Only sent when a user is signed in, since both the session uuid and the uid are read
            // from that user.
            if (UserManager.getInstance().getUser() != null) {
                request.put("uuid", UserManager.getInstance().getUser().getUuid());
                request.put("uid", UserManager.getInstance().getUser().getUid());
                request.setListener(new SimpleListener<NearFragmentBean>() {
                    @Override
                    public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                        // A null body counts as a network error, and the rows already shown are
                        // kept.
                        if (nearFragmentBean != null) {
                            adapter2.setNewData(nearFragmentBean.getRows());
                        } else {
                            ToastUtil.showToast(getString(R.string.Network_error));
                        }
                        // The load is marked complete and the spinner stopped whether or not data
                        // came back.
                        isFirstLoadComplete = true;
                        attentionRefresh.setRefreshing(false);
                    }
                });
                request.start();
            }
        }
    }

    /**
     * Requests the page after the rows already shown: with 10 rows loaded the offset is "10" and
     * the limit "10", so the server is asked for rows 11 to 20.
     */
    private void LoadMoreData() {
        int itemCount = adapter2.getData().size();
        Request request = new Request("get", "https://www.content-server.example:18080/hgcms/content/getContentsByFollow");
        request.put("offset", itemCount + "");
        request.put("limit", "10");

        // Location is read from the preference keys lat and log, defaulting to "0", and is sent as
        // lat and lng only when both strings pass StringUtil.isNotNull.
        String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                // New rows are appended, so the next offset grows by the number of rows returned.
                if (nearFragmentBean != null) {
                    adapter2.addData(nearFragmentBean.getRows());
                }
                // A null body or an empty page marks the end of the list; otherwise the load-more
                // footer is reset so the next page can be requested.
                if (nearFragmentBean == null || nearFragmentBean.getRows().isEmpty()) {
                    adapter2.loadMoreEnd();
                } else {
                    adapter2.loadMoreComplete();
                }
            }
        });
        request.start();
    }

    // 同步首页条目的点赞、收藏、评论数，或移除已删除的条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeDataEvent event) {

        // Runs on the main thread, so adapter changes happen on the UI thread. A load value of
        // "load" reloads the first page; separately, a non-null update bean is matched to a row by
        // content id. getLoad() must not be null here because equals is called on it.
        List<NearFragmentBean.RowsBean> list = adapter2.getData();
        final NearFDetailsTopBean updateBean = event.getRowsBean();
        if (event.getLoad().equals("load")) {
            getAttentionData();
        }
        if (updateBean != null) {
            for (final NearFragmentBean.RowsBean bean : list) {
                // Row ids are strings while the event id is an int, so each row id is parsed; a
                // non-numeric id would throw NumberFormatException.
                if (Integer.parseInt(bean.getContentId()) == updateBean.getContentId()) {
                    if (event.isDel()) {
                        // The removal inside the for-each is followed directly by break, so the
                        // iterator is never advanced over the changed list.
                        list.remove(bean);
                    } else {
                        bean.setLikeNum(updateBean.getLikeNum());
                        bean.setCollection(updateBean.isCollection());
                        // The row stores the comment count as text, hence the conversion from the
                        // event's number.
                        bean.setCommentNum(updateBean.getCommentNum() + "");
                        bean.setThumbUp(updateBean.isThumbUp());
                    }
                    // A full refresh covers both cases, including a removal that shifts the
                    // positions of the following rows.
                    adapter2.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Dispatches on the id of the clicked child view; item and position are captured at click time
     * and passed to each action, whose response later re-reads the row at that same position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final NearFragmentAdapter2 myAdapter = (NearFragmentAdapter2) adapter;
        final NearFragmentBean.RowsBean item = myAdapter.getItem(position);
        // A new bottom sheet is created on every click, but it is only shown in the comment case.
        BottomDialogFragment dialog = new BottomDialogFragment();
        // These lookups search inside the clicked child view, so each one is non-null only when
        // that child is, or contains, the matching view; they feed the button animations.
        final ImageView clickView = (ImageView) view.findViewById(R.id.home_data_dzT);
        final ImageView collectionView = (ImageView) view.findViewById(R.id.home_data_sc);
        final ImageView plView = (ImageView) view.findViewById(R.id.home_data_plImg);
        final ImageView clickImg = (ImageView) view.findViewById(R.id.home_data_image);

        switch (view.getId()) {
            case R.id.home_data_GuanText:
                // The current follow state decides the direction: a followed author is unfollowed,
                // otherwise followed.
                if (item.isUserFollow()) {
                    setGzFalse(item, position, myAdapter);
                } else {
                    setGzTrue(item, position, myAdapter);
                }
                break;
            case R.id.home_data_icon:
                clickIcon(item, position);
                break;
            case R.id.home_data_fenx:
                setReport(item);
                break;
            case R.id.home_data_dzT:
                // Unliking is sent at once, while liking is throttled by UtilityHelp.isFastClick,
                // which shows a repeat-click toast instead of sending.
                if (item.isThumbUp()) {
                    clickNo(item, position, myAdapter);
                    UtilityHelp.setBtnAnimtroin(clickView);
                } else {
                    if (UtilityHelp.isFastClick()) {
                        ToastUtil.showToast(getString(R.string.repeatClick));
                    } else {
                        clickOk(item, position, myAdapter);
                        UtilityHelp.setBtnAnimtroin(clickView);
                    }
                }
                break;
            case R.id.home_data_plImg:
                // Builds and shows the comment sheet, then requests the first ten comments for
                // this content.
                getCommetnLayout(dialog, item.getContentId(), plView, item.getCommentNum());
                getPlData(item.getContentId());
                break;
            case R.id.home_data_sc:
                if (item.isCollection()) {
                    getCollectionF(item, position, myAdapter);
                    UtilityHelp.setBtnAnimtroin(collectionView);
                } else {
                    getCollectionT(item, position, myAdapter);
                    UtilityHelp.setBtnAnimtroin(collectionView);
                }
                break;
        }

        // A double-tap listener is attached when the clicked child contains the image view; a
        // double tap toggles the like the same way the like button does, but without the
        // fast-click check.
        if (clickImg != null) {
            clickImg.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    if (item.isThumbUp()) {
                        clickNo(item, position, myAdapter);
                    } else {
                        clickOk(item, position, myAdapter);
                    }
                }
            }));
        }

    }

    /**
     * Likes the content through the thumbUp click path, with the content id in the URL; on a true
     * response the row is marked liked and its count rises by one, for example 4 becomes 5. A null
     * or false response only shows the network-error toast.
     */
    private void clickOk(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("get",
                "https://www.content-server.example:18080/hgcms/" +
                        "thumbUp/click/" +
                        rowsBean.getContentId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result != null && result) {
                    // Re-reads the row by position rather than using rowsBean, so the change lands
                    // on whichever row holds that position when the response arrives.
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setThumbUp(true);
                    item.setLikeNum(item.getLikeNum() + 1);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Counterpart of clickOk on the cancel path: on a true response the row becomes unliked and
     * its count drops by one, for example 5 becomes 4.
     */
    private void clickNo(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("get",
                "https://www.content-server.example:18080/hgcms/" +
                        "thumbUp/cancel/" +
                        rowsBean.getContentId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result != null && result) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setThumbUp(false);
                    item.setLikeNum(item.getLikeNum() - 1);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Follows the row's author, sending the author id as fid; the row is marked followed only when
     * the result field equals "1", otherwise the network-error toast shows.
     */
    private void setGzTrue(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/follow/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", rowsBean.getUserId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setUserFollow(true);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Unfollow counterpart of setGzTrue on the follow delete path, with the same "1" success
     * check, clearing the follow flag.
     */
    private void setGzFalse(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/follow/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", rowsBean.getUserId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setUserFollow(false);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Adds the content to the user's collection by contentId; on result "1" the row's collection
     * flag is set and the row redrawn.
     */
    private void getCollectionT(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/collection/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", rowsBean.getContentId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setCollection(true);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Removes the content from the collection, with the same success rule as getCollectionT,
     * clearing the flag instead.
     */
    private void getCollectionF(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/collection/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", rowsBean.getContentId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setCollection(false);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Opens an action sheet with two report reasons; choosing one posts a report whose target is
     * the content id, whose targetType is "content" and whose content is the chosen reason's text.
     */
    private void setReport(final NearFragmentBean.RowsBean item) {
        new AlertView(getString(R.string.moreReport), null, getString(R.string.cancel), null,
                new String[]{getString(R.string.ljMessage), getString(R.string.nrbdMessage)},
                getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

                // The two report requests differ only in the reason string; a result of "1" shows
                // the success toast, and anything else shows the server's message.
                switch (position) {
                    case 0:
                        Request request = new Request("https://www.content-server.example:18080/hgcms/notifyReport/add");
                        request.put("uid", UserManager.getInstance().getUser().getUid());
                        request.put("target", item.getContentId());
                        request.put("targetType", "content");
                        request.put("content", getString(R.string.ljMessage));
                        request.put("uuid", UserManager.getInstance().getUser().getUuid());
                        request.setListener(new SimpleListener<ResultMessageBean>() {
                            @Override
                            public void onResponseListener(Request request, ResultMessageBean result) {
                                if (result.getResult().equals("1")) {
                                    ToastUtil.showToast(getString(R.string.reportSecuss));
                                } else {
                                    ToastUtil.showToast(result.getMessage());
                                }
                            }
                        });
                        request.start();
                        break;
                    case 1:
                        Request request1 = new Request("https://www.content-server.example:18080/hgcms/notifyReport/add");
                        request1.put("uid", UserManager.getInstance().getUser().getUid());
                        request1.put("target", item.getContentId());
                        request1.put("targetType", "content");
                        request1.put("content", getString(R.string.nrbdMessage));
                        request1.put("uuid", UserManager.getInstance().getUser().getUuid());
                        request1.setListener(new SimpleListener<ResultMessageBean>() {
                            @Override
                            public void onResponseListener(Request request, ResultMessageBean result) {
                                if (result.getResult().equals("1")) {
                                    ToastUtil.showToast(getString(R.string.reportSecuss));
                                } else {
                                    ToastUtil.showToast(result.getMessage());
                                }
                            }
                        });
                        request1.start();
                        break;
                    // Position 2 hands the author name, the text, the image from getMap() and the
                    // content id to showShare.
                    case 2:
                        showShare(item.getUserName(),
                                item.getContent(),
                                item.getMap().getImg(),
                                item.getContentId());
                        break;
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * Opens the author's page, passing the author id and the row position as tag.
     */
    private void clickIcon(NearFragmentBean.RowsBean item, int position) {
        Intent intent = new Intent(getContext(), NearFragmentTabXq.class);
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("tag", position);
        startActivity(intent);
    }


    /**
     * Pull-to-refresh always re-fetches the first page, which replaces any appended pages.
     */
    @Override
    public void onRefresh() {
        getAttentionData();
    }

    /**
     * Called by the adapter when the list nears its end.
     */
    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    /**
     * Fetches the first ten comments of a content item and replaces the sheet's comment list;
     * because it writes to fragmentXqAdapter, a sheet must already be bound. Request errors show
     * the error text in a toast.
     */
    public void getPlData(String contentId) {
        Request request = new Request("get", "https://www.content-server.example:18080/hgcms/comment/list");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("contentId", contentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentXqBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentXqBean nearFragmentXqBean) {
                if (nearFragmentXqBean != null) {
                    fragmentXqAdapter.setNewData(nearFragmentXqBean.getRows());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

    /**
     * Hides the cursor, then sends the trimmed text as a top-level comment and clears the box; an
     * empty box only shows a toast.
     */
    public void getCommetn(EditText content, final String contentId) {
        content.setCursorVisible(false);
        if (content.length() > 0) {
            String comment = content.getText().toString().trim();
            setCommentRequst(comment, contentId);
            content.setText("");
        } else {
            ToastUtil.showToast(getString(R.string.Noblankcommentallowed));
        }
    }

    /**
     * Posts a top-level comment with an empty parentId; on result "1" the comment list is reloaded
     * so the new comment appears.
     */
    public void setCommentRequst(final String comment, final String contentId) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/comment/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", contentId);
        request.put("content", comment);
        request.put("parentId", "");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    getPlData(contentId);
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * Builds a share sheet whose title comes from the author name, text from the content and image
     * from img, with a link to the web page for contentId.
     */
    public void showShare(String userName, String content, String img, String contentId) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(userName + "的动态" + "\n快来一起看看吧");
        // titleUrl标题跳转链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText(content);
        // imageUrl网络图片url
        oks.setImageUrl(img);
        oks.setUrl("https://www.content-server.example:18080/hgcms/" + "index.html?contentId=" + contentId + "?");
        // 启动分享GUI
        oks.show(getActivity());
    }


    /**
     * Configures and shows the comment bottom sheet at two thirds of the screen height (height /
     * 1.5, so 1920 gives 1280). bindView wires the count label, the close button, the @ and #
     * pickers, the send button, the comment list, long-press delete on the user's own comments and
     * a reply sheet for each comment.
     */
    public void getCommetnLayout(final BottomDialogFragment dialog, final String contentId, final ImageView plView, final String cmmentNub) {
        if (plView != null) {
            UtilityHelp.setBtnAnimtroin(plView);
        }
        dialog.setFragmentManager(getFragmentManager()).setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                // Stored in the field so onActivityResult can insert the user picked after typing
                // @.
                editText = (MsgEditText) v.findViewById(R.id.nearFragment_edittext);
                TextView plImg = (TextView) v.findViewById(R.id.nearFragment_pl);
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.home_dataXq_recycler);
                TextView contentNum = (TextView) v.findViewById(R.id.contentNum);
                contentNum.setText(cmmentNub);
                ImageView content_black = (ImageView) v.findViewById(R.id.content_return);
                content_black.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialogFragment();
                    }
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // count == 1 means exactly one character was just inserted; the check
                        // looks at the last character of the whole text, so it matches when @ or #
                        // is typed at the end.
                        if (count == 1 && s.charAt(s.length() - 1) == AT.charAt(0)) {
                            Intent intent = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                            intent.putExtra("uid", UserManager.getInstance().getUser().getUid());
                            intent.putExtra("at", AT);
                            intent.putExtra("type", 1);
                            // Request code 2 is shared with the topic picker; onActivityResult
                            // only acts when the result code is 3.
                            startActivityForResult(intent, 2);
                        }
                        if (count == 1 && s.charAt(s.length() - 1) == POUND_KEY.charAt(0)) {
                            startActivityForResult(new Intent(getActivity(), NearPoundKeyAct.class), 2);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editText.removeTextChangedListener(this);
                        editText.addTextChangedListener(this);
                    }
                });

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // A new adapter is created for each sheet and replaces the field, so later
                // getPlData calls fill this sheet's list.
                fragmentXqAdapter = new NearFragmentXqAdapter(null);
                recyclerView.setAdapter(fragmentXqAdapter);
                plImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCommetn(editText, contentId);
                    }
                });
                // Loads the comments as soon as the sheet's views exist.
                getPlData(contentId);
                //长按自己的评论：删除
                fragmentXqAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                    @Override
                    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        final NearFragmentXqBean.RowsBean item = ((NearFragmentXqAdapter) adapter).getItem(position);
                        // Only the author of a comment gets the delete dialog; returning false for
                        // other comments leaves the long press unconsumed.
                        if (UserManager.getInstance().getUser().getUid().equals(item.getUserId())) {
                            FastDialog.showListDialog(new String[]{getString(R.string.delete)})
                                    .show(getFragmentManager(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            setCommentDel(item.getCommentId(), item.getContentId());
                                        }
                                    });
                            return true;
                        }
                        return false;
                    }
                });
                fragmentXqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reassigns the field to the adapter that raised the click, which is the
                        // one created for this sheet.
                        fragmentXqAdapter = (NearFragmentXqAdapter) adapter;
                        final NearFragmentXqBean.RowsBean item = fragmentXqAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.nearFragmentXq_icon:
                                Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                                intent.putExtra("userId", item.getUserId());
                                startActivity(intent);
                                break;
                            case R.id.near_comment_layout:
                                // Replying opens a second, smaller sheet one twelfth of the screen
                                // height tall (1920 gives 160), whose send button posts the text
                                // with this comment as parent.
                                final BottomDialogFragment dialogFragment = new BottomDialogFragment();
                                dialogFragment.setFragmentManager(getFragmentManager());
                                dialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
                                    @Override
                                    public void bindView(View v) {
                                        final EditText comment = v.findViewById(R.id.near_comment_edittext);
                                        comment.setHint(getString(R.string.reply) + item.getName());
                                        TextView commentImg = v.findViewById(R.id.near_comment_pl);
                                        commentImg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                setSecondaryComment(item.getContentId(), comment.getText().toString(), item.getCommentId(), dialogFragment);
                                            }
                                        });
                                    }
                                });
                                dialogFragment.setLayoutRes(R.layout.near_twocomment_layout)
                                        .setDimAmount(0.2f)
                                        .setTag("BottomDialog")
                                        .setCancelOutside(true)
                                        .setHeight(new Double(UtilityHelp.getScreenHeight(getContext()) / 12).intValue());
                                dialogFragment.show();
                                break;
                        }
                    }
                });
            }
        }).setLayoutRes(R.layout.near_dialog_bottom_layout)
                .setDimAmount(0.5f)
                .setTag("BottomDialog")
                .setCancelOutside(true)
                .setHeight(new Double(UtilityHelp.getScreenHeight(getContext()) / 1.5).intValue())
                .show();
    }

    /**
     * Result code 3 on request 2 carries the picked userName, which is added to the comment box as
     * an @ span; editText is the box of the last bound sheet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 3) {
            editText.addAtSpan(null, data.getStringExtra("userName"));
        }
    }

    /**
     * Posts a reply whose parentId is the comment being answered; on "1" it reloads the comment
     * list and closes the reply sheet, otherwise it shows the server message. The text is sent as
     * typed, without the trim and empty check that getCommetn applies.
     */
    public void setSecondaryComment(String contentId, String content, String parentId, final BottomDialogFragment dialogFragment) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/comment/add");
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.add("contentId", contentId);
        request.add("content", content);
        request.add("parentId", parentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    getPlData(contentId);
                    dialogFragment.dismissDialogFragment();
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

    /**
     * Deletes a comment by id and, on "1", reloads the comment list of the content it belonged to;
     * other results show the server message.
     */
    public void setCommentDel(String commentId, final String contentId) {
        Request request = new Request("https://www.content-server.example:18080/hgcms/comment/deletePL");
        request.add("commentId", commentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    getPlData(contentId);
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }
}
