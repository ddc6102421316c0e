package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatFragNearUserTest {
    @Test
    public void nearestUserComesFirstAndOpensTheirPage() throws Exception {
        LoginBean near = Harness.signIn();
        Harness.post(Harness.API + "user/login", "user=" + near.getUserPhone() + "&password=123456&identityType=1&lat=45.7571&lng=126.6421");
        Harness.signIn();
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "lat", "45.7571");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "log", "126.6421");
        ChatFragNearUser page = Robolectric.buildActivity(ChatFragNearUser.class).setup().get();
        View cell = Chats.row((RecyclerView) page.findViewById(R.id.chat_nearuser_rv), 0);
        assertEquals(near.getUserName(), ((TextView) cell.findViewById(R.id.actxqpeople_name)).getText().toString());
        assertEquals("0.0km", ((TextView) cell.findViewById(R.id.actxqpeople_cityNumber)).getText().toString());
        Harness.click(cell.findViewById(R.id.ActXq_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), intent.getComponent().getClassName());
        assertEquals(near.getUid(), intent.getStringExtra("userId"));
    }
}
