/*
 * Lists a given user's collection in a three-column grid, loading ten entries at a time from the
 * collection service. initView creates the adapter and fetches the first page; scrolling to the
 * end triggers onLoadMoreRequested, which fetches the next page and appends it. The first response
 * shows either the grid or the empty placeholder, and tapping a row's meparticulas view opens the
 * detail screen for that content.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.UserParticulars;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

/**
 * 用户个人的收藏
 */

public class UserCollect extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.userCollect_recycler)
    RecyclerView userCollectRecycler;
    Unbinder unbinder;
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    /**
     * Owner of the collection; read in initView and passed as uid on each request.
     */
    private String userId;
    private MeParticularsAdapter meParticularsAdapter;


    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_user_collect;
    }

    @Override
    public void initView() {
        // Fails if the fragment was created without an arguments bundle, since getArguments then
        // returns null.
        userId = getArguments().getString("userId");

        userCollectRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        meParticularsAdapter = new MeParticularsAdapter(null);
        meParticularsAdapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter detect when the last row is reached and call
        // onLoadMoreRequested.
        meParticularsAdapter.setOnLoadMoreListener(this, userCollectRecycler);
        userCollectRecycler.setAdapter(meParticularsAdapter);
        getUserCollect();
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // View fields are filled here, from the root view built by BaseFragment's onCreateView,
        // and are set to null again by unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     *获取用户的收藏信息
     * */
    public void getUserCollect() {
        // Requests the first ten entries from offset 0, sending lat and lng as 0 and the current
        // user's uuid.
        Request request = new Request("get", "https://cms.example:18080/hgcms/collection/list");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uid", userId);
        request.put("lat", "0");
        request.put("lng", "0");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                // When rows arrive the grid is made visible again, so calling getUserCollect after
                // an empty result restores it; otherwise the placeholder replaces the grid.
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    zwtImage.setVisibility(View.GONE);
                    userCollectRecycler.setVisibility(View.VISIBLE);
                    meParticularsAdapter.setNewData(nearFragmentBean.getRows());
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    userCollectRecycler.setVisibility(View.GONE);

                }
            }
        });
        request.start();
    }
    /**
     * 上拉加载更多提的数据
     * */
    private void LoadMoreData() {
        // getItemCount includes the load-more row, so subtracting one gives the number of entries
        // loaded: after a first page of 10 the count is 11 and offset 10 is requested.
        int offset = meParticularsAdapter.getItemCount() - 1;
        Request request = new Request("get", "https://cms.example:18080/hgcms/collection/list");
        request.put("offset", offset+"");
        request.put("limit", "10");
        request.put("uid", userId);
        // Later pages omit lat and lng and send only paging, uid and uuid.
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    meParticularsAdapter.addData(nearFragmentBean.getRows());
                }
                // An empty page ends load-more for good; a non-empty one completes this round so
                // another request can follow.
                if (nearFragmentBean.getRows().isEmpty()) {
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
        MeParticularsAdapter meParticularsAdapter = (MeParticularsAdapter) adapter;
        NearFragmentBean.RowsBean item = meParticularsAdapter.getItem(position);
        switch (view.getId()){
            case R.id.meparticulas:
                Intent intent  = new Intent(getActivity(), NearFragmentXq.class);
                // Opens the detail screen with the tapped entry's content id and its position as
                // tag.
                intent.putExtra("contentId",item.getContentId());
                intent.putExtra("tag",position);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }
}
