/*
 * Shows the logged-in user's collected items in a three-column grid with paging. geMeCollectData
 * requests the first ten items from the collection list and replaces the grid. When none come
 * back, it shows the zwt_image placeholder in place of the grid. LoadMoreData appends the next ten
 * when the adapter reports reaching its end through onLoadMoreRequested. A tap on an item's
 * meparticulas view opens NearFragmentXq for that content id. This fragment loads the first page
 * from initView and has no onResume reload of its own.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class MeCollect extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.meCollect_Rv)
    RecyclerView meCollectRv;
    Unbinder unbinder;
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    private MeParticularsAdapter meParticularsAdapter;
    /**
     * Loading dialog built in initView; the first-page callbacks close it, while LoadMoreData's
     * callback leaves it alone.
     */
    private Dialog dialog;

    @Override
    public int getMyLayout() {
        return R.layout.activity_me_collect;
    }

    @Override
    public void initView() {
        dialog = LodingDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        meCollectRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        meParticularsAdapter = new MeParticularsAdapter(null);
        meCollectRv.setAdapter(meParticularsAdapter);
        meParticularsAdapter.setOnItemChildClickListener(this);
        meParticularsAdapter.setOnLoadMoreListener(this, meCollectRv);
        geMeCollectData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void geMeCollectData() {
        Request request = new Request("get", "https://www.server.example:18080/hgcms/collection/list");
        request.put("offset", "0");
        request.put("limit", "10");
        // getUser() must return a logged-in user when this runs, since this method does not check
        // it for null.
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    // setNewData replaces the grid's contents with the first page, and
                    // loadMoreComplete re-arms paging.
                    meParticularsAdapter.setNewData(nearFragmentBean.getRows());
                    meParticularsAdapter.loadMoreComplete();
                    LodingDialogUtils.closeDialog(dialog);
                } else {
                    LodingDialogUtils.closeDialog(dialog);
                    meParticularsAdapter.loadMoreEnd();
                    // An empty first page closes the dialog, ends paging and shows the placeholder
                    // in place of the grid.
                    zwtImage.setVisibility(zwtImage != null ? View.VISIBLE : View.GONE);
                    meCollectRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                LodingDialogUtils.closeDialog(dialog);
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MeParticularsAdapter baseQuickAdapter = (MeParticularsAdapter) adapter;
        NearFragmentBean.RowsBean item = baseQuickAdapter.getItem(position);
        // Only the meparticulas child view is handled; the tapped position goes to the detail
        // screen as "tag".
        switch (view.getId()) {
            case R.id.meparticulas:

                Intent intent = new Intent(getActivity(), NearFragmentXq.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("tag", position);
                startActivity(intent);

                break;
        }
    }

    /**
     * 加载更多数据
     */
    private void LoadMoreData() {
        // Offset is the adapter count minus one, leaving out the load-more row. With ten collected
        // items shown, the count is 11, so the next request starts at offset 10.
        int itemCount = meParticularsAdapter.getItemCount() - 1;
        Request request = new Request("get", "https://www.server.example:18080/hgcms/collection/list");
        request.put("offset", "" + itemCount);
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    meParticularsAdapter.addData(nearFragmentBean.getRows());
                }
                // No rows means the collection has no more items, so loadMoreEnd stops further
                // requests. Otherwise loadMoreComplete lets the next scroll to the bottom fetch
                // again.
                if (!StringUtil.isNotList(nearFragmentBean.getRows())) {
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
        LoadMoreData();
    }
}
