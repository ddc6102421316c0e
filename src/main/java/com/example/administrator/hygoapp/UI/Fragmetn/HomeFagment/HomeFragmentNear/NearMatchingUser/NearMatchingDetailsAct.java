/*
 * Shows one matched nearby user's profile card with that user's posts listed beneath it, and lets
 * the viewer like, collect, follow, report, share and comment on those posts. onCreate fills a
 * header row from the launching intent's extras, getHotData loads the first page of posts and
 * onLoadMoreRequested pages in more. A tap on any child view of a post row first stores that
 * post's contentId in a field, and the comment sheet, the report entries and the share link all
 * read that field later. The comment sheet keeps its input, list and adapter in fields that
 * network callbacks and onActivityResult use afterwards. The header's buttons and the back key
 * close the page with result code 3 or 5 and an extra that names the choice.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearFragmentAdapter2;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.MsgEditText;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearPoundKeyAct;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.pedaily.yc.ycdialoglib.bottomLayout.BottomDialogFragment;

/**
 * Acts as its own child-click and load-more listener for the post adapter, so this one instance
 * handles taps on every post row and also the paging trigger at the end of the list.
 */
public class NearMatchingDetailsAct extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Post list adapter; a header view sits at adapter position 0, so the post at data index i is
     * drawn at adapter position i + 1. onItemChildClick reassigns it to the adapter passed in,
     * which is this same instance.
     */
    private NearFragmentAdapter2 adapter2;
    /**
     * Comment list adapter; a new one is created each time the comment sheet binds its view, so
     * getPlData always fills the adapter of the most recently bound sheet.
     */
    private NearFragmentXqAdapter fragmentXqAdapter;
    /**
     * List inside the comment sheet; it stays null until the sheet first binds, and getPlData uses
     * it as the parent for the empty view.
     */
    private RecyclerView recyclerView;
    /**
     * Reply input of the second-level reply sheet; its send button reads the text from here.
     */
    private EditText comment;
    /**
     * Main comment input of the comment sheet, assigned in bindView; onActivityResult inserts
     * picked names into it, so a picker result is only handled after the sheet has been opened.
     */
    private MsgEditText msgEditText;
    /**
     * Trigger characters for the pickers; only charAt(0) of each string is compared.
     */
    private static final String AT = "@";
    private static final String POUND_KEY = "#";
    /**
     * Id of the user whose card is shown, taken from the "uid" extra; post queries send it as
     * "uid", while the signed-in user's own id goes as "userId".
     */
    private int userId;
    /**
     * Post id taken from the last post row the user clicked; the comment list, new comments,
     * reports and the share link all use it.
     */
    private String contentId;
    /**
     * Bound by ButterKnife in onCreate, so it is null before that call.
     */
    @BindView(R.id.nearMatchingDis_rv)
    RecyclerView nearMatchingDisRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView and throws if it comes
        // later; the flags on the next line hide the status bar for a fullscreen card.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_near_matching_details);
        // Binding must follow setContentView so the annotated view exists in the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launcher has to pass extras here; getExtras returns null when there are none, and
        // the getInt call on the next line would then throw.
        Bundle bundle = intent.getExtras();
        userId = bundle.getInt("uid");
        nearMatchingDisRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; getHotData supplies the first page once its request
        // returns.
        adapter2 = new NearFragmentAdapter2(null);
        adapter2.setOnItemChildClickListener(this);
        // With this listener set, onLoadMoreRequested runs when the list is scrolled to its end.
        adapter2.setOnLoadMoreListener(this, recyclerView);
        nearMatchingDisRv.setAdapter(adapter2);
        // The list's parent is passed only so the header gets layout params; attach is false
        // because addHeaderView inserts the view itself.
        View headView = LayoutInflater.from(this).inflate(R.layout.near_matching_head_layout, (ViewGroup) nearMatchingDisRv.getParent(), false);
        // Adding the header is the reason every post-row refresh below uses position + 1.
        adapter2.addHeaderView(headView);
        TextView disText = (TextView) headView.findViewById(R.id.nearMatchingDis_text);
        // The header is filled from the extras first; the empty-notice text is then handed to
        // getHotData, which shows or hides it depending on the result.
        getHeadLayout(bundle, headView);
        getHotData(userId, disText);
    }

    @Override
    public void onBackPressed() {
        // Sends the same "dis" extra and result code 5 as the header's close button, so backing
        // out reads the same as a dismiss to the caller.
        Intent intent = new Intent();
        intent.putExtra("dis", "dis");
        setResult(5, intent);   //结果要在关闭前交给上一页
        super.onBackPressed();
        finish();
        // Plays the card exit animation in place of the default transition.
        overridePendingTransition(R.anim.card_anim_in, R.anim.card_anim_out);
    }

    /**
     * Loads the first page, offset 0 and limit 10, and replaces the adapter's rows with it;
     * disText is the header's notice that no posts were found.
     */
    public void getHotData(int userId, final TextView disText) {
        Request request = new Request("get", "https://api.example:18080/hgcms/content/getContents");
        request.put("offset", "0");
        request.put("limit", "10");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        // Coordinates come from values saved in preferences, with "0" as the default when nothing
        // was ever saved; lat and lng are only added when StringUtil.isNotNull accepts both
        // values.
        String lat = (String) SharedPreferencesUtils.getParam(this, "lat", "0");//纬度
        String log = (String) SharedPreferencesUtils.getParam(this, "log", "0");//经度
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        // The signed-in user's id goes as "userId" and the viewed user's id as "uid", so the
        // server can tell viewer and author apart.
        request.put("userId", UserManager.getInstance().getUser().getUid());
        request.put("uid", userId);
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentBean nearFragmentBean) {
                // A total above zero replaces the rows and hides the notice; a total of zero shows
                // the notice and leaves whatever rows the adapter already holds.
                if (nearFragmentBean.getTotal() > 0) {
                    adapter2.setNewData(nearFragmentBean.getRows());
                    disText.setVisibility(View.GONE);
                } else {
                    disText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                // Only the listener's default error handling runs, so the notice keeps its current
                // visibility.
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback's adapter is cast back to the post adapter type; it is the same instance as
        // adapter2.
        adapter2 = (NearFragmentAdapter2) adapter;
        NearFragmentBean.RowsBean item = adapter2.getItem(position);
        // contentId is stored before the switch, so every branch, and any comment sheet, report or
        // share opened from it, acts on this post.
        contentId = item.getContentId();
        // A fresh sheet is created on every child click, but only the two comment branches
        // actually show it.
        BottomDialogFragment dialog = new BottomDialogFragment();
        // findViewById on the clicked view matches the view itself or one of its children, so each
        // of these three lookups only finds a view when the click came from that icon; each branch
        // uses only its own lookup.
        final ImageView collectionView = (ImageView) view.findViewById(R.id.home_data_sc);
        final ImageView clickView = (ImageView) view.findViewById(R.id.home_data_dzT);
        final ImageView plView = (ImageView) view.findViewById(R.id.home_data_plImg);
        switch (view.getId()) {
            case R.id.home_data_icon:
                // The avatar opens the author's profile page.
                clickIcon(item, position);
                break;
            case R.id.home_data_GuanText:
                // Follow toggles on the current flag: a followed author is unfollowed and an
                // unfollowed one is followed.
                if (item.isUserFollow()) {
                    setGzFalse(item, position, adapter2);
                } else {
                    setGzTrue(item, position, adapter2);
                }
                break;
            case R.id.home_data_plImg:
                // Tapping the comment icon passes the icon so it animates; the whole comment area
                // below passes null and skips the animation.
                getCommetnLayout(dialog, plView, item.getCommentNum());
                break;
            case R.id.home_data_plLayOut:
                getCommetnLayout(dialog, null, item.getCommentNum());
                break;
            case R.id.home_data_sc:
                // The collect animation starts right away, before the server replies; the flag
                // itself only changes once the request succeeds.
                if (item.isCollection() == true) {
                    getCollectionF(item, position, adapter2);
                    UtilityHelp.setBtnAnimtroin(collectionView);
                } else {
                    getCollectionT(item, position, adapter2);
                    UtilityHelp.setBtnAnimtroin(collectionView);
                }
                break;
            case R.id.home_data_dzT:
                // Only the like path checks isFastClick; a rapid repeat tap shows a toast and
                // sends nothing, while unliking is never throttled.
                if (item.isThumbUp() == true) {
                    clickNo(item, position, adapter2);
                    UtilityHelp.setBtnAnimtroin(clickView);
                } else {
                    if(UtilityHelp.isFastClick()) {
                        ToastUtil.showToast(getString(R.string.repeatClick));
                    } else {
                        clickOk(item, position, adapter2);
                        UtilityHelp.setBtnAnimtroin(clickView);
                    }
                }
                break;
            case R.id.home_data_fenx:
                // Opens the sheet with report, share and block entries for this post.
                setReport(item);
                break;
        }
    }

    /**
     * Opens the author's profile, passing the author id and the row's data index as "tag".
     */
    public void clickIcon(NearFragmentBean.RowsBean item, int position) {
        Intent intent = new Intent(this, NearFragmentTabXq.class);
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("tag", position);
        startActivity(intent);
    }

    /**
     * Likes a post; on a true reply it marks the row liked, adds one to its count locally and
     * redraws the row without reloading. Example: the third post has data index 2 and is redrawn
     * at adapter position 3 because of the header. Any other reply shows a failure toast.
     */
    public void clickOk(NearFragmentBean.RowsBean item, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("get", "https://api.example:18080/hgcms/thumbUp/click/" + item.getContentId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result == true) {
                    // The row is read again by position when the reply arrives, so the change
                    // lands on whichever row sits at that position at that moment.
                    NearFragmentBean.RowsBean item1 = myAdapter.getItem(position);
                    item1.setThumbUp(true);
                    item1.setLikeNum(item1.getLikeNum() + 1);
                    myAdapter.notifyItemChanged(position + 1);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Reverse of clickOk: on a true reply it clears the liked flag, subtracts one from the count
     * and redraws the row at position + 1.
     */
    public void clickNo(NearFragmentBean.RowsBean item, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("get", "https://api.example:18080/hgcms/thumbUp/cancel/" + item.getContentId());
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result == true) {
                    NearFragmentBean.RowsBean item1 = myAdapter.getItem(position);
                    item1.setThumbUp(false);
                    item1.setLikeNum(item1.getLikeNum() - 1);
                    myAdapter.notifyItemChanged(position + 1);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Follows the post's author ("fid"); a result of "1" counts as success and sets only the
     * follow flag, then redraws the row at position + 1 to allow for the header.
     */
    private void setGzTrue(NearFragmentBean.RowsBean item, final int position, final NearFragmentAdapter2 adapter) {
        Request request = new Request("https://api.example:18080/hgcms/follow/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", item.getUserId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = adapter.getItem(position);
                    item.setUserFollow(true);
                    adapter.notifyItemChanged(position + 1);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Unfollows the post's author; the same "1" success rule applies, and only the follow flag is
     * cleared.
     */
    private void setGzFalse(NearFragmentBean.RowsBean item, final int position, final NearFragmentAdapter2 adapter) {
        Request request = new Request("https://api.example:18080/hgcms/follow/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", item.getUserId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = adapter.getItem(position);
                    item.setUserFollow(false);
                    adapter.notifyItemChanged(position + 1);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Adds the post to the user's collection; on "1" the row's collection flag is set and the row
     * is redrawn at position + 1.
     */
    private void getCollectionT(NearFragmentBean.RowsBean item, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://api.example:18080/hgcms/collection/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", item.getContentId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setCollection(true);
                    myAdapter.notifyItemChanged(position + 1);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Removes the post from the collection; on "1" the flag is cleared and the row is redrawn at
     * position + 1.
     */
    private void getCollectionF(NearFragmentBean.RowsBean item, final int position, final NearFragmentAdapter2 myAdapter) {
        Request request = new Request("https://api.example:18080/hgcms/collection/del");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", item.getContentId());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    NearFragmentBean.RowsBean item = myAdapter.getItem(position);
                    item.setCollection(false);
                    myAdapter.notifyItemChanged(position + 1);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    private void setReport(NearFragmentBean.RowsBean item) {
        // The four entries map to positions 0 to 3 in the click callback below; the first two send
        // a report whose reason is that entry's own text.
        new AlertView(this.getString(R.string.moreReport), null, this.getString(R.string.moreCancel), null,
                new String[]{this.getString(R.string.ljMessage), this.getString(R.string.nrbdMessage), this.getString(R.string.moreShare), this.getString(R.string.moreBlockList)},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        // contentId equals this item's id here, because onItemChildClick set it
                        // just before opening the sheet.
                        setReportMessage(getString(R.string.ljMessage), contentId);
                        break;
                    case 1:
                        setReportMessage(getString(R.string.nrbdMessage), contentId);
                        break;
                    case 2:
                        // Shares the post using the author's name, the post text and the image
                        // from the item's map.
                        NearMatchingDetailsAct.this.showShare(item.getUserName(), item.getContent(), item.getMap().getImg());
                        break;
                }
            }
        })
                .setCancelable(true)
                .show();
    }

    /**
     * Reports a post as target type "content", with the chosen entry's text as the reason; the
     * server's message is shown both on success and on failure.
     */
    public void setReportMessage(String content, String contentId) {
        Request request = new Request("https://api.example:18080/hgcms/notifyReport/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("target", contentId);
        request.put("targetType", "content");
        request.put("content", content);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    ToastUtil.showToast(result.getMessage());
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });
        request.start();
    }

    /**
     * Opens the comment bottom sheet at screen height / 1.5, so a 1920 px screen gives a 1280 px
     * sheet. bindView runs once the sheet's view exists and replaces msgEditText, recyclerView and
     * fragmentXqAdapter with this sheet's views; cmmentNub is the count shown in the sheet's
     * title.
     */
    public void getCommetnLayout(final BottomDialogFragment dialog, final ImageView plView, final String cmmentNub) {
        // plView is null when the sheet was opened from the comment area, so no icon animation
        // runs in that case.
        if (plView != null) {
            UtilityHelp.setBtnAnimtroin(plView);
        }
        dialog.setFragmentManager(getSupportFragmentManager()).setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                msgEditText = (MsgEditText) v.findViewById(R.id.nearFragment_edittext);
                TextView plImg = (TextView) v.findViewById(R.id.nearFragment_pl);
                recyclerView = (RecyclerView) v.findViewById(R.id.home_dataXq_recycler);
                TextView contentNum = (TextView) v.findViewById(R.id.contentNum);
                // The title shows the count passed in from the post row, not the size of the list
                // that loads later.
                contentNum.setText(cmmentNub);
                final ImageView content_black = (ImageView) v.findViewById(R.id.content_return);
                content_black.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow only dismisses the sheet; the list and the input fields
                        // keep pointing at its views.
                        dialog.dismissDialogFragment();
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                // A new adapter for each sheet means any comments loaded for an earlier post are
                // not shown in this one.
                fragmentXqAdapter = new NearFragmentXqAdapter(null);
                recyclerView.setAdapter(fragmentXqAdapter);
                msgEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // count == 1 means exactly one character was inserted, and the test looks
                        // at the last character of the whole text. Example: typing "hi@" at the
                        // end opens the friend picker with the user's uid, the "at" marker and
                        // type 1.
                        if (count == 1 && charSequence.charAt(charSequence.length() - 1) == AT.charAt(0)) {
                            Intent intent = new Intent(getApplicationContext(), MeFHyFsGzQunAll.class);
                            intent.putExtra("uid", UserManager.getInstance().getUser().getUid());
                            intent.putExtra("at", AT);
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 2);
                        }
                        // "#" opens the topic picker, which uses the same request code 2 as the
                        // friend picker, so onActivityResult handles both the same way.
                        if (count == 1 && charSequence.charAt(charSequence.length() - 1) == POUND_KEY.charAt(0)) {
                            Intent intent = new Intent(getApplicationContext(), NearPoundKeyAct.class);
                            startActivityForResult(intent, 2);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        msgEditText.removeTextChangedListener(this);
                        msgEditText.addTextChangedListener(this);
                    }
                });
                plImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends whatever is in the main input as a top-level comment on the
                        // current post.
                        getCommetn(msgEditText);
                    }
                });
                // Loads the comment list for contentId into the adapter that was just created.
                getPlData();
                //长按自己的评论：删除
                fragmentXqAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                    @Override
                    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        final NearFragmentXqBean.RowsBean item = ((NearFragmentXqAdapter) adapter).getItem(position);
                        // Only the author of a comment gets the delete menu; ids are compared as
                        // strings with equals.
                        if (UserManager.getInstance().getUser().getUid().equals(item.getUserId())) {
                            FastDialog.showListDialog(new String[]{getString(R.string.delete)}).show(NearMatchingDetailsAct.this.getSupportFragmentManager(),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deleting goes by commentId, and a successful delete
                                            // reloads the whole list.
                                            setCommentDel(item.getCommentId());
                                        }
                                    });
                            // Returning true consumes the long press; other users' comments return
                            // false and get no menu.
                            return true;
                        }
                        return false;
                    }
                });
                fragmentXqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same instance as the adapter built above, cast back for getItem.
                        fragmentXqAdapter = (NearFragmentXqAdapter) adapter;
                        final NearFragmentXqBean.RowsBean item = fragmentXqAdapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.nearFragmentXq_icon:
                                Intent intent = new Intent(getApplicationContext(), NearFragmentTabXq.class);
                                intent.putExtra("userId", item.getUserId());
                                startActivity(intent);
                                break;
                            case R.id.near_comment_layout:
                                // Replies are only offered on other users' comments; a tap on
                                // one's own comment shows a toast.
                                if (!(item.getUserId().equals(UserManager.getInstance().getUser().getUid()))) {
                                    // The reply sheet is screen height / 12 tall, so a 1920 px
                                    // screen gives 160 px.
                                    final BottomDialogFragment dialogFragment = new BottomDialogFragment();
                                    dialogFragment.setFragmentManager(NearMatchingDetailsAct.this.getSupportFragmentManager()).setViewListener(new BottomDialogFragment.ViewListener() {
                                        @Override
                                        public void bindView(View v) {
                                            comment = (EditText) v.findViewById(R.id.near_comment_edittext);
                                            // The hint is the reply prompt text followed by the
                                            // name of the comment's author.
                                            comment.setHint(getString(R.string.replycomment) + item.getName());
                                            TextView commentImg = (TextView) v.findViewById(R.id.near_comment_pl);
                                            commentImg.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The reply carries the comment's own contentId and
                                                    // uses its commentId as the parent; the sheet is
                                                    // passed along so it can be dismissed on success.
                                                    setSecondaryComment(item.getContentId(), comment.getText().toString(), item.getCommentId(), dialogFragment);
                                                }
                                            });
                                        }
                                    }).setLayoutRes(R.layout.near_twocomment_layout).setDimAmount(0.2f).
                                            setTag("BottomDialog").setCancelOutside(true).setHeight(new Double(UtilityHelp.getScreenHeight(getApplicationContext()) / 12).intValue()).show();
                                } else {
                                    ToastUtil.showToast(getString(R.string.Youcantcommentyourowncomment));
                                }
                                break;
                            case R.id.secondaryComment_click:
                                // Toggles the like on a comment; the comment adapter has no
                                // header, so position is used without any offset.
                                if (item.isThumbUp()) {
                                    commentClickFalse(fragmentXqAdapter, position, item);
                                } else {
                                    commentClickTure(fragmentXqAdapter, position, item);
                                }
                                break;
                        }
                    }
                });
            }
        }).setLayoutRes(R.layout.near_dialog_bottom_layout).setDimAmount(0.5f).
                setTag("BottomDialog").setCancelOutside(true).setHeight(new Double(UtilityHelp.getScreenHeight(this) / 1.5).intValue()).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return under request code 2; only result code 3 inserts the picked
        // "userName", and any other result, such as backing out, leaves the input unchanged.
        if (requestCode == 2 && resultCode == 3) {
            // 选中的@用户或#话题放进评论
            msgEditText.addAtSpan(null, data.getStringExtra("userName"));
        }
    }

    /**
     * length() counts every character, so text made only of spaces is sent as well; the input is
     * cleared right after sending, before the server replies, so the text is gone even if the
     * request fails.
     */
    public void getCommetn(MsgEditText msgEditText) {
        // The cursor is hidden as soon as send is tapped, whether or not any text was entered.
        msgEditText.setCursorVisible(false);
        if (msgEditText.length() > 0) {
            setCommentRequst(msgEditText.getText().toString());
            msgEditText.setText("");
        } else {
            ToastUtil.showToast(getString(R.string.Noblankcommentallowed));
        }
    }

    /**
     * An empty parentId marks a top-level comment, while setSecondaryComment passes a commentId
     * instead; on "1" the list reloads, otherwise the server's message is shown.
     */
    public void setCommentRequst(String content) {
        Request request = new Request("https://api.example:18080/hgcms/comment/add");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("contentId", contentId);
        request.put("content", content);
        request.put("parentId", "");
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    getPlData();
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage().toString());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                // Only the default error handling runs; the text the user typed was already
                // cleared by getCommetn.
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }

    /**
     * Fetches up to 500 comments for contentId in one request, with no paging. fragmentXqAdapter
     * must already exist, so the sheet has to have bound its view before this runs.
     */
    public void getPlData() {
        Request request = new Request("get", "https://api.example:18080/hgcms/comment/list");
        request.put("offset", "0");
        request.put("limit", "500");
        request.put("contentId", contentId);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentXqBean>() {
            @Override
            public void onResponseListener(Request request, NearFragmentXqBean nearFragmentXqBean) {
                if (nearFragmentXqBean.getRows().size() > 0) {
                    fragmentXqAdapter.setNewData(nearFragmentXqBean.getRows());
                } else {
                    fragmentXqAdapter.setNewData(nearFragmentXqBean.getRows());   //最后一条评论删掉后清空旧的行
                    // With no comments, the empty-state layout is attached to the sheet's list.
                    fragmentXqAdapter.setEmptyView(R.layout.adapter_no_data_layout, recyclerView);
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                // Errors are shown as a toast with the error text.
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

    /**
     * Shares a post: the title is the author name followed by a fixed phrase, the text is the post
     * body, and the image is the post image.
     */
    public void showShare(String userName, String content, String img) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(userName + "的动态" + "\n" + "快来一起看看吧");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText(content);
        oks.setImageUrl(img);
        // The link is built from the contentId field, which is the post whose row was clicked
        // last.
        oks.setUrl("https://api.example:18080/hgcms/index.html?contentId=" + contentId + "?");
        oks.show(getApplicationContext());
    }

    /**
     * Likes a comment; on a true reply it sets the flag, adds one to the click count and redraws
     * the row at position, since this list has no header.
     */
    public void commentClickTure(final NearFragmentXqAdapter myAdapter, final int position, final NearFragmentXqBean.RowsBean item) {
        Request request = new Request("https://api.example:18080/hgcms/comment/click");
        request.add("commentId", item.getCommentId());
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result == true) {
                    NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
                    item.setThumbUp(true);
                    item.setClickNum(item.getClickNum() + 1);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Unlikes a comment; on a true reply it clears the flag, subtracts one from the count and
     * redraws the same position.
     */
    public void commentClickFalse(final NearFragmentXqAdapter myAdapter, final int position, final NearFragmentXqBean.RowsBean item) {
        Request request = new Request("https://api.example:18080/hgcms/comment/cancel");
        request.add("commentId", item.getCommentId());
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<Boolean>() {
            @Override
            public void onResponseListener(Request request, Boolean result) {
                if (result == true) {
                    NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
                    item.setThumbUp(false);
                    item.setClickNum(item.getClickNum() - 1);
                    myAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.showToast(getString(R.string.OperationFailed));
                }
            }
        });
        request.start();
    }

    /**
     * Deletes a comment by id; on "1" the whole list is fetched again rather than removing the row
     * locally, otherwise the server's message is shown.
     */
    public void setCommentDel(String commentId) {
        Request request = new Request("https://api.example:18080/hgcms/comment/deletePL");
        request.add("commentId", commentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    getPlData();
                } else {
                    ToastUtil.showToast(result.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
            }
        });
        request.start();
    }

    /**
     * Posts a reply under parentId; on "1" it closes the reply sheet, shows the server's message
     * and reloads the comment list.
     */
    public void setSecondaryComment(String contentId, String content, String parentId, final BottomDialogFragment dialogFragment) {
        Request request = new Request("https://api.example:18080/hgcms/comment/add");
        request.add("uid", UserManager.getInstance().getUser().getUid());
        request.add("contentId", contentId);
        request.add("content", content);
        request.add("parentId", parentId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean resultMessgaeBean) {
                if (resultMessgaeBean.getResult().equals("1")) {
                    dialogFragment.dismissDialogFragment();
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                    getPlData();
                } else {
                    ToastUtil.showToast(resultMessgaeBean.getMessage());
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                // After the default error handling, the error text is also shown as a toast.
                ToastUtil.showToast(error);
            }
        });
        request.start();
    }

    /**
     * Fills the header from the extras name, km, city, sign, img and gender; a string key that is
     * absent gives null.
     */
    public void getHeadLayout(Bundle bundle, View headView) {
        String nameValue = bundle.getString("name");
        String kmValue = bundle.getString("km");
        String cityValue = bundle.getString("city");
        String signValue = bundle.getString("sign");
        String imgUrl = bundle.getString("img");
        int genderType = bundle.getInt("gender");
        TextView name = (TextView) headView.findViewById(R.id.nearMatchingXq_name);
        TextView km = (TextView) headView.findViewById(R.id.nearMatchingXq_km);
        TextView city = (TextView) headView.findViewById(R.id.nearMatchingXq_city);
        TextView sign = (TextView) headView.findViewById(R.id.nearMatchingXq_sing);
        ImageView img = (ImageView) headView.findViewById(R.id.nearMatchingXq_img);
        ImageView dis = (ImageView) headView.findViewById(R.id.nearMatchingXq_dis);
        ImageView gender = (ImageView) headView.findViewById(R.id.nearMatchingXq_gender);
        ImageView dislike = (ImageView) headView.findViewById(R.id.nearMatchingXq_dislike);
        ImageView like = (ImageView) headView.findViewById(R.id.nearMatchingXq_like);
        name.setText(nameValue);
        km.setText(kmValue);
        city.setText(cityValue);
        sign.setText(signValue);
        // Glide loads the avatar from the "img" URL into the header image.
        Glide.with(this).load(imgUrl).into(img);
        // Tapping the avatar closes the page with result code 3 and the "dis" extra, the only path
        // here that returns 3.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("dis", "dis");
                setResult(3, intent);
                finish();
                overridePendingTransition(R.anim.card_anim_in, R.anim.card_anim_out);
            }
        });
        // A gender of 1 shows the male icon; any other value, including 0 when the key is missing,
        // shows the female icon.
        if (genderType == 1) {
            Glide.with(this).load(R.drawable.near_matching_xq_male).into(gender);
        } else {
            Glide.with(this).load(R.drawable.near_matching_xq_female).into(gender);
        }
        // The close icon returns result code 5 with "dis", the same result as the back key.
        dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("dis", "dis");
                setResult(5, intent);
                finish();
                overridePendingTransition(R.anim.card_anim_in, R.anim.card_anim_out);
            }
        });
        // Dislike returns code 5 with a "lift" extra, and like returns code 5 with "right"; since
        // the code is the same, the caller tells the choices apart by which extra key is present.
        dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("lift", "lift");
                setResult(5, intent);
                overridePendingTransition(R.anim.card_anim_in, R.anim.card_anim_out);
                finish();
            }
        });
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("right", "right");
                setResult(5, intent);
                overridePendingTransition(R.anim.card_anim_in, R.anim.card_anim_out);
                finish();
            }
        });

    }

    /**
     * Requests the next page from an offset equal to the row count minus the header and the
     * load-more footer. Example: 10 loaded posts make 12 items, so the offset is 10. The request
     * carries the viewed user's id as "uid".
     */
    private void LoadMoreData() {
        int size = adapter2.getItemCount() - 2;
        Request request = new Request("get", "https://api.example:18080/hgcms/content/getContents");
        request.put("offset", "" + size);
        request.put("limit", "10");
        String lat = (String) SharedPreferencesUtils.getParam(NearMatchingDetailsAct.this, "lat", "0");//纬度
        String log = (String) SharedPreferencesUtils.getParam(NearMatchingDetailsAct.this, "log", "0");//经度
        if (StringUtil.isNotNull(lat) && StringUtil.isNotNull(log)) {
            request.put("lat", lat);
            request.put("lng", log);
        }
        request.put("uid", userId);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearFragmentBean>() {
            @Override
            public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
                // A body with rows appends them; a null body or an empty row list ends paging so
                // the footer stops asking, and anything else marks this load done so the next
                // scroll can trigger again.
                if (nearFragmentBean != null) {
                    adapter2.addData(nearFragmentBean.getRows());
                }
                if (nearFragmentBean == null || nearFragmentBean.getRows().isEmpty()) {
                    adapter2.loadMoreEnd();
                } else {
                    adapter2.loadMoreComplete();
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                adapter2.loadMoreEnd();   //加载失败，不再转圈
            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {
        LoadMoreData();
    }
}
