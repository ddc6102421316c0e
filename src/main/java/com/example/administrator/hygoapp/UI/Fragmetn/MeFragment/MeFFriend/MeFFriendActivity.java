/*
 * Shows the friends of the user whose id arrives in the "uid" argument as a sorted list with a
 * letter side bar. initView reads that id and calls setFriendData, which fetches up to 1000 rows
 * in one GET, turns each row into a User, sorts the shared list and shows it through a
 * SortAdapter. The side bar and the row click listener both read that same sorted list, so a
 * ListView position is also an index into it. Pull-to-refresh reruns the fetch, while
 * onLoadMoreRequested pages through MeFFriendActAdapter using its item count as the offset.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFFriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.MeFFriendActAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.Helper.SideBar;
import com.example.administrator.hygoapp.Helper.SortAdapter;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.User;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的好友
 */

public class MeFFriendActivity extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * This is a ListView, not a RecyclerView; it shows the SortAdapter built from list.
     */
    @BindView(R.id.meFirend_recycler)
    ListView meFirendRecycler;
    @BindView(R.id.meFirend_refresh)
    SwipeRefreshLayout meFirendRefresh;
    @BindView(R.id.meFFriend_SideBar)
    SideBar meFFriendSideBar;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Paging adapter read by LoadMoreData and onItemChildClick; its item count gives the offset of
     * the next page.
     */
    private MeFFriendActAdapter meFFriendActAdapter;
    private String uid;
    /**
     * Rebuilt on every full load and stays null until a response with at least one row arrives.
     */
    private SortAdapter adapter;
    /**
     * Sorted rows behind the ListView; the side bar and row clicks index into it, so its order
     * must match the adapter's.
     */
    private List<User> list = new ArrayList<>();

    @Override
    public void initData() {
    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_me_ffriend;
    }

    @Override
    public void initView() {
        // Expects an arguments bundle carrying "uid", which is sent as the uid parameter of every
        // request.
        Bundle arguments = getArguments();
        uid = arguments.getString("uid");
        // Starts the first load at once; it calls setRefreshing on the bound SwipeRefreshLayout,
        // so the ButterKnife fields must already be set here.
        MeFriendRefresh();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // Created with no data, so its first getItemCount() is zero and the first page starts at
        // offset 0.
        meFFriendActAdapter = new MeFFriendActAdapter(null);
        meFFriendActAdapter.setOnItemChildClickListener(this);
        meFirendRefresh.setOnRefreshListener(this);
        meFFriendSideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scans from the top and stops at the first match, e.g. picking "b" selects the
                // first row whose first letter is "B"; if no row matches, the list does not move.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        meFirendRecycler.setSelection(i);
                        break;
                    }
                }
            }
        });
        meFirendRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                // The position indexes the sorted list directly because the adapter was built from
                // that same list.
                String userId = list.get(position).getUserId();
                intent.putExtra("userId", userId);
                // The clicked row position travels as the "tag" extra beside the user id.
                intent.putExtra("tag", position);
                startActivity(intent);

            }
        });
    }

    /**
     * 我的好友
     *
     */
    public void MeFriendRefresh() {
        setFriendData();
    }

    @OnClick({})
    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the returned Unbinder is kept so
        // onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so any response that arrives afterwards must not touch
        // them.
        unbinder.unbind();
    }


    /**
     * 得到好友
     */
    private void setFriendData() {
        // The spinner stays on until the response handler turns it off.
        meFirendRefresh.setRefreshing(true);
        Request request = new Request("get", "https://www.cms-server.example:18080/hgcms/friend/list");
        // Offset 0 with limit 1000 asks for the whole list in a single page of at most 1000
        // friends.
        request.put("offset", "0");
        request.put("limit", "1000");
        request.put("uid", uid);
        // The signed-in user's uuid goes along with the uid of the list owner.
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {

            @Override
            public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if (meFriendlistBean != null) {
                    // Cleared before refilling so a refresh replaces the rows instead of appending
                    // to them.
                    list.clear();
                    List<String> strings = new ArrayList<>();
                    for (MeFriendlistBean.RowsBean rowsBean : meFriendlistBean.getRows()) {
                        strings.add(rowsBean.getUserName());
                    }
                    // Names were collected in row order, so index i pairs each name with its own
                    // row, e.g. the third name with getRows().get(2).
                    for (int i = 0; i < strings.size(); i++) {
                        list.add(new User(strings.get(i), meFriendlistBean.getRows().get(i).getImg(), meFriendlistBean.getRows().get(i).getUserId(), meFriendlistBean.getRows().get(i).isClubType(), meFriendlistBean.getRows().get(i).isCompany(), meFriendlistBean.getRows().get(i).getAdminId()));
                        // Sorting and rebuilding the adapter happen after each added row, so once
                        // the loop ends the ListView shows every row in sorted order.
                        Collections.sort(list);
                        adapter = new SortAdapter(getActivity(), list);
                        meFirendRecycler.setAdapter(adapter);
                    }
                    if (adapter != null) {   //没有数据时上面不会重设适配器，清空的列表要通知它
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null body is reported as a network error and the old rows stay on screen.
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                // Reached on both the data and the error path, but not after the early return
                // above.
                meFirendRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    /**
     * 加载更多数据
     */
    private void LoadMoreData() {
        // Rows already held become the offset, e.g. 20 loaded rows give offset 20 with limit 10.
        int count = meFFriendActAdapter.getItemCount();
        Request request = new Request("get", "https://www.cms-server.example:18080/hgcms/friend/list");
        request.put("offset", count + "");
        request.put("limit", "10");
        request.put("uid", uid);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {

            @Override
            public void onResponseListener(Request r, MeFriendlistBean meFriendlistBean) {
                if (meFriendlistBean != null) {
                    meFFriendActAdapter.addData(meFriendlistBean.getRows());
                }
                // A null body or an empty page ends paging; any other page marks this load done so
                // the adapter may ask again.
                if (meFriendlistBean == null || meFriendlistBean.getRows().isEmpty()) {
                    meFFriendActAdapter.loadMoreEnd();
                } else
                    meFFriendActAdapter.loadMoreComplete();

            }
        });
        request.start();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    /**
     * 下滑刷新
     */
    @Override
    public void onRefresh() {
        // Reruns the full 1000-row load, replacing the current list.
        setFriendData();
    }

    /**
     * 跳转详情页
     *
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the click comes from a MeFFriendActAdapter; the cast throws for any other
        // adapter.
        MeFFriendActAdapter meFFriendActAdapter = (MeFFriendActAdapter) adapter;
        MeFriendlistBean.RowsBean item = meFFriendActAdapter.getItem(position);
        // Only the meFriend_layout child opens the user detail page; clicks on other child ids do
        // nothing.
        switch (view.getId()) {
            case R.id.meFriend_layout:
                Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                String userId = item.getUserId();
                intent.putExtra("userId", userId);
                intent.putExtra("tag", position);
                startActivity(intent);
                break;
        }
    }
}
