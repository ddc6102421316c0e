package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.hygoapp.Adapter.ActivityFragmentAdapter;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {
    @Test
    public void eventTabListsActivitiesAndOpensOne() throws Exception {
        Harness.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabActivity));
        RecyclerView list = main.findViewById(R.id.ActSearch_Rv);
        Harness.waitUntil(() -> {   // activities published by other tests may come first
            List<ActivityFragmentBean.RowsBean> rows = ((ActivityFragmentAdapter) list.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++) if (rows.get(i).getActivityId().equals("1")) list.scrollToPosition(i + 1);
            return Harness.withText(list, "夏日电音节") != null;
        });
        Harness.click(Harness.withText(list, "夏日电音节", R.id.activityItem));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), intent.getComponent().getClassName());
        assertEquals("夏日电音节", ((ActivityFragmentBean.RowsBean) intent.getSerializableExtra("activityXq")).getHead());

        list.scrollToPosition(0);
        Harness.waitUntil(() -> main.findViewById(R.id.activity_head_banner) != null
                && ((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_head_banner)).getChildAt(0)).getChildCount() > 0);
        Harness.click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_head_banner)).getChildAt(0)).getChildAt(0));
        assertEquals(NearFTabXqHcjRecycler.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void clubTabListsClubsAndOpensOne() throws Exception {
        Harness.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabActivity));
        ((TabLayout) main.findViewById(R.id.activity_tablayout)).getTabAt(1).select();
        String name = new JSONObject(Harness.post(Harness.API + "club/selectClub", "clubId=1")).getString("clubName");
        View list = main.findViewById(R.id.activityClub_rv);
        Harness.waitUntil(() -> Harness.withText(list, name) != null);
        Harness.click(Harness.withText(list, name, R.id.activityClub_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(ActivityClubDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("clubId"));
        assertEquals("2", intent.getStringExtra("userId"));
    }
}
