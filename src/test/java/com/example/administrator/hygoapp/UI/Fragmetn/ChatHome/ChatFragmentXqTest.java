/*
 * Tests the one-to-one chat screen. A message typed and sent from one account must land in the
 * other account's conversation as the last, unread message. The sender's own rows sit on the right
 * and the peer's rows on the left. A second test holds the shared request executor so the friend
 * list answers only after the screen is paused and stopped. It then checks that the chat fragment
 * still gets the friend's id as "userId" when the screen comes back.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.melrono.net.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentXqTest {
    @Test
    public void aSentMessageReachesTheOtherUsersConversation() throws Exception {
        LoginBean friend = Harness.signIn(), me = Harness.signIn();
        Intent intent = new Intent().putExtra("hxUserName", friend.getHxUserName()).putExtra("isGroup", false);
        ChatFragmentXq page = Robolectric.buildActivity(ChatFragmentXq.class, intent).setup().get();
        Fragment chat = Chats.chat(page);
        Chats.first(chat.getView(), EditText.class).setText("晚上一起去看演出吗");
        Harness.click(Chats.described(chat.getView(), "发送"));
        // One row appears right after sending, so the message is listed locally without a reload.
        assertEquals(1, Chats.first(chat.getView(), ListView.class).getCount());
        assertTrue(onTheRight(Chats.row(Chats.first(chat.getView(), ListView.class), 0)));    // 自己发的靠右

        // Switches to the friend's account to read what arrived.
        Harness.signIn(friend.getUserPhone());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(me.getHxUserName());
        assertEquals("晚上一起去看演出吗", conversation.getLastMessage().getBody());
        assertEquals(me.getHxUserName(), conversation.getLastMessage().getFrom());
        // The message stays unread until the friend opens the chat.
        assertEquals(1, conversation.getUnreadMsgCount());
        // Reusing the intent with my id opens the friend's side of the same chat.
        intent.putExtra("hxUserName", me.getHxUserName());
        Fragment peer = Chats.chat(Robolectric.buildActivity(ChatFragmentXq.class, intent).setup().get());
        assertFalse(onTheRight(Chats.row(Chats.first(peer.getView(), ListView.class), 0)));    // 对方发的靠左
    }

    @Test
    public void theChatIsThereAfterLeavingBeforeTheFriendListCameBack() throws Exception {
        LoginBean friend = Harness.signIn();
        Harness.signIn();
        CountDownLatch late = new CountDownLatch(1);
        // Request's private static EXECUTOR is read by reflection so that a task blocked on the
        // latch can be queued on it.
        Field requests = Request.class.getDeclaredField("EXECUTOR");
        requests.setAccessible(true);
        ((ExecutorService) requests.get(null)).submit(() -> { late.await(); return null; });    // 好友列表晚些才回来
        Intent intent = new Intent().putExtra("hxUserName", friend.getHxUserName()).putExtra("isGroup", false);
        ActivityController<ChatFragmentXq> page = Robolectric.buildActivity(ChatFragmentXq.class, intent).setup();
        page.pause().stop();    // 按了Home键
        // The latch is released only after the stop, so the friend list arrives while the screen
        // is in the background.
        late.countDown();
        Harness.awaitRequests();
        // When the screen comes back, its chat fragment must be set up with the friend's id.
        page.start().resume();
        assertEquals(friend.getHxUserName(), Chats.chat(page.get()).getArguments().getString("userId"));
    }

    /** 消息行的头像在右半边 */
    private static boolean onTheRight(View row) {
        // A row counts as right-aligned when its first ImageView starts past the row's midpoint;
        // for a row 1080 pixels wide, that view's left edge must exceed 540.
        return Chats.first(row, ImageView.class).getLeft() > row.getWidth() / 2;
    }
}
