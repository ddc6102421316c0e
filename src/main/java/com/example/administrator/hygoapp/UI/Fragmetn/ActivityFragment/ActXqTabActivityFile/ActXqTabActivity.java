/*
 * Shows one activity's details in a fragment, lets the user join or leave it, and sells its
 * tickets through a bottom sheet paid with Alipay or WeChat Pay. initView reads the activity bean
 * from the arguments. It then either fills the native detail views through getBundleArguments or
 * loads the activity's link in a WebView, and fetches the ticket types into one adapter. The
 * bottom sheet reuses that adapter: plus and minus clicks change per-row counts and the running
 * sum in totalPicket, and the pay button sends the chosen rows as JSON to the order endpoint. The
 * order response carries a signature that setZfbPay or setWeChatPay hands to the payment SDK, and
 * the Alipay outcome comes back through mHandler.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabActivityFile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActXqTabTicketAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActXqTabTicketBean;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.MyOrderTacketXqBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Bean.TheTicketBean;
import com.example.administrator.hygoapp.Bean.TicketBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.GlideImageLoader;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.ImageViewAct;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.NearMatchingCardBean;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MyOrder;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.google.gson.Gson;
import com.pedaily.yc.ycdialoglib.bottomLayout.BottomDialogFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item-child click listener of its own ticket adapter and as the ShareSDK callback
 * for shares it starts, so row button clicks and share results both arrive on this fragment.
 */
