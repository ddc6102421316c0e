/*
 * Shows the chat groups of one activity in a three-column grid and opens a group's detail page
 * when one is tapped. groupData loads the first page of ten from initView, onResume and
 * pull-to-refresh, replaces the adapter data and switches between the list and an empty-state
 * view. It also stores each group's id, image and name through HxUserDAO. LoadMoreData requests
 * the next page starting at the current item count and appends it only if the list was not
 * replaced in the meantime. View fields exist only between onCreateView and onDestroyView, so
 * responses check for that.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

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
import com.example.administrator.hygoapp.Adapter.ActTabXqQunAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActQunBean;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.utils.HxUserDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情的群聊
 */
public class ActXqTabQun extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.actxqQun_recycler)
    RecyclerView actxqQunRecycler;
    @BindView(R.id.actxqQun_refresh)
    SwipeRefreshLayout actxqQunRefresh;
    /**
     * Kept from onCreateView so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.actxqQun_zwt)
    LinearLayout actxqQunZwt;
    private ActTabXqQunAdapter actTabXqQunAdapter;
    /**
     * Activity row passed in the arguments under "activityXq"; only its id is used here.
     */
    private ActivityFragmentBean.RowsBean rowsBean;
    /**
     * Filter sent with every list request; stays null when the fragment has no arguments.
     */
    private String activityId;
    private Dialog dialog;
    private List<HxUserMessage> list = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment is resumed, so the grid reflects the
        // server state whenever the page is shown again.
        ActQunRefresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_act_xq_tab_qun;
    }


    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (StringUtil.isNotNull(arguments)) {
            // The caller must put an ActivityFragmentBean.RowsBean under "activityXq"; its id is
            // read from it at once.
            rowsBean = (ActivityFragmentBean.RowsBean) arguments.getSerializable("activityXq");
            activityId = rowsBean.getActivityId();
        }

        ActQunRefresh();
        actxqQunRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Created with no data; groupData's response fills it through setNewData.
        actTabXqQunAdapter = new ActTabXqQunAdapter(null);
        actTabXqQunAdapter.setOnItemChildClickListener(this);
        // Attaching the load-more listener to the recycler makes the adapter call
        // onLoadMoreRequested when the user scrolls to its end.
        actTabXqQunAdapter.setOnLoadMoreListener(this, actxqQunRecycler);
        actxqQunRefresh.setOnRefreshListener(this);
        actxqQunRecycler.setAdapter(actTabXqQunAdapter);
    }

    public void ActQunRefresh() {
        groupData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the view fields to null, which is why groupData's response checks getView
        // before touching them.
        unbinder.unbind();
    }


    //根据条件得到相对应的群
    public void groupData() {
        // Shows the refresh spinner for loads started by code as well as by the user's pull; the
        // response handler hides it.
        actxqQunRefresh.setRefreshing(true);
        Request request = new Request("get", "https://api.example:18080/hgcms/chatGroup/list");
        // Always restarts at offset 0 with a page size of 10, the same size LoadMoreData requests.
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("activityId", activityId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        // Coordinates come from shared preferences, with longitude stored under the key "log" and
        // both defaulting to "0"; they are sent only when StringUtil.isNotNull accepts both.
        String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
        String lng = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(lng)) {
            request.put("lat", lat);
            request.put("lng", lng);
        }
        request.setListener(new SimpleListener<ActQunBean>() {
            @Override
            public void onResponseListener(Request r, ActQunBean actQunBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if (actQunBean != null) {
                    // A total of 0 shows the empty-state layout and hides the list without
                    // replacing the adapter's data; any other total replaces the data with this
                    // page.
                    if (actQunBean.getTotal() == 0) {
                        actxqQunZwt.setVisibility(View.VISIBLE);
                        actxqQunRefresh.setVisibility(View.GONE);
                    } else {
                        actTabXqQunAdapter.setNewData(actQunBean.getRows());
                        actxqQunZwt.setVisibility(View.GONE);
                        actxqQunRefresh.setVisibility(View.VISIBLE);
                    }
                    // Runs after either branch above: each row is saved through HxUserDAO.update,
                    // with the Hyphenate group id as hxName along with the group image and name,
                    // and is also appended to list.
                    for (ActQunBean.RowsBean bena : actQunBean.getRows()) {
                        //添加
                        String hxGroupId = bena.getHxGroupId();
                        String chatGroupImg = bena.getChatGroupImg();
                        String groupName = bena.getGroupName();
                        HxUserMessage hxUserMessage = new HxUserMessage();
                        hxUserMessage.hxName=hxGroupId;
                        hxUserMessage.image = chatGroupImg;
                        hxUserMessage.name = groupName;
                        HxUserDAO.update(getContext(), hxUserMessage);
                        list.add(hxUserMessage);
                    }
                } else {
                    // A null response is treated as a network failure: the empty state is shown
                    // along with a toast.
                    actxqQunZwt.setVisibility(View.VISIBLE);
                    actxqQunRefresh.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                // Stops the spinner after both the null and the non-null response.
                actxqQunRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActTabXqQunAdapter qunAdapter = (ActTabXqQunAdapter) adapter;
        // position indexes the adapter's data, so it maps the clicked cell to the
        // ActQunBean.RowsBean shown in it.
        ActQunBean.RowsBean item = qunAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ActXq_layout:
                Intent intent = new Intent(getContext(), AcTitleQunXq.class);
                Bundle bundle = new Bundle();
                // AcTitleQunXq reads this extra as a String
                bundle.putString("chatGroupId", String.valueOf(item.getChatGroupId()));
                bundle.putString("hxGroupId", item.getHxGroupId());
                bundle.putString("hxGroupName", item.getGroupName());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void LoadMoreData() {
        // The offset is the adapter's item count minus one, taken to equal the number of loaded
        // rows: with ten rows plus the one extra row the adapter counts, count is 10 and rows are
        // requested from index 10.
        final int count = actTabXqQunAdapter.getItemCount() - 1;
        Request request = new Request("get", "https://api.example:18080/hgcms/chatGroup/list");
        request.put("offset", count + "");
        request.put("limit", "10");
        request.put("activityId", activityId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
        String lng = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(lng)) {
            request.put("lat", lat);
            request.put("lng", lng);
        }
        request.setListener(new SimpleListener<ActQunBean>() {
            @Override
            public void onResponseListener(Request r, ActQunBean actQunBean) {
                if (actTabXqQunAdapter.getData().size() != count) {   //请求后列表已刷新过，这一页不再接上，免得重复
                    return;
                }
                if (actQunBean != null) {
                    actTabXqQunAdapter.addData(actQunBean.getRows());
                }
                // A missing or empty page ends load-more so the adapter stops asking; a non-empty
                // page lets it ask again at the next scroll to the end.
                if (actQunBean == null || actQunBean.getRows().isEmpty()) {
                    actTabXqQunAdapter.loadMoreEnd();
                } else {
                    actTabXqQunAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                // A request error also ends load-more, so scrolling to the end does not retry.
                actTabXqQunAdapter.loadMoreEnd();
            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from offset 0 through groupData, replacing any pages appended by
        // LoadMoreData.
        groupData();
    }
}
