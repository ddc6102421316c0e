/*
 * Renders one order card with the buyer and address fields, the event's date range, ticket totals,
 * a status area and a nested list of ticket lines. The status area compares the bean's current
 * time with the event's start and end. It shows a running countdown before the start, an
 * in-progress label between start and end, and a finished stamp after the end. The ticket lines
 * come from three parallel comma-separated strings, which are split and paired by index into beans
 * for the inner adapter.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.MyOrderBean;
import com.example.administrator.hygoapp.Bean.MyOrderItemBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.RowsBean,BaseViewHolder>{
    public MyOrderAdapter(@Nullable List<MyOrderBean.RowsBean> data) {
        super(R.layout.item_my_order_rv,data);


    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.RowsBean item) {
        ImageView ywcBg = helper.getView(R.id.myOrder_ywcbg);

        CountdownView cvCountdownView = helper.getView(R.id.myOrderItem_remaTime);
        RecyclerView  myOrderItemRv = helper.getView(R.id.myOrder_itemRv);
        TextView heidIn = helper.getView(R.id.myOrderItem_heldIn);
        // Every bind installs a fresh layout manager and, further down, a fresh inner adapter, so
        // a recycled card shows only the ticket lines of the order it is now bound to.
        myOrderItemRv.setLayoutManager(new LinearLayoutManager(mContext));
        List<MyOrderItemBean> myOrderItemBeanList=new ArrayList<>();
        MyOrderItemBean myOrderItemBean;
        TextView courierMony = helper.getView(R.id.myOrderItem_courierMony);
        // Only an isPost value of "2" shows the courier fee; "0", "1", null and any other value
        // all hide it.
        if (item.getIsPost()!=null && item.getIsPost().equals("0")){
            courierMony.setVisibility(View.GONE);
        }else if (item.getIsPost()!=null && item.getIsPost().equals("1")){
            courierMony.setVisibility(View.GONE);
        }else if (item.getIsPost()!=null && item.getIsPost().equals("2")){
            courierMony.setVisibility(View.VISIBLE);
        }else {
            courierMony.setVisibility(View.GONE);
        }



        // In the date range, the year and month characters of each formatted date become dots and
        // the day character is dropped, and the start and end are then joined with a tilde.
        helper.setText(R.id.myOrderItem_orderNum,item.getOrder_id())//订单编号
                .setText(R.id.myOrderItem_name,item.getUser_name())//名字
                .setText(R.id.myOrderItem_ohone,item.getPhone_num())// 电话
                .setText(R.id.myOrderItem_city,item.getProvince()+item.getCity())//省
                .setText(R.id.myOrderItem_address,item.getAddress())//地址
                .setText(R.id.myOrderItem_courierNum,item.getOrderNum())//快递
                .setText(R.id.myOrderItem_time,DateUtil.getDateToString(item.getStart_time()).replace("年",".").replace("月",".").replace("日","")+"~"+DateUtil.getDateToString(item.getEnd_time()).replace("年",".").replace("月",".").replace("日",""))
                .setText(R.id.myOrderItem_totalTocket,"共"+item.getTotalTicketNum()+"张票")
                .setText(R.id.myOrderItem_countPrice,mContext.getString(R.string.realPayment)+item.getCount_price()+"RMB")
              ;

        //获取当前时间
        long nowDate = item.getNowDate();
        // Start, end and now all come from the order bean, so the status is judged against the
        // bean's own current time rather than the device clock.
        long startTime = item.getStart_time();

        long endTime = item.getEnd_time();
        //计算时间戳差值
        long untilStart = startTime-nowDate;
        // Example: start 1000, now 400 gives untilStart 600, so the countdown starts. Now 1200 with
        // end 1100 gives sinceEnd 100, so the order is finished.
        long sinceEnd = nowDate-endTime;
        if (untilStart>0){ //相差年月日，正数
            // 复用的条目可能刚显示过已结束的订单，倒计时、印章和状态都要重设
            cvCountdownView.setVisibility(View.VISIBLE);
            ywcBg.setVisibility(View.GONE);
            heidIn.setText("");
            // The countdown is started with the raw difference, so these timestamps are treated as
            // milliseconds.
            cvCountdownView.start(untilStart);
        }else if (untilStart<=0 && sinceEnd<=0){ // 时间相等和差值小于0，进行中
            cvCountdownView.setVisibility(View.GONE);
            ywcBg.setVisibility(View.GONE);
         heidIn .setText("举办中..");
        }else if (sinceEnd>0){ // 显示已完成
          cvCountdownView.setVisibility(View.GONE);
          ywcBg.setVisibility(View.VISIBLE);
            heidIn .setText("已结束");
        }




        String ticket_type_name = item.getTicket_type_name();
        // The three lists are matched by position: names "A,B", prices "80,120" and counts "1,2"
        // give two lines, A at 80 with 1 ticket and B at 120 with 2. The price and count lists
        // must have at least as many entries as the names list.
        String[] splitName = ticket_type_name.split(",");
        //获取票的价格  多张票之间用","号隔开
         String ticket_price = item.getTicket_price();
        String[] splitPirce = ticket_price.split(",");


        //获取门票数量
        String ticket_num = item.getTicket_num();
        String[] splitNum = ticket_num.split(",");



            for (int i = 0; i < splitName.length; i++) {
                String s = splitName[i];
                myOrderItemBean=new MyOrderItemBean();
                myOrderItemBean.setTicketName(s);
                myOrderItemBean.setTicketPrice(splitPirce[i]);
                myOrderItemBean.setTicketNum(splitNum[i]);
                myOrderItemBeanList.add(myOrderItemBean);
            }




            MyOrderItemRvAdapter myOrderItemRvAdapter=new MyOrderItemRvAdapter(myOrderItemBeanList);
            myOrderItemRv.setAdapter(myOrderItemRvAdapter);

    }
}
