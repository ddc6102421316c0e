/*
 * Places a ticket order for the signed-in user, shows that the unpaid order is not listed, pays
 * it, and checks the card a fresh MyOrder shows. It then rebinds that card as ended and back
 * again, to check that no ended-state leftovers remain.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.MyOrderAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.MyOrderBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Test
    public void listsMyTicketOrders() throws Exception {
        LoginBean me = Harness.signIn();
        // Two of ticket 1 and one of ticket 2 at 220 total, with isPost=2; the response carries
        // the sign passed to Harness.pay.
        String order = Harness.post(Harness.API + "ticketOrder/insertTicketOrder", "uid=" + me.getUid() + "&payment=Alipay&userName=张三&phoneNum=13700000000"
                + "&address=长安街&isPost=2&countPrice=220&array=[{ticketId:1,selectNum:2},{ticketId:2,selectNum:1}]");
        Robolectric.setupActivity(MyOrder.class);
        // Before payment the list is empty, so the screen toasts that it has no tickets.
        Harness.waitUntil(() -> "暂无门票".equals(ShadowToast.getTextOfLatestToast()));
        Harness.pay(new JSONObject(order).getString("sign"));
        MyOrder orders = Robolectric.setupActivity(MyOrder.class);
        RecyclerView list = orders.findViewById(R.id.myOrder_Rv);
        Harness.waitUntil(() -> list.getChildCount() == 1);
        View card = list.getChildAt(0);
        assertEquals("张三", text(card, R.id.myOrderItem_name));
        // 3 = selectNum 2 + 1; the two array entries give the inner list its 2 items.
        assertEquals("共3张票", text(card, R.id.myOrderItem_totalTocket));
        assertEquals("实付款：220RMB", text(card, R.id.myOrderItem_countPrice));
        assertEquals(View.VISIBLE, card.findViewById(R.id.myOrderItem_courierMony).getVisibility());
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.myOrder_itemRv)).getAdapter().getItemCount());

        // a card that last showed an ended order shows a coming one: countdown again, no stamp, no old status
        MyOrderBean.RowsBean row = ((MyOrderAdapter) list.getAdapter()).getItem(0);
        long now = row.getNowDate();
        // One past end_time renders the card as ended. Rebinding the same holder with the saved
        // time shows that countdown, stamp and held-in text are all reset, since a recycled holder
        // keeps whatever the last bind set.
        row.setNowDate(row.getEnd_time() + 1);
        list.getAdapter().bindViewHolder(list.getChildViewHolder(card), 0);
        assertEquals("已结束", text(card, R.id.myOrderItem_heldIn));
        row.setNowDate(now);
        list.getAdapter().bindViewHolder(list.getChildViewHolder(card), 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.myOrderItem_remaTime).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.myOrder_ywcbg).getVisibility());
        assertEquals("", text(card, R.id.myOrderItem_heldIn));
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
