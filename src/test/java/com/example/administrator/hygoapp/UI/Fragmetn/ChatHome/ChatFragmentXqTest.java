package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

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
        assertEquals(1, Chats.first(chat.getView(), ListView.class).getCount());

        Harness.signIn(friend.getUserPhone());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(me.getHxUserName());
        assertEquals("晚上一起去看演出吗", conversation.getLastMessage().getBody());
        assertEquals(me.getHxUserName(), conversation.getLastMessage().getFrom());
        assertEquals(1, conversation.getUnreadMsgCount());
    }
}
