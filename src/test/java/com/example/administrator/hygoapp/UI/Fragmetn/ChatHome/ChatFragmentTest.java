/*
 * Tests the chat tab's shell: its two tabs, the empty notice view for a new user, and the plus
 * menu that opens the add-friend, add-group and nearby-users screens. The nearby entry first asks
 * for fine location when permission is missing, and goes on once it is granted. A second test
 * recreates the main screen and checks that every visible chat fragment still has both pages in
 * its pager.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    @Test
    public void chatTabHasChatsAndNotificationsAndThePlusMenuOpensItsScreens() throws Exception {
        Harness.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(main, Harness.nextStarted(), PackageManager.PERMISSION_DENIED);    // 主页申请定位权限：不允许
        Harness.click(main.findViewById(R.id.main_tabChat));
        TabLayout tabs = main.findViewById(R.id.chatFrag_tablayout);
        assertEquals("聊天", tabs.getTabAt(0).getText().toString());
        assertEquals("通知", tabs.getTabAt(1).getText().toString());
        // acitvityChat_zwt is the empty view of the notifications page, and it shows once the
        // empty result returns.
        View none = main.findViewById(R.id.acitvityChat_zwt);
        Harness.waitUntil(() -> none.getVisibility() == View.VISIBLE);    // 新用户还没有通知

        // Menu item 0 opens the add-friend screen, and item 1 opens the add-group screen.
        assertEquals(ChatAddFriend.class.getName(), pick(main, 0).getComponent().getClassName());
        assertEquals(ChatNoActAddGroup.class.getName(), pick(main, 1).getComponent().getClassName());
        // 附近的人：没有定位权限时先申请，允许后进入
        Intent ask = pick(main, 2);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // The permission is granted in the shadow app before the answer, so the granted result
        // matches the real permission state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(main, ask, PackageManager.PERMISSION_GRANTED);
        // Answering the request with granted starts the nearby screen straight away.
        assertEquals(ChatFragNearUser.class.getName(), Harness.nextStarted().getComponent().getClassName());
        // Once permission is held, item 2 goes directly to the nearby screen.
        assertEquals(ChatFragNearUser.class.getName(), pick(main, 2).getComponent().getClassName());
    }

    @Test
    public void afterTheScreenIsRecreatedTheChatTabShowsItsPages() throws Exception {
        Harness.signIn();
        // Granting up front stops the main screen from asking on launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.click(main.get().findViewById(R.id.main_tabChat));
        // Lets the tab's requests finish before the activity is recreated.
        Harness.awaitRequests();
        main.recreate();    // 旋转屏幕
        // Switching to home and back makes the chat tab visible again on the new activity.
        Harness.click(main.get().findViewById(R.id.main_tabHome));
        Harness.click(main.get().findViewById(R.id.main_tabChat));
        int shown = 0;
        // Every visible ChatFragment is checked, and at least one must exist.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChatFragment && tab.isVisible()) {    // 聊天、通知两页都在
                // The pager must hold two child views, one for chats and one for notifications.
                assertEquals(2, ((ViewGroup) tab.getView().findViewById(R.id.chatFrag_viewpage)).getChildCount());
                shown++;
            }
        }
        assertTrue(shown > 0);
        Harness.awaitRequests();
    }

    /** 用户在定位权限的对话框里的选择 */
    private static void answer(MainActivity main, Intent ask, int result) {
        // Delivers what the platform returns for a permission request: RESULT_OK, with the names
        // and grant results under the platform's request-permissions extra keys.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    private static Intent pick(MainActivity main, int item) {
        // The plus button opens a list dialog; clicking an item and idling the main looper lets
        // the started intent be recorded.
        Harness.click(main.findViewById(R.id.chatAdd_user));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return Harness.nextStarted();
    }
}
