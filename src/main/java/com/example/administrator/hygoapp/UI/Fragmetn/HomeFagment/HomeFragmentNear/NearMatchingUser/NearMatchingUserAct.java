/*
 * Shows a deck of swipeable user cards for a chosen gender and turns each right swipe into a
 * friend request. It reports a match when the swiped user is among those who liked the current
 * user. initView reads the gender extra and requests gender counts. It then either opens
 * NearMatchingUpIcon while Constant.UP_IMG is "0" or loads cards at once. initDate appends rows to
 * list and likeList, and setCradDate builds the touch helper, card layout manager and adapter over
 * list. Swipes can also be driven by an EventBus NearMatchingCardBean or by an activity result
 * with request code 4 and result code 5, and an "upImg" event reloads the cards.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.CarAdapter;
import com.example.administrator.hygoapp.Adapter.CardAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.NearMatchingUserBean;
import com.example.administrator.hygoapp.Bean.NearMatcingGenderNum;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Config.Constant;
import com.example.administrator.hygoapp.Helper.ChildCardSetting;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.NearMatchingCardBean;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lin.cardlib.CardLayoutManager;
import com.lin.cardlib.CardTouchHelperCallback;
import com.lin.cardlib.OnSwipeCardListener;
import com.lin.cardlib.utils.ReItemTouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearMatchingUserAct extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.nearMatchingUser_return)
    ImageView nearMatchingUserReturn;
    @BindView(R.id.nearMatchingUser_rv)
    RecyclerView nearMatchingUserRv;
    /**
     * Rows behind the cards. The same list instance goes to the touch callback and to the adapter,
     * so both see the rows initDate appends.
     */
    private List<NearMatchingUserBean.RowsBean> list = new ArrayList<>();
    /**
     * User ids from getLikeMe. A right swipe on a card whose userId appears here is treated as a
     * match.
     */
    private List<Integer> likeList = new ArrayList<>();
    /**
     * Only set by setCradDate, so swipeManually calls from events or activity results need a card
     * load to have finished first.
     */
    private ReItemTouchHelper mReItemTouchHelper;
    private CarAdapter carAdapter;
    private CardAdapter cardAdapter;
    /**
     * Gender extra from the launching intent. initDate sends "1" for "1" and "2" for any other
     * value, while getGenderNumb sends it unchanged.
     */
    private String gender;
    /**
     * Filled by getGenderNumb, where the totals are only logged.
     */
    private int totalM;
    private int totalW;

    @Override
    public int getLayout() {
        return R.layout.activity_near_matching_user;
    }

    @Override
    public void initView() {
        gender = getIntent().getStringExtra("gender");
//     性别

        getGenderNumb();

        // getGenderNumb has already run in both branches. In the upload branch the cards load
        // later, when NearMatchingUpIcon posts its "upImg" event.
        if (Constant.UP_IMG.equals("0")) {
            startActivity(new Intent(NearMatchingUserAct.this, NearMatchingUpIcon.class));
        } else {
            initDate(gender);
        }

    }

    @Override
    public void initData() {
    }

    @Override
    @OnClick(R.id.nearMatchingUser_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nearMatchingUser_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initDate(String gender) {
        Request request = new Request("https://api.matching.example:18080/hgcms/user/selectUserByGender");
        // Any gender other than "1", including an empty string, is requested as "2". A null extra
        // makes this equals call throw NullPointerException.
        if (gender.equals("1")) {
            request.put("gender", "1");
        } else {
            request.put("gender", "2");
        }

        request.put("uid", UserManager.getInstance().getUser().getUid());

        Random random = new Random();
        // nextInt(10) gives an offset from 0 through 9, which is sent with a limit of "100".
        int offset = random.nextInt(10);
        request.put("offset", offset);
        request.put("limit", "100");

        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearMatchingUserBean>() {
            @Override
            public void onResponseListener(Request r, NearMatchingUserBean nearMatchingUserBean) {
                // Rows are appended, not replaced, so a reload after "upImg" adds to any rows
                // already held. A total of 0 or less only shows an "error" toast and leaves the
                // deck as it was.
                if (nearMatchingUserBean.getTotal() > 0) {
                    list.addAll(nearMatchingUserBean.getRows());
                    likeList.addAll(nearMatchingUserBean.getLikeMe());
                    setCradDate();
                } else {
                    ToastUtil.showToast("error");
                }
            }
        });
        request.start();
    }

    public void setCradDate() {
        // Each call creates a new setting, callback, touch helper, layout manager and adapter over
        // the same list and installs them on the RecyclerView.
        ChildCardSetting childCardSetting = new ChildCardSetting();

//      滑动事件
        childCardSetting.setSwipeListener(new OnSwipeCardListener<NearMatchingUserBean.RowsBean>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction) {
                // Only logs the swipe direction while a card is being dragged.
                switch (direction) {
                    case ItemTouchHelper.LEFT:
                        Log.e("aaa", "swiping direction=left");
                        break;
                    case ItemTouchHelper.RIGHT:
                        Log.e("aaa", "swiping direction=right");
                        break;
                }
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, NearMatchingUserBean.RowsBean user, int direction) {
                switch (direction) {
                    // Only a right swipe acts. A card swiped out in any other direction triggers
                    // nothing here.
                    case ItemTouchHelper.RIGHT:

//                  喜欢的人fid
                        int fid = user.getUserId();
                        // The friend request is sent for every right swipe, whether or not the
                        // user turns out to be a match.
                        addFindFriend(fid);

                        // likeList holds Integer, so == against the int fid unboxes and compares
                        // by value. Each equal entry sends a chat message and shows the dialog, so
                        // a duplicated id repeats both.
                        for (int i = 0; i < likeList.size(); i++) {
                            if (likeList.get(i) == fid) {
                                // The chat recipient is the userId with an "hg_" prefix, for
                                // example userId 42 becomes "hg_42".
                                getChatSing("hg_" + user.getUserId(), user.getImg(), user.getUserName());
                                FastDialog.showMessageDialog(getString(R.string.matchSuccess), true).show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ToastUtil.showToast(getString(R.string.likeUser));
                                    }
                                });
                            }
                        }
                        break;
                }

            }

            @Override
            public void onSwipedClear() {
                // Called once the last card has been swiped out.
                ToastUtil.showToast("滑完啦~~");
            }
        });

