/*
 * Tests the group details screen from the owner's side and from a member's side. The owner reaches
 * it through the group chat's details button, and the launch intent carries the owner's chat id as
 * "own". The member grid lists the owner, then the other members, then add and delete cells that
 * only the owner sees. Muting is toggled with the checkbox and checked against the chat SDK's
 * group state. The second menu item dissolves the group for the owner or leaves it for a member,
 * after which the backend group list for that user is empty.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFlockXqTest {
    @Test
    public void ownerSeesTheMembersMutesTheGroupAndDissolvesIt() throws Exception {
        // The owner signs in last, so the chat and details screens run as the owner.
        LoginBean member = Harness.signIn(), owner = Harness.signIn();
        String group = Chats.group(owner, "摄影小组");
        // The member is added directly through the SDK, so the group holds exactly two people and
        // the grid has exactly two user cells.
        EMClient.getInstance().groupManager().addUsersToGroup(group, new String[]{member.getHxUserName()});
        Intent intent = new Intent().putExtra("hxUserName", group).putExtra("isGroup", true).putExtra("GroupName", "摄影小组");
        ChatFragmentXq chat = Robolectric.buildActivity(ChatFragmentXq.class, intent).setup().get();
        Harness.click(Chats.described(Chats.chat(chat).getView(), "群详情"));
        Intent details = Harness.nextStarted();
        assertEquals(owner.getHxUserName(), details.getStringExtra("own"));
        ChatFlockXq page = (ChatFlockXq) Harness.launch(details);
        RecyclerView grid = page.findViewById(R.id.chatFlock_rv);
        // Chats.text joins a row's texts with "|", so a user cell yields its name followed by one
        // separator.
        assertEquals(owner.getUserName() + "|", Chats.text(Chats.row(grid, 0)));
        assertEquals(member.getUserName() + "|", Chats.text(Chats.row(grid, 1)));
        // Rows 2 and 3 are the add and delete cells placed after the members.
        assertEquals("添加|删除|", Chats.text(Chats.row(grid, 2)) + Chats.text(Chats.row(grid, 3)));
        // The group name is filled in later than the grid, so the test waits for it.
        Harness.waitUntil(() -> "摄影小组".equals(((TextView) page.findViewById(R.id.chatFlock_name)).getText().toString()));

        Harness.click(Chats.row(grid, 1));
        assertEquals(member.getUid(), Harness.nextStarted().getStringExtra("userId"));

        Harness.click(page.findViewById(R.id.is_recever_message));    // 屏蔽在后台线程做
        Harness.waitUntil(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(EMClient.getInstance().groupManager().getGroup(group).isMsgBlocked());
        // A second details screen for the same group must show the box ticked when it opens, and
        // opening it must leave the SDK's blocked state unchanged.
        ChatFlockXq again = (ChatFlockXq) Harness.launch(details);    // 再打开：仍是屏蔽的
        assertTrue(((CheckBox) again.findViewById(R.id.is_recever_message)).isChecked());
        assertTrue(EMClient.getInstance().groupManager().getGroup(group).isMsgBlocked());
        // Clicking the first screen's box again unblocks the group, and its different toast lets
        // the wait tell the two outcomes apart.
        Harness.click(page.findViewById(R.id.is_recever_message));
        Harness.waitUntil(() -> "已解除屏蔽".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(EMClient.getInstance().groupManager().getGroup(group).isMsgBlocked());
        Harness.awaitRequests();    // 两个详情页的成员列表都已回来，再解散

        // For the owner, the second menu item is the dissolve option.
        assertEquals("解散群聊", pickFromMenu(page));
        Harness.waitUntil(() -> "解散成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        // After dissolving, the backend lists no groups for the owner and returns an empty JSON
        // array.
        assertEquals("[]", Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + owner.getUid()));
        ChatFlockXq gone = (ChatFlockXq) Harness.launch(details);    // 已解散的群：详情页照样打开，没有成员
        Harness.awaitRequests();
        assertFalse(((CheckBox) gone.findViewById(R.id.is_recever_message)).isChecked());
        // With the group gone the grid has no cells at all, not even the add and delete cells.
        assertEquals(0, ((RecyclerView) gone.findViewById(R.id.chatFlock_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aMemberHasNoAddOrRemoveCellsAndLeaves() throws Exception {
        // This time the member signs in last, so the screen runs as a plain member.
        LoginBean owner = Harness.signIn(), member = Harness.signIn();
        String group = Chats.group(owner, "读书会");
        EMClient.getInstance().groupManager().addUsersToGroup(group, new String[]{member.getHxUserName()});
        // Before leaving, the backend group list for the member includes the group.
        assertTrue(Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + member.getUid()).contains(group));
        // The group id is passed as a string under "isGroup", and "own" names the owner, so the
        // viewer here is not the owner.
        ChatFlockXq page = Robolectric.buildActivity(ChatFlockXq.class,
                new Intent().putExtra("isGroup", group).putExtra("own", owner.getHxUserName())).setup().get();
        RecyclerView grid = page.findViewById(R.id.chatFlock_rv);
        // Row 1 is fetched first so that the count is read only after both member cells exist.
        Chats.row(grid, 1);
        // There are only two cells, so a member sees the users but not the add and delete cells.
        assertEquals(2, grid.getAdapter().getItemCount());
        // For a member, the second menu item is the leave option.
        assertEquals("退出群聊", pickFromMenu(page));
        Harness.waitUntil(page::isFinishing);
        // After leaving, Chats.members returns an empty list for the group, and the backend no
        // longer lists the group for the member.
        assertEquals(Collections.emptyList(), Chats.members(group));
        assertEquals("[]", Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + member.getUid()));
    }

    /** 右上角菜单的第二项：群主解散，成员退出；返回它的文字 */
    private static String pickFromMenu(ChatFlockXq page) {
        // Opens the title bar's right-hand menu, which is then taken as the latest dialog
        // Robolectric recorded.
        Harness.click(page.findViewById(R.id.include_right));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The label is read before the click so the caller can check which action item 1 was.
        String item = shadowOf(menu).getItems()[1].toString();
        shadowOf(menu).clickOnItem(1);
        return item;
    }
}
