/*
 * Shows one club's screen: a header with the club's image, name, address and description, followed
 * by a paged list of that club's activities. The screen is opened with clubId and userId extras.
 * initView reads them, attaches the adapter, requests the first ten activities, then inflates the
 * header and fills it from a separate club request. Scrolling to the end appends more pages
 * through LoadMoreData. Tapping an activity row opens its detail screen with the row itself, and
 * tapping the header opens the homepage for userId. Views are bound in onCreate after the base
 * class's onCreate returns.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActClubDetailsAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ActClubDetailsBean;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.OfficialHomepageActivity;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class ActivityClubDetails extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.actClubDetails_rv)
    RecyclerView actClubDetailsRv;
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.activityClub_zwt)
    ImageView activityClubZwt;
    /**
     * Its item count includes the header view added in initView, which LoadMoreData subtracts.
     */
    private ActClubDetailsAdapter actClubDetailsAdapter;
    /**
     * Both come from the launching intent; clubId goes into every request here, while userId is
     * used only by the header's click.
     */
    private String clubId;
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.activity_club_details;
    }

    @Override
    public void initView() {
        includeText.setText("夜店详情");
        includeText.setTextSize(16);
        includeText.setTextColor(getResources().getColor(R.color.black));
        includeRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        // These keys match the extras ActivityClub puts in when a club row is tapped.
        clubId = intent.getStringExtra("clubId");
        userId = intent.getStringExtra("userId");
        actClubDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        actClubDetailsAdapter = new ActClubDetailsAdapter(null);
        actClubDetailsAdapter.setOnItemChildClickListener(this);
        actClubDetailsAdapter.setOnLoadMoreListener(this,actClubDetailsRv);
        actClubDetailsRv.setAdapter(actClubDetailsAdapter);
        // The first page is requested before the header is added, but the header sits above the
        // rows whichever one finishes first.
        getActClubDetailsData(clubId);

        // Inflated against the RecyclerView's parent to get layout params but not attached,
        // because addHeaderView places it in the list.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_actclubdetails_top, (ViewGroup) actClubDetailsRv.getParent(), false);
        actClubDetailsAdapter.addHeaderView(inflate);
        // Fills the header asynchronously and sets its click target.
        getViewInfateTop(inflate,userId);
    }

    @Override
    public void initData() {

    }

    /**
     * Reached through the binding's debounced listener; only the back arrow is routed here, and it
     * closes the screen.
     */
    @OnClick(R.id.include_return)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against this window's views; any code that uses those fields
        // must run after this line.
        ButterKnife.bind(this);

    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    public void getActClubDetailsData(String clubId) {
        Request request = new Request("https://www.api-host.example:18080/hgcms/club/selectActivity");
        request.put("clubId", clubId);
        request.put("offset", "0");
        request.put("limit", "10");
        // The first page sends the user's uid as well as the uuid; later pages send only the uuid.
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean response) {
                // A positive total replaces the rows. Zero shows the clubIsInactive toast and the
                // activityClubZwt image, and the header stays in place.
                if(response.getTotal()>0){
                    actClubDetailsAdapter.setNewData(response.getRows());
                }else {
                    ToastUtil.showToast(getString(R.string.clubIsInactive));
                    activityClubZwt.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onErrorListener(Request request, String msg) {
                super.onErrorListener(request, msg);
            }
        });
        request.start();
    }

    private void LoadMoreData() {
        // The item count minus two removes the header and the load-more row. For example, 10
        // activities give 10 + 2 = 12 items, so the offset is 12 - 2 = 10 and the next page starts
        // at the eleventh activity.
        int offset = actClubDetailsAdapter.getItemCount() - 2;
        Request request = new Request("https://www.api-host.example:18080/hgcms/club/selectActivity");
        request.put("clubId", clubId);
        request.put("offset", offset + "");
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean response) {
                // A null response ends paging without adding rows, and so does an empty page.
                // Otherwise loadMoreComplete lets the next scroll ask again.
                if (response != null) {
                    actClubDetailsAdapter.addData(response.getRows());
                }
                if (response == null || response.getRows().isEmpty()) {
                    //隐藏load more内容显示 no more data内容
                    actClubDetailsAdapter.loadMoreEnd();
                } else {
                    //隐藏 load more内容
                    actClubDetailsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request request, String msg) {
                super.onErrorListener(request, msg);
                // A failed request stops further paging on this screen.
                actClubDetailsAdapter.loadMoreEnd();
            }
        });
        request.start();
    }
    /**
     * The userId parameter shadows the field and is captured by the click listener, while clubId
     * is read from the field.
     */
    public void getViewInfateTop(View inflate,String userId){
        ImageView img=inflate.findViewById(R.id.actClubDetailsTop_img);
        RelativeLayout relativeLayout=inflate.findViewById(R.id.actClubDetailsTop_layout);
        TextView clubName=inflate.findViewById(R.id.actClubDetailsTop_name);
        TextView clubCity=inflate.findViewById(R.id.actClubDetailsTop_city);
        TextView jjText=inflate.findViewById(R.id.actClubDetailsTop_jj);
        Request request = new Request("https://www.api-host.example:18080/hgcms/club/selectClub");
        request.put("clubId",clubId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActClubDetailsBean>() {
            @Override
            public void onResponseListener(Request request, ActClubDetailsBean actClubDetailsBean) {
                if(actClubDetailsBean!=null){
                    // Glide loads the club image into the header's ImageView using mContext from
                    // the base class.
                    Glide.with(mContext).load(actClubDetailsBean.getImg()).into(img);
                    clubName.setText(actClubDetailsBean.getClubName());
                    // The four address parts are joined with no separator, so province, city, area
                    // and street show as one run of text.
                    clubCity.setText(actClubDetailsBean.getProvince()+actClubDetailsBean.getCity()+actClubDetailsBean.getArea()+actClubDetailsBean.getAddress());
                    // Two leading tabs indent the first line of the description.
                    jjText.setText("\t\t"+actClubDetailsBean.getContent());
                }
            }
        });
        request.start();
        // The click handler is set right away, before the club request returns, so the header can
        // be tapped even if that request fails.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(), OfficialHomepageActivity.class);
                // This userId is the value read from the intent and passed in by initView.
                intent.putExtra("userId",userId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        actClubDetailsAdapter=(ActClubDetailsAdapter) adapter;
        ActivityFragmentBean.RowsBean rowsBean = actClubDetailsAdapter.getItem(position);
        switch (view.getId()) {
            //跳转到活动详情页面
            case R.id.activityItem:
                Intent intent = new Intent(this, NearFTabXqHcjRecycler.class);
                Bundle bundle = new Bundle();
                // The row is sent as a Serializable, so RowsBean must implement Serializable; tag
                // carries the clicked position.
                bundle.putSerializable("activityXq",rowsBean);
                bundle.putInt("tag",position);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
