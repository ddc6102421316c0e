/*
 * Shows a feed of nearby content in one RecyclerView that the user can switch between a list
 * adapter (NearFragmentAdapter2) and a three-column grid adapter (MeParticularsAdapter).
 * getNearbyData fetches the first page of 10 rows with the stored coordinates and the user's ids
 * and hands the same rows to both adapters. LoadMoreData appends further pages to whichever
 * adapter is attached, and HomeDataEvent messages from EventBus patch or remove list rows. In list
 * mode, child clicks trigger follow, like, collect, report and comment actions; each sends a
 * Request whose response changes the row at the clicked position and notifies the adapter. The
 * comment bottom dialog sets the shared editText and fragmentXqAdapter fields, which getPlData,
 * getCommetn and onActivityResult then use, so they depend on that dialog having been bound.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNearby;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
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
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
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

/**
 * The load-more and refresh callbacks drive paging, the child-click callback serves the list
 * adapter only (the grid installs its own listener), and ILoadFun supplies the initData and
 * loadByManual entry points.
 */
public class NearbyFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, ILoadFun {
    /**
     * The single list whose layout manager and adapter onClick swaps; LoadMoreData reads
     * getAdapter() to find out which mode is currently on screen.
     */
    @BindView(R.id.nearby_Reccler)
    RecyclerView nearbyReccler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Tapping this icon switches to the grid; onClick keeps exactly one of the two icons visible.
     */
    @BindView(R.id.nearby_imgCut)
    ImageView nearbyImgCut;
    /**
     * Tapping this icon switches back to the list; it starts out hidden only if the layout hides
     * it, since initView does not touch either icon.
     */
    @BindView(R.id.nearby_imgCut2)
    ImageView nearbyImgCut2;
    @BindView(R.id.nearby_refresh)
    SwipeRefreshLayout nearbyRefresh;//下拉刷新
    /**
     * The list adapter: created in initView and replaced on each switch back to list mode.
     * getNearbyData fills it even while the grid is shown, its row count is the paging offset, and
     * onMessageEvent edits its data.
     */
    private NearFragmentAdapter2 adapter2;
    /**
     * Assigned only inside the comment dialog's bindView, and getPlData writes each page of
     * comments into it.
     */
    private NearFragmentXqAdapter fragmentXqAdapter;
    /**
     * Built in initView before any request is made, so the setNewData call in getNearbyData finds
     * an adapter even while the list is shown.
     */
    private MeParticularsAdapter meParticularsAdapter;//九宫格adapter
    /**
     * Holds the edit box of the most recently bound comment dialog; onActivityResult inserts the
     * picked @ name into it.
     */
    private MsgEditText editText;
    /**
     * Read back from the arguments in initView; initData only requests data when it is true.
     */
    private boolean isLazyLoad;//是否延迟加载
    /**
     * The character that, when typed into the comment box, opens the user picker; only its first
     * char is compared.
     */
    private static final String AT = "@";
    /**
     * The character that opens NearPoundKeyAct from the comment box.
     */
    private static final String POUND_KEY = "#";

    /**
     * Stores the flag in the arguments Bundle rather than in a field, so initView can read it back
     * even after the system recreates the fragment.
     */
    public static NearbyFragment getInstance(boolean isLazyLoad) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLazyLoad", isLazyLoad);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Becomes true as soon as getNearbyData receives any response, even a null bean; error
     * callbacks leave it false.
     */
    private boolean isFirstLoadComplete;//第一次请求是否请求完毕

    /**
     * Starts loading at once for lazy instances; others wait for loadByManual.
     */
    @Override
    public void initData() {
        if (isLazyLoad)//懒加载直接请求
            getNearbyData();
    }

    /**
     * Fetches only while no response has arrived yet, so once the first request answers, later
     * manual calls do nothing; calls made before that answer each send their own request.
     */
    @Override
    public void loadByManual() {
        if (!isFirstLoadComplete)//isFirstLoadComplete是否调用过一次，false没调用过一次
            getNearbyData();
    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_nearby_fragment;
    }

