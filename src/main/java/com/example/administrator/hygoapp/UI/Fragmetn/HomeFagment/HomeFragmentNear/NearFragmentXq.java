/*
 * Shows one posted item in detail: its author, text, location, like and collection state, and
 * either a single image, an image carousel or a video. Below it is a paged list of comments, and
 * the user can like, collect, comment and reply, and edit or delete their own posts and comments.
 * initView reads the content id from the launching intent, starts the detail and first-page
 * comment requests, builds the comment adapter and then inflates the header into it. The detail
 * response fills rowsBean, which the like, collection and comment handlers read and change in
 * place. Each successful change to rowsBean is then posted through EventBus as a HomeDataEvent.
 * Comment changes reload the list from the first page, while further pages are fetched by offset
 * as the list is scrolled.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ImageBean;
import com.example.administrator.hygoapp.Bean.NearFDetailsTopBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.GlideImageLoader;
import com.example.administrator.hygoapp.Helper.MyVideoThumbLoader;
import com.example.administrator.hygoapp.Helper.SampleCoverVideo;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.melrono.widget.RoundImageView;
import com.pedaily.yc.ycdialoglib.bottomLayout.BottomDialogFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the load-more listener, item child click handler and item child long-click handler for
 * the comment adapter; getCommentData registers it for all three.
 */
public class NearFragmentXq extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener{

    @BindView(R.id.home_dataXq_recycler)RecyclerView homeDataXqRecycler;
     @BindView(R.id.nearFragment_return)ImageView nearFragmentReturn;//Toolbar返回键
     /**
      * Toolbar edit/delete icon; setImageofVideoOfBanner makes it visible only when the viewer
      * wrote the item, and tapping it opens the edit/delete list in onClick.
      */
     @BindView(R.id.home_data_delectText)ImageView homeDataDelect;

    /**
     * Comment input that lives inside the header view; it is assigned in getTopHead, and
     * getCommetn reads it and clears it.
     */
    private EditText content;
    private TextView time, plContent, name, dzNumber, plNumber, cityName, cityNumb;
    private ImageView dzImag, scImg, plImage,isClub;
    private NearFragmentXqAdapter fragmentXqAdapter;
    private RoundImageView imgIcon;
    /**
     * Media views from the header; setHeadData decides which of them is visible from the item's
     * table name.
     */
    private Banner banner;
    private ImageView img;
    /**
     * Id of the shown item, taken from the intent extra "contentId" and sent with the detail,
     * comment-list, like, collection, comment, delete and edit requests.
     */
    private String contentId;
    private String userId;
    private SampleCoverVideo gsyVideoPlayer;
    private LinearLayout linearLayoutVideo;
    private MyVideoThumbLoader myVideoThumbLoader;
    /**
     * Detail bean from the latest successful detail response; it is null until that response
     * arrives. Like, collection and comment-count changes are written into it before it is posted
     * in a HomeDataEvent.
     */
    private NearFDetailsTopBean rowsBean;
    /**
     * Local copies of the collection and like state, flipped on each successful toggle; the header
     * click handlers choose between add and cancel by rowsBean's flags.
     */
    private boolean collection;
    private boolean thumbUp;


    @Override
    public int getLayout() {
        return R.layout.activity_near_fragment_xq;
    }

    @Override
    public void initView() {
        // The content id is read first because the requests started below send it. getCommentData
        // creates fragmentXqAdapter, and getTopHead adds its header to that adapter and caches the
        // header views, so those two calls must keep this order.
        contentId = getIntent().getStringExtra("contentId");
        getPlData();
        setImageofVideoOfBanner();
        getCommentData();
        getTopHead();
        myVideoThumbLoader=new MyVideoThumbLoader();
    }

    @Override
    public void initData() {

    }

