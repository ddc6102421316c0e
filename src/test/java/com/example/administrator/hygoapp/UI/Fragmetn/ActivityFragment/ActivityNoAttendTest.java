package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.publish;
import static org.junit.Assert.assertEquals;

/** My upcoming (ActivityNoAttend) and attended (ActivityYesAttend) activities; nothing in the app hosts them, so a bare activity does */
@RunWith(RobolectricTestRunner.class)
public class ActivityNoAttendTest {
    @Test
    public void upcomingListsTheJoinedActivitiesToCome() throws Exception {
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "activUser/add", "activityId=1&uid=" + me.getUid());
        View list = host(new ActivityNoAttend()).findViewById(R.id.activityFragment_recycler);
        Harness.waitUntil(() -> Harness.withText(list, "夏日电音节") != null);
        Harness.click(Harness.withText(list, "夏日电音节", R.id.activityItem));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((ActivityFragmentBean.RowsBean) intent.getSerializableExtra("activityXq")).getActivityId());
    }

    @Test
    public void attendedListsTheJoinedActivitiesThatEnded() throws Exception {
        long now = System.currentTimeMillis();
        String head = "刚结束" + now;
        String id = publish(head, now - 3600000, now + 3000);
        LoginBean me = Harness.signIn();
        assertEquals("{\"result\":\"1\",\"message\":\"报名成功\"}", Harness.post(Harness.API + "activUser/add", "activityId=" + id + "&uid=" + me.getUid()));
        View empty = host(new ActivityYesAttend()).findViewById(R.id.zwt_image);
        Harness.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        Harness.waitUntil(() -> System.currentTimeMillis() > now + 3000);
        View list = host(new ActivityYesAttend()).findViewById(R.id.Attend_Rv);
        Harness.waitUntil(() -> Harness.withText(list, head) != null);
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
