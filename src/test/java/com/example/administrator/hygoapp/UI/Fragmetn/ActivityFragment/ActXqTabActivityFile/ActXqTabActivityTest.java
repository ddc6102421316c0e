/*
 * Robolectric tests of the activity detail page NearFTabXqHcjRecycler, opened through helpers
 * shared with NearFTabXqHcjRecyclerTest and checked against the backend over Harness.post. They
 * cover joining and leaving, sharing through a dialog whose result is read from the OnekeyShare
 * log, an activity that shows an outside page in a WebView, and the join bar on an ended activity.
 * They also cover a two-ticket Alipay purchase in the bottom sheet, and destroying the page while
 * its requests are held. Backend data such as activity 1's ticket stock carries over between
 * tests. PayTask.service is a static seen by every test, so the purchase test puts it back in a
 * finally block.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabActivityFile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MyOrder;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.open;
import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.publish;
import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActXqTabActivityTest {
    @Test
    public void joinsAndLeavesAndShares() throws Exception {
        LoginBean me = Harness.signIn();
        NearFTabXqHcjRecycler page = open("1");
        TextView join = page.findViewById(R.id.ActXq_Tab_joinText);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ActXq_Tab_join).getVisibility());
        assertEquals("我要参加", join.getText().toString());
        Harness.click(join);
        // The label changes only after the server answers, so the test polls it instead of reading
        // it right after the click.
        Harness.waitUntil(() -> "已参加".equals(join.getText().toString()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Checks the backend's member list for activity 1 by a substring of its raw JSON, the
        // "userId" pair with this user's uid.
        assertTrue(Harness.post(Harness.API + "activUser/getUsersForActivity", "activityId=1").contains("\"userId\":\"" + me.getUid() + "\""));
        Harness.click(join);
        Harness.waitUntil(() -> "我要参加".equals(join.getText().toString()));
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());

        Harness.click(page.findViewById(R.id.save_group));
        // Picks item 1 of the share dialog; what was shared is then looked up in the log.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The expected text is title, description and page link joined by " | ", the link carrying
        // activityId=1.
        assertTrue(shared("夏日电音节 | 海边的通宵电音节，十位 DJ 轮番登场。 | https://api.example:18080/hgcms//activity.html?limit=10&offset=0&uid=136&activityId=1"));
    }

    @Test
    public void anActivityWithAPageElsewhereShowsAndSharesThatPage() throws Exception {
        Harness.signIn();
        String link = "https://www.cms-host.example:18080/hgcms/content.html?contentId=1";
        Bundle bundle = new Bundle();
        // The bean is built from JSON with isMyUrl 0, the outside link in isLink and an empty
        // imgs.
        bundle.putSerializable("activityXq", new Gson().fromJson("{activityId:'1',userId:'2',head:'外链活动',imgs:'',isMyUrl:0,isLink:'" + link + "'}",
                ActivityFragmentBean.RowsBean.class));
        NearFTabXqHcjRecycler page = (NearFTabXqHcjRecycler) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), NearFTabXqHcjRecycler.class).putExtras(bundle));
        // For this bean the native detail scroll view is hidden and the WebView has loaded the
        // outside link.
        assertEquals(View.GONE, page.findViewById(R.id.ActXqTab_scrollView).getVisibility());
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.ActXqTab_webView)).getLastLoadedUrl());
        Harness.click(page.findViewById(R.id.save_group));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The middle part reads "null" because the bean JSON sets nothing for it, and the outside
        // link takes the place of the app's own page link.
        assertTrue(shared("外链活动 | null | " + link));
    }

    @Test
    public void ownActivityHasNoJoinBarAndAnEndedOneRefusesToJoin() throws Exception {
        long now = System.currentTimeMillis();
        // Publishes an activity that started two hours ago (now - 7200000 ms) and ended an hour
        // ago (now - 3600000 ms); the timestamp keeps the title unique.
        String ended = publish("已结束的活动" + now, now - 7200000, now - 3600000);
        Harness.signIn("13800000001");
        // For the account signed in first the whole join bar is gone, while the default signed-in
        // user next sees it with the ended label.
        assertEquals(View.GONE, open(ended).findViewById(R.id.ActXq_Tab_join).getVisibility());
        Harness.signIn();
        TextView join = open(ended).findViewById(R.id.ActXq_Tab_joinText);
        assertEquals("活动已结束", join.getText().toString());
        Harness.click(join);
        // The count check keeps the wait going until more than one toast has been shown, not just
        // until the latest text matches.
        Harness.waitUntil(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() > 1);
        assertEquals("活动已结束", join.getText().toString());
        // The refused join left no member, so the member list is exactly the empty page.
        assertEquals("{\"total\":0,\"rows\":[]}", Harness.post(Harness.API + "activUser/getUsersForActivity", "activityId=" + ended));
    }

    @Test
    public void buysTicketsWithAlipay() throws Exception {
        LoginBean me = Harness.signIn();
        // Stock is read first because backend data carries over between tests; only the drop by
        // two is checked.
        int stock = stock();
        NearFTabXqHcjRecycler page = open("1");
        Harness.click(page.findViewById(R.id.actXq_tab_buy));
        // The ticket sheet is the DialogFragment tagged "BottomDialog", and its view is searched
        // for the ticket list.
        View sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BottomDialog")).getView();
        View tickets = sheet.findViewById(R.id.act_ticket_rv);
        Harness.waitUntil(() -> Harness.withText(tickets, "普通票") != null);
        View row = Harness.withText(tickets, "普通票");
        while (row.getParent() != tickets) row = (View) row.getParent();
        View add = row.findViewById(R.id.ticketRv_add);
        Harness.click(add);
        Harness.click(add);
        // Two tickets come to 118.00; choosing pickup drops it to 100.00, so the two tickets cost
        // 100.00 and delivery adds 18.00.
        assertEquals("118.00", ((TextView) sheet.findViewById(R.id.act_ticket_money)).getText().toString());
        Harness.click(sheet.findViewById(R.id.radioGroup_courier_invite));   // 现场取票，不收快递费
        assertEquals("100.00", ((TextView) sheet.findViewById(R.id.act_ticket_money)).getText().toString());
        Harness.click(sheet.findViewById(R.id.act_ticket_close));
        Harness.click(page.findViewById(R.id.actXq_tab_buy));   // 再打开：票还选着，默认邮寄
        sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BottomDialog")).getView();
        assertEquals("118.00", ((TextView) sheet.findViewById(R.id.act_ticket_money)).getText().toString());
        Harness.click(sheet.findViewById(R.id.act_ticket_pay));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.act_ticket_name)).setText("张三");
        ((EditText) sheet.findViewById(R.id.act_ticket_phone)).setText("13911112222");
        ((EditText) sheet.findViewById(R.id.act_ticket_city)).setText("深圳市南山区");
        Harness.click(sheet.findViewById(R.id.act_ticket_pay));
        // With PayTask.service left as it is, payment fails, and neither an order nor a stock
        // change reaches the backend.
        Harness.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, orders(me).length());
        assertEquals(stock, stock());

        Function<String, Map<String, String>> unpaid = PayTask.service;
        // Swaps the static payment function for Harness::pay for this click only; the finally
        // block restores the previous one even if the wait fails.
        PayTask.service = Harness::pay;
        try {
            Harness.click(sheet.findViewById(R.id.act_ticket_pay));
            Harness.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.service = unpaid;
        }
        assertEquals(MyOrder.class.getName(), Harness.nextStarted().getComponent().getClassName());
        JSONObject order = orders(me).getJSONObject(0);
        assertEquals("118.00", order.getString("count_price"));
        assertEquals("普通票", order.getString("ticket_type_name"));
        assertEquals("2", order.getString("ticket_num"));
        // The order was placed with the mail delivery that was selected again on reopening, and it
        // records isPost "2".
        assertEquals("2", order.getString("isPost"));
        assertEquals(stock - 2, stock());
    }

    @Test
    public void leavingBeforeTheTabsAnswerIsQuiet() throws Exception {
        long now = System.currentTimeMillis();
        // A fresh activity starting in one hour and ending in two, so it is still open to join.
        String activityId = publish("没票没人没群" + now, now + 3600000, now + 7200000);
        Harness.signIn();
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityXq", row(activityId));
        // Holds the page's backend requests until the latch is counted down, so none can answer
        // while the page is alive.
        CountDownLatch hold = Harness.holdRequests();
        ActivityController<NearFTabXqHcjRecycler> page = Robolectric.buildActivity(NearFTabXqHcjRecycler.class,
                new Intent(RuntimeEnvironment.getApplication(), NearFTabXqHcjRecycler.class).putExtras(bundle)).setup();
        Harness.click(page.get().findViewById(R.id.ActXq_Tab_joinText));
        // The page runs through pause, stop and destroy before any answer, including the one to
        // the join click.
        page.pause().stop().destroy();
        hold.countDown();
        // Releases the held requests and waits for them all; with no assertion, the test passes if
        // these late answers to the destroyed page cause no failure.
        Harness.awaitRequests();
    }

    /** 普通票 left */
    private static int stock() throws Exception {
        // Reads ticketSurplus of the first ticket row of activity 1, relying on 普通票 being that
        // row.
        return new JSONObject(Harness.post(Harness.API + "ticket/findTicket", "activityId=1")).getJSONArray("rows").getJSONObject(0).getInt("ticketSurplus");
    }

    /** what the share stand-in was given (pages of earlier tests, still subscribed, share too) */
    private static boolean shared(String text) {
        // A substring match, so the expected text may sit inside a longer log message.
        return ShadowLog.getLogsForTag("OnekeyShare").stream().anyMatch(log -> log.msg.contains(text));
    }

    private static JSONArray orders(LoginBean me) throws Exception {
        return new JSONObject(Harness.post(Harness.API + "ticketOrder/findTicketOrderByUId", "uid=" + me.getUid())).getJSONArray("rows");
    }
}
