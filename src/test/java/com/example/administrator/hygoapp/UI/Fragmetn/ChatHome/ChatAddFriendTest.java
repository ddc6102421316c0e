/*
 * Drives the add-friend search screen through three outcomes. An empty query only shows a prompt
 * toast. A match puts the user in the result list, and tapping that row opens their profile screen
 * with their uid as "userId". A miss followed by a hit checks that the empty-result text and the
 * list swap places.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatAddFriendTest {
    @Test
    public void searchFindsTheUserAndOpensTheirPage() throws Exception {
        LoginBean other = Harness.signIn();
        // The second sign-in is the account the screen acts as, so searching for the first account
        // gives a known match.
        Harness.signIn();
        ChatAddFriend page = Robolectric.buildActivity(ChatAddFriend.class).setup().get();
        EditText name = page.findViewById(R.id.chatAddFriend_name);
        // The name field is still empty here, so the button must stop at the prompt toast.
        Harness.click(page.findViewById(R.id.chatAddFriend_btn));
        assertEquals("请输入要搜索的用户名", ShadowToast.getTextOfLatestToast());

        name.setText(other.getUserName());
        Harness.click(page.findViewById(R.id.chatAddFriend_btn));
        View row = Chats.row((RecyclerView) page.findViewById(R.id.chatAddFriend_rv), 0);
        assertEquals(other.getUserName(), ((TextView) row.findViewById(R.id.meFriend_name)).getText().toString());
        Harness.click(row.findViewById(R.id.meFriend_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), intent.getComponent().getClassName());
        assertEquals(other.getUid(), intent.getStringExtra("userId"));

        // No account has this name, so the search comes back empty.
        name.setText("没有这个人");
        Harness.click(page.findViewById(R.id.chatAddFriend_btn));
        // The result arrives asynchronously, so the test waits until the empty-result text becomes
        // visible.
        Harness.waitUntil(() -> page.findViewById(R.id.chatAddFriend_text).getVisibility() == View.VISIBLE);
        name.setText(other.getUserName());
        Harness.click(page.findViewById(R.id.chatAddFriend_btn));
        // Searching again after a miss must bring the list back and hide the empty-result text, so
        // the two views are never both shown.
        Harness.waitUntil(() -> page.findViewById(R.id.chatAddFriend_rv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.chatAddFriend_text).getVisibility());
    }
}
