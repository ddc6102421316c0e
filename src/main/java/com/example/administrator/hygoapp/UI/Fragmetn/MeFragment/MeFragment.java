/*
 * Shows the signed-in user's profile screen by fetching the user record, a list of activities and
 * a paged grid of content from the server, then writing the results into views that ButterKnife
 * binds in onCreateView. initView chooses the activity list by getIsClubType (0 for the user
 * lists, any other value for the club list) and loads the first grid page for whichever radio
 * button is checked; onResume and onHiddenChanged refresh parts of this later. Each network call
 * builds a Request, attaches a SimpleListener whose callback writes into the shared adapters and
 * views, and starts it. Both adapters are created once in initView and reused, so later responses
 * replace or append their data. Click handlers open other screens and pass ids or list rows as
 * Intent extras.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Adapter.NearFTabHcjXqAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.MeMessageBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.EventLoginStateChanged;
import com.example.administrator.hygoapp.EventUserDataChanged;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.ImageViewAct;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars.MeActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars.MeCollect;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.annotation.Event;
import com.melrono.app.EventObserver;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.melrono.widget.RoundImageView;

import java.util.List;

public class MeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.meFragment_icon)
    RoundImageView meFragmentIcon;
    @BindView(R.id.image_start)
    ImageView imageStart;
    @BindView(R.id.image_grend)
    ImageView imageGrend;
    @BindView(R.id.meFragment_name)
    TextView meFragmentName;
    @BindView(R.id.home_data_dj)
    TextView homeDataDj;
    @BindView(R.id.meFragment_hy_Layout)
    LinearLayout meFragmentHyLayout;
    @BindView(R.id.meFragment_hyNumber)
    TextView meFragmentHyNumber;
    @BindView(R.id.meFragment_gz_Layout)
    LinearLayout meFragmentGzLayout;
    @BindView(R.id.meFragment_gzNumber)
    TextView meFragmentGzNumber;
    @BindView(R.id.meFragment_fs_Layout)
    LinearLayout meFragmentFsLayout;
    @BindView(R.id.meFragment_fsNumber)
    TextView meFragmentFsNumber;
    @BindView(R.id.meFragment_qz_Layout)
    LinearLayout meFragmentQzLayout;
    @BindView(R.id.meFragment_qzNumber)
    TextView meFragmentQzNumber;
    @BindView(R.id.meFragment_hz_Layout)
    LinearLayout meFragmentHzLayout;
    @BindView(R.id.meFragment_hzNumber)
    TextView meFragmentHzNumber;
    @BindView(R.id.meFragment_Qm)
    TextView meFragmentQm;
    @BindView(R.id.meFragment_setting_Layout)
    TextView meFragmentSettingLayout;
    @BindView(R.id.meFragment_Rv)
    RecyclerView meFragmentRv;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.meF_EditMessage)
    ImageView meFEditMessage;
    @BindView(R.id.user_activity)
    RelativeLayout userActivity;
    @BindView(R.id.radio_me_image)
    ImageView radioMeImage;
    @BindView(R.id.hcj_text)
    TextView hcjText;
    @BindView(R.id.ycj_text)
    TextView ycjText;
    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    @BindView(R.id.login_true)
    LinearLayout loginTrue;
    private List<Fragment> fragmentList;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.UserXq_RadioFb)
    RadioButton UserXqRadioFb;
    @BindView(R.id.UserXq_RadioSc)
    RadioButton UserXqRadioSc;
    @BindView(R.id.user_radioGroup)
    RadioGroup userRadioGroup;
    /**
     * Grid adapter of NearFragmentBean.RowsBean. It starts empty; getMeFbData replaces its rows
     * and LoadMoreData appends to them, so paging depends on its current item count.
     */
    private MeParticularsAdapter mMeParticularsAdapter;
    private MeCollect meCollect;
    private MeActivity meActivity;
    @BindView(R.id.me_lv)
    LinearLayout meLv;
    @BindView(R.id.club_activity)
    RelativeLayout clubActivity;
    @BindView(R.id.cjEvetns_Rv)
    RecyclerView cjEvetnsRv;
    /**
     * One adapter serves the Wcj, Ycj and club activity lists, so the list on screen comes from
     * whichever of those responses arrived last.
     */
    private NearFTabHcjXqAdapter nearFTabHcjXqAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void initData() {


    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_me_fragment;
    }

    @Override
    public void initView() {
        // Registers this fragment with EventObserver; the @Event methods below are its handlers,
        // and onDestroyView unsubscribes both event classes.
        EventObserver.getInstance().subscribe(getContext(), this);
        loginState();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        cjEvetnsRv.setLayoutManager(linearLayoutManager);
        // Starts with no rows; the three activity fetches fill it through setNewData.
        nearFTabHcjXqAdapter = new NearFTabHcjXqAdapter(null);
        nearFTabHcjXqAdapter.setOnItemChildClickListener(this);
        cjEvetnsRv.setAdapter(nearFTabHcjXqAdapter);
        // Type 0 shows the user activity panel and loads the Wcj list; any other value shows the
        // club panel and loads the club list instead.
        if (UserManager.getInstance().getUser().getIsClubType() == 0) {
            userActivity.setVisibility(View.VISIBLE);
            clubActivity.setVisibility(View.GONE);
            getWcjEvevns();

        } else {
            clubActivity.setVisibility(View.VISIBLE);
            userActivity.setVisibility(View.GONE);
            getClubEvevns();
        }
        // Uses "sc" only when that radio is checked; otherwise, including when neither is checked,
        // the first page comes from "fb".
        if (UserXqRadioFb.isChecked()) {
            getMeFbData("fb");
        } else if (UserXqRadioSc.isChecked()) {
            getMeFbData("sc");
        } else {
            getMeFbData("fb");
        }

        //----------------取消我的收藏滑动-------------------
        meFragmentRv.setNestedScrollingEnabled(false);
        // Three-column grid, fed by mMeParticularsAdapter.
        meFragmentRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mMeParticularsAdapter = new MeParticularsAdapter(null);
        // BaseQuickAdapter calls this when the grid scrolls to its end. It repeats the same fb/sc
        // choice as the first load, so the next page comes from the list already shown.
        mMeParticularsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (UserXqRadioFb.isChecked()) {
                    LoadMoreData("fb");
                } else if (UserXqRadioSc.isChecked()) {
                    LoadMoreData("sc");
                } else {
                    LoadMoreData("fb");
                }
            }
        }, meFragmentRv);
        // Only the meparticulas child reacts. It opens NearFragmentXq with the row's contentId and
        // its adapter position under "tag".
        mMeParticularsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeParticularsAdapter meParticularsAdapter = (MeParticularsAdapter) adapter;
                NearFragmentBean.RowsBean item = meParticularsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.meparticulas:
                        Intent intent = new Intent(getActivity(), NearFragmentXq.class);
                        intent.putExtra("contentId", item.getContentId());
                        intent.putExtra("tag", position);
                        startActivity(intent);
                        break;
                }

            }
        });
        meFragmentRv.setAdapter(mMeParticularsAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.meF_EditMessage, R.id.meFragment_hy_Layout, R.id.meFragment_gz_Layout, R.id.meFragment_setting_Layout,
            R.id.meFragment_fs_Layout, R.id.meFragment_qz_Layout, R.id.meFragment_hz_Layout, R.id.ycj_text, R.id.hcj_text,
            R.id.UserXq_RadioFb, R.id.UserXq_RadioSc})
    @Override
    public void onClick(View v) {
        // Either radio reloads page one of its list, and setNewData replaces whatever the grid
        // showed before.
        switch (v.getId()) {
            case R.id.UserXq_RadioSc:
                getMeFbData("sc");
                break;
            case R.id.UserXq_RadioFb:
                getMeFbData("fb");
                break;
            case R.id.meFragment_hz_Layout:
                // Builds the toast from the name and count currently displayed, so it shows the
                // values from the last getMeMessage call.
                ToastUtil.showToast(meFragmentName.getText().toString() + getString(R.string.likeNumTotal) + meFragmentHzNumber.getText().toString());
                break;
            case R.id.hcj_text:
                // The indicator drawable changes before the shared activity list reloads from the
                // matching endpoint.
                radioMeImage.setImageResource(R.drawable.radio_me_bg);
                getWcjEvevns();
                break;
            case R.id.ycj_text:
                radioMeImage.setImageResource(R.drawable.radio_me_bg2);
                getYcjEvevns();
                break;
            case R.id.meF_EditMessage:
                // Only club type 1 gets the action sheet: position 0 opens the user editor and
                // position 1 opens the club editor. Every other type goes straight to
                // MeFEditMessage.
                if (UserManager.getInstance().getUser().getIsClubType() == 1) {
                    new AlertView(getString(R.string.cameraEdit), null, getString(R.string.moreCancel), null, new String[]{getString(R.string.editUserMessage), getString(R.string.updateClubMessage)},
                            getContext(), AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(getActivity(), MeFEditMessage.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(getActivity(), MeEditClubMessage.class));
                                    break;
                            }

                        }
                    }).setCancelable(true).show();
                } else {
                    startActivity(new Intent(getActivity(), MeFEditMessage.class));
                }

                break;
            case R.id.meFragment_hy_Layout:
                // The four count layouts open MeFHyFsGzQunAll with the user's uid and differ only
                // in the type extra: hy 0, gz 1, fs 2, qz 3.
                Intent intent = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                intent.putExtra("uid", UserManager.getInstance().getUser().getUid());
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.meFragment_gz_Layout:
                Intent intent1 = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                intent1.putExtra("uid", UserManager.getInstance().getUser().getUid());
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.meFragment_fs_Layout:
                Intent intent2 = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                intent2.putExtra("uid", UserManager.getInstance().getUser().getUid());
                intent2.putExtra("type", 2);
                startActivity(intent2);

                break;
            case R.id.meFragment_qz_Layout:
                Intent intent3 = new Intent(getActivity(), MeFHyFsGzQunAll.class);
                intent3.putExtra("uid", UserManager.getInstance().getUser().getUid());
                intent3.putExtra("type", 3);
                startActivity(intent3);

                break;
            case R.id.meFragment_setting_Layout:
                startActivity(new Intent(getActivity(), MeSetting.class));
                break;
            default:
                break;
        }

    }

    /**
     * Fetches the current user's record using the uid and uuid held by UserManager. A non-null
     * response goes to getMeMessage. No onErrorListener is overridden here, so failures get
     * SimpleListener's own handling.
     */
    public void loginState() {
        final Request request = new Request("get", "https://www.app-server.example:18080/hgcms/user/getUser");
        request.put("userId", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeMessageBean>() {
            @Override
            public void onResponseListener(Request r, MeMessageBean meMessageBean) {
                if (StringUtil.isNotNull(meMessageBean)) {
                    getMeMessage(meMessageBean);
                }
            }
        });
        request.start();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        } else if (UserManager.getInstance().getUser().getIsClubType() == 0) {   //两个列表共用一个控件，只取本账号的
            // Resets the indicator to the hcj drawable so that it matches the Wcj list being
            // reloaded.
            radioMeImage.setImageResource(R.drawable.radio_me_bg);
            getWcjEvevns();
        } else {
            getClubEvevns();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        loginState();


    }

    /**
     * Writes one user record into the header views. Gender 1 picks the nan icon, 2 picks nv, and
     * any other value hides the gender icon.
     */
    public void getMeMessage(final MeMessageBean meMessageBean) {
        if (null != meMessageBean) {
            if (null != meMessageBean) {
                Glide.with(getContext()).load(meMessageBean.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(meFragmentIcon);
                // The listener captures this response's bean and is replaced on every call, so a
                // tap opens the image URL from the most recent fetch.
                meFragmentIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImageViewAct.class);
                        intent.putExtra("imageUrl", meMessageBean.getImg());
                        startActivity(intent);
                    }
                });
                if (meMessageBean.getGender() == 1) {
                    imageGrend.setImageResource(R.mipmap.nan);
                } else if (meMessageBean.getGender() == 2) {
                    imageGrend.setImageResource(R.mipmap.nv);
                } else {
                    imageGrend.setVisibility(View.GONE);
                }
                meFragmentName.setText(meMessageBean.getUserName());
                meFragmentHyNumber.setText(meMessageBean.getFriendNum());
                meFragmentGzNumber.setText(meMessageBean.getFollowNum());
                meFragmentFsNumber.setText(meMessageBean.getFansNum());
                meFragmentQzNumber.setText(meMessageBean.getChatGroupNum());
                meFragmentQm.setText(meMessageBean.getSignature());
                homeDataDj.setText(meMessageBean.getLv());
                meFragmentHzNumber.setText(meMessageBean.getThumUpSum());
                // The star appears for club type 1 or when getIsCompany returns "1". equals is
                // called on the getIsCompany value.
                if (UserManager.getInstance().getUser().getIsClubType() == 1 || UserManager.getInstance().getUser().getIsCompany().equals("1")) {
                    imageStart.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(getString(R.string.userMessageError));
            }
        }
        if (UserManager.getInstance().getUser().getIsCompany().equals("1")) {
            meLv.setVisibility(View.GONE);

        } else {
            meLv.setVisibility(View.GONE);
        }

    }

    /**
     * Empty; onCreateView calls it when UserManager reports that no user is logged in.
     */
    public void logoutState() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventObserver.getInstance().unsubscribe(getContext(), EventLoginStateChanged.class);
        EventObserver.getInstance().unsubscribe(getContext(), EventUserDataChanged.class);
    }

    @Event
    private void eLoginChanged(EventLoginStateChanged event) {
        if (event.isLogin())
            loginLayout.setVisibility(View.VISIBLE);
        else
            loginLayout.setVisibility(View.GONE);

    }

    @Event
    private void eUserDataChanged(EventUserDataChanged event) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (position) {
            case 0:
                userRadioGroup.check(R.id.UserXq_RadioFb);
                break;
            case 1:
                userRadioGroup.check(R.id.UserXq_RadioSc);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Requests the first 50 rows of the newList activities for this uid. A non-empty result
     * replaces the shared adapter's rows and shows the list. An empty result shows the zwtImage
     * placeholder and hides the list, while the adapter keeps its earlier rows.
     */
    public void getWcjEvevns() {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/activUser/newList");
        request.put("offset", "0");
        request.put("limit", "50");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request r, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                }
            }
        });
        request.start();
    }

    /**
     * Works like getWcjEvevns, including the 50-row limit and the placeholder handling, but reads
     * the oldList endpoint.
     */
    public void getYcjEvevns() {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/activUser/oldList");
        request.put("offset", "0");
        request.put("limit", "50");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request r, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                }
            }
        });
        request.start();
    }

    public void getClubEvevns() {
        // Requests up to 200 club activities and also sends the user's clubId. The Request is
        // built without the "get" argument the other calls pass, so it uses Request's default
        // method.
        Request request = new Request("https://www.app-server.example:18080/hgcms/club/selectActivity");
        request.put("offset", "0");
        request.put("limit", "200");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("clubId", UserManager.getInstance().getUser().getClubId());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request r, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                }
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NearFTabHcjXqAdapter nearFTabHcjXqAdapter = (NearFTabHcjXqAdapter) adapter;
        final ActivityFragmentBean.RowsBean item = nearFTabHcjXqAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.nearFXq_photp:
                Intent intent = new Intent(getActivity(), NearFTabXqHcjRecycler.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activityXq", item);
                bundle.putInt("tag", position);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        if (UserManager.getInstance().isLogin()) {
            loginState();
        } else {
            logoutState();
        }
        return view;
    }

    /**
     * Loads page one (offset 0, limit 10) of the grid. "fb" selects the contents endpoint and any
     * other string selects the collection list. lat and lng are sent as "0".
     */
    public void getMeFbData(String type) {


        Request request;
        if (type.equals("fb")) {
            request = new Request("get", "https://www.app-server.example:18080/hgcms/content/getContents");
        } else {
            request = new Request("get", "https://www.app-server.example:18080/hgcms/collection/list");
        }
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("lat", "0");
        request.put("lng", "0");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                // The true branch of isNotList is the case with rows: it replaces the grid data
                // and calls loadMoreComplete so that another page can be requested.
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    meFragmentRv.setVisibility(View.VISIBLE);
                    mMeParticularsAdapter.setNewData(nearFragmentBean.getRows());
                    mMeParticularsAdapter.loadMoreComplete();
                } else {
                    // With no rows, loadMoreEnd stops further load-more requests, and the grid is
                    // hidden in favour of the placeholder.
                    mMeParticularsAdapter.loadMoreEnd();

                    meFragmentRv.setVisibility(View.GONE);
                    zwtImage.setVisibility(zwtImage != null ? View.VISIBLE : View.GONE);
                }
            }

            // Passes errors to SimpleListener's handler; the grid is left unchanged.
            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
            }
        });
        request.start();

    }

    /**
     * Fetches the next 10 rows of the same list and appends them. Unlike getMeFbData it sends no
     * lat or lng.
     */
    private void LoadMoreData(String type) {
        // BaseQuickAdapter's getItemCount includes the load-more footer, so subtracting one gives
        // the number of rows loaded. For example, after a 10-row first page the count is 11, and
        // this request asks for offset 10.
        int itemCount = mMeParticularsAdapter.getItemCount() - 1;

        Request request;

        if (type.equals("fb")) {
            request = new Request("get", "https://www.app-server.example:18080/hgcms/content/getContents");
        } else {
            request = new Request("get", "https://www.app-server.example:18080/hgcms/collection/list");
        }
        request.put("offset", "" + itemCount);
        request.put("limit", "10");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                // Appends rows only when the page has any, so an empty page leaves the grid's
                // existing rows untouched.
                if (StringUtil.isNotList(nearFragmentBean.getRows())) {
                    mMeParticularsAdapter.addData(nearFragmentBean.getRows());
                }
                // An empty page calls loadMoreEnd so that no further pages are requested. A page
                // with rows calls loadMoreComplete so that the next scroll to the end can fetch
                // again.
                if (!StringUtil.isNotList(nearFragmentBean.getRows())) {
                    mMeParticularsAdapter.loadMoreEnd();
                } else {
                    mMeParticularsAdapter.loadMoreComplete();
                }
            }
        });
        request.start();
    }
}
