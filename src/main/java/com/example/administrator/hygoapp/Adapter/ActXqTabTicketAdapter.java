/*
 * Shows one ticket type per row with a stock label, the name, the price with an RMB suffix and the
 * selected count. The add, wh and jian views are registered as child-click targets for the host's
 * item-child click listener to handle.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.ActXqTabTicketBean;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class ActXqTabTicketAdapter extends BaseQuickAdapter<ActXqTabTicketBean.RowsBean, BaseViewHolder> {
    public ActXqTabTicketAdapter(@Nullable List<ActXqTabTicketBean.RowsBean> data) {
        super(R.layout.item_actxq_tab_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActXqTabTicketBean.RowsBean item) {
        TextView ticketNum = helper.getView(R.id.ticketRv_theRremaining);
        // Stock bands: 1 to 9 gives 少量有票, 10 or more gives 余票充足, and 0 or any negative count falls
        // to 已售空. For example, 5 shows 少量有票 and 10 shows 余票充足.
        if (item.getTicketSurplus() < 10 && item.getTicketSurplus() > 0) {
            ticketNum.setText("少量有票");
        } else if (item.getTicketSurplus() >= 10) {
            ticketNum.setText("余票充足");
        } else {
            ticketNum.setText("已售空");
        }
        // getSelectNum is converted to text so it is not taken as a string resource id.
        helper
                .setText(R.id.ticketRv_name, item.getTicketTypeName())
                .setText(R.id.ticketRv_money, item.getTicketPrice() + "RMB")
                .setText(R.id.ticketRv_number, item.getSelectNum() + "")
                .addOnClickListener(R.id.ticketRv_add)
                .addOnClickListener(R.id.ticketRv_wh)
                .addOnClickListener(R.id.ticketRv_jian)
        ;
    }
}
