/*
 * Shows the signed-in user's ticket orders in a vertical list. initView sets the screen title,
 * attaches an empty MyOrderAdapter to the RecyclerView and immediately calls getMyOrder, which
 * requests the orders for the current user's uid and uuid. When the response reports a positive
 * total, the adapter's data is replaced with the returned rows; otherwise a no-ticket toast is
 * shown. The return icon closes the screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.Adapter.MyOrderAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.MyOrderBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

//我的订单
public class MyOrder extends BaseActivity {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.myOrder_Rv)
    RecyclerView myOrderRv;

    @Override
    public int getLayout() {
        return R.layout.activity_my_order;
    }

    /**
     * Created in initView before getMyOrder runs; getMyOrder's listener fills it when the response
     * arrives.
     */
    private MyOrderAdapter myOrderAdapter;

    @Override
    public void initView() {
        includeText.setText(getString(R.string.myOrder));
        includeText.setTextColor(getResources().getColor(R.color.black));
        includeText.setTextSize(16);
        myOrderRv.setLayoutManager(new LinearLayoutManager(MyOrder.this));
        // Starts with no data; rows arrive later through setNewData.
        myOrderAdapter = new MyOrderAdapter(null);
        if (myOrderAdapter != null) {
            myOrderRv.setAdapter(myOrderAdapter);
        } else {
            myOrderAdapter = new MyOrderAdapter(null);
            myOrderRv.setAdapter(myOrderAdapter);
        }

        getMyOrder();

    }

    //获取我的门票订单列表
    public void getMyOrder() {
        Request request = new Request("https://api.ticketing.example:18080/hgcms/ticketOrder/findTicketOrderByUId");
        // Both ids are read from UserManager's current user, so this needs a signed-in user.
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<MyOrderBean>() {
            @Override
            public void onResponseListener(Request r, MyOrderBean myOrderBean) {
                // Checks the reported total rather than the row list; a total of zero leaves
                // whatever the adapter already holds and only shows a toast.
                if (myOrderBean.getTotal() > 0) {
                    myOrderAdapter.setNewData(myOrderBean.getRows());
                } else {
                    ToastUtil.showToast(getString(R.string.noTicketMsg));
                }


            }
        });
        request.start();

    }

    @Override
    public void initData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.include_return})
    @Override
    public void onClick(View view) {
        // Only the return icon is bound to this handler.
        switch (view.getId()) {
            case R.id.include_return:
                finish();
                break;
        }

    }


}