    /**
     * The back arrow closes the screen. The edit/delete icon opens a two-entry list whose index 0
     * is edit and index 1 is delete.
     */
    @OnClick({R.id.nearFragment_return,R.id.home_data_delectText})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nearFragment_return:
                finish();
                break;
            case R.id.home_data_delectText:
                FastDialog.showListDialog(new String[]{getString(R.string.cameraEdit), getString(R.string.delete)})
                        .show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case 0:
                                        // Edit reuses the comment bottom sheet layout: its send
                                        // label is replaced and it submits the typed text as new
                                        // content through setContentData. The sheet height is one
                                        // twelfth of the screen height, for example 1920 pixels
                                        // gives 160.
                                        BottomDialogFragment dialogFragment = new BottomDialogFragment();
                                        dialogFragment.setFragmentManager(getSupportFragmentManager())
                                                .setViewListener(new BottomDialogFragment.ViewListener() {
                                                    @Override
                                                    public void bindView(View v) {
                                                        TextView commentImg = v.findViewById(R.id.near_comment_pl);
                                                        commentImg.setText(getString(R.string.blockYes));
                                                        final EditText content = v.findViewById(R.id.near_comment_edittext);
                                                        content.setHint(getString(R.string.inputUpdateContent));
                                                        commentImg.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                setContentData(contentId,content.getText().toString());
                                                            }
                                                        });
                                                    }
                                                })
                                                .setLayoutRes(R.layout.near_twocomment_layout)
                                                .setDimAmount(0.2f)
                                                .setTag("BottomDialog")
                                                .setCancelOutside(true)
                                                .setHeight(new Double(UtilityHelp.getScreenHeight(getApplicationContext()) / 12).intValue())
                                                .show();
                                        break;
                                    case 1:
                                        // Delete asks for confirmation first, and the confirm
                                        // dialog's listener calls setContentDel.
                                        FastDialog.showMessageDialog(getString(R.string.deleteCheck), true)
                                                .show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        setContentDel();//删除Content
                                                    }
                                                });
                                        break;
                                }
                            }
                        });
                break;
        }
    }
    /*更新home页面的onEventBusCall*/
    void postUpdateEvents() {
        // Posts the current rowsBean with the flag false; it is sent after each successful like,
        // collection or comment change.
        EventBus.getDefault().post(new HomeDataEvent(rowsBean,false,"load"));
    }
    /*更新Del页面的onEventBusCall*/
    void postDelEvent() {
        // Same event as postUpdateEvents with the flag set to true; it is sent only after a
        // successful delete of the content.
        EventBus.getDefault().post(new HomeDataEvent(rowsBean,true,"load"));
    }

    /*删除Content*/
    public void setContentDel() {
        // Asks the server to delete this content. A result of "1" means success: the delete event
        // is posted, MainActivity is started and this screen is finished. The server message is
        // shown as a toast whatever the result.
        Request request = new Request("https://www.cms-host.example:18080/hgcms/content/del");
        request.put("id",contentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if(resultMessgaeBean.getResult().equals("1")){
                    postDelEvent();
                    startActivity(new Intent(NearFragmentXq.this, MainActivity.class));
                    NearFragmentXq.this.finish();
                }
                ToastUtil.showToast(resultMessgaeBean.getMessage());
            }
        });
        request.start();
    }

    /*评论头部，recyclerView列表*/
    public void getCommentData() {
        // The adapter starts with no rows; the first page arrives through getPlData's setNewData
        // and later pages through LoadMoreData. Registering this activity as load-more listener
        // makes the adapter call onLoadMoreRequested when the end of the list is reached.
        homeDataXqRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        fragmentXqAdapter = new NearFragmentXqAdapter(null);
        homeDataXqRecycler.setAdapter(fragmentXqAdapter);
        fragmentXqAdapter.setOnLoadMoreListener(this, homeDataXqRecycler);   //加入加载更多
        fragmentXqAdapter.setOnItemChildClickListener(this);
        fragmentXqAdapter.setOnItemChildLongClickListener(this);
    }

    /*发布评论*/
    public void getCommetn() {
        // Sends the typed text as a top-level comment. Empty input shows a toast and sends
        // nothing. Otherwise the trimmed text is sent and the field is cleared at once, without
        // waiting for the response.
        content.setCursorVisible(false);
        if (content.length() > 0) {
            setCommentRequst(content.getText().toString().trim());
            content.setText("");
        } else {
            ToastUtil.showToast(getString(R.string.Noblankcommentallowed));
        }
    }

    /*发布评论请求*/
    public void setCommentRequst(final String commentText) {
        // The empty parentId makes this a top-level comment, whereas setSecondaryComment passes
        // the id of the comment being replied to. On result "1" the local comment count goes up by
        // one (4 becomes 5), the first page is reloaded, and the new count is shown and broadcast.
        Request request = new Request("https://www.cms-host.example:18080/hgcms/comment/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", contentId);
        request.put("content", commentText);
        request.put("parentId", "");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if(resultMessgaeBean.getResult().equals("1")){
                    rowsBean.setCommentNum(rowsBean.getCommentNum()+1);
                    getPlData();
                    plNumber.setText(rowsBean.getCommentNum()+"");
                    postUpdateEvents();
                }
                ToastUtil.showToast(resultMessgaeBean.getMessage().toString());
            }
        });
        request.start();
    }

    /*点赞：取消*/
    public void getDzCancel() {
        // Removes the like on the content; the server answers with a Boolean. On true the icon
        // returns to the empty heart, the like count drops by one (7 becomes 6), and rowsBean's
        // flag is flipped and broadcast. On false a network-error toast is shown and nothing else
        // changes.
        Request request = new Request("https://www.cms-host.example:18080/hgcms/thumbUp/cancel/" + contentId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid",UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean b) {
                if(b){
                    thumbUp = !thumbUp;
                    dzImag.setImageResource((R.mipmap.home_datarecycler_xin));
                    rowsBean.setThumbUp(rowsBean.isThumbUp()?false:true);
                    rowsBean.setLikeNum(rowsBean.getLikeNum()-1);
                    dzNumber.setText(rowsBean.getLikeNum()+"");
                    postUpdateEvents();
                }else{
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    /*点赞：添加*/
    public void getDzClick() {
        // Counterpart of getDzCancel for adding a like: on true the filled heart is set and the
        // like count rises by one.
        Request request = new Request("https://www.cms-host.example:18080/hgcms/thumbUp/click/" + contentId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid",UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean b) {
                if(b){
                    thumbUp = !thumbUp;
                    dzImag.setImageResource((R.mipmap.home_datarecycler_xin2));
                    rowsBean.setThumbUp(rowsBean.isThumbUp()?false:true);
                    rowsBean.setLikeNum(rowsBean.getLikeNum()+1);
                    dzNumber.setText(rowsBean.getLikeNum()+"");
                    postUpdateEvents();
                }else{
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    /*收藏点击：取消*/
    public void getCollectionF() {
        // Removes the item from the user's collection, where success is a result of "1". Only then
        // are the icon, the local flag and rowsBean's flag changed and the update broadcast; the
        // server message is shown as a toast either way.
        Request request = new Request("https://www.cms-host.example:18080/hgcms/collection/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", contentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if(resultMessgaeBean.getResult().equals("1")){
                    collection = !collection;
                    scImg.setImageResource((R.mipmap.shoucang));
                    rowsBean.setCollection(rowsBean.isCollection()?false:true);
                    postUpdateEvents();
                }
                ToastUtil.showToast(resultMessgaeBean.getMessage());
            }
        });
        request.start();
    }

    /*收藏点击：添加*/
    public void getCollectionT() {
        // Counterpart of getCollectionF: it adds the collection and shows the filled icon.
        Request request = new Request("https://www.cms-host.example:18080/hgcms/collection/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", contentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if(resultMessgaeBean.getResult().equals("1")){
                    collection = !collection;
                    scImg.setImageResource((R.mipmap.shoucang2));
                    rowsBean.setCollection(rowsBean.isCollection()?false:true);
                    postUpdateEvents();
                }
                ToastUtil.showToast(resultMessgaeBean.getMessage());
            }
        });
        request.start();
    }

    /*请求Photo Or Videos*/
    private void setImageofVideoOfBanner(){
        // Loads the item's detail and fills the header with it. It is called again after a
        // successful edit to redraw the header.
        Request request = new Request("get", "https://www.cms-host.example:18080/hgcms/content/getContentForPhone");
        request.put("contentId",contentId);
        request.put("uid",UserManager.getInstance().getUser().getUid());
        request.put("uuid",UserManager.getInstance().getUser().getUuid());
        // Stored coordinates default to "0" when unset, and they are sent only when StringUtil
        // accepts both. The distance shown in the header is read from the response.
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");	//纬度
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");	//经度
        if(StringUtil.isNotNull(lat)&&StringUtil.isNotNull(log)){
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.setListener(new SimpleListener<NearFDetailsTopBean>() {
            @Override
            public void onResponseListener(Request r, NearFDetailsTopBean nearFDetailsBean) {
                // A null body is treated as the item having been removed and only shows a toast,
                // so rowsBean keeps its previous value.
                if(nearFDetailsBean!=null){
                    rowsBean = nearFDetailsBean;
                    setHeadData(nearFDetailsBean);
                    // The edit/delete icon is shown only when the signed-in user's uid equals the
                    // author's id.
                    if(UserManager.getInstance().getUser().getUid().equals(nearFDetailsBean.getUserId())){
                        homeDataDelect.setVisibility(View.VISIBLE);
                    }else{
                        homeDataDelect.setVisibility(View.GONE);
                    }
                } else{
                    ToastUtil.showToast(getString(R.string.informationDeleteD));
                }
            }
        });
        request.start();
    }

    /*加载评论区数据*/
    public void getPlData() {
        // Fetches the first page (offset 0, at most 10 rows) and replaces the whole list. It is
        // therefore also the refresh used after adding, replying to or deleting a comment.
        Request request = new Request("get", "https://www.cms-host.example:18080/hgcms/comment/list");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("contentId", contentId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid",UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentXqBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentXqBean nearFragmentXqBean) {
                fragmentXqAdapter.setNewData(nearFragmentXqBean.getRows());   //没有评论（最后一条删掉）时也要清空列表
            }
            @Override
            public void onErrorListener(Request r, String error) {
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

    /*load数据*/
    private void LoadMoreData() {
        // Uses the number of rows already held as the offset of the next page: with 10 rows loaded
        // it asks for offset 10 and limit 10.
        int itemCount = fragmentXqAdapter.getData().size();
        Request request = new Request("get", "https://www.cms-host.example:18080/hgcms/comment/list");
        request.put("offset", ""+itemCount);
        request.put("limit", "10");
        request.put("contentId", contentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentXqBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentXqBean nearFragmentXqBean) {
                // Rows are appended before the end check, so a last, partly filled page is still
                // shown.
                if(nearFragmentXqBean!=null){
                    fragmentXqAdapter.addData(nearFragmentXqBean.getRows());
                }
                // A null body or an empty page stops paging with loadMoreEnd; otherwise
                // loadMoreComplete lets the adapter ask for the next page later.
                if(nearFragmentXqBean==null||nearFragmentXqBean.getRows().isEmpty()){
                    fragmentXqAdapter.loadMoreEnd();
                }else{
                    fragmentXqAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                fragmentXqAdapter.loadMoreEnd();   //加载失败，不再转圈
            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }

    //将部分控件生成头部
    public void getTopHead() {
        // The recycler's parent is passed only so the inflated layout gets layout parameters;
        // attachToRoot is false because the adapter adds the view itself.
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_hotxq_top, (ViewGroup) homeDataXqRecycler.getParent(),false);
        fragmentXqAdapter.addHeaderView(view);
        img =view.findViewById(R.id.home_dataXq_image);
        gsyVideoPlayer =view.findViewById(R.id.videoPlayes);
        banner =view.findViewById(R.id.banner);
        plContent =view.findViewById(R.id.home_dataXq_content);
        time =view.findViewById(R.id.home_data_time);
        dzImag =view.findViewById(R.id.dz_image);
        dzNumber =view.findViewById(R.id.htXq_data_dzNumber);
        plNumber =view.findViewById(R.id.home_data_plNumber);  //评论数
        scImg =view.findViewById(R.id.home_data_sc);
        plImage =view.findViewById(R.id.nearFragment_pl);
        content =view.findViewById(R.id.nearFragment_edittext);//发布评论
        linearLayoutVideo =view.findViewById(R.id.LayoutVideo);
        imgIcon =view.findViewById(R.id.nearFragmentXq_icon);
        name =view.findViewById(R.id.nearFragment_tabName);
        cityName =view.findViewById(R.id.nearFragment_cityName);
        cityNumb =view.findViewById(R.id.nearFragment_cityNub);
        isClub = view.findViewById(R.id.nearFragmentXq_isClub);

        dzImag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A liked item is unliked at once. Adding a like is refused with a toast when
                // UtilityHelp.isFastClick reports a quick repeated tap.
                if(rowsBean.isThumbUp()){
                    getDzCancel();
                }else{
                    if (UtilityHelp.isFastClick()){
                        ToastUtil.showToast(getString(R.string.repeatClick));
                    }else {
                        getDzClick();
                    }
                }
            }
        });
        scImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes or adds the collection according to rowsBean's current collection flag.
                if(rowsBean.isCollection()){
                    getCollectionF();
                }else{
                    getCollectionT();
                }
            }
        });
        plImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommetn();
            }
        });
        // Opens NearFragmentClickAct with the same content id.
        dzNumber.setOnClickListener(new View.OnClickListener() {   //点赞详情
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NearFragmentClickAct.class).putExtra("contentId", contentId));
            }
        });

    }

    /**
     * Fills every header view from the detail bean and picks the media block by table name: tb_img
     * shows one image, tb_images a carousel and tb_video the video player. Any other name leaves
     * those views unchanged. Tapping the avatar opens the author's profile.
     */
    public void setHeadData(final NearFDetailsTopBean nearFDetailsBean) {
        dzImag.setImageResource(nearFDetailsBean.isThumbUp()?(R.mipmap.home_datarecycler_xin2):(R.mipmap.home_datarecycler_xin));
        scImg.setImageResource(nearFDetailsBean.isCollection()?(R.mipmap.shoucang2):((R.mipmap.shoucang)));
          /*头部简介*/
        dzNumber.setText(nearFDetailsBean.getLikeNum() + "");
        plNumber.setText(nearFDetailsBean.getCommentNum() + "");
        Glide.with(mContext).load(nearFDetailsBean.getUserImage()).apply(UtilityHelp.setRequestOptionsIcon()).into(imgIcon);
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NearFragmentTabXq.class);
                intent.putExtra("userId", nearFDetailsBean.getUserId());
                startActivity(intent);
            }
        });
        name.setText(nearFDetailsBean.getUserName());
        cityName.setText(nearFDetailsBean.getTbContentCity());
        cityNumb.setText(nearFDetailsBean.getDistance() + "km");
        /*城市地址显示判断*/
        if (nearFDetailsBean.getTbContentCity() != null && !nearFDetailsBean.getTbContentCity().equals("")&&!nearFDetailsBean.getDistance().equals("-1")) {
            cityName.setVisibility(View.VISIBLE);
            cityNumb.setVisibility(View.VISIBLE);
        } else {
            cityName.setVisibility(View.GONE);
            cityNumb.setVisibility(View.GONE);
        }
        /*如果是俱乐部，要显示认证标志*/
        if(rowsBean.getAdminId()!=null){
            if(rowsBean.isClubType() || rowsBean.isCompany() || rowsBean.getAdminId().equals("true")){  //三个标志：true、俱乐部、认证公司
                isClub.setVisibility(View.VISIBLE);
            }else{
                isClub.setVisibility(View.GONE);
            }
        }
        // In the formatted date the year and month markers become dots and the day marker is
        // removed.
        time.setText(DateUtil.getDateToString(nearFDetailsBean.getDelivery()).replace("年",".").replace("月",".").replace("日",""));
        String contentS = nearFDetailsBean.getContent();
        // @ is highlighted when present; # is highlighted only in text that contains no @.
        if(contentS.contains("@")){
            plContent.setText(UtilityHelp.spanStringAt(mContext,"@",contentS,plContent));
        }else if(contentS.contains("#")){
            plContent.setText(UtilityHelp.spanStringAt(mContext,"#",contentS,plContent));
        }else{
            plContent.setText(contentS);
        }
        userId = nearFDetailsBean.getUserId();
        // The screen width is the target width for the image heights computed below.
        final int screenWith = UtilityHelp.getScreenWith(mContext);
        /*判断加载：tb_img*/
        if (nearFDetailsBean.getTableName().equals("tb_img")) {
            banner.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.perch_img);
            // isWideHight returns an ImageBean with width and height for the image URL, or null.
            // With a bean the view height is set before loading; without one it is measured from
            // the decoded bitmap.
            final ImageBean bean = UtilityHelp.isWideHight(nearFDetailsBean.getMap().getImg());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageViewAct.class);
                    intent.putExtra("imageUrl", nearFDetailsBean.getMap().getImg());
                    startActivity(intent);
                }
            });
            if (bean != null) {
                // The height keeps the aspect ratio at full width. A 1080-pixel screen and an 800
                // by 600 image give 1080 / 800 * 600 = 810. The 1.0f forces float division.
                int imgHeight = (int) (screenWith * 1.0f / bean.getWidth() * bean.getHeight());
                img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));
                Glide.with(mContext).asBitmap().load(nearFDetailsBean.getMap().getImg()).into(img);
            } else {
                // When the size is not known, the height is computed in the same way from the
                // decoded bitmap once it is ready.
                Glide.with(mContext).asBitmap().load(nearFDetailsBean.getMap().getImg()).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int height = (int) (screenWith * 1.0f / resource.getWidth() * resource.getHeight());
                        img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        img.setImageBitmap(resource);
                        // Returning false also lets Glide hand the bitmap to the target as usual.
                        return false;
                    }
                }).into(img);
            }
            /*判断加载：tb_images*/
        } else if (nearFDetailsBean.getTableName().equals("tb_images")) {
            linearLayoutVideo.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // The comma-separated image URLs feed the banner, with circle indicators and
            // auto-scroll off. A null or empty value hides the banner.
            if (StringUtil.isNotNull(nearFDetailsBean.getMap().getImages())) {
                String[] imageUrls = UtilityHelp.stringToArrFormat(nearFDetailsBean.getMap().getImages(), ",");
                List<String> imags = Arrays.asList(imageUrls);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imags);
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setSelected(false);
                banner.isAutoPlay(false); //关闭自动轮播
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }
            /*判断加载：tb_video*/
        } else if (nearFDetailsBean.getTableName().equals("tb_video")) {
            String videoFirstFrameUrl = nearFDetailsBean.getMap().getVideo_first_frame_url();
            banner.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            linearLayoutVideo.setVisibility(View.VISIBLE);
            // The cover is loaded from the first-frame URL with a placeholder resource. The video
            // URL is handed to setUpLazy, and the player's title and back controls are hidden.
            final ImageBean bean = UtilityHelp.isWideHight(videoFirstFrameUrl);
             /*****获取视频缩略图***/
            if(bean!=null){ //如果不等null说明服务器有存储这个视频流的分辨率
                gsyVideoPlayer.loadCoverImage(nearFDetailsBean.getMap().getVideo_first_frame_url(),R.mipmap.img_activity_zwt);
            }else{
                gsyVideoPlayer.loadCoverImage(nearFDetailsBean.getMap().getVideo_first_frame_url(),R.mipmap.img_activity_zwt);
            }
            gsyVideoPlayer.setUpLazy(nearFDetailsBean.getMap().getVideo_url(), true, null, null, "");
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gsyVideoPlayer.startWindowFullscreen(mContext, false, true);
                }
            });
            // Playback is not released when audio focus is lost, and touch gestures on the player
            // are turned off.
            gsyVideoPlayer.setAutoFullWithSize(true);
            gsyVideoPlayer.setReleaseWhenLossAudio(false);
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setIsTouchWiget(false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final NearFragmentXqAdapter myAdapter = (NearFragmentXqAdapter) adapter;
        final NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
        switch (view.getId()) {
            /*头像点击*/
            case R.id.nearFragmentXq_icon:
                Intent intent = new Intent(NearFragmentXq.this, NearFragmentTabXq.class);
                intent.putExtra("userId", item.getUserId());
                intent.putExtra("tag", position);
                startActivity(intent);
                break;
            /*回复评论点击*/
            case R.id.near_comment_layout:
                // The sheet is final so that the send handler can pass it to setSecondaryComment,
                // which dismisses it after a successful reply.
                final BottomDialogFragment dialogFragment = new BottomDialogFragment();
                dialogFragment.setFragmentManager(getSupportFragmentManager())
                        .setViewListener(new BottomDialogFragment.ViewListener() {
                            @Override
                            public void bindView(View v) {
                                final EditText comment = v.findViewById(R.id.near_comment_edittext);
                                comment.setHint(getString(R.string.replycomment) + item.getName());
                                TextView commentImg = v.findViewById(R.id.near_comment_pl);
                                commentImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setSecondaryComment(item.getContentId(), comment.getText().toString(), item.getCommentId(), dialogFragment);
                                    }
                                });
                            }
                        })
                        .setLayoutRes(R.layout.near_twocomment_layout)
                        .setDimAmount(0.2f)
                        .setTag("BottomDialog")
                        .setCancelOutside(true)
                        .setHeight(new Double(UtilityHelp.getScreenHeight(mContext) / 12).intValue())
                        .show();
                break;
            /*点赞回复评论*/
            case R.id.secondaryComment_click:
                if (item.isThumbUp()) {
                    commentClickFalse(fragmentXqAdapter, position, item);
                }else{
                    commentClickTure(fragmentXqAdapter, position, item);
                }
                break;
        }
    }

    /*长按自己的评论：删除*/
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        final NearFragmentXqBean.RowsBean item = ((NearFragmentXqAdapter) adapter).getItem(position);
        if(UserManager.getInstance().getUser().getUid().equals(item.getUserId())){
            FastDialog.showListDialog(new String[]{getString(R.string.delete)}).show(getSupportFragmentManager(),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setCommentDel(item.getCommentId());
                }
            });
            return true;
        }
        return false;
    }

    /*评论点赞*/
    public void commentClickTure(final NearFragmentXqAdapter myAdapter, final int position, final NearFragmentXqBean.RowsBean item) {
        Request request = new Request("https://www.cms-host.example:18080/hgcms/comment/click");
        request.add("commentId", item.getCommentId());
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean b) {
                if(b){
                    NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
                    item.setThumbUp(true);
                    item.setClickNum(item.getClickNum()+1);  //本身item的点赞数+1
                    myAdapter.notifyItemChanged(position+1);
                }else{
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    /*取消用户点赞*/
    public void commentClickFalse(final NearFragmentXqAdapter myAdapter, final int position, final NearFragmentXqBean.RowsBean item) {
        Request request = new Request("https://www.cms-host.example:18080/hgcms/comment/cancel");
        request.add("commentId", item.getCommentId());
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean b) {
                if(b){
                    NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
                    item.setThumbUp(false);
                    item.setClickNum(item.getClickNum()-1);
                    myAdapter.notifyItemChanged(position+1);
                }else{
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /*回复评论请求*/
    public void setSecondaryComment(final String contentId, String content, final String parentId, final BottomDialogFragment dialogFragment) {
        Request request = new Request("https://www.cms-host.example:18080/hgcms/comment/add");
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.add("contentId", contentId);
        request.add("content", content);
        request.add("parentId", parentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean resultMessgaeBean) {
                if(resultMessgaeBean.getResult().equals("1")){
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    getPlData();  //刷新
                    dialogFragment.dismissDialogFragment();
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

    /*删除评论*/
    public void setCommentDel(String commentId) {
        Request request = new Request("https://www.cms-host.example:18080/hgcms/comment/deletePL");
        request.add("commentId", commentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean resultMessageBean) {
                if(resultMessageBean.getResult().equals("1")){
                    getPlData();  //刷新
                    ToastUtil.showToast(resultMessageBean.getMessage());
                }else{
                    ToastUtil.showToast(resultMessageBean.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }
    /*修改内容*/
    public void setContentData(String contentId, String editText) {
        Request request = new Request("https://www.cms-host.example:18080/hgcms/content/getContentEdit");
        request.add("contentId", contentId);
        request.add("title", editText);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean resultMessgaeBean) {
                if(resultMessgaeBean.getResult().equals("1")){
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    setImageofVideoOfBanner();
                }else{
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }
        });
        request.start();
    }


    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
