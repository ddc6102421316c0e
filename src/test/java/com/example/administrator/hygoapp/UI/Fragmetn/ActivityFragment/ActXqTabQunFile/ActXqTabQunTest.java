/*
 * Covers the groups tab (tab 2) of an activity's detail screen and supplies group(), which creates
 * a chat group through the backend and is also used by AcTitleQunXqTest. The first test sees the
 * placeholder first, then creates a group. It leaves and returns to the tab so the list is read
 * again, and checks that tapping the row starts AcTitleQunXq with the group's ids and name. The
 * second test creates eleven groups and, after scrolling to the footer, checks that each is listed
 * exactly once.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.ActQunBean;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.open;
import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecyclerTest.publish;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActXqTabQunTest {
    @Test
    public void listsTheActivityGroupsAndOpensOne() throws Exception {
        long now = System.currentTimeMillis();
        String activityId = publish("有群的活动" + now, now + 3600000, now + 7200000);
        // owner signs in first so it can create groups later. The following signIn becomes the
        // account the screen is opened for.
        LoginBean owner = Harness.signIn();
        Harness.signIn();
        NearFTabXqHcjRecycler page = open(activityId);
        TabLayout tabs = page.findViewById(R.id.tabXqHcj_tablayout);
        tabs.getTabAt(2).select();
        Harness.waitUntil(() -> page.findViewById(R.id.actxqQun_zwt).getVisibility() == View.VISIBLE);   // 还没有群
        // The group is created only after the empty placeholder was seen, so both states are
        // covered in one run.
        JSONObject group = group(owner, activityId, "群" + now);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();   // 回到群页再拉取一次
        View grid = page.findViewById(R.id.actxqQun_recycler);
        // Waiting for both the row and the visible refresh layout lets the GONE check below read
        // the settled state.
        Harness.waitUntil(() -> Harness.withText(grid, "群" + now) != null && page.findViewById(R.id.actxqQun_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.actxqQun_zwt).getVisibility());
        Harness.click(Harness.withText(grid, "群" + now, R.id.ActXq_layout));
        Intent intent = Harness.nextStarted();
        assertEquals(AcTitleQunXq.class.getName(), intent.getComponent().getClassName());
        // All three extras come from the backend's record, so the row passes the stored ids and
        // name unchanged.
        assertEquals(group.getString("chatGroupId"), intent.getStringExtra("chatGroupId"));
        assertEquals(group.getString("hxGroupId"), intent.getStringExtra("hxGroupId"));
        assertEquals("群" + now, intent.getStringExtra("hxGroupName"));
    }

    @Test
    public void loadsTheNextPageWithoutSkippingAGroup() throws Exception {
        long now = System.currentTimeMillis();
        String activityId = publish("十一个群" + now, now + 3600000, now + 7200000);
        LoginBean owner = Harness.signIn();
        // The names 群0 to 群10 are all distinct, which the set count below relies on.
        for (int i = 0; i < 11; i++) group(owner, activityId, "群" + i);
        NearFTabXqHcjRecycler page = open(activityId);
        ((TabLayout) page.findViewById(R.id.tabXqHcj_tablayout)).getTabAt(2).select();
        RecyclerView grid = page.findViewById(R.id.actxqQun_recycler);
        Harness.waitUntil(() -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return Harness.withText(grid, "没有更多数据") != null;
        });
        Set<String> shown = new HashSet<>();   // 打开时刷新了几次，每个群仍只列一次
        // The set counts distinct groups and the raw size counts rows, so both checks are needed.
        // For example, 11 rows with one group shown twice and another missing give a set of 10,
        // while a lost row gives a size of 10.
        for (Object g : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) shown.add(((ActQunBean.RowsBean) g).getGroupName());
        assertEquals(11, shown.size());
        assertEquals(11, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }

    /** the owner makes a group for the activity (setup); the backend's group */
    public static JSONObject group(LoginBean owner, String activityId, String name) throws Exception {
        // The group is tied to the owner by uid and by the owner's hxUserName, and every group
        // made here is sent with approval=true.
        Harness.post(Harness.API + "chatGroup/add", "uid=" + owner.getUid() + "&activityId=" + activityId + "&groupName=" + name
                + "&groupDesc=一起去&hxUserName=" + owner.getHxUserName() + "&chatGroupImg=http://x.example/g.png&approval=true");
        // Entry 0 of the owner's group list is taken as the group just made. Callers that use the
        // returned record create only one group per owner.
        return new org.json.JSONArray(Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + owner.getUid())).getJSONObject(0);
    }
}
