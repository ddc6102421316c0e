/*
 * Shows the profile page of the account named by the "userId" intent extra. initView starts two
 * independent GET requests: one fills the header with the avatar, name, counts, signature, follow
 * icon and badge, and the other fills a horizontal list of that account's activities. It then
 * builds a two-page ViewPager holding UserActivity and UserCollect. The radio group and the pager
 * drive each other: onClick moves the pager, and onPageSelected re-checks the matching button. The
 * counter blocks open MeFHyFsGzQunAll with a type code, and an activity's image opens its detail
 * screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearFTabHcjXqAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.MeMessageBean;
import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.UserParticulars.UserActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.UserParticulars.UserCollect;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own pager page-change listener and as the child-click listener of the activity
 * list adapter.
 */
public class OfficialHomepageActivity extends BaseActivity implements ViewPager.OnPageChangeListener,BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.zbf_return)
    LinearLayout zbfReturn;
    @BindView(R.id.zbf_icon)
    CustomRoundView zbfIcon;
    @BindView(R.id.zbf_gzNumber)
    TextView zbfGzNumber;
    @BindView(R.id.zbf_fsNumber)
    TextView zbfFsNumber;
    @BindView(R.id.zbf_qzNumber)
    TextView zbfQzNumber;
    @BindView(R.id.zbf_hzNumber)
    TextView zbfHzNumber;
    @BindView(R.id.zbf_gzButtonText)
    ImageView zbfGzButtonText;
    @BindView(R.id.zbf_sxButtonText)
    ImageView zbfSxButtonText;
    @BindView(R.id.zbf_name)
    TextView zbfName;
    @BindView(R.id.zbf_qmText)
    TextView zbfQmText;
    @BindView(R.id.zbf_wzText)
    TextView zbfWzText;
    @BindView(R.id.zbf_EventsRv)
    RecyclerView zbfEventsRv;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.zbfRadio_photo)
    RadioButton zbfRadioPhoto;
    @BindView(R.id.zbfRadio_sc)
    RadioButton zbfRadioSc;
    @BindView(R.id.user_radioGroup)
    RadioGroup userRadioGroup;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    @BindView(R.id.zbf_more)
    RelativeLayout zbfMore;
    @BindView(R.id.officalGz)
    LinearLayout officalGz;
    @BindView(R.id.officalFans)
    LinearLayout officalFans;
    @BindView(R.id.officalQun)
    LinearLayout officalQun;
    @BindView(R.id.officalHz)
    LinearLayout officalHz;

    /**
     * Id of the account being shown, read once in initView; if the extra is absent it is null and
     * is passed unchecked to both requests and both fragments.
     */
    private String userId;
    /**
     * Holds the two pager pages in tab order; the anonymous adapter reads it live on every getItem
     * and getCount call.
     */
    private List<Fragment> fragmentList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts with no data and receives rows only when the activity request returns a non-empty
     * list.
     */
    private NearFTabHcjXqAdapter nearFTabHcjXqAdapter;
    @BindView(R.id.zbf_isClub)
    ImageView zbfIsClub;

    @Override
    public int getLayout() {
        return R.layout.activity_official_homepage;
    }

    @Override
    public void initView() {
        userId=getIntent().getStringExtra("userId");
        getOfficialData();
        // The callback of this request uses nearFTabHcjXqAdapter, which is assigned only at the
        // end of this method, so the callback must not run synchronously inside request.start().
        getOfficialActData();
        setBundleArguments();
        linearLayoutManager=new LinearLayoutManager(mContext);
        // Horizontal orientation makes the activities scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        zbfEventsRv.setLayoutManager(linearLayoutManager);
        nearFTabHcjXqAdapter=new NearFTabHcjXqAdapter(null);
        // Clicks on child views inside rows, not on whole rows, reach onItemChildClick.
        nearFTabHcjXqAdapter.setOnItemChildClickListener(this);
        zbfEventsRv.setAdapter(nearFTabHcjXqAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up the @OnClick handler through
        // OfficialHomepageActivity_ViewBinding once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.zbfRadio_photo, R.id.zbfRadio_sc, R.id.zbf_more, R.id.zbf_return,
            R.id.officalGz, R.id.officalFans, R.id.officalHz, R.id.officalQun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zbf_more:
                getReport();
                break;
            case R.id.zbf_return:
                finish();
                break;
            case R.id.zbfRadio_photo:
                // Radio buttons map directly to pager pages: photo to 0 (UserActivity) and sc to 1
                // (UserCollect), matching the order in which setBundleArguments fills
                // fragmentList; the page change then reaches onPageSelected, which checks the same
                // button again.
                viewpage.setCurrentItem(0, true);
                break;
            case R.id.zbfRadio_sc:
                viewpage.setCurrentItem(1, true);
                break;
            case R.id.officalGz:
                // All three counter blocks open the same list screen with the shown account's id
                // as uid; only type differs: 0 for officalGz, 1 for officalFans, 2 for officalQun.
                Intent officialGz=new Intent(this,MeFHyFsGzQunAll.class);
                officialGz.putExtra("uid",userId);
                officialGz.putExtra("type",0);
                startActivity(officialGz);
                break;
            case R.id.officalFans:
                Intent officialFans=new Intent(this,MeFHyFsGzQunAll.class);
                officialFans.putExtra("uid",userId);
                officialFans.putExtra("type",1);
                startActivity(officialFans);
                break;
            case R.id.officalQun:
                Intent officalQun=new Intent(this,MeFHyFsGzQunAll.class);
                officalQun.putExtra("uid",userId);
                officalQun.putExtra("type",2);
                startActivity(officalQun);
                break;
            default:;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors the radio clicks, so swiping the pager re-checks the button for the new page;
        // with a two-item adapter only positions 0 and 1 arrive.
        switch (position) {
            case 0:
                userRadioGroup.check(R.id.zbfRadio_photo);
                break;
            case 1:
                userRadioGroup.check(R.id.zbfRadio_sc);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void finish() {
        // Removes every child of the window's decor view before the normal finish, so nothing from
        // this layout stays attached when the activity closes; the zbf_return button also goes
        // through this override.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    //加载活动和收藏
    private void setBundleArguments() {
        // One Bundle instance is shared by both fragments, and both read the same "userId" key
        // from it.
        Bundle bundle=new Bundle();
        bundle.putString("userId",userId);
        fragmentList=new ArrayList<>();
        UserActivity userActivity = new UserActivity();
        userActivity.setArguments(bundle);
        fragmentList.add(userActivity);
        UserCollect userCollect=new UserCollect();
        userCollect.setArguments(bundle);
        fragmentList.add(userCollect);
        // getCount reads fragmentList live, so the list must keep both pages for as long as the
        // pager uses this adapter.
        viewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        viewpage.setOnPageChangeListener(this);
        // The first tab is checked directly because the pager starts at page 0 and no page change
        // fires for that initial page.
        userRadioGroup.check(R.id.zbfRadio_photo);
    }

    //更多
    public void getReport(){
        // Action sheet with a cancel button and two report reasons; either reason shows only the
        // same success toast and sends no request, and setCancelable lets a tap outside dismiss
        // the sheet.
        new AlertView(getString(R.string.moreReport), null, getString(R.string.moreCancel), null,
                new String[]{getString(R.string.ljMessage),getString(R.string.nrbdMessage)},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener(){
            @Override
            public void onItemClick(Object o,int position){
                switch (position){
                    case 0:
                        ToastUtil.showToast(getString(R.string.reportSecuss));
                        break;
                    case 1:
                        ToastUtil.showToast(getString(R.string.reportSecuss));
                        break;
                }
            }}).setCancelable(true).show();
    }

    //获取官方信息
    public void getOfficialData(){
        // Sends the shown account's userId together with the signed-in user's uuid; isUserFollow
        // in the reply then picks the follow icon.
        Request request=new Request("get","https://server.example:18080/hgcms/user/getUser");
        request.put("userId",userId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeMessageBean>() {
            @Override
            public void onResponseListener(Request request, MeMessageBean meMessageBean) {
                // A null bean is treated as a network failure: a toast appears and the header
                // keeps its layout defaults.
                if (meMessageBean!=null){
                    //头像
                    Glide.with(mContext).load(meMessageBean.getImg()).
                            apply(UtilityHelp.setRequestOptionsIcon()).into(zbfIcon);
                    //用户名
                    zbfName.setText(meMessageBean.getUserName());
                    //关注数
                    zbfGzNumber.setText(meMessageBean.getFollowNum());
                    //粉丝数
                    zbfFsNumber.setText(meMessageBean.getFansNum());
                    //获赞数
                    zbfHzNumber.setText(meMessageBean.getThumUpSum());
                    //签名
                    zbfQmText.setText(meMessageBean.getSignature());
                    // Only the icon changes here; zbfGzButtonText has no click handler in this
                    // class.
                    if (meMessageBean.isUserFollow()){
                        //已关注
                        zbfGzButtonText.setImageResource(R.drawable.user_ygz_img);
                    }else{
                        //关注
                        zbfGzButtonText.setImageResource(R.drawable.user_gz_img);
                    }
                    //俱乐部、公司或管理员显示标识
                    if(meMessageBean.getAdminId()!=null){
                        // adminId is a string compared with "true"; the badge shows if any one of
                        // club, company or admin holds, and when adminId is null the visibility is
                        // left as the layout set it, even with isClubType true.
                        if (meMessageBean.isClubType()||meMessageBean.isCompany()||meMessageBean.getAdminId().equals("true")){
                            zbfIsClub.setVisibility(View.VISIBLE);
                        }
                        else{
                            zbfIsClub.setVisibility(View.GONE);
                        }
                    }

                }else {
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    //官方的活动
    public void getOfficialActData(){
        // Fetches only the first page (offset 0, limit 10); the shown account's id goes out as
        // companyId, while uid and uuid identify the signed-in user.
        Request request=new Request("get","https://server.example:18080/hgcms/activity/listByUser");
        request.put("offset","0");
        request.put("limit","10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("companyId",userId);
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                // A missing or empty result swaps the list for the zwtImage placeholder, and the
                // adapter keeps whatever rows it held before.
                if (activityFragmentBean!=null&&activityFragmentBean.getRows().size()>0) {
                    zwtImage.setVisibility(View.GONE);
                    zbfEventsRv.setVisibility(View.VISIBLE);
                    // setNewData replaces the adapter's rows instead of appending to them.
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                }else{
                    zwtImage.setVisibility(View.VISIBLE);
                    zbfEventsRv.setVisibility(View.GONE);
                }
            }
        });
        request.start();
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because this listener is registered only on nearFTabHcjXqAdapter, in
        // initView.
        NearFTabHcjXqAdapter nearFTabHcjXqAdapter= (NearFTabHcjXqAdapter) adapter;
        ActivityFragmentBean.RowsBean rowsBean=nearFTabHcjXqAdapter.getItem(position);
        switch (view.getId()){
            // Only the image child opens the details screen; the row and its position travel in
            // the Bundle as "activityXq" (Serializable) and "tag".
            case R.id.nearFXq_photp:
                Intent intent=new Intent(mContext,NearFTabXqHcjRecycler.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("activityXq",rowsBean);
                bundle.putInt("tag",position);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
