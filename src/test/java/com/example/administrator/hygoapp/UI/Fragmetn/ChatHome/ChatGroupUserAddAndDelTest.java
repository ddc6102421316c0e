/*
 * Drives the group detail screen as its owner. Three users sign in, and the owner and the two
 * others follow each other both ways. A group is then created through the backend and one friend,
 * mate, is put into it directly. The add cell at grid position 2 must offer only the remaining
 * friend, and confirming that choice sends an invitation. The delete cell at position 3 lists the
 * members, and removing the first one leaves only the invited friend. Each step is checked in the
 * UI, in the chat SDK's member list and in the backend's per-user group list.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatGroupUserAddAndDelTest {
    @Test
    public void ownerAddsAFriendWhoIsNoMemberYetAndRemovesAMember() throws Exception {
        LoginBean mate = Harness.signIn(), pal = Harness.signIn(), owner = Harness.signIn();
        for (LoginBean friend : new LoginBean[]{pal, mate}) {
            // Follows go in both directions, so pal and mate each become a mutual friend of the
            // owner.
            Harness.post(Harness.API + "follow/add", "uid=" + owner.getUid() + "&fid=" + friend.getUid());
            Harness.post(Harness.API + "follow/add", "uid=" + friend.getUid() + "&fid=" + owner.getUid());
        }
        String group = Chats.group(owner, "登山队");
        // mate joins directly, so pal is the only friend left for the add picker, and the picker's
        // data must hold exactly one row.
        EMClient.getInstance().groupManager().addUsersToGroup(group, new String[]{mate.getHxUserName()});
        ChatFlockXq flock = Robolectric.buildActivity(ChatFlockXq.class,
                new Intent().putExtra("isGroup", group).putExtra("own", owner.getHxUserName())).setup().get();
        RecyclerView grid = flock.findViewById(R.id.chatFlock_rv);

        Activity add = open(Chats.row(grid, 2), "1");    // 好友里还不是群成员的
        RecyclerView friends = add.findViewById(R.id.groupAddAndDel_rv);
        Harness.waitUntil(() -> {    // 滑到底，下一页接着后台已返回的好友，直到没有更多
            int last = friends.getAdapter().getItemCount() - 1;
            friends.scrollToPosition(last);
            RecyclerView.ViewHolder end = friends.findViewHolderForAdapterPosition(last);
            // Each poll scrolls to the last adapter row, so the size check below runs only after
            // every friend page has loaded. The trailing | comes from Chats.text, so the footer
            // must hold exactly that one text.
            return end != null && Chats.text(end.itemView).equals("没有更多数据|");
        });
        assertTrue(Chats.text(Chats.row(friends, 0)).contains(pal.getUserName()));
        assertEquals(1, ((BaseQuickAdapter) friends.getAdapter()).getData().size());
        Harness.click(Chats.row(friends, 0));
        Harness.click(add.findViewById(R.id.include_right));
        Harness.waitUntil(add::isFinishing);
        // Even though the toast reports an invitation, the SDK member list must already hold mate
        // and then pal.
        assertEquals("邀请已发送，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(mate.getHxUserName(), pal.getHxUserName()), Chats.members(group));
        assertTrue(Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + pal.getUid()).contains(group));

        // Position 3 of the same grid is the delete cell, and its intent must carry tag 2.
        Activity remove = open(Chats.row(grid, 3), "2");
        RecyclerView members = remove.findViewById(R.id.groupAddAndDel_rv);
        // The member list excludes the owner, and row 0 is expected to show mate.
        assertTrue(Chats.text(Chats.row(members, 0)).contains(mate.getUserName()));
        Harness.click(Chats.row(members, 0));
        Harness.click(remove.findViewById(R.id.include_right));
        Harness.waitUntil(remove::isFinishing);
        assertEquals(Collections.singletonList(pal.getHxUserName()), Chats.members(group));
        // Once removed, mate belongs to no group, so the backend answers with an empty JSON array.
        assertEquals("[]", Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + mate.getUid()));
    }

    /** 群详情里群主的添加(1)、删除(2)格子 */
    private static Activity open(View cell, String tag) throws Exception {
        // The click starts an activity. Its intent is taken from the started queue, its tag is
        // checked against 1 or 2, and the intent is then launched by hand so the test holds the
        // new screen.
        Harness.click(cell);
        Intent intent = Harness.nextStarted();
        assertEquals(tag, intent.getStringExtra("tag"));
        return Harness.launch(intent);
    }
}