public class ActXqTabActivity extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, PlatformActionListener {
    @BindView(R.id.ActXq_zbfLogo)
    ImageView ActXqZbfLogo;
    @BindView(R.id.ActXq_zbfContent)
    TextView ActXqZbfContent;
    @BindView(R.id.ActXq_zbfTime)
    TextView ActXqZbfTime;
    @BindView(R.id.ActXq_zbfCity)
    TextView ActXqZbfCity;
    @BindView(R.id.ActXq_Tab_join)
    LinearLayout ActXqTabJoin;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ActXq_Tab_hdText)
    TextView ActXqTabHdText;
    @BindView(R.id.ActXq_Tab_joinText)
    TextView ActXqTabJoinText;
    @BindView(R.id.ActXqTab_webView)
    WebView ActXqTabWebView;

    @BindView(R.id.ActXqTab_scrollView)
    ScrollView ActXqTabScrollView;
    /**
     * A new sheet is built each time setBottomDialog runs; its close button dismisses whichever
     * instance is stored here.
     */
    private BottomDialogFragment dialogFragment;
    private String userId;
    private List<String> imags;
    /**
     * Starts from the bean's isJoin flag and changes only when a join or cancel response carries
     * the expected success message; onClick reads it to choose which request to send.
     */
    private boolean join;
    /**
     * Set once in initView from the arguments and dereferenced by the share, buy, courier-fee and
     * option-setup code, so it must be non-null for all of them.
     */
    private ActivityFragmentBean.RowsBean activity;
    /**
     * Assigned inside the sheet's bindView; onItemChildClick passes it to getViewByPosition, which
     * works because the adapter is attached to a RecyclerView only in the sheet.
     */
    private RecyclerView recyclerView;
    /**
     * The sheet's amount label; onItemChildClick writes to it and the pay button sends its text as
     * the order total.
     */
    private TextView money;
    private ActXqTabTicketAdapter actXqTabTicketAdapter;
    private TextView ticketNumber;
    Unbinder unbinder;
    /**
     * Sum of ticketPrice added on each plus click and removed on each minus click, without the
     * courier fee. It is never reset when the sheet closes, so it persists with the adapter's
     * counts across openings. Example: two tickets at 50 give 100.0.
     */
    private double totalPicket;
    /**
     * Taken from the latest sheet view; onItemChildClick and setTheTicket read its checked state,
     * so both depend on the sheet having been bound first.
     */
    private RadioButton radioDistribution;
    private RadioButton radioInvite;
    private IWXAPI api;
    /**
     * Loading dialog created when an order response arrives; the payment methods, the error
     * callback and the sheet's close button close it.
     */
    private Dialog mDialog;
    /**
     * The what code used to tag the Alipay result message, so that mHandler recognizes it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.actXq_tab_buy)
    TextView actXqTabBuy;
    private String[] imgArray;
    /**
     * Assigned only in getBundleArguments; the join, cancel, ticket and share requests all send
     * this value.
     */
    private String activityId;


    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_act_xq_tab;
    }

    @Override
    public void initView() {
        //isLink不为"1"时按外链URL展示网页
        activity = (ActivityFragmentBean.RowsBean)getArguments().getSerializable("activityXq");
        // A null isLink also takes the native detail layout. The web branch below is used only for
        // a non-null value other than the exact string "1".
        if(activity.getIsLink() !=null){
            if(activity.getIsLink().equals("1")){
                //展示活动详情数据
                getBundleArguments(activity);
            }else {
                // The scroll view with the native details is hidden so that only the WebView takes
                // the screen.
                ActXqTabScrollView.setVisibility(View.GONE);
                ActXqTabWebView.setVisibility(View.VISIBLE);
                //展示url网址
                ActXqTabWebView.loadUrl(activity.getIsLink());
            }
        }else{
            //展示活动详情数据
            getBundleArguments(activity);
        }
        // The adapter starts with no data and the listener is registered before any rows exist;
        // getRvTicket fills it later and the bottom sheet attaches it.
        actXqTabTicketAdapter = new ActXqTabTicketAdapter(null);
        actXqTabTicketAdapter.setOnItemChildClickListener(this);
        // activityId is set only by getBundleArguments, so in the web-page branch this request
        // carries whatever the field already holds.
        getRvTicket(activityId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(NearMatchingCardBean nearMatchingCardBean) {
        // EventBus delivers any posted NearMatchingCardBean on the main thread; only an event
        // whose cardSliding equals "share" starts a share, and every other event is ignored.
        if(nearMatchingCardBean!=null){
            if(nearMatchingCardBean.getCardSliding().equals("share")){
                //分享
                if(activity.getIsMyUrl() ==1){
                    // With isMyUrl equal to 1, the shared link is the activity page built from
                    // activityId. Otherwise isLink itself is shared as the link, while title, text
                    // and image come from the bean in both cases.
                    shareActMessage(activity.getHead(),activity.getContent(),activity.getBannerImg(),"https://api.example:18080/hgcms//activity.html?limit=10&offset=0&uid=136&activityId="+activityId);
                }else{
                    shareActMessage(activity.getHead(),activity.getContent(),activity.getBannerImg(),activity.getIsLink());
                }
            }
        }
    }

    @Override
    @OnClick({R.id.ActXq_Tab_joinText, R.id.actXq_tab_buy})
    public void onClick(View view) {
        // ButterKnife routes clicks on the join text and on the buy button here.
        switch (view.getId()) {
            case R.id.ActXq_Tab_joinText:
                //不能参与自己的活动 id比较
                if(userId.equals(UserManager.getInstance().getUser().getUid())){
                    // userId is the activity owner's id from the bean; an owner gets this toast
                    // and no request is sent.
                    ToastUtil.showToast(getString(R.string.noEvent));
                }else{
                    // The request is only chosen here. join itself changes only inside the
                    // response handler, so a fast second tap sends the same request again.
                    if (join) {
                        getCancelJoin();
                    } else {
                        getAddJoin();
                    }
                }
                break;
            case R.id.actXq_tab_buy:
                // Only the bean's isTicket flag gates the sheet; the buy label that getRvTicket
                // may switch to none does not affect this check.
                if(activity.isTicket()){
                    setBottomDialog();
                }else{
                    ToastUtil.showToast(getString(R.string.ActivityNone));
                }
                break;
        }
    }

    //黄油刀的写法
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding against the view returned by the base class makes the @BindView fields point
        // into this fragment's root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields must not be touched; this is why every network
        // callback returns early when getView() is null.
        unbinder.unbind();
    }

    /**
     * Needs imags filled first, so it is called from getBundleArguments right after the image list
     * is built; GlideImageLoader loads each URL into a banner page.
     */
    private void initBanner() {
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imags);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setSelected(false);
        banner.start();
    }


    //取消参与活动
    public void getCancelJoin() {
        // Sends activityId with the current user's uid and uuid. A result of "1" always toasts the
        // server message. The label and join flag flip back only when that message equals the
        // cancelBm string, so a success with other wording leaves the state unchanged.
        Request request = new Request("https://api.example:18080/hgcms/activUser/cancel");
        request.put("activityId", activityId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request call, ResultMessageBean resultMessgaeBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if(resultMessgaeBean.getResult().equals("1")){
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    if(resultMessgaeBean.getMessage().equals(getString(R.string.cancelBm))){
                        ActXqTabJoinText.setText(getString(R.string.ActivityWillJion));
                        join = false;
                        // After the state changes, a HomeDataEvent tagged ActivityXqLoad is posted
                        // for other subscribers on the bus.
                        EventBus.getDefault().post(new HomeDataEvent(null,false, "ActivityXqLoad"));
                    }
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    //参与活动
    public void getAddJoin() {
        // Mirrors getCancelJoin against the add endpoint. The join label and flag switch on only
        // when the success message equals the successBm string, and the same ActivityXqLoad event
        // is then posted.
        Request request = new Request("https://api.example:18080/hgcms/activUser/add");
        request.put("activityId", activityId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request call, ResultMessageBean resultMessgaeBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if(resultMessgaeBean.getResult().equals("1")){
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    if(resultMessgaeBean.getMessage().equals(getString(R.string.successBm))){
                        ActXqTabJoinText.setText(getString(R.string.ActivityJion));
                        join = true;
                        EventBus.getDefault().post(new HomeDataEvent(null,false, "ActivityXqLoad"));
                    }
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }

    //获取控件数据
    public void getBundleArguments(ActivityFragmentBean.RowsBean activity) {
        // Besides filling the views, this sets userId and activityId, which onClick, the ticket
        // request and sharing depend on.
        if (activity != null) {
            Log.i("activityFragmentBean3", "getBundleArguments: " + activity);
            Glide.with(getContext()).load(activity.getImg()).into(ActXqZbfLogo);
            ActXqZbfContent.setText(activity.getContent());
            ActXqTabHdText.setText(activity.getHead());
            // Builds the location as the location label, then province-city-area joined by
            // hyphens, with the street address appended directly after the area name and no
            // separator.
            ActXqZbfCity.setText(getString(R.string.ActivityLocation) + " " + activity.getProvincesName() + "-" + activity.getCityName() + "-" + activity.getAreaName() + activity.getAddress());
            long endTime = activity.getEndTime();
            long nowDate = activity.getNowDate();
            // Both dates go through DateUtil.getDateToString. The localized year and month markers
            // are replaced by dots and the day marker is removed, and the start and end are joined
            // with a tilde.
            ActXqZbfTime.setText(getString(R.string.ActivityTime) + " " + DateUtil.getDateToString(activity.getStartTime()).replace(getString(R.string.years), ".").replace(getString(R.string.month), ".").replace(getString(R.string.day), "") + "~" + DateUtil.getDateToString(activity.getEndTime()).replace(getString(R.string.years), ".").replace(getString(R.string.month), ".").replace(getString(R.string.day), ""));
            join = activity.isJoin();
            ActXqTabJoinText.setText(join ? getString(R.string.ActivityJion) : getString(R.string.ActivityWillJion));
            // imgs is a comma-separated list, so "a.jpg,b.jpg" yields two banner pages;
            // Arrays.asList wraps the array in a fixed-size list.
            imgArray = activity.getImgs().split(",");
            imags = Arrays.asList(imgArray);
            //设置数据
            initBanner();
            userId = activity.getUserId();

            //活动ID
            activityId = activity.getActivityId();
            //活动已过期处理
            if(nowDate - endTime > 0){
                // Both times come from the bean rather than the device clock; any positive
                // difference marks the activity as over, replaces the join label and shows a
                // toast.
                ActXqTabJoinText.setText(getString(R.string.activityIsOver));
                ToastUtil.showToast(getString(R.string.activityIsOver));
                ActXqTabJoin.setVisibility(View.GONE);
            }
            //判断是否有门票
            if(activity.isTicket()){
                //有门票
                actXqTabBuy.setText(R.string.ActivityTicket);
            }else{
                //没门票
                actXqTabBuy.setText(R.string.ActivityNone);
            }
            //不是自己的活动才显示底部参与栏
            if(!(activity.getUserId().equals(UserManager.getInstance().getUser().getUid()))){
                // This runs after the expiry check, so for anyone but the owner the last call
                // leaves the join bar visible; for the owner the bar keeps whatever visibility it
                // had.
                ActXqTabJoin.setVisibility(View.VISIBLE);
            }
        }
    }

    //获取活动门票
    public void getRvTicket(String activityId) {
        // Requests a single page, offset 0 with limit 100, of the activity's ticket types.
        Request request = new Request("https://api.example:18080/hgcms/ticket/findTicket");
        request.put("activityId", activityId);
        request.put("offset", "0");
        request.put("limit", "100");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ActXqTabTicketBean>() {
            @Override
            public void onResponseListener(Request call, ActXqTabTicketBean actXqTabTicketBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                // A positive total means rows are present. Each row's ticketCountNum is seeded
                // from ticketSurplus, which gives a fixed cap while the surplus moves with clicks.
                // Example: surplus 3 allows three plus clicks, and the surplus drops 3 to 0.
                if (actXqTabTicketBean.getTotal() > 0) {
                    for(ActXqTabTicketBean.RowsBean rowsBean: actXqTabTicketBean.getRows()){
                        rowsBean.setTicketCountNum(rowsBean.getTicketSurplus());
                    }
                    actXqTabTicketAdapter.setNewData(actXqTabTicketBean.getRows());
                } else {
                    // No tickets: a toast is shown and the buy label is changed to none.
                    ToastUtil.showToast(getString(R.string.noTicketMsg));
                    actXqTabBuy.setText(getString(R.string.ActivityNone));
                }
            }
        });
        request.start();
    }


    //RecyclerView中的子view的单击事件处理
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The same adapter instance is stored back, so the field keeps pointing at the sheet's
        // adapter.
        actXqTabTicketAdapter = (ActXqTabTicketAdapter) adapter;
        ActXqTabTicketBean.RowsBean item = actXqTabTicketAdapter.getItem(position);
        // Looks up the count label of the clicked row through the sheet's RecyclerView so that the
        // number can be updated right away.
        ticketNumber = (TextView) actXqTabTicketAdapter.getViewByPosition(recyclerView, position, R.id.ticketRv_number);
        switch (view.getId()) {
            case R.id.ticketRv_add://加
                // The plus click is accepted only while the selection is below the cap seeded in
                // getRvTicket; at the cap, nothing changes.
                if (item.getSelectNum() < item.getTicketCountNum()) {
                    item.setSelectNum(item.getSelectNum() + 1);
                    item.setTicketSurplus(item.getTicketSurplus() - 1);
                    ticketNumber.setText(item.getSelectNum() + "");
                    actXqTabTicketAdapter.notifyDataSetChanged();
                    // The running sum is increased before formatting; a total of 100.0 formats as
                    // "100.00" under the "0.00" pattern.
                    totalPicket += item.getTicketPrice();
                    String money= new DecimalFormat("0.00").format(totalPicket);
                    // A flat fee of 18 applies when isPost is "2", or when it is "3" and the
                    // distribution option is checked. Example: 100.0 becomes 118.0 and is shown as
                    // "118.00".
                    double courierFee = 0;
                    //费用操作
                    if (activity.getActivityIspost().equals("2")){
                        //需要邮寄，加收快递费
                        courierFee = 18;
                    }else if(activity.getActivityIspost().equals("3") && radioDistribution.isChecked()){
                        courierFee = 18;
                    }
                    if(courierFee !=0){
                        double couier = totalPicket + courierFee;
                        money= new DecimalFormat("0.00").format(couier);
                    }
                    // The sheet's amount label is used when present. Otherwise the label is
                    // searched for within the clicked view's own subtree, and nothing is written
                    // if it is not found there.
                    if(this.money!=null){
                        this.money.setText(money);
                    }else{
                        if(view!=null){
                            this.money = (TextView) view.findViewById(R.id.act_ticket_money);
                            this.money.setText(money);
                        }
                    }
                }
                break;
            case R.id.ticketRv_jian:
                // The minus click is applied only when both this row's count and the overall sum
                // are positive.
                if (!(item.getSelectNum() <= 0) && !(totalPicket <= 0)) {
                    item.setSelectNum(item.getSelectNum() - 1);
                    item.setTicketSurplus(item.getTicketSurplus() + 1);
                    ticketNumber.setText(item.getSelectNum() + "");
                    actXqTabTicketAdapter.notifyDataSetChanged();
                    totalPicket -= item.getTicketPrice();
                // The sum is clamped to zero. Plain string concatenation then shows it as "0.0",
                // not in the "0.00" format used elsewhere.
                if(totalPicket <= 0){
                    totalPicket = 0;
                    if(this.money!=null){
                        this.money.setText(totalPicket + "");
                    }else{
                        if(view!=null){
                            this.money = (TextView) view.findViewById(R.id.act_ticket_money);
                            this.money.setText(totalPicket + "");
                            }
                        }
                }else{
                    // A positive remainder is formatted with the same fee rule as the plus path.
                    // Example: 100 minus a 50 ticket leaves 50.0, which is shown as "68.00" when
                    // the fee applies.
                    String money= new DecimalFormat("0.00").format(totalPicket);
                    double courierFee = 0;
                    //费用操作
                    if (activity.getActivityIspost().equals("2")){
                        //需要邮寄，加收快递费
                        courierFee = 18;
                    }else if(activity.getActivityIspost().equals("3") && radioDistribution.isChecked()){
                        courierFee = 18;
                    }
                    if(courierFee !=0){
                        double couier = totalPicket + courierFee;
                        money= new DecimalFormat("0.00").format(couier);
                    }
                    if(this.money!=null){
                        this.money.setText(money);
                    }else{
                        if(view!=null){
                            this.money = (TextView) view.findViewById(R.id.act_ticket_money);
                            this.money.setText(money);
                        }
                    }
                }

                }
                break;
            case R.id.ticketRv_wh:
                // Shows the row's ticketDesc text in a FastDialog whose button listener does
                // nothing.
                FastDialog.showMessageDialog(item.getTicketDesc(), true).show(getFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
        }
    }


    //购票底部跳出的弹框
    public void setBottomDialog() {
        // Each call builds a fresh sheet. The listener wires the inflated act_theticket_bg view,
        // and the builder chain at the end sets the layout and shows the sheet.
        dialogFragment = new BottomDialogFragment();
        dialogFragment.setFragmentManager(getFragmentManager());
        dialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                //弹窗的RecyclerView展示
                recyclerView = v.findViewById(R.id.act_ticket_rv);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(llm);
                // The shared adapter is reattached, so counts chosen in an earlier opening are
                // still shown.
                recyclerView.setAdapter(actXqTabTicketAdapter);
                //关闭弹窗
                RelativeLayout closeImg = (RelativeLayout) v.findViewById(R.id.act_ticket_close);
                //立即付款
                TextView pay = (TextView) v.findViewById(R.id.act_ticket_pay);
                //联系我们
                LinearLayout lxwm = (LinearLayout) v.findViewById(R.id.act_ticket_lxwm);

                //应该支付多少钱
                money = (TextView) v.findViewById(R.id.act_ticket_money);
                // The label starts at "0" and is recomputed just below when earlier selections
                // left a positive sum.
                money.setText("0");

                //下单人信息
                final EditText name = (EditText) v.findViewById(R.id.act_ticket_name);
                // These three fields are read only when pay is pressed, and each must be non-empty
                // before an order is sent.
                final EditText phone = (EditText) v.findViewById(R.id.act_ticket_phone);
                final EditText city = (EditText) v.findViewById(R.id.act_ticket_city);
                //付款方式
                final RadioButton zfb = (RadioButton) v.findViewById(R.id.radio_zfb);
                    final RadioButton wx = (RadioButton) v.findViewById(R.id.radio_wx);
                //快递费用
                final TextView  courierMony = (TextView) v.findViewById(R.id.act_ticket_Courier);
                //默认邮寄方式
                RadioGroup radioGroupTicket = (RadioGroup) v.findViewById(R.id.radioGroup_courier);
                // Stored in fields because the price logic in onItemChildClick and the isPost
                // value in setTheTicket read these buttons later.
                radioDistribution = (RadioButton) v.findViewById(R.id.radioGroup_courier_distribution);
                radioInvite = (RadioButton) v.findViewById(R.id.radioGroup_courier_invite);
                // isPost "1" hides the distribution option and the fee label and checks invite.
                // "2" hides invite and checks distribution. "3" keeps both options and shows the
                // fee label only if the layout already has distribution checked.
                if(activity.getActivityIspost().equals("1")){
                    radioDistribution.setVisibility(View.GONE);
                    courierMony.setVisibility(View.GONE);
                    radioInvite.setChecked(true);
                }else if(activity.getActivityIspost().equals("2")){
                    radioInvite.setVisibility(View.GONE);
                    radioDistribution.setChecked(true);
                }else if(activity.getActivityIspost().equals("3") && radioDistribution.isChecked()){
                    courierMony.setVisibility(View.VISIBLE);
                }
                //再次打开时，按仍选中的门票显示应付金额
                if(totalPicket > 0){
                    // Unlike the click handler, this uses only the distribution check, not isPost.
                    // Example: a sum of 100.0 with distribution checked shows "118.00".
                    money.setText(new DecimalFormat("0.00").format(radioDistribution.isChecked() ? totalPicket + 18 : totalPicket));
                }
                // Switching the delivery option toggles the fee label and reprices a positive sum
                // with the same plus-18 rule.
                radioGroupTicket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                            switch(checkedId){
                                case R.id.radioGroup_courier_distribution:
                                    courierMony.setVisibility(View.VISIBLE);
                                    break;
                                case R.id.radioGroup_courier_invite:
                                    courierMony.setVisibility(View.GONE);
                                    break;
                            }
                            //切换配送方式后重新计算快递费
                            if(totalPicket > 0){
                                money.setText(new DecimalFormat("0.00").format(radioDistribution.isChecked() ? totalPicket + 18 : totalPicket));
                            }
                    }
                });

                //关闭按钮
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the sheet and any loading dialog still held in mDialog, which may
                        // come from an earlier order.
                        dialogFragment.dismiss();
                        LodingDialogUtils.closeDialog(mDialog);
                    }
                });
                //查看联系我们
                lxwm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ImageViewAct.class);
                        // ImageViewAct is opened with the extra key and value both set to
                        // "qrCode".
                        intent.putExtra("qrCode", "qrCode");
                        startActivity(intent);
                    }
                });
                //立即付款
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //RecyclerView所有展示数据
                        List<TicketBean> list = new ArrayList<>();
                        // Collects every adapter row with a positive count into TicketBean
                        // entries, with all values converted to strings, for the order JSON.
                        List<ActXqTabTicketBean.RowsBean> data = actXqTabTicketAdapter.getData();
                        for (ActXqTabTicketBean.RowsBean rb : data) {
                            int selectNum = rb.getSelectNum();
                            if (selectNum > 0) {
                                TicketBean ticketBean = new TicketBean();
                                //查询出来大于0的大于0 组成一个数据源
                                ticketBean.setTicketId(String.valueOf(rb.getTicketId()));
                                ticketBean.setSelectNum(String.valueOf(selectNum));
                                ticketBean.setTicketPrice(String.valueOf(rb.getTicketPrice()));
                                ticketBean.setTicketTypeName(rb.getTicketTypeName());
                                list.add(ticketBean);
                            }
                        }
                        // If no row is selected, or neither payment option is checked, the pay
                        // button does nothing and shows no message.
                        if (!(list.isEmpty())) {
                            String userName = name.getText().toString().trim();
                            String phoneNum = phone.getText().toString().trim();
                            String address = city.getText().toString().trim();
                            if (zfb.isChecked()) {
                                Gson gson = new Gson();
                                String ticketJson = gson.toJson(list);
                                // The fields are checked in the order name, phone, address; the
                                // first empty one gets its toast and stops the order.
                                if (userName.equals("") && userName != null) {
                                    ToastUtil.showToast(getString(R.string.inputUserName));
                                } else {
                                    if (phoneNum.equals("") && phoneNum != null) {
                                        ToastUtil.showToast(getString(R.string.pleaseInputPhone));
                                    } else {
                                        if (address.equals("") && address != null) {
                                            ToastUtil.showToast(getString(R.string.TheMailingAddress));
                                        } else {
                                            // The displayed amount text is sent as the total, so
                                            // it already includes any courier fee, for example
                                            // "118.00".
                                            setTheTicket(address,getString(R.string.AliPay), phoneNum, userName, money.getText().toString().trim(), ticketJson);
                                        }
                                    }
                                }
                            } else if (wx.isChecked()) {
                                // The WeChat path repeats the same validation and differs only in
                                // the payment label passed on.
                                Gson gson = new Gson();
                                String ticketJson = gson.toJson(list);
                                if (userName.equals("") && userName != null) {
                                    ToastUtil.showToast(getString(R.string.inputUserName));
                                } else {
                                    if (phoneNum.equals("") && phoneNum != null) {
                                        ToastUtil.showToast(getString(R.string.pleaseInputPhone));
                                    } else {
                                        if (address.equals("") && address != null) {
                                            ToastUtil.showToast(getString(R.string.TheMailingAddress));
                                        } else {
                                            setTheTicket(address,getString(R.string.weChatPay), phoneNum, userName, money.getText().toString().trim(), ticketJson);
                                        }
                                    }
                                }
                            }
                        }

                    }
                });
            }
        });
        // The sheet takes the full screen height, dims the background to 0.5 and can be cancelled
        // by tapping outside.
        dialogFragment.setLayoutRes(R.layout.act_theticket_bg)
                .setDimAmount(0.5f)
                .setTag("BottomDialog")
                .setCancelOutside(true)
                .setHeight(UtilityHelp.getScreenHeight(getContext())).show();
    }


    //发送门票信息
    public void setTheTicket(String address, final String payment, String phoneNum, String userName, String cuontPrice, String ticket) {
        // Sends the buyer details, the payment label and the ticket JSON. The payment label also
        // decides below how the total is encoded and, in the response, which SDK is called.
        Request request = new Request("https://api.example:18080/hgcms/ticketOrder/insertTicketOrder");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("payment", payment);
        request.put("userName", userName);
        request.put("phoneNum", phoneNum);
        request.put("address", address);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        // isPost is sent as "2" when distribution is checked and "1" otherwise, whatever option
        // the activity itself allows.
        if(radioDistribution.isChecked()){
            request.put("isPost","2");
        }else{
            request.put("isPost","1");
        }
        // Alipay gets the amount string unchanged, and WeChat gets an integer in hundredths.
        // Example: "118.00" times 100 is 11800.0, which rounds to 11800.
        if (payment.equals(getString(R.string.AliPay))) {
            request.put("countPrice", cuontPrice);
        } else if (payment.equals(getString(R.string.weChatPay))) {
            //微信支付 费用扩大 100倍  在转回到 int 类型
            double doubleCountPrice = Double.valueOf(cuontPrice) * 100;
            // Rounding, instead of truncating, keeps values such as 0.29, whose product is
            // 28.999999999999996 in double arithmetic, at 29.
            int intCountPrice = (int) Math.round(doubleCountPrice);
            request.put("countPrice", intCountPrice);
        }
        request.put("array", ticket);
        request.setListener(new SimpleListener<TheTicketBean>() {
            @Override
            public void onResponseListener(Request call, TheTicketBean theTicketBean) {
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                //加载框
                mDialog = LodingDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loading));
                // The loading dialog is created only after the response arrives. A result of 1
                // passes it to the chosen payment method, which closes it, and any other result
                // closes it here after the toast.
                if (theTicketBean.getResult() == 1) {
                    if (payment.equals(getString(R.string.AliPay))) {
                        String sign = theTicketBean.getSign();
                        setZfbPay(sign, mDialog);
                    } else if (payment.equals(getString(R.string.weChatPay))) {
                        String sign = theTicketBean.getSign();
                        Gson gson = new Gson();
                        // For WeChat, the sign field holds a JSON object whose prepay id, nonce,
                        // timestamp and inner signature feed the PayReq.
                        MyOrderTacketXqBean myOrderTacketXqBean = gson.fromJson(sign, MyOrderTacketXqBean.class);
                        setWeChatPay(myOrderTacketXqBean.getPrepay_id(), myOrderTacketXqBean.getNonce_str(), myOrderTacketXqBean.getTimestamp(), myOrderTacketXqBean.getSign(), mDialog);
                    }
                } else {
                    //关闭可以loding框框
                    ToastUtil.showToast(theTicketBean.getMessage());
                    LodingDialogUtils.closeDialog(mDialog);
                }
            }

            @Override
            public void onErrorListener(Request call, String error) {
                super.onErrorListener(call, error);
                // On a network error, whatever dialog mDialog holds from an earlier response is
                // closed; none is created for this request.
                LodingDialogUtils.closeDialog(mDialog);
            }
        });
        request.start();
    }

    //支付宝支付
    public void setZfbPay(final String orderInfo, Dialog dialog) {
        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new thread and
        // posts its result map to mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // The second argument asks the SDK to show its own loading indicator during
                // payment.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The loading dialog closes right after the thread starts, not when the payment finishes.
        LodingDialogUtils.closeDialog(dialog);
    }

    //微信支付
    public void setWeChatPay(String prepay_id, String nonce_str, String timestamp, String sign, Dialog dialog) {
        // The loading dialog closes first. The request is then built from the server's prepay data
        // with fixed app and partner ids and sent to the WeChat app; the payment result is not
        // handled in this code.
        LodingDialogUtils.closeDialog(dialog);
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = prepay_id;
        // packageValue is the fixed string "Sign=WXPay", unlike the other fields, which come from
        // the order response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce_str;
        req.timeStamp = timestamp;
        req.sign = sign;
        api.sendReq(req);
    }

    /*
              支付宝支付
         */
    private Handler mHandler = new Handler() {
        // Created with the no-argument constructor, so it runs on the looper of the thread that
        // built the fragment; only SDK_PAY_FLAG messages are handled.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the result map posted by setZfbPay to read its result and resultStatus
                    // strings.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(getActivity(), MyOrder.class);
                        // A successful status opens the MyOrder screen and shows the success
                        // toast; any other status shows only the failure toast.
                        startActivity(intent);
                        ToastUtil.showToast(getString(R.string.paySuccessXq));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast(getString(R.string.payFailure));
                    }
                    break;
                }
            }
        }
    };

    //分享监听回调接口
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    //分享监听回调接口
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A share error shows the throwable's text as a toast; the completion and cancel callbacks
        // do nothing.
        ToastUtil.showToast(throwable.toString());
    }

    //分享监听回调接口
    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * 转发活动消息
     *
     * @param title      转发标题
     * @param text       转发内容
     * @param iconUrl    转发图片
     * @param webSiteUrl 转发链接
     */
    public void shareActMessage(String title,
                              String text,
                              String iconUrl,
                              String webSiteUrl) {
        // A new OnekeyShare is built for each call. The title link is fixed, while the shared link
        // comes from webSiteUrl, and setCallback(this) routes results to onComplete, onError and
        // onCancel above.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        //有时候分享的时候选择图片，有的软件是不显示图标的，需要图片分享
        oks.setImageUrl(iconUrl);
        //分享地址
        oks.setUrl(webSiteUrl);
        // 启动分享回调接口
        oks.setCallback(this);
        // 启动分享GUI
        oks.show(getContext());
    }
}
