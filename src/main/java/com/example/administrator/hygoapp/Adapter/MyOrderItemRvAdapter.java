/*
 * Shows one ticket line inside an order card: the ticket name, the unit price followed by a
 * per-ticket RMB suffix, and the count prefixed with a multiplication sign. The values come from
 * beans that the order adapter builds by splitting its comma lists.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.MyOrderItemBean;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class MyOrderItemRvAdapter extends BaseQuickAdapter<MyOrderItemBean,BaseViewHolder>{
    public MyOrderItemRvAdapter(@Nullable List<MyOrderItemBean> data) {
        super(R.layout.item_myorder_rvlayout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderItemBean item) {
        helper.setText(R.id.myOrderItem_ticketName,item.getTicketName())
                .setText(R.id.myOrderItem_ticketPrice,item.getTicketPrice()+"RMB/张")
                .setText(R.id.myOrderItem_ticketNum,"×"+item.getTicketNum()+"张")
        ;
    }
}
