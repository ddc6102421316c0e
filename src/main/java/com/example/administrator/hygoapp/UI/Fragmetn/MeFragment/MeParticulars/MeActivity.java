/*
 * Shows the logged-in user's content items in a three-column grid with paging. getMeActData
 * requests the first page (offset 0, limit 10) and replaces the grid. When nothing comes back, it
 * hides the grid and shows the zwt_image placeholder instead. LoadMoreData asks for the next ten,
 * starting from the current item count, and appends them when onLoadMoreRequested fires at the end
 * of the grid. Tapping an item's meparticulas view opens NearFragmentXq for that content, and
 * onResume reloads the first page.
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

public class MeActivity extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "MeActivity";
    @BindView(R.id.meAct_Rv)
    RecyclerView meActRv;
    Unbinder unbinder;
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;

    /**
     * Loading dialog built in initView; getMeActData's callbacks close it on data, on an empty
     * reply and on error.
     */
    private Dialog dialog;
    private MeParticularsAdapter mMeParticularsAdapter;

    @Override
    public int getMyLayout() {
        return R.layout.activity_me;
    }

    @Override
    public void initView() {
        dialog = LodingDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loading));
        meActRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mMeParticularsAdapter = new MeParticularsAdapter(null);
        meActRv.setAdapter(mMeParticularsAdapter);
        mMeParticularsAdapter.setOnItemChildClickListener(this);
        // Ties paging to the RecyclerView, so the adapter calls onLoadMoreRequested when the grid
        // reaches its end.
        mMeParticularsAdapter.setOnLoadMoreListener(this, meActRv);
        getMeActData();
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

    public void getMeActData() {
        Request request = new Request("get", "https://www.server.example:18080/hgcms/content/getContents");
        request.put("offset", "0" );
        request.put("limit", "10");
        request.put("lat", "0");
        request.put("lng", "0");
        // With no logged-in user, no request is sent, so the grid keeps its current contents and
        // nothing here closes the dialog.
        if (UserManager.getInstance().getUser() != null) {
            request.put("uuid", (UserManager.getInstance().getUser().getUuid()) );
            request.put("uid", (UserManager.getInstance().getUser().getUid()));
            request.setListener(new SimpleListener<NearFragmentBean>() {
                @Override
                public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                    if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                        // setNewData replaces whatever is shown, so every call, including the one
                        // from onResume, restarts the list at the first page.
                        mMeParticularsAdapter.setNewData(nearFragmentBean.getRows());
                        mMeParticularsAdapter.loadMoreComplete();
                        LodingDialogUtils.closeDialog(dialog);
                    } else {
                        mMeParticularsAdapter.loadMoreEnd();
                        meActRv.setVisibility(View.GONE);
                        // An empty first page ends paging and swaps the grid for the placeholder
                        // layout.
                        zwtImage.setVisibility(zwtImage != null ? View.VISIBLE : View.GONE);
                        LodingDialogUtils.closeDialog(dialog);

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
    }

    /**
     * 加载更多数据
     */
    private void LoadMoreData() {
        // Offset is the adapter count minus one. With ten rows shown plus the adapter's load-more
        // row, the count is 11, so the request asks for rows starting at offset 10.
        int itemCount = mMeParticularsAdapter.getItemCount() - 1;
        Request request = new Request("get", "https://www.server.example:18080/hgcms/content/getContents");
        request.put("offset", "" + itemCount);
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", (UserManager.getInstance().getUser().getUuid()));
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    mMeParticularsAdapter.addData(nearFragmentBean.getRows());
                    LodingDialogUtils.closeDialog(dialog);
                }
                // A reply with no rows calls loadMoreEnd, which stops the footer from asking
                // again. Otherwise loadMoreComplete lets the next scroll to the end fetch another
                // page.
                if (!StringUtil.isNotList(nearFragmentBean.getRows())) {
                    mMeParticularsAdapter.loadMoreEnd();
                } else {
                    mMeParticularsAdapter.loadMoreComplete();
                }

            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MeParticularsAdapter baseQuickAdapter = (MeParticularsAdapter) adapter;
        NearFragmentBean.RowsBean item = baseQuickAdapter.getItem(position);
        // Only taps on the meparticulas child view are handled; other child ids do nothing. The
        // position travels to the detail screen as "tag".
        switch (view.getId()) {
            case R.id.meparticulas:
                Intent intent = new Intent(getActivity(), NearFragmentXq.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("tag", position);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMeActData();
    }
}
