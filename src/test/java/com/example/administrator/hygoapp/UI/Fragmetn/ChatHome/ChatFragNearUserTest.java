/*
 * Covers the nearby-users screen on a fresh start. The main screen asks for fine location on
 * launch, and the test grants it and feeds the result back. The chat tab's add menu then opens the
 * nearby list. Its first cell must be the user whose stored position equals the device location,
 * showing "0.0km", and tapping that cell opens the profile screen with that user's uid.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragNearUserTest {
    @Test
    public void mainAsksForLocationThenNearestUserComesFirstAndOpensTheirPage() throws Exception {
        LoginBean near = Harness.signIn();
        // Logging in through the API with lat and lng stores that position for the first user.
        Harness.post(Harness.API + "user/login", "user=" + near.getUserPhone() + "&password=123456&identityType=1&lat=45.7571&lng=126.6421");
        // A second account becomes the current user, so the list is viewed by someone else.
        Harness.signIn();
        // Puts the device at the coordinates stored above, so the distance to the first user is
        // zero.
        Harness.locate(45.7571, 126.6421);
        // 新安装：主页申请定位权限，用户允许后保存位置，附近的人才能进入
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // Granting in the shadow application as well as reporting PERMISSION_GRANTED keeps later
        // permission checks in line with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Harness.click(main.findViewById(R.id.main_tabChat));
        Harness.click(main.findViewById(R.id.chatAdd_user));
        // Item 2 of the add menu is the nearby-people entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Runs pending main-thread work so the next screen's start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ChatFragNearUser page = (ChatFragNearUser) Harness.launch(Harness.nextStarted());
        View cell = Chats.row((RecyclerView) page.findViewById(R.id.chat_nearuser_rv), 0);
        assertEquals(near.getUserName(), ((TextView) cell.findViewById(R.id.actxqpeople_name)).getText().toString());
        // Identical coordinates give a distance of zero, printed with one decimal place and a km
        // unit.
        assertEquals("0.0km", ((TextView) cell.findViewById(R.id.actxqpeople_cityNumber)).getText().toString());
        Harness.click(cell.findViewById(R.id.ActXq_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), intent.getComponent().getClassName());
        assertEquals(near.getUid(), intent.getStringExtra("userId"));
    }
}