    /**
     * Starts in list mode: attaches the list adapter, wires refresh, load-more and child clicks,
     * and prepares the grid adapter with its own load-more listener without attaching it.
     */
    @Override
    public void initView() {
        isLazyLoad = getArguments().getBoolean("isLazyLoad");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        nearbyReccler.setLayoutManager(linearLayoutManager);
        adapter2 = new NearFragmentAdapter2(null);
        nearbyReccler.setAdapter(adapter2);
        /**
         * 下拉刷新
         */
        nearbyRefresh.setOnRefreshListener(this);
        /**
         * 上拉加载
         */
        adapter2.openLoadAnimation(1);
        // Load-more is tied to nearbyReccler, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter2.setEnableLoadMore(true);
        adapter2.setOnLoadMoreListener(this, nearbyReccler);
        // Routes list child clicks to this fragment's onItemChildClick.
        adapter2.setOnItemChildClickListener(this);//条目中子条目的设置
        //初始化九宫格adapter
        meParticularsAdapter = new MeParticularsAdapter(null);
        // This listener is only reached if this first grid adapter is attached, and onClick
        // replaces it with a new adapter before attaching one.
        meParticularsAdapter.setOnItemChildClickListener(this);
        /**
         * 上拉加载
         */
        meParticularsAdapter.setEnableLoadMore(true);
        meParticularsAdapter.setOnLoadMoreListener(this, nearbyReccler);
        meParticularsAdapter.openLoadAnimation(546);
    }

