/*
 * Shows the group notification list: a ListView backed by GroupMessageAdapter inside a
 * swipe-to-refresh layout. A pull-to-refresh and an EventGroupChange event delivered through
 * EventObserver both end in the adapter's refresh. The adapter is also handed the refresh layout
 * so it can drive the spinner. The subscription made in initView is dropped in onDestroy, which
 * also stores false for "MessageUnRead" together with the current user's uid.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.Adapter.GroupMessageAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.EventGroupChange;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.annotation.Event;
import com.melrono.app.EventObserver;
import com.melrono.db.SaveUtil;

public class ChatFraInotification extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.inotifcation_rv)
    ListView inotifcationRv;
    @BindView(R.id.inotifcation_refresh)
    SwipeRefreshLayout inotifcationRefresh;
    //群聊通知适配器
    private GroupMessageAdapter groupMessageAdapter;
    @Override
    public int getLayout() {
        return R.layout.activity_chat_fra_inotification;
    }

    //群通知监听 -刷新数据
    @Event
    public void eventGroupChange(EventGroupChange eventGroupChange){
        // Called by EventObserver while this activity is subscribed; it relies on initView having
        // created the adapter.
        groupMessageAdapter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the return button's click handler.
        ButterKnife.bind(this);
        ToastUtil.init(this);
    }

    @Override
    public void initView() {
        includeText.setText(getString(R.string.groupNotice));
        // The single-argument setTextSize uses scaled pixels, so this is 18sp.
        includeText.setTextSize(18);

        groupMessageAdapter = new GroupMessageAdapter(this);
        //刷新控件初始化
        inotifcationRefresh.setOnRefreshListener(this);
        //初始化listView
        inotifcationRv.setAdapter(groupMessageAdapter);

        // Registers this activity for its @Event methods such as eventGroupChange; it is paired
        // with the unsubscribe in onDestroy.
        EventObserver.getInstance().subscribe(this, this); //事件监听
        groupMessageAdapter.setRefreshable(inotifcationRefresh);//刷新

    }

    @Override
    public void initData() {


    }

    @Override
    @OnClick({R.id.include_return})
    public void onClick(View view) {
        // Only the return button is bound to this handler, and it closes the screen.
        switch (view.getId()){
            case R.id.include_return:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventObserver.getInstance().unsubscribe(this, this);//事件销毁
        // Each time the screen is destroyed, false is stored for "MessageUnRead", passed with the
        // current user's uid.
        SaveUtil.saveToSp(this, UserManager.getInstance().getUser().getUid(), "MessageUnRead",false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the same path as the group-change event.
        groupMessageAdapter.refresh();
    }
}
