package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.open;
import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.publish;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActXqTabQunTest {
    @Test
    public void listsTheActivityGroupsAndOpensOne() throws Exception {
        long now = System.currentTimeMillis();
        String activityId = publish("有群的活动" + now, now + 3600000, now + 7200000);
        JSONObject group = group(Harness.signIn(), activityId, "群" + now);
        Harness.signIn();
        NearFTabXqHcjRecycler page = open(activityId);
        ((TabLayout) page.findViewById(R.id.tabXqHcj_tablayout)).getTabAt(2).select();
        View grid = page.findViewById(R.id.actxqQun_recycler);
        Harness.waitUntil(() -> Harness.withText(grid, "群" + now) != null);
        Harness.click(Harness.withText(grid, "群" + now, R.id.ActXq_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(AcTitleQunXq.class.getName(), intent.getComponent().getClassName());
        assertEquals(group.getString("chatGroupId"), intent.getStringExtra("chatGroupId"));
        assertEquals(group.getString("hxGroupId"), intent.getStringExtra("hxGroupId"));
        assertEquals("群" + now, intent.getStringExtra("hxGroupName"));
    }

    /** the owner makes a group for the activity (setup); the backend's group */
    public static JSONObject group(LoginBean owner, String activityId, String name) throws Exception {
        Harness.post(Harness.API + "chatGroup/add", "uid=" + owner.getUid() + "&activityId=" + activityId + "&groupName=" + name
                + "&groupDesc=一起去&hxUserName=" + owner.getHxUserName() + "&chatGroupImg=http://x.example/g.png&approval=true");
        return new org.json.JSONArray(Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + owner.getUid())).getJSONObject(0);
    }
}