    /**
     * Switches display mode. Each branch builds a new empty adapter, sets a new layout manager,
     * attaches the adapter and calls getNearbyData to fill it again from offset 0.
     */
    @Override
    @OnClick({R.id.nearby_imgCut, R.id.nearby_imgCut2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nearby_imgCut:
                // Swap the icons so the visible one offers the other mode.
                nearbyImgCut.setVisibility(View.GONE);
                nearbyImgCut2.setVisibility(View.VISIBLE);
                // Replacing the field means getNearbyData now fills this new grid adapter, and the
                // rows held by the previous one are dropped.
                meParticularsAdapter = new MeParticularsAdapter(null);//切换为九宫格
                meParticularsAdapter.openLoadAnimation(546);
                meParticularsAdapter.setOnLoadMoreListener(this, nearbyReccler);
                // Span count 3 places rows three to a line, e.g. 10 rows fill four lines
                // (3+3+3+1).
                nearbyReccler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                nearbyReccler.setAdapter(meParticularsAdapter);
                // Also replaces adapter2's data, so the list adapter stays filled with the first
                // page while hidden.
                getNearbyData();//数据请求
                // In the grid, tapping a child opens NearFragmentXq for that row's contentId
                // instead of using the list actions in onItemChildClick.
                meParticularsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reassigns the field to the adapter that was clicked, which here is the
                        // same grid instance.
                        meParticularsAdapter = (MeParticularsAdapter) adapter;
                        NearFragmentBean.RowsBean rowsBean = meParticularsAdapter.getItem(position);
                        Intent intent = new Intent(getActivity(), NearFragmentXq.class);
                        intent.putExtra("contentId", rowsBean.getContentId());
                        startActivity(intent);
                    }
                });
                break;
            case R.id.nearby_imgCut2:
                nearbyImgCut2.setVisibility(View.GONE);
                nearbyImgCut.setVisibility(View.VISIBLE);
                nearbyReccler.setLayoutManager(new LinearLayoutManager(getContext()));
                // A new list adapter starts empty, so LoadMoreData's offset counts from 0 until
                // getNearbyData's response fills it with 10 rows.
                adapter2 = new NearFragmentAdapter2(null);
                adapter2.setOnLoadMoreListener(this, nearbyReccler);
                nearbyReccler.setAdapter(adapter2);
                getNearbyData();
                // Restores the same child-click routing initView set up for the first list
                // adapter.
                adapter2.setOnItemChildClickListener(this);//条目中子条目的设置，同初始列表
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on the main thread, so adapter changes here are made on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeDataEvent homeDataEvent) {
        // Only the list adapter's rows are patched; the grid adapter's rows are left as they are.
        List<NearFragmentBean.RowsBean> data = adapter2.getData();
        NearFDetailsTopBean rowsBean = homeDataEvent.getRowsBean();
        // A load value of "load" triggers a full refetch; getLoad() is called without a null
        // check, so the event must carry a value.
        if (homeDataEvent.getLoad().equals("load")) {
            getNearbyData();
        }
        // Without a row in the event, only the refetch above can happen.
        if (null != rowsBean) {
            for (NearFragmentBean.RowsBean bean : data) {
                // Row ids are strings and event ids are ints, so each row id goes through
                // parseInt; a row id that is not numeric throws NumberFormatException.
                if (Integer.parseInt(bean.getContentId()) == rowsBean.getContentId()) {
                    if(homeDataEvent.isDel()){
                        // Removing during the for-each works here only because the break right
                        // below ends the loop before the iterator is used again.
                        data.remove(bean);
                    }else {
                        bean.setLikeNum(rowsBean.getLikeNum());
                        bean.setCollection(rowsBean.isCollection());
                        // The row keeps its comment count as a String, so the int is converted by
                        // appending "".
                        bean.setCommentNum(rowsBean.getCommentNum() + "");
                        bean.setThumbUp(rowsBean.isThumbUp());
                    }
                    // Refreshes the whole list because a removal shifts every later position.
                    adapter2.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 数据请求
     */
    public void getNearbyData() {
        // Shows the spinner before sending; the response handler turns it off.
        nearbyRefresh.setRefreshing(true);
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/content/getContentsByAdd");
        // Every call asks for offset 0 and 10 rows, so refreshes and mode switches replace the
        // data rather than append to it.
        request.put("offset", "0");
        request.put("limit", "10");
        // Coordinates are stored as strings with "0" as the default; lat and lng are only sent
        // when both pass StringUtil.isNotNull.
        String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        // The request is only built and sent when a user is present.
        if (UserManager.getInstance().getUser() != null) {
            request.put("uuid", UserManager.getInstance().getUser().getUuid());
            request.put("uid", UserManager.getInstance().getUser().getUid());
            request.setListener(new SimpleListener<NearFragmentBean>() {
                @Override
                public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                    if (nearFragmentBean != null) {
                        // Both adapters receive the same rows from one response, so either mode
                        // shows the same first page.
                        adapter2.setNewData(nearFragmentBean.getRows());
                        meParticularsAdapter.setNewData(nearFragmentBean.getRows());
                    } else {
                        ToastUtil.showToast(getString(R.string.Network_error));
                    }
                    // The spinner and the first-load flag are set after the if/else, so a null
                    // bean also ends the refresh and counts as the first load.
                    nearbyRefresh.setRefreshing(false);//刷新结束
                    isFirstLoadComplete = true;
                }

                @Override
                public void onErrorListener(Request r, String error) {
                    // After the default handling, the error text from the request is shown as a
                    // toast.
                    super.onErrorListener(r, error);
                    ToastUtil.showToast(error);
                }
            });
            request.start();
        }
    }

    /**
     * //上拉加载刷新
     */
    private void LoadMoreData() {
        // The offset is the list adapter's row count; e.g. after one page of 10 rows the next
        // request asks for offset "10" and gets rows 11–20.
        int num = adapter2.getData().size();
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/content/getContentsByAdd");
        request.put("offset", "" + num);
        request.put("limit", "10");
        // Needs a logged-in user, since getUser() is used without a null check here and at the uid
        // line below.
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
        String log = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }

        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                //列表和宫格共用同一份数据，加到屏上的那个
                BaseQuickAdapter shown = (BaseQuickAdapter) nearbyReccler.getAdapter();
                // Only a non-null bean appends rows, and they go to the adapter attached at the
                // moment the response arrives.
                if (nearFragmentBean != null) {
                    shown.addData(nearFragmentBean.getRows());
                }
                // A null bean or an empty page calls loadMoreEnd so no further pages are
                // requested; e.g. a page of 10 rows calls loadMoreComplete and a later scroll asks
                // again, while a page of 0 rows stops paging.
                if (nearFragmentBean == null || nearFragmentBean.getRows().isEmpty()) {
                    shown.loadMoreEnd();
                } else {
                    shown.loadMoreComplete();
                }
            }
        });
        request.start();
    }

    /**
     * Unbinds the ButterKnife views when the fragment's view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by either adapter when the user scrolls to the end.
     */
    @Override
    public void onLoadMoreRequested() {
        //上拉加载刷新
        LoadMoreData();
    }

    /**
     * Pull-to-refresh reloads the first page and replaces both adapters' data.
     */
    @Override
    public void onRefresh() {
        //刷新数据
        getNearbyData();
    }

    /**
     * Dispatches list child clicks by view id. The cast holds because only list adapters route
     * their child clicks here. The row comes from the adapter by position, and its later request
     * callbacks look the row up again at that same position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final NearFragmentAdapter2 myAdapter = (NearFragmentAdapter2) adapter;
        final NearFragmentBean.RowsBean item = myAdapter.getItem(position);
        final BottomDialogFragment dialog = new BottomDialogFragment();
        // findViewById searches the clicked view and its children, so this is the clicked icon
        // when the like icon itself was tapped and null for unrelated children; the same holds for
        // the collect and comment lookups below.
        final ImageView clickView = (ImageView) view.findViewById(R.id.home_data_dzT);//点赞
        final ImageView collectionView = (ImageView) view.findViewById(R.id.home_data_sc);//收藏
        final ImageView plView = (ImageView) view.findViewById(R.id.home_data_plImg);//评论
        // Non-null only when the clicked child contains the image, and only then is the double-tap
        // handler below installed.
        ImageView clickImg = (ImageView) view.findViewById(R.id.home_data_image);//双击
        switch (view.getId()) {
            case R.id.home_data_GuanText://关注
                // Followed rows send the delete request, others the add request; the UI flag
                // changes only after the server confirms.
                if (item.isUserFollow() == true) {
                    setGzFalse(item, position, myAdapter);
                } else {
                    setGzTrue(item, position, myAdapter);
                }
                break;
            case R.id.home_data_icon://头像
                clickIcon(item, position);
                break;
            case R.id.home_data_plImg://评论
                // Opens the comment dialog for this row, passing its current comment count for the
                // header, then requests the first page of comments.
                getCommetnLayout(dialog, item.getContentId(), plView, item.getCommentNum());
                getPlData(item.getContentId());
                break;
            case R.id.home_data_dzT://点赞t
                // Cancelling a like goes straight through, while adding one is refused with a
                // toast when UtilityHelp.isFastClick reports a repeated tap.
                if (item.isThumbUp() == true) {
                    clickNo(item, position, myAdapter);//取消点赞
                    UtilityHelp.setBtnAnimtroin(clickView);
                } else {
                    if (UtilityHelp.isFastClick()) {
                        ToastUtil.showToast(getString(R.string.repeatClick));
                    } else {
                        clickOk(item, position, myAdapter);//点赞
                        UtilityHelp.setBtnAnimtroin(clickView);
                    }
                }
                break;
            case R.id.home_data_sc://收藏
                // Toggles the collected state the same way, with an icon animation either way and
                // no repeated-tap check.
                if (item.isCollection() == true) {
                    getCollectionF(item, position, myAdapter);//收藏取消
                    UtilityHelp.setBtnAnimtroin(collectionView);
                } else {
                    getCollectionT(item, position, myAdapter);//收藏
                    UtilityHelp.setBtnAnimtroin(collectionView);
                }
                break;
            case R.id.home_data_fenx://分享
                // Opens the report action sheet for this row.
                setReport(item);
                break;
        }

        // Installed on the image found in this click, replacing any earlier touch listener on it;
        // a double tap toggles the like through the same requests, with no repeated-tap check.
        if (clickImg != null) {
            clickImg.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    if (item.isThumbUp() == true) {
                        clickNo(item, position, myAdapter);//取消点赞
                    } else {
                        clickOk(item, position, myAdapter);
                    }
                }
            }));
        }
    }

    /**
     * 点赞
     *
     * @param rowsBean
     * @param position
     * @param myAdapter
     */
    private void clickOk(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/thumbUp/click/" + rowsBean.getContentId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                // A null or false result is treated the same way and only shows the network error
                // toast, leaving the row unchanged.
                if (result != null && result == true) {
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
     * 取消点赞
     *
     * @param rowsBean
     * @param position
     * @param myAdapter
     */
    private void clickNo(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/thumbUp/cancel/" + rowsBean.getContentId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result != null && result == true) {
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
     * 关注设置
     *
     * @param rowsBean
     * @param position
     * @param myAdapter
     */
    private void setGzTrue(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        // Uses the one-argument Request constructor, unlike the feed and like requests, which pass
        // "get".
        Request request = new Request("https://www.app-server.example:18080/hgcms/follow/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", rowsBean.getUserId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                // The result bean is dereferenced directly, so a null response body would throw
                // here; any result other than "1" shows the network error toast.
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
     * ,取消关注
     *
     * @param rowsBean
     * @param position
     * @param myAdapter
     */
    private void setGzFalse(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/follow/del");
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
     * 收藏
     *
     * @param rowsBean
     * @param position
     * @param myAdapter
     */
    private void getCollectionT(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/collection/add");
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
     * 取消收藏
     *
     * @param rowsBean
     * @param position
     * @param myAdapter
     */
    private void getCollectionF(final NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/collection/del");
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
     * 分享&举报
     *
     * @param item
     */
    private void setReport(final NearFragmentBean.RowsBean item) {
        new AlertView(getString(R.string.moreReport), null, getString(R.string.moreCancel), null,
                new String[]{getString(R.string.ljMessage), getString(R.string.nrbdMessage)},
                getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://垃圾信息
                        Request request = new Request("https://www.app-server.example:18080/hgcms/notifyReport/add");
                        request.put("uid", UserManager.getInstance().getUser().getUid());
                        // The report targets the content id, not the author.
                        request.put("target", item.getContentId());
                        request.put("targetType", "content");
                        request.put("content", getString(R.string.ljMessage));
                        request.put("uuid", UserManager.getInstance().getUser().getUuid());
                        request.setListener(new SimpleListener<ResultMessageBean>() {
                            @Override
                            public void onResponseListener(Request request, ResultMessageBean result) {
                                // Success shows a fixed message; any other result shows the
                                // server's message.
                                if (result.getResult().equals("1")) {
                                    ToastUtil.showToast("举报成功");
                                } else {
                                    ToastUtil.showToast(result.getMessage());
                                }
                            }
                        });
                        request.start();
                        break;
                    case 1://内容不当
                        // Same request as the first reason, differing only in the content text.
                        Request request1 = new Request("https://www.app-server.example:18080/hgcms/notifyReport/add");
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
                    case 2://分享
                        showShare(item.getUserName(), item.getContent(), item.getMap().getImg(), item.getContentId());
                        break;
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * Builds a share sheet whose title joins the author's name with a fixed invitation on a second
     * line, whose text is the post content, and whose image is the post's image URL. The shared
     * link carries the contentId as a query value.
     */
    public void showShare(String userName, String content, String img, String contentId) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(userName + "的动态" + "\n" + "快来一起看看吧");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText(content);
        oks.setImageUrl(img);//网络图片rul
        oks.setUrl("https://www.app-server.example:18080/hgcms/index.html?contentId=" + contentId + "?");//分享内容链接
        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * 跳转到个人界面
     *
     * @param rowsBean
     */
    private void clickIcon(NearFragmentBean.RowsBean rowsBean, int position) {
        Intent intent = new Intent(getContext(), NearFragmentTabXq.class);
        intent.putExtra("userId", rowsBean.getUserId());
        intent.putExtra("tag", position);
        startActivity(intent);
    }

    /**
     * 发送请求获取评论数据
     */
    public void getPlData(String contentId) {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/comment/list");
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
                ToastUtil.showToast(getString(R.string.Network_error));
            }
        });
        request.start();
    }

    /**
     * 获取评论内容，发送给服务器
     */
    public void getCommetn(EditText editText, String contentId) {
        editText.setCursorVisible(false);
        if (editText.length() > 0) {
            String comment = editText.getText().toString().trim();
            setCommentRequst(comment, contentId);
            editText.setText("");
        } else {
            ToastUtil.showToast(getString(R.string.Noblankcommentallowed));
        }
    }

    /**
     * 发送评论内容给服务器，判断是否评论成功，
     *
     * @param comment
     * @param contentId
     */
    public void setCommentRequst(String comment, final String contentId) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/comment/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", contentId);
        request.put("content", comment);
        request.put("parentId", "");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    getPlData(contentId);//重新获取数据
                } else {
                    ToastUtil.showToast(getString(R.string.Noblankcommentallowed));
                }
            }
        });
        request.start();
    }


    /**
     * 评论的布局
     *
     * @param dialog
     * @param contentId
     */
    public void getCommetnLayout(final BottomDialogFragment dialog, final String contentId, ImageView plView, final String cmmentNub) {
        if (plView != null) {
            UtilityHelp.setBtnAnimtroin(plView);
        }
        //加载评论布局
        dialog.setFragmentManager(getFragmentManager())
                .setViewListener(new BottomDialogFragment.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        // Overwrites the fragment-level field, so onActivityResult and getCommetn
                        // act on the box of the dialog bound last.
                        editText = (MsgEditText) v.findViewById(R.id.nearFragment_edittext);//获取输入的回复信息
                        TextView plImg = (TextView) v.findViewById(R.id.nearFragment_pl);
                        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.home_dataXq_recycler);
                        TextView contentNum = (TextView) v.findViewById(R.id.contentNum);
                        // The count comes from the row at the time the dialog opens and is not
                        // updated after a comment is added here.
                        contentNum.setText(cmmentNub);
                        ImageView content_black = (ImageView) v.findViewById(R.id.content_return);
                        content_black.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialogFragment();
                            }
                        });
                         // at 监听框框
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // count == 1 means one character was inserted, but the test reads
                                // the last character of the whole text; e.g. typing "@" at the end
                                // of "hi" gives "hi@" and opens the picker with request code 2,
                                // while inserting "@" in the middle does not.
                                if (count == 1) {
                                    if (s.charAt(s.length() - 1) == AT.charAt(0)) {
                                        Intent intent = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                                        intent.putExtra("uid", UserManager.getInstance().getUser().getUid());
                                        intent.putExtra("at",AT);
                                        intent.putExtra("type",1);
                                        // Request code 2 is the code onActivityResult checks.
                                        startActivityForResult(intent,2);
                                    }
                                }
                                if (count == 1) {
                                    // The same one-character test for the last character opens
                                    // NearPoundKeyAct, also with request code 2.
                                    if (s.charAt(s.length() - 1) == POUND_KEY.charAt(0)) {
                                        startActivityForResult(new Intent(getActivity(),NearPoundKeyAct.class),2);
                                    }
                                }
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                // Removing and re-adding this watcher leaves it registered on the
                                // box.
                                editText.removeTextChangedListener(this);
                                editText.addTextChangedListener(this);
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // A new adapter for each dialog replaces the field, so getPlData fills the
                        // list of the dialog opened last.
                        fragmentXqAdapter = new NearFragmentXqAdapter(null);
                        recyclerView.setAdapter(fragmentXqAdapter);
                        plImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCommetn(editText, contentId);
                            }
                        });
                        // Called after the adapter above exists, so the first page of comments
                        // lands in this dialog's list.
                        getPlData(contentId);
                        //长按自己的评论：删除
                        fragmentXqAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                            @Override
                            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                                // Long press only offers deletion when the current user's uid
                                // equals the comment's userId; returning true consumes the press,
                                // and false leaves it for other handlers.
                                final NearFragmentXqBean.RowsBean rowsBean = (NearFragmentXqBean.RowsBean) adapter.getItem(position);
                                //判断uid
                                if (UserManager.getInstance().getUser().getUid().equals(rowsBean.getUserId())) {
                                    FastDialog.showListDialog(new String[]{getString(R.string.delete)}).show(getFragmentManager(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The comment's contentId is passed on so the list can
                                            // be refetched after deletion.
                                            setCommentDel(rowsBean.getCommentId(), rowsBean.getContentId());
                                        }
                                    });
                                    return true;
                                }
                                return false;
                            }
                        });
                        //条目中评论的子条目的点击
                        fragmentXqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reassigns the field to the clicked adapter, which is this
                                // dialog's comment adapter.
                                fragmentXqAdapter = (NearFragmentXqAdapter) adapter;
                                final NearFragmentXqBean.RowsBean rowsBean = fragmentXqAdapter.getItem(position);
                                switch (view.getId()) {
                                    case R.id.near_comment_layout://对评论的回复
                                        // A second, short dialog for replying: the hint is the
                                        // reply prefix plus the commenter's name, and its height
                                        // is screen height / 12, e.g. 1920 px gives 160 px.
                                        final BottomDialogFragment dialogFragment = new BottomDialogFragment();//二级评论
                                        dialogFragment.setFragmentManager(getFragmentManager())
                                                .setViewListener(new BottomDialogFragment.ViewListener() {
                                                    @Override
                                                    public void bindView(final View v) {
                                                        final EditText comment = (EditText) v.findViewById(R.id.near_comment_edittext);
                                                        comment.setHint(getString(R.string.replycomment) + rowsBean.getName());
                                                        TextView commentImg = (TextView) v.findViewById(R.id.near_comment_pl);
                                                        commentImg.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // The replied-to comment's id becomes the parentId,
                                                                // and the reply dialog is passed along so it can be
                                                                // closed on success.
                                                                setSecondaryComment(rowsBean.getContentId(), comment.getText().toString(), rowsBean.getCommentId(), dialogFragment);
                                                            }
                                                        });
                                                    }
                                                })
                                                .setLayoutRes(R.layout.near_twocomment_layout)
                                                .setDimAmount(0.2f)
                                                .setTag("BottomDialog")
                                                .setCancelOutside(true)
                                                .setHeight(new Double(UtilityHelp.getScreenHeight(getContext()) / 12).intValue())
                                                .show();
                                        break;
                                    case R.id.nearFragmentXq_icon://个人详情界面
                                        // Opens the commenter's detail screen with only the
                                        // userId; unlike clickIcon, it adds no "tag" extra.
                                        Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                                        intent.putExtra("userId", rowsBean.getUserId());
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.near_dialog_bottom_layout)
                .setDimAmount(0.5f)
                .setTag("BottomDialog")
                .setCancelOutside(true)
                .setHeight(new Double(UtilityHelp.getScreenHeight(getContext()) / 1.5).intValue())
                .show();
    }

    /**
     * Only request code 2 with result code 3 is handled: the returned "userName" extra is inserted
     * as an @ span into editText, which therefore has to be bound by a comment dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 3) {
            editText.addAtSpan(null,data.getStringExtra("userName"));
        }
    }

    /**
     * 二级评论
     *
     * @param contentId
     * @param content
     * @param parentId
     */
    public void setSecondaryComment(final String contentId, String content, String parentId, final BottomDialogFragment dialogFragment) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/comment/add");
        // The body fields use request.add while uuid uses put, as in setCommentDel.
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

    /***
     * 评论删除
     *
     * @param commentId
     */
    public void setCommentDel(String commentId, final String contentId) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/comment/deletePL");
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
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

}
