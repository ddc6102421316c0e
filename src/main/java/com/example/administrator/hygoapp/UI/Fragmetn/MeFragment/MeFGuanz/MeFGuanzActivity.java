/*
 * Lists the users followed by the user whose id comes in the "uid" argument, as a sorted list with
 * a letter side bar and pull-to-refresh. initView reads the arguments and starts setfollowData,
 * which fetches up to 1000 rows in one GET, turns them into User objects in the shared list, sorts
 * it and shows it through a SortAdapter. The side bar and the row click listener index into that
 * same sorted list. A row tap either hands the chosen name back to the host activity, when an "at"
 * argument is present, or opens that user's detail page.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFGuanz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

public class MeFGuanzActivity extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.meFGz_list)
    ListView meFGzList;
    Unbinder unbinder;
    /**
     * Rebuilt on every full load and stays null until a response with at least one row arrives.
     */
    private SortAdapter adapter;
    /**
     * Sorted rows behind meFGzList; the side bar and row clicks both index into it.
     */
    private List<User> list = new ArrayList<>();
    @BindView(R.id.meFGz_refresh)
    SwipeRefreshLayout meFGzRefresh;
    @BindView(R.id.meFGz_SideBar)
    SideBar meFGzSideBar;
    private String uid;
    private String nearFragment;

    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_me_fguanz;
    }

    @Override
    public void initView() {
        // Expects an arguments bundle carrying "uid", which is sent as the uid parameter of the
        // request.
        uid = getArguments().getString("uid");
        // Any non-null "at" value turns row taps into pick mode, where the tapped name is returned
        // instead of opening a detail page.
        String at = getArguments().getString("at");
        nearFragment = getArguments().getString("NearFragment");
        // Starts the first load; it calls setRefreshing on the bound layout, so the ButterKnife
        // fields must already be set here.
        MeGzRefresh();
        meFGzRefresh.setOnRefreshListener(this);
        meFGzSideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scans from the top and stops at the first row whose first letter matches
                // ignoring case, e.g. "m" selects the first "M" row; no match leaves the list
                // where it is.
                for (int i = 0; i < list.size(); i++) {
                    if (selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        meFGzList.setSelection(i);
                        break;
                    }
                }
            }
        });
        meFGzList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In pick mode the host activity is finished with result code 3 and the tapped
                // name under "userName".
                if(at != null){
                    Intent intent = new Intent();
                    String userName = list.get(position).getName();
                    intent.putExtra("userName",userName);
                    getActivity().setResult(3,intent);
                    getActivity().finish();
                } else {
                    // The position indexes the sorted list directly because the adapter was built
                    // from that same list.
                    Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
                    intent.putExtra("userId", list.get(position).getUserId());
                    intent.putExtra("tag", position);
                    startActivity(intent);
                }
            }
        });
        meFGzList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /**
     * 我的关注
     *
     */
    public void MeGzRefresh() {
        setfollowData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so any later response must not touch them.
        unbinder.unbind();
    }

    /**
     * 得到关注
     */
    private void setfollowData() {
        meFGzRefresh.setRefreshing(true);
        Request request = new Request("get", "https://www.cms-server.example:18080/hgcms/follow/list");
        // Offset 0 with limit 1000 fetches the whole follow list in a single page of at most 1000
        // rows.
        request.put("offset", "0");
        request.put("limit", "1000");
        request.put("uid", uid);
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
                    // row, e.g. the second name with getRows().get(1).
                    for (int i = 0; i < strings.size(); i++) {
                        list.add(new User(strings.get(i), meFriendlistBean.getRows().get(i).getImg(), meFriendlistBean.getRows().get(i).getUserId(), meFriendlistBean.getRows().get(i).isClubType(), meFriendlistBean.getRows().get(i).isCompany(), meFriendlistBean.getRows().get(i).getAdminId()));
                        // Sorting and rebuilding the adapter after each added row leaves the
                        // ListView showing every row in sorted order once the loop ends.
                        Collections.sort(list);
                        adapter = new SortAdapter(getActivity(), list);
                        meFGzList.setAdapter(adapter);
                    }
                    if (adapter != null) {   //没有数据时上面不会重设适配器，清空的列表要通知它
                        adapter.notifyDataSetChanged();
                    }
                } else
                    ToastUtil.showToast(getString(R.string.NetworkError));
                // Reached on both the data and the error path, but not after the early return
                // above.
                meFGzRefresh.setRefreshing(false);
            }
        });
        request.start();
    }

    /**
     * Does nothing; every follow row comes from the single 1000-row request in setfollowData.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        // Reruns the full load, replacing the current list.
        setfollowData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the click comes from a MeFFriendActAdapter; the cast throws for any other
        // adapter.
        MeFFriendActAdapter mfFriendActAdapter = (MeFFriendActAdapter) adapter;
        MeFriendlistBean.RowsBean item = mfFriendActAdapter.getItem(position);
        // Only the meFriend_layout child opens the detail page, passing the user id and the row
        // position as "tag".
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
