package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    @Test
    public void chatTabHasChatsAndNotificationsAndThePlusMenuOpensItsScreens() throws Exception {
        Harness.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabChat));
        TabLayout tabs = main.findViewById(R.id.chatFrag_tablayout);
        assertEquals("聊天", tabs.getTabAt(0).getText().toString());
        assertEquals("通知", tabs.getTabAt(1).getText().toString());
        View none = main.findViewById(R.id.acitvityChat_zwt);
        Harness.waitUntil(() -> none.getVisibility() == View.VISIBLE);    // 新用户还没有通知

        assertEquals(ChatAddFriend.class.getName(), pick(main, 0).getComponent().getClassName());
        assertEquals(ChatNoActAddGroup.class.getName(), pick(main, 1).getComponent().getClassName());
        // 附近的人：没有定位权限时去打开定位设置，有了才进入
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, pick(main, 2).getAction());
        assertEquals("定位未开启", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(ChatFragNearUser.class.getName(), pick(main, 2).getComponent().getClassName());
    }

    private static Intent pick(MainActivity main, int item) {
        Harness.click(main.findViewById(R.id.chatAdd_user));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return Harness.nextStarted();
    }
}