//    拖动事件
        CardTouchHelperCallback cardTouchHelperCallback = new CardTouchHelperCallback<NearMatchingUserBean.RowsBean>(nearMatchingUserRv, list, childCardSetting);


        mReItemTouchHelper = new ReItemTouchHelper(cardTouchHelperCallback);
        // The layout manager takes the touch helper and the same setting, so drags on the stacked
        // cards feed the swipe listener above.
        CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, childCardSetting);

        cardAdapter = new CardAdapter(this, list);
        nearMatchingUserRv.setLayoutManager(cardLayoutManager);
        nearMatchingUserRv.setAdapter(cardAdapter);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the manual swipes and toasts
     * need. "lift" swipes left, "right" swipes right, "upImg" reloads, and any other value shows
     * an error toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(NearMatchingCardBean cardBean) {
        if (cardBean != null) {
            if (cardBean.getCardSliding().equals("lift")) {
                mReItemTouchHelper.swipeManually(ItemTouchHelper.LEFT);
            } else if (cardBean.getCardSliding().equals("right")) {
                mReItemTouchHelper.swipeManually(ItemTouchHelper.RIGHT);
            } else if (!cardBean.getCardSliding().equals("upImg")) {
                ToastUtil.showToast("Error: card is null");
            }

            // Reloading appends the new rows to list and rebuilds the adapter through setCradDate.
            if (cardBean.getCardSliding().equals("upImg")) {
                initDate(gender);
            }

        }
    }

    /**
     * Success is silent. Only a result other than "1" shows the server message, and the swiped
     * card is not restored.
     */
    public void addFindFriend(int fid) {
        final Request request = new Request("https://api.matching.example:18080/hgcms/user/addFindFriend");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("fid", fid);
        request.put("userName", UserManager.getInstance().getUser().getUserName());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean bean) {
                if (!bean.getResult().equals("1")) {
                    ToastUtil.showToast(bean.getMessage());
                }
            }
        });
        request.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The swipe direction comes from which extra is present. "lift" swipes left, "right"
        // swipes right, "dis" does nothing, and a result with none of the three shows an error
        // toast.
        if (requestCode == 4 && resultCode == 5) {
            if (data.getStringExtra("lift") != null) {
                mReItemTouchHelper.swipeManually(ItemTouchHelper.LEFT);
            } else if (data.getStringExtra("right") != null) {
                mReItemTouchHelper.swipeManually(ItemTouchHelper.RIGHT);
            } else if (data.getStringExtra("dis") == null) {
                ToastUtil.showToast("Error: card is null");
            }
        }
    }

    public void getChatSing(String userName, String useImg, String userNickName) {
        // Sends the matchSuccess text through the Hyphenate chat manager to the given chat name.
        // The chat name, avatar and nickname go with it as message attributes.
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.matchSuccess), userName);
        message.setAttribute("hxUserName", userName);
        message.setAttribute("userIcon", useImg);
        message.setAttribute("userName", userNickName);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Requests male and female totals for the gender extra and stores them in totalM and totalW. A
     * null response leaves both unchanged.
     */
    public void getGenderNumb() {
        Request request = new Request("https://api.matching.example:18080/hgcms/user/genderNum");
        request.put("gender", gender);
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.setListener(new SimpleListener<NearMatcingGenderNum>() {
            public static final String TAG = "genderNum";

            @Override
            public void onResponseListener(Request r, NearMatcingGenderNum nearMatcingGenderNum) {
                if (nearMatcingGenderNum != null) {
                    totalM = nearMatcingGenderNum.getTotalM();
                    totalW = nearMatcingGenderNum.getTotalW();

                    Log.i(TAG, "totalM: " + totalM);
                    Log.i(TAG, "totalW: " + totalW);
                }
            }
        });
        request.start();
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
