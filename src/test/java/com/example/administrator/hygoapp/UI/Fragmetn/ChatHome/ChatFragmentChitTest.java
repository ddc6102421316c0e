/*
 * Tests the conversation list on the chat tab. A friend sends one direct message and one group
 * message, each carrying name and icon attributes as a chat screen would. The list must show them
 * newest first, open each as a chat with the right id and group flag, and mark the direct chat
 * read. A conversation can then be deleted from the long-press menu. A second test checks that a
 * message without attributes is still listed, and that a join request arriving after the
 * fragment's view was rebuilt reaches the current view.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentChitTest {
    @Test
    public void conversationsShowNewestFirstOpenTheChatAndCanBeDeleted() throws Exception {
        // The friend signs in last, so the sends below come from the friend, who also owns the
        // group.
        LoginBean me = Harness.signIn(), friend = Harness.signIn();
        String group = Chats.group(friend, "乐队排练");
        EMClient.getInstance().groupManager().addUsersToGroup(group, new String[]{me.getHxUserName()});
        // This is a direct message to me; group is null, so no group attributes are set.
        send(friend, EMMessage.createTxtSendMessage("明天见", me.getHxUserName()), null);
        Thread.sleep(5);    // 两条消息的时间先后分明
        // It is sent second, so it is newest and should head the list.
        send(friend, EMMessage.createTxtSendMessage("七点集合", group), group);

        // Switching back to my account lets the main screen read my conversations.
        Harness.signIn(me.getUserPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabChat));
        ListView list = main.findViewById(R.id.list);
        // Row 0 is the group: its name comes from the group attributes, and its text is the last
        // message.
        assertTrue(Chats.text(Chats.row(list, 0)).contains("乐队排练") && Chats.text(Chats.row(list, 0)).contains("七点集合"));
        assertTrue(Chats.text(Chats.row(list, 1)).contains(friend.getUserName()) && Chats.text(Chats.row(list, 1)).contains("明天见"));

        // The position passed to performItemClick matches the row fetched, so the listener sees
        // the group conversation.
        list.performItemClick(Chats.row(list, 0), 0, 0);
        Intent chat = Harness.nextStarted();
        assertEquals(ChatFragmentXq.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("hxUserName"));
        assertTrue(chat.getBooleanExtra("isGroup", false));
        list.performItemClick(Chats.row(list, 1), 1, 1);
        assertEquals(friend.getHxUserName(), Harness.nextStarted().getStringExtra("hxUserName"));
        // Opening the direct chat leaves its conversation with no unread messages.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(friend.getHxUserName()).getUnreadMsgCount());

        // The long-press listener is called directly, and idling the main looper then lets the
        // menu dialog show.
        list.getOnItemLongClickListener().onItemLongClick(list, Chats.row(list, 1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);    // 删除该聊天
        // Deleting the direct chat leaves only the group conversation, and the SDK no longer has a
        // conversation for the friend.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(null, EMClient.getInstance().chatManager().getConversation(friend.getHxUserName()));
    }

    @Test
    public void aPlainMessageIsListedAndAJoinRequestReachesOnlyTheListShownNow() throws Exception {
        LoginBean me = Harness.signIn();
        Harness.signIn();
        String group = Chats.group(me, "周末骑行");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("系统通知", me.getHxUserName()));    // 没有扩展属性
        EMClient.getInstance().groupManager().applyJoinToGroup(group, "一起骑");
        // Switches back to my account before any chat view is built.
        Harness.signIn(me.getUserPhone());

        // 会话页的视图建了、拆了、又建了，入群申请这时才到
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two separate fragment instances: before is added first and then replaced by now in the
        // same host.
        ChatFragmentChit before = new ChatFragmentChit(), now = new ChatFragmentChit();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, before).commitNow();
        // Removing before and adding now in one transaction tears down the first view while the
        // second is built.
        host.getSupportFragmentManager().beginTransaction().remove(before).add(android.R.id.content, now).commitNow();
        // Idling delivers the queued work only after both views exist, so it has to update the
        // view of now.
        shadowOf(Looper.getMainLooper()).idle();
        // The badge on the current view is visible, so the request reached the live view and not
        // the torn-down one.
        assertEquals(View.VISIBLE, now.getView().findViewById(R.id.chatInform_UnRead).getVisibility());
        // The plain message is listed even though it has none of the name attributes that send
        // adds.
        assertTrue(Chats.text(Chats.row((ListView) now.getView().findViewById(R.id.list), 0)).contains("系统通知"));
        // Waits for outstanding requests so none of them run on into the next test.
        Harness.awaitRequests();
    }

    /** 对方的聊天界面发出的消息：带着发送人（和群）的名字 */
    private static void send(LoginBean from, EMMessage message, String group) {
        // The receiving side reads the sender's chat id, name and icon from these attributes; the
        // icon is left empty.
        message.setAttribute("hxUserName", from.getHxUserName());
        message.setAttribute("userName", from.getUserName());
        message.setAttribute("userIcon", "");
        if (group != null) {
            // Group messages also get the GroupChat type and the group's id, name and icon; the
            // name is fixed to the one group this file sends to.
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("groupId", group);
            message.setAttribute("groupName", "乐队排练");
            message.setAttribute("groupIcon", "");
        }
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
