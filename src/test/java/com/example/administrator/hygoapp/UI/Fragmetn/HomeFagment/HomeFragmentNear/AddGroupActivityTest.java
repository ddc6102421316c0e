/*
 * Creates an activity group end to end. An activity starting one hour from now and ending two
 * hours from now is published, a user signs in, and the group screen is opened with that
 * activity's id. An empty name must only toast. A filled name and description must finish the
 * screen and store one group for the activity, hosted by the signed-in user and carrying the
 * default icon.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.widget.EditText;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AddGroupActivityTest {
    @Test
    public void createsAGroupForTheActivityOrAsksForItsName() throws Exception {
        // The timestamp makes the activity head and the group name unique per run. That way the
        // search inside publish and the first row of the activity's group list both point at this
        // run's records.
        long now = System.currentTimeMillis();
        // Start and end are now plus 3600000 ms and plus 7200000 ms, that is one and two hours
        // ahead.
        String activityId = NearFTabXqHcjRecyclerTest.publish("建群" + now, now + 3600000, now + 7200000);
        LoginBean me = Harness.signIn();
        AddGroupActivity page = (AddGroupActivity) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), AddGroupActivity.class)
                .putExtra("activityId", activityId));
        Harness.click(page.findViewById(R.id.groupAdd));
        Harness.waitUntil(() -> "请输入群名称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.group_name)).setText("新群" + now);
        ((EditText) page.findViewById(R.id.group_content)).setText("一起去");
        Harness.click(page.findViewById(R.id.groupAdd));
        Harness.waitUntil(page::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The activity is new, so the first row of its group list must be the group just created.
        JSONObject group = new JSONObject(Harness.post(Harness.API + "chatGroup/list", "activityId=" + activityId)).getJSONArray("rows").getJSONObject(0);
        assertEquals("新群" + now, group.getString("groupName"));
        assertEquals("一起去", group.getString("groupDesc"));
        assertEquals(me.getUid(), group.getString("groupHostId"));
        assertEquals("http://cdn-bucket.example/quntubiao.png", group.getString("chatGroupImg"));
    }
}
