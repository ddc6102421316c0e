/*
 * Loads the followers of the user whose id comes in the fragment's "uid" argument and shows them
 * sorted in a ListView, with a letter side bar for jumping through the list. initView reads the
 * uid and starts the first fetch, and pull-to-refresh runs the same fetch again. Each fetch
 * rebuilds the shared list of User entries and swaps in a new SortAdapter. Row taps and side-bar
 * jumps both index straight into that list. A separate paging path appends rows to a
 * BaseQuickAdapter through its load-more callbacks.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFFens;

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
 * <p>
 *     粉丝
 * </>
 */
public class MeFFensActivity extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * ButterKnife fills these three view fields in onCreateView and clears them in onDestroyView,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.meFFens_refresh)
    SwipeRefreshLayout meFFensRefresh;
    @BindView(R.id.meFFs_SideBar)
    SideBar meFFsSideBar;
    @BindView(R.id.meFFens_Rv)
    ListView meFFensRv;
    private MeFFriendActAdapter meFFriendActAdapter;
    Unbinder unbinder;
    private String uid;
    /**
     * Sorted entries behind the ListView; side-bar jumps and row clicks use ListView positions as
     * indexes into this list, so it must stay in the adapter's order.
     */
    private  List<User> list = new ArrayList<>();
    private SortAdapter adapter;

    @Override
    public void initView() {
        // Needs an arguments Bundle, or this call throws; the uid read here is sent with every
        // request.
        uid = getArguments().getString("uid");
        // Starts the first full fetch, which also shows the refresh spinner.
        setMeFFensRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        meFFriendActAdapter = new MeFFriendActAdapter(null);
        meFFriendActAdapter.setOnItemChildClickListener(this);
        meFFensRefresh.setOnRefreshListener(this);
        meFFsSideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Linear scan for the first entry whose first letter matches, ignoring case; e.g.
                // picking "b" over [Amy, Bob, Ben] scrolls to position 1, and if no letter matches
                // the list does not move.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        meFFensRv.setSelection(i);
                        break;
                    }
                }
            }
        });
        meFFensRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                // The clicked position is used directly as an index into list, which holds because
                // the adapter was built from this same list.
                String userId = list.get(position).getUserId();
                intent.putExtra("userId", userId);
                intent.putExtra("tag", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getMyLayout() {
        return  R.layout.activity_me_ffens;
    }

    @Override
    public void initData() {
    }



    @Override
    public void onClick(View view) {

    }

    public void setMeFFensRefresh() {
        setFansListData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One request with offset 0 and limit 1000 fetches the list in a single page; the spinner
     * stays on until the response arrives.
     */
    private void setFansListData() {
        meFFensRefresh.setRefreshing(true);
        Request request = new Request("get", "https://api.fanclub.example:18080/hgcms/follow/fansList");
        request.put("offset", "0");
        request.put("limit", "1000");
        request.put("uid", uid);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request r, MeFriendlistBean response) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if (response!=null) {
                    // Cleared first so a refresh replaces the entries instead of adding them a
                    // second time.
                    list.clear();
                    List<String> stringList = new ArrayList<>();
                    for (MeFriendlistBean.RowsBean friendlistBean : response.getRows()) {
                        String name= friendlistBean.getUserName();
                        stringList.add(name);
                    }
                    // Names and rows line up by index, so entry i takes its image, user id, club
                    // and company flags and admin id from row i. Each addition re-sorts the list
                    // and sets a new SortAdapter, so after the last row the ListView shows the
                    // whole list in sorted order.
                    for (int i = 0; i < stringList.size(); i++) {
                        list.add(new User(stringList.get(i), response.getRows().get(i).getImg(), response.getRows().get(i).getUserId(),response.getRows().get(i).isClubType(),
                                response.getRows().get(i).isCompany(),response.getRows().get(i).getAdminId()));
                        Collections.sort(list);
                        adapter = new SortAdapter(getActivity(), list);
                        meFFensRv.setAdapter(adapter);
                    }
                    if (adapter != null) {   //没有数据时上面不会重设适配器，清空的列表要通知它
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // A null response leaves the current entries on screen and only shows the
                    // network error text.
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
                // Reached from both branches, so the spinner stops after success and after
                // failure.
                meFFensRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    //    列表项的点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the meFriend_layout child opens the profile screen, passing that row's
        // user id and its position.
        MeFFriendActAdapter meFFriendActAdapter = (MeFFriendActAdapter) adapter;
        MeFriendlistBean.RowsBean friendlist = meFFriendActAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.meFriend_layout:
                Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                String userId = friendlist.getUserId();
                intent.putExtra("userId", userId);
                intent.putExtra("tag", position);
                startActivity(intent);
                break;
        }
    }

    //    加载更多
    private void LoadMoreData() {
        // Paging starts at the number of rows already loaded; with 20 rows loaded this asks for
        // offset 20 and limit 10, which is rows 20 to 29.
        int itemCount = meFFriendActAdapter.getItemCount();
        Request request = new Request("get", "https://api.fanclub.example:18080/hgcms/follow/fansList");
        request.put("offset", itemCount + "");
        request.put("limit", "10");
        request.put("uid", uid);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request r, MeFriendlistBean response) {
                if (response != null) {
                    meFFriendActAdapter.addData(response.getRows());
                    // An empty page calls loadMoreEnd, which stops further load-more requests; a
                    // page with rows calls loadMoreComplete so the next one can be requested.
                    if (response.getRows().isEmpty()) {
                        meFFriendActAdapter.loadMoreEnd();
                    } else {
                        meFFriendActAdapter.loadMoreComplete();
                    }
                }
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
        // Pull-to-refresh reloads the whole list from offset 0.
        setFansListData();
    }
}
