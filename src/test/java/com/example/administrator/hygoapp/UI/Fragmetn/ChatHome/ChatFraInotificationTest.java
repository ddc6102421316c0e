/*
 * Checks that join requests for a group reach the owner's notification list once per applicant.
 * Two applicants make three requests, one of them twice. The test counts EventGroupChange events
 * while the chat tab loads, then opens the list and expects two rows. It accepts one applicant and
 * refuses the other, after which only the accepted applicant is a member.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.view.View;
import android.widget.ListView;

import com.example.administrator.hygoapp.Bean.EventGroupChange;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.hyphenate.chat.EMClient;
import com.melrono.annotation.Event;
import com.melrono.app.EventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatFraInotificationTest {
    /**
     * Counts the EventGroupChange events received while subscribed; onGroupChange writes it and
     * the wait in the test reads it.
     */
    private int stored;

    /**
     * Runs once for each event delivered to this object, and only between the subscribe and
     * unsubscribe calls.
     */
    @Event
    public void onGroupChange(EventGroupChange event) {
        stored++;
    }

    @Test
    public void joinRequestsAreKeptOncePerApplicantAndAcceptedOrDeclined() throws Exception {
        LoginBean owner = Harness.signIn();
        String group = Chats.group(owner, "夜跑团");
        LoginBean runner = Harness.signIn();
        apply(group);
        LoginBean walker = Harness.signIn();
        apply(group);
        // Signing back in as the first applicant makes the repeat request come from the same
        // account.
        Harness.signIn(runner.getUserPhone());
        apply(group);    // 再申请一次：群主那里只留最新的一条

        Harness.signIn(owner.getUserPhone());
        EventObserver.getInstance().subscribe(RuntimeEnvironment.getApplication(), this);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabChat));
        // Three events arrive, one per request, even though the list will later hold only two
        // rows.
        Harness.waitUntil(() -> stored == 3);
        // Unsubscribes before the assertions so the test object stops receiving events.
        EventObserver.getInstance().unsubscribe(RuntimeEnvironment.getApplication(), this);
        assertEquals(View.VISIBLE, main.findViewById(R.id.chatInform_UnRead).getVisibility());

        Harness.click(main.findViewById(R.id.chatInform_Layout));
        // Opening the notifications clears the unread badge.
        assertEquals(View.GONE, main.findViewById(R.id.chatInform_UnRead).getVisibility());
        ListView list = Harness.launch(Harness.nextStarted()).findViewById(R.id.inotifcation_rv);
        // There are two rows because the same applicant's repeat request does not add a third.
        assertEquals(2, list.getAdapter().getCount());
        int runnerRow = Chats.text(Chats.row(list, 0)).contains(runner.getUserName()) ? 0 : 1;   // 申请的先后由各自的请求哪个先回来决定
        String row = Chats.text(Chats.row(list, runnerRow));
        assertTrue(row, row.contains("'" + runner.getUserName() + "'申请加入'夜跑团'群|我想加入本群|"));
        assertTrue(Chats.text(Chats.row(list, 1 - runnerRow)).contains(walker.getUserName()));

        // Accepting removes the row and adds the applicant to the group in the SDK, and the next
        // wait checks the backend too.
        Harness.click(Chats.row(list, runnerRow).findViewById(R.id.groupMsg_agree));
        Harness.waitUntil(() -> list.getAdapter().getCount() == 1);
        Harness.waitUntil(() -> Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + runner.getUid()).contains(group));    // 后台也知道新成员
        // After the accept only one row is left, so index 0 is the other applicant's request.
        Harness.click(Chats.row(list, 0).findViewById(R.id.groupMsg_refuse));
        Harness.waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(Collections.singletonList(runner.getHxUserName()), Chats.members(group));
    }

    /** 申请入群，如活动群页所做 */
    private static void apply(String group) throws Exception {
        // This reason text is what the list row shows next to the applicant.
        EMClient.getInstance().groupManager().applyJoinToGroup(group, "我想加入本群");
    }
}
