/*
 * Drives a group @-mention from end to end under Robolectric. Two accounts sign in, and the member
 * is added to the group that Chats.group makes for the owner. Typing "@" in that group chat must
 * open AtUserPage, and clicking its second row finishes the page. The page's result is handed back
 * to the chat by hand. The input must then read "@name ", and the sent message must carry the
 * member's getHxUserName value in AT_LIST. Last, the member signs in and the chat tab must show
 * that text in red.
 */
package com.hyphenate.easeui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.ChatFragmentXq;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.Chats;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EaseAtMessageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AtUserPageTest {
    @Test
    public void typingAtInAGroupChatPicksAMemberToMention() throws Exception {
        LoginBean member = Harness.signIn(), owner = Harness.signIn();
        String group = Chats.group(owner, "合唱团");
        EMClient.getInstance().groupManager().addUsersToGroup(group, new String[]{member.getHxUserName()});
        ChatFragmentXq chat = Robolectric.buildActivity(ChatFragmentXq.class,
                new Intent().putExtra("hxUserName", group).putExtra("isGroup", true).putExtra("GroupName", "合唱团")).setup().get();
        Fragment fragment = Chats.chat(chat);
        EditText input = Chats.first(fragment.getView(), EditText.class);
        // The "@" is inserted at the cursor like a keystroke, with no button pressed, so the
        // intent taken next must come from the typed character.
        input.getText().insert(input.getSelectionStart(), "@");    // 输入@
        Intent pick = Harness.nextStarted();
        AtUserPage page = (AtUserPage) Harness.launch(pick);
        RecyclerView members = page.findViewById(R.id.chatFlock_rv);
        assertTrue(Chats.text(Chats.row(members, 0)).contains(owner.getUserName()));
        Harness.click(Chats.row(members, 1));
        assertTrue(page.isFinishing());

        // Robolectric does not return a finished activity's result by itself. receiveResult
        // matches pick to the request that started the page and delivers the result code and data
        // the page set.
        shadowOf(chat).receiveResult(pick, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The whole text must equal "@name ", so the picked name joins the typed "@" instead of
        // adding a second one, and a space follows it.
        assertEquals("@" + member.getUserName() + " ", input.getText().toString());
        Harness.click(Chats.described(fragment.getView(), "发送"));
        // AT_LIST is compared with a String, so for one mention it must hold the bare id, not a
        // list.
        assertEquals(member.getHxUserName(),
                EMClient.getInstance().chatManager().getConversation(group).getLastMessage().ext().get(EaseAtMessageHelper.AT_LIST));

        Harness.signIn(member.getUserPhone());    // 被@的成员登录后，会话列表里这个群的消息标红
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabChat));
        Harness.waitUntil(() -> {
            TextView last = (TextView) Harness.withText(main.findViewById(R.id.list), "@" + member.getUserName() + " ");
            return last != null && last.getCurrentTextColor() == Color.RED;
        });
    }
}
