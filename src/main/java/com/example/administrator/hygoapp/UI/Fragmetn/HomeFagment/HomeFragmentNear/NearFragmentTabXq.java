/*
 * Shows another user's profile screen, driven by a "userId" extra that is reduced to digits and
 * kept in mUserId, which every request reads. initView starts the profile request, the first
 * activity-list request and the friend-list request. It also builds a two-page ViewPager and the
 * horizontal activity list. Profile and friend responses fill shared fields (userFollow, img,
 * name, hxUserName, isFrident) that the follow button and the private-chat fragment read later.
 * The activity-list loaders all write into the same adapter, so whichever response arrives last
 * decides what the list shows.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.hygoapp.Bean.MeFriendlistBean;
import com.example.administrator.hygoapp.Bean.MeMessageBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.UserParticulars.UserActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.UserParticulars.UserCollect;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.db.FastDatabase;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.melrono.widget.RoundImageView;
import com.hyphenate.easeui.ChatMessageContentBean;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.HxUserDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile activity that also listens for pager changes, view clicks and adapter child clicks.
 */
public class NearFragmentTabXq extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.zwt_image)
    LinearLayout zwtImage;
    @BindView(R.id.user_return)
    ImageView userReturn;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.user_more)
    ImageView userMore;
    @BindView(R.id.login_true)
    LinearLayout loginTrue;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_gzNumber)
    TextView userGzNumber;
    @BindView(R.id.user_fsNumber)
    TextView userFsNumber;
    @BindView(R.id.user_hzNumber)
    TextView userHzNumber;
    @BindView(R.id.user_dj)
    TextView userDj;
    @BindView(R.id.user_qz_Layout)
    LinearLayout userQzLayout;
    @BindView(R.id.user_qzNumber)
    TextView userQzNumber;
    @BindView(R.id.user_qm)
    TextView userQm;
    @BindView(R.id.user_radioGroup)
    RadioGroup userRadioGroup;
    @BindView(R.id.UserXq_RadioFb)
    RadioButton UserXqRadioFb;
    @BindView(R.id.UserXq_RadioSc)
    RadioButton UserXqRadioSc;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.cjEvetns_Rv)
    RecyclerView cjEvetnsRv;
    @BindView(R.id.user_gzBtn)
    ImageView userGzBtn;
    @BindView(R.id.user_sxBtn)
    ImageView userSxBtn;
    @BindView(R.id.user_gz_Layout)
    LinearLayout userGzLayout;
    @BindView(R.id.user_fs_Layout)
    LinearLayout userFsLayout;
    @BindView(R.id.user_hz_Layout)
    LinearLayout userHzLayout;
    @BindView(R.id.isClub_bg)
    ImageView isClubBg;
    @BindView(R.id.image_grend)
    ImageView imageGrend;
    @BindView(R.id.user_cityNumber)
    TextView userCityNumber;
    @BindView(R.id.radio_me_image)
    ImageView radioMeImage;
    @BindView(R.id.user_hcj_text)
    TextView userHcjText;
    @BindView(R.id.user_ycj_text)
    TextView userYcjText;
    @BindView(R.id.user_activity)
    RelativeLayout userActivity;
    @BindView(R.id.club_activity)
    RelativeLayout clubActivity;
    /**
     * Pages for the ViewPager: index 0 is UserActivity and index 1 is UserCollect, matching the
     * two radio buttons in onClick and onPageSelected.
     */
    private List<Fragment> fragmentList;
    private LinearLayoutManager linearLayoutManager;
    private NearFTabHcjXqAdapter nearFTabHcjXqAdapter;
    /**
     * Copied from the last profile response. onClick uses it to choose between removing and adding
     * the follow; the follow requests themselves do not change it.
     */
    private boolean userFollow;
    /**
     * Loading dialog created in initView. Only the newList and oldList responses close it; the
     * club and official loaders leave it alone.
     */
    private Dialog dialog;
    /**
     * img, name and hxUserName stay null until setUserMessageData runs, and getChatSing passes
     * them to the chat.
     */
    private String img;
    private String name;
    private String hxUserName;
    private String mUserId;
    /**
     * Filled from the stored ChatMessageContentBean rows. The loop overwrites them on each row, so
     * only the last row's values remain.
     */
    private String hxUserId;
    private String hxUid;
    private int messageContent;

    @Override
    public int getLayout() {
        return R.layout.activity_near_fragment_tab_xq;
    }

    /**
     * Reads the target id, then starts the loaders and builds the views. mUserId must be assigned
     * before getUserMessage, getWcjEvevns and setBundleArguments, because all three read it.
     */
    @Override
    public void initView() {
        dialog = LodingDialogUtils.createLoadingDialog(NearFragmentTabXq.this, getString(R.string.loading));
        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        // A purely numeric id is used as is; any other id goes through UtilityHelp.getNumbers. A
        // null extra only shows a toast and the method continues, so mUserId stays null.
        if (null != userId) {
            boolean digit = UtilityHelp.isDigit(userId);
            if (digit) {
                mUserId = userId;
            } else {
                mUserId = UtilityHelp.getNumbers(userId);
            }
        } else {
            ToastUtil.showToast("error");
        }
        getUserMessage();
        getWcjEvevns();
        setBundleArguments();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cjEvetnsRv.setLayoutManager(linearLayoutManager);
        // Starts with no data. The loaders replace the whole list through setNewData rather than
        // appending to it.
        nearFTabHcjXqAdapter = new NearFTabHcjXqAdapter(null);
        nearFTabHcjXqAdapter.setOnItemChildClickListener(this);
        cjEvetnsRv.setAdapter(nearFTabHcjXqAdapter);
        // Compares the raw extra, not the normalized mUserId, with the logged-in uid. For example,
        // an extra "123" matching uid "123" hides the follow and message buttons on one's own
        // profile.
        if (null != userId) {
            if (userId.equals(UserManager.getInstance().getUser().getUid())) {
                userGzBtn.setVisibility(View.GONE);
                userSxBtn.setVisibility(View.GONE);
            } else {
                userGzBtn.setVisibility(View.VISIBLE);
                userSxBtn.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast("error");
        }
        // finish() deletes these rows, so the values read here only last for one visit to this
        // screen.
        List<ChatMessageContentBean> contentBeanList = FastDatabase.getDefaultInstance(this).get(ChatMessageContentBean.class);
        if (contentBeanList != null) {
            for (int i = 0; i < contentBeanList.size(); i++) {
                hxUserId = contentBeanList.get(i).hxUserId;
                hxUid = contentBeanList.get(i).hxUid;
                messageContent = contentBeanList.get(i).messageContent;
            }
        }
        // Runs last so that hxUserId is already set when its callback compares it with mUserId.
        setFriendData();
    }

    /**
     * After the normal finish, empties the window's decor view and deletes all stored
     * ChatMessageContentBean rows.
     */
    @Override
    public void finish() {
        super.finish();
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        FastDatabase.getDefaultInstance(this).delete(ChatMessageContentBean.class);
    }

    @Override
    public void initData() {
    }

    /**
     * The three list layouts open MeFHyFsGzQunAll for mUserId, with type 0 for user_gz_Layout, 1
     * for user_fs_Layout and 2 for user_qz_Layout.
     */
    @Override
    @OnClick({R.id.UserXq_RadioFb, R.id.UserXq_RadioSc, R.id.user_fs_Layout, R.id.user_gzBtn, R.id.user_qz_Layout,
            R.id.user_gz_Layout, R.id.user_hcj_text, R.id.user_hz_Layout, R.id.user_more, R.id.user_return,
            R.id.user_sxBtn, R.id.user_ycj_text,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.UserXq_RadioFb:
                viewpage.setCurrentItem(0, true);
                break;
            case R.id.UserXq_RadioSc:

                viewpage.setCurrentItem(1, true);
                break;
            case R.id.user_fs_Layout://粉丝

                Intent fsIntent = new Intent(mContext, MeFHyFsGzQunAll.class);
                fsIntent.putExtra("uid", mUserId);
                fsIntent.putExtra("type", 1);
                startActivity(fsIntent);
                break;
            case R.id.user_gzBtn://关注
                // The choice rests on userFollow from the last profile load. Calling
                // getUserMessage again refreshes userFollow, so the next click takes the opposite
                // action.
                if (userFollow) {
                    getUserFollowDel();
                    getUserMessage();
                } else {
                    getUserFollowAdd();
                    getUserMessage();
                }
                break;
            case R.id.user_gz_Layout://关注

                Intent gzIntent = new Intent(mContext, MeFHyFsGzQunAll.class);
                gzIntent.putExtra("uid", mUserId);
                gzIntent.putExtra("type", 0);
                startActivity(gzIntent);
                break;
            // Switches the tab indicator image and reloads the shared list from the newList
            // endpoint.
            case R.id.user_hcj_text://未参加
                radioMeImage.setImageResource(R.drawable.radio_me_bg);
                getWcjEvevns();
                break;
            case R.id.user_hz_Layout://获赞
                // Builds the toast from the displayed name, a string resource and the displayed
                // like count, so it shows whatever the last profile load put on screen.
                ToastUtil.showToast(userName.getText().toString() + getString(R.string.likeTotalNub) + userHzNumber.getText().toString());
                break;
            case R.id.user_more://更多 举报
                getReport();
                break;
            case R.id.user_qz_Layout://群组
                Intent intent = new Intent(mContext, MeFHyFsGzQunAll.class);
                intent.putExtra("uid", mUserId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

            case R.id.user_return://返回
                finish();
                break;
            case R.id.user_sxBtn://私信
                //跳转到私信
                if (isFrident) {
                    getChatSing();
                }else {
                    getChatSing();
                }

                break;
            // Switches the indicator image and reloads the shared list from the oldList endpoint.
            case R.id.user_ycj_text://已参加
                radioMeImage.setImageResource(R.drawable.radio_me_bg2);
                getYcjEvevns();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps the radio group in step with swipes. Only positions 0 and 1 exist, so no other case is
     * needed.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                userRadioGroup.check(R.id.UserXq_RadioFb);
                break;
            case 1:
                userRadioGroup.check(R.id.UserXq_RadioSc);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Sends the target userId together with the logged-in uid and uuid. On a response it caches
     * fields, sets the follow icon, and picks which activity section and loader to use.
     */
    public void getUserMessage() {
        Request request = new Request("https://www.app-server.example:18080/hgcms/user/getUser");
        request.put("userId", mUserId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeMessageBean>() {
            @Override
            public void onResponseListener(Request request, MeMessageBean meMessageBean) {

                if (null != meMessageBean) {
                    setUserMessageData(meMessageBean);
                    userGzBtn.setImageResource(meMessageBean.isUserFollow() ? R.drawable.user_ygz_img :
                            R.drawable.user_gz_img);
                    //个人机构
                    if (meMessageBean.getIsClubType()) {
                        clubActivity.setVisibility(View.VISIBLE);
                        userActivity.setVisibility(View.GONE);
                        isClubBg.setVisibility(View.VISIBLE);
                        getClubEvevns(meMessageBean.getUserId(), meMessageBean.getClubId());
                    } else {
                        userActivity.setVisibility(View.VISIBLE);
                        clubActivity.setVisibility(View.GONE);
                    }
                    if (meMessageBean.isCompany()) {
                        clubActivity.setVisibility(View.VISIBLE);
                        userActivity.setVisibility(View.GONE);
                        isClubBg.setVisibility(View.VISIBLE);
                        getOfficialActData(meMessageBean.getUserId());
                    } else if (!meMessageBean.getIsClubType()) {
                        userActivity.setVisibility(View.VISIBLE);
                        clubActivity.setVisibility(View.GONE);
                    }
                    // The badge shows for a club, a company or adminId "true". When adminId is
                    // null, the badge keeps whatever state the branches above set.
                    if (meMessageBean.getAdminId() != null) {
                        if (meMessageBean.getIsClubType() || meMessageBean.isCompany() || meMessageBean.getAdminId().equals("true")) {
                            isClubBg.setVisibility(View.VISIBLE);
                        } else {
                            isClubBg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any null response is reported as a network error; no field is updated.
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    /**
     * Opens the private chat inside this activity. A new EaseChatFragment is added to
     * R.id.container on every call. Its arguments carry chatType 1, the peer's hxUserName,
     * isFrident, and the logged-in user's own hx name as "hxUid".
     */
    public void getChatSing() {
        EaseChatFragment chatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        args.putString("userId", hxUserName);
        args.putBoolean("userMessage", isFrident);

        args.putString("hxUid", UserManager.getInstance().getUser().getHxUserName());
        args.putString("hxUserId", hxUserName);

        // Saves the peer's image, name and hx name through HxUserDAO so the chat can show them.
        // These values are null if the profile response has not arrived yet.
        HxUserMessage hxUserMessage = new HxUserMessage();
        hxUserMessage.image = img;
        hxUserMessage.name = name;
        hxUserMessage.hxName = hxUserName;
        HxUserDAO.update(NearFragmentTabXq.this, hxUserMessage);

        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    /**
     * Action sheet with two report reasons. The tapped position picks the string that
     * getReportMessage sends; other positions are ignored.
     */
    public void getReport() {
        new AlertView(getString(R.string.moreReport), null, getString(R.string.cancel), null, new String[]{getString(R.string.ljMessage), getString(R.string
                .nrbdMessage)}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        getReportMessage(getString(R.string.ljMessage));
                        break;
                    case 1:
                        getReportMessage(getString(R.string.nrbdMessage));
                        break;
                    default:
                        break;
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * Removes the follow of mUserId by the logged-in user. Result "1" resets the icon and posts a
     * HomeDataEvent with "load" on EventBus; any other result shows the server message.
     */
    public void getUserFollowDel() {
        Request request = new Request("https://www.app-server.example:18080/hgcms/follow/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", mUserId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    userGzBtn.setImageResource(R.drawable.user_gz_img);
                    EventBus.getDefault().post(new HomeDataEvent(null, false, "load"));
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    /**
     * Mirror of getUserFollowDel against the add endpoint. On success it shows the followed icon
     * and posts the same "load" event.
     */
    public void getUserFollowAdd() {
        Request request = new Request("https://www.app-server.example:18080/hgcms/follow/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", mUserId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    userGzBtn.setImageResource(R.drawable.user_ygz_img);
                    EventBus.getDefault().post(new HomeDataEvent(null, false, "load"));
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    /**
     * Fetches the first page (offset 0, limit 10) from newList for mUserId. A non-empty result
     * shows the list; an empty one shows the zwtImage placeholder. The loading dialog closes
     * either way.
     */
    public void getWcjEvevns() {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/activUser/newList");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uid", mUserId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                    LodingDialogUtils.closeDialog(dialog);
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                    LodingDialogUtils.closeDialog(dialog);
                }
            }
        });
        request.start();
    }

    /**
     * Same flow as getWcjEvevns but from oldList, also limited to the first 10 rows.
     */
    public void getYcjEvevns() {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/activUser/oldList");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uid", mUserId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                    LodingDialogUtils.closeDialog(dialog);
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                    LodingDialogUtils.closeDialog(dialog);
                }
            }
        });
        request.start();
    }

    /**
     * Both fragments share one Bundle holding mUserId, so this must run after mUserId is set. The
     * page listener is registered here, and page 0's radio button is checked to match the pager's
     * start.
     */
    private void setBundleArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", mUserId);
        fragmentList = new ArrayList<>();
        UserActivity userActivity = new UserActivity();
        userActivity.setArguments(bundle);
        fragmentList.add(userActivity);// 用户活动
        UserCollect userCollect = new UserCollect();
        userCollect.setArguments(bundle);
        fragmentList.add(userCollect);//收藏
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
        userRadioGroup.check(R.id.UserXq_RadioFb);
    }

    /**
     * Caches the follow state, image, name and hx name for onClick and getChatSing, then fills the
     * header views.
     */
    public void setUserMessageData(MeMessageBean meMessageBean) {
        userFollow = meMessageBean.isUserFollow();
        img = meMessageBean.getImg();
        name = meMessageBean.getUserName();
        hxUserName = meMessageBean.getHxUserName();
        Glide.with(mContext).load(meMessageBean.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(userIcon);
        // The click handler captures this response, so tapping the icon opens ImageViewAct with
        // this response's image URL.
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImageViewAct.class);
                intent.putExtra("imageUrl", meMessageBean.getImg());
                startActivity(intent);
            }
        });
        userName.setText(meMessageBean.getUserName());
        userGzNumber.setText(meMessageBean.getFollowNum());
        userFsNumber.setText(meMessageBean.getFansNum());
        userHzNumber.setText(meMessageBean.getThumUpSum());
        userDj.setText(meMessageBean.getLv());
        userQm.setText(meMessageBean.getSignature());

        // Gender 1 shows R.mipmap.nan and 2 shows R.mipmap.nv; any other value hides the gender
        // icon.
        if (meMessageBean.getGender() == 1) {
            imageGrend.setImageResource(R.mipmap.nan);
        } else if (meMessageBean.getGender() == 2) {
            imageGrend.setImageResource(R.mipmap.nv);
        } else {
            imageGrend.setVisibility(View.GONE);
        }
        userCityNumber.setText(meMessageBean.getDistance());
        userQzNumber.setText(meMessageBean.getChatGroupNum());
    }

    /**
     * Only the nearFXq_photp child reacts. It opens NearFTabXqHcjRecycler with the tapped row
     * passed as the Serializable "activityXq".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NearFTabHcjXqAdapter nearAdapter = (NearFTabHcjXqAdapter) adapter;
        ActivityFragmentBean.RowsBean item = nearAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.nearFXq_photp:
                Intent intentXq = new Intent(mContext, NearFTabXqHcjRecycler.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activityXq", item);
                intentXq.putExtras(bundle);
                startActivity(intentXq);
                break;
            default:
                break;
        }
    }

    /**
     * Reports the user mUserId with targetType "user" and the chosen reason as content. Result "1"
     * shows the success toast; otherwise the server message is shown.
     */
    public void getReportMessage(String content) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/notifyReport/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("target", mUserId);
        request.put("targetType", "user");
        request.put("content", content);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    ToastUtil.showToast(getString(R.string.reportSecuss));
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }
    /**
     * Starts false and only becomes true in setFriendData's callback. A message click before that
     * response passes false to the chat.
     */
    boolean isFrident = false;
    /**
     * Loads up to 1000 friends of the logged-in user. isFrident becomes true if any row's userId
     * equals mUserId, for example rows 5 and 9 with mUserId "9". The hxUserId test does not depend
     * on the row, so any non-empty list with mUserId equal to hxUserId also sets it. Nothing sets
     * it back to false.
     */
    private void setFriendData() {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/friend/list");
        request.put("offset", "0");
        request.put("limit", "1000");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MeFriendlistBean>() {
            @Override
            public void onResponseListener(Request request, MeFriendlistBean meFriendlistBean) {
                List<MeFriendlistBean.RowsBean> rows = meFriendlistBean.getRows();
                for (int i = 0; i < rows.size(); i++) {
                    if (mUserId.equals(rows.get(i).getUserId()) || mUserId.equals(hxUserId)) {
                        isFrident = true;
                    }
                }
            }
        });
        request.start();
    }

    /**
     * Sends the profile's own user id as uid together with its clubId, and asks for up to 50 rows.
     * Empty or non-empty results toggle the placeholder the same way as the other loaders; errors
     * go to the default handler.
     */
    public void getClubEvevns(String id, String clubId) {
        Request request = new Request("https://www.app-server.example:18080/hgcms/club/selectActivity");
        request.put("offset", "0");
        request.put("limit", "50");
        request.put("uid", id);
        request.put("clubId", clubId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorListener(Request request, String error) {
                super.onErrorListener(request, error);
            }
        });
        request.start();
    }

    /**
     * Here uid is the logged-in user and companyId is the profile's user id, with up to 50 rows. A
     * null response is treated like an empty list and shows the placeholder.
     */
    public void getOfficialActData(String id) {
        Request request = new Request("get", "https://www.app-server.example:18080/hgcms/activity/listByUser");
        request.put("offset", "0");
        request.put("limit", "50");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("companyId", id);
        request.setListener(new SimpleListener<ActivityFragmentBean>() {
            @Override
            public void onResponseListener(Request request, ActivityFragmentBean activityFragmentBean) {
                if (activityFragmentBean != null && activityFragmentBean.getRows().size() > 0) {
                    zwtImage.setVisibility(View.GONE);
                    cjEvetnsRv.setVisibility(View.VISIBLE);
                    nearFTabHcjXqAdapter.setNewData(activityFragmentBean.getRows());
                } else {
                    zwtImage.setVisibility(View.VISIBLE);
                    cjEvetnsRv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorListener(Request request, String error) {
                super.onErrorListener(request, error);
            }
        });
        request.start();
    }
}
