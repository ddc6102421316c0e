/*
 * Checks the group detail screen that is launched with a group's chatGroupId, hxGroupId and name.
 * A viewer who is already in the Hyphenate group sees 进入群聊 and the group name. Tapping the button
 * puts an EaseChatFragment in the container, keyed by the hx group id. A viewer outside the group
 * gets a dialog saying the request was sent, and confirming it finishes the screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.EaseChatFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcTitleQunXqTest {
    @Test
    public void aMemberEntersTheGroupChat() throws Exception {
        long now = System.currentTimeMillis();
        // The first signIn owns the group, made for activity "1". The second signIn becomes the
        // viewer.
        JSONObject group = ActXqTabQunTest.group(Harness.signIn(), "1", "进群" + now);
        LoginBean member = Harness.signIn();
        // The member is added on the Hyphenate side through EMClient before the screen opens, so
        // the screen finds it already in the group.
        EMClient.getInstance().groupManager().addUsersToGroup(group.getString("hxGroupId"), new String[]{member.getHxUserName()});    // 群主拉进群的成员
        AcTitleQunXq page = open(group);
        Button button = page.findViewById(R.id.addQun);
        TextView name = page.findViewById(R.id.addGroup_name);
        // Both conditions must hold, so the name assertion never reads an unfilled view.
        Harness.waitUntil(() -> "进入群聊".equals(button.getText().toString()) && name.length() > 0);
        assertEquals("进群" + now, name.getText().toString());
        Harness.click(button);
        EaseChatFragment chat = (EaseChatFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(2, chat.getArguments().getInt("chatType"));
        // The chat is keyed by hxGroupId, not chatGroupId, under the userId argument.
        assertEquals(group.getString("hxGroupId"), chat.getArguments().getString("userId"));
    }

    @Test
    public void othersAskTheOwnerToLetThemIn() throws Exception {
        long now = System.currentTimeMillis();
        JSONObject group = ActXqTabQunTest.group(Harness.signIn(), "1", "申请" + now);
        // This viewer was never added to the group, so the screen offers to apply instead of
        // entering.
        Harness.signIn();
        AcTitleQunXq page = open(group);
        Button button = page.findViewById(R.id.addQun);
        // A click before a listener is attached would do nothing, so the test waits for one.
        Harness.waitUntil(() -> button.hasOnClickListeners());
        Harness.click(button);
        Harness.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("入群申请已发送,请等待群主通过", shadowOf(dialog).getMessage().toString());
        Harness.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(page.isFinishing());
    }

    /**
     * Builds the launch intent from the backend's group record, with groupName passed as
     * hxGroupName.
     */
    private static AcTitleQunXq open(JSONObject group) throws Exception {
        return (AcTitleQunXq) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), AcTitleQunXq.class)
                .putExtra("chatGroupId", group.getString("chatGroupId")).putExtra("hxGroupId", group.getString("hxGroupId"))
                .putExtra("hxGroupName", group.getString("groupName")));
    }
}
