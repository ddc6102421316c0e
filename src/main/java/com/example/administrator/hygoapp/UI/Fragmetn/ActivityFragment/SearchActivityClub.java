/*
 * Searches either activities or clubs by keyword and lists the results. The launching Intent fixes
 * the mode in initView: a non-null "activity" extra selects the activity adapter, and any other
 * case uses the club adapter. onClick reads the trimmed keyword and sends it, with the user's
 * uuid, to the matching search endpoint. The response either replaces the list or shows a "no
 * data" toast, and closes the loading dialog in both cases. Tapping a result opens the activity
 * detail screen or the club detail screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActivityClubAdapter;
import com.example.administrator.hygoapp.Adapter.ActivityFragmentAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ActivityClubBean;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

/**
 *活动搜索页面
 */

public class SearchActivityClub extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.search_return)
    ImageView searchReturn;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.search_btn)
    TextView searchBtn; //搜索
    /**
     * Only whether this is null matters: initView and onClick both use it to choose activity mode.
     */
    private String activity; //传递过来的数据
    /**
     * Read from the "club" extra; the mode choice looks only at activity.
     */
    private String club; //传递过来的数据
    private Dialog dialog; //加载
    /**
     * Created only in activity mode and stays null in club mode.
     */
    private ActivityFragmentAdapter activityFragmentAdapter; //活动适配器

    /**
     * Created only in club mode and stays null in activity mode.
     */
    private ActivityClubAdapter activityClubAdapter;//部落适配器

    @Override
    public int getLayout() {
        return R.layout.activity_search_club;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        activity = intent.getStringExtra("activity"); //传递过来的数据
        club = intent.getStringExtra("club"); //传递过来的数据
        // This branch must agree with onClick, which checks the same field to pick the request;
        // each mode creates only its own adapter.
        if (activity != null) {
            searchRv.setLayoutManager(new LinearLayoutManager(this));
            activityFragmentAdapter = new ActivityFragmentAdapter(null);
            activityFragmentAdapter.setOnItemChildClickListener(this); //给带点击事件的适配器赋值
            searchRv.setAdapter(activityFragmentAdapter);//设置适配器

        } else {
            //部落适配器
            searchRv.setLayoutManager(new LinearLayoutManager(this));
            activityClubAdapter = new ActivityClubAdapter(null);
            // Club clicks use their own listener, because this activity's onItemChildClick casts
            // the adapter to ActivityFragmentAdapter.
            activityClubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reassigns the field to the adapter passed in, which in this mode is the same
                    // club adapter.
                    activityClubAdapter = (ActivityClubAdapter) adapter;
                    ActivityClubBean.RowsBean item = activityClubAdapter.getItem(position);
                    switch (view.getId()) {
                        // Opens club details with the row's clubId and userId; clicks on other
                        // child views do nothing.
                        case R.id.activityClub_layout:
                            Intent intent = new Intent(mContext, ActivityClubDetails.class);
                            intent.putExtra("clubId", item.getClubId());
                            intent.putExtra("userId", item.getUserId());
                            startActivity(intent);

                            break;

                    }
                }
            });
            searchRv.setAdapter(activityClubAdapter);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.search_btn, R.id.search_return})
    @Override
    public void onClick(View v) {
        // Trim removes only surrounding spaces, so "  run " is sent as "run", and an empty keyword
        // is still sent.
        String content = searchEdit.getText().toString().trim();//关键字
        switch (v.getId()) {
            case R.id.search_btn:
                if (activity != null) {
                    // Each search creates a new dialog and hands it to the request so that the
                    // callback closes that same instance.
                    dialog = LodingDialogUtils.createLoadingDialog(this, "搜索中..");
                    getSearchActivity(content, dialog);
                } else {
                    dialog = LodingDialogUtils.createLoadingDialog(this, "搜索中..");
                    getSearchClub(content, dialog);
                }
                break;
            case R.id.search_return:
                finish();
                break;
        }
    }

    //搜索活动
    public void getSearchActivity(String content, final Dialog dialog) {
        // No offset or limit is sent, so the list holds whatever the server returns for the
        // keyword.
        Request request = new Request("https://server.example:18080/hgcms/activity/searchClub");
        request.put("keyWord", content);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request r, ActivityFragmentBean activityFragmentBean) {
                // A total above zero replaces the adapter rows; otherwise the previous results
                // stay and a toast is shown.
                if (activityFragmentBean.getTotal() > 0) {
                    activityFragmentAdapter.setNewData(activityFragmentBean.getRows());

                    LodingDialogUtils.closeDialog(dialog);

                } else {
                    ToastUtil.showToast("暂无数据");
                    LodingDialogUtils.closeDialog(dialog);
                }
            }
        });
        request.start();
    }

    //搜索部落
    public void getSearchClub(String content, final Dialog dialog) {
        Request request = new Request("https://server.example:18080/hgcms/club/searchClub");
        request.put("keyWord", content);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityClubBean>() {
            @Override
            public void onResponseListener(Request r, ActivityClubBean activityClubBean) {

                // Clubs follow the same rule as activities, and the dialog is closed in both
                // branches.
                if (activityClubBean.getTotal() > 0) {
                    LodingDialogUtils.closeDialog(dialog);

                    activityClubAdapter.setNewData(activityClubBean.getRows());
                } else {
                    ToastUtil.showToast("暂无数据");
                    LodingDialogUtils.closeDialog(dialog);
                }

            }
        });
        request.start();
    }

    //初始化视图
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's window.
        ButterKnife.bind(this);
    }
    //点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the activity adapter registers this listener, so the cast holds and the field is
        // reassigned to that same adapter.
        activityFragmentAdapter = (ActivityFragmentAdapter) adapter;
        ActivityFragmentBean.RowsBean item = activityFragmentAdapter.getItem(position);

        switch (view.getId()) {
            case R.id.activityItem:

                Intent intent = new Intent(this, NearFTabXqHcjRecycler.class);
                Bundle bundle = new Bundle();
                // Only the row is passed to the detail screen, with no "tag" position as in the
                // attended list.
                bundle.putSerializable("activityXq", item);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

}
