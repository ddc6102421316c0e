/*
 * Tests the activity details screen and provides helpers for other tests. open fetches an
 * activity's row from the backend list and passes it in the launch intent. publish creates an
 * activity as uid 1 and finds its id by searching for its head. The test expects three tabs with
 * the middle one selected and the activity's title shown. It also expects the first entry of the
 * save_group menu to start AddGroupActivity with the activity id.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearFTabXqHcjRecyclerTest {
    @Test
    public void showsThreeTabsWithTheDetailsFirstAndItsMenuCreatesAGroup() throws Exception {
        Harness.signIn();
        NearFTabXqHcjRecycler page = open("1");
        TabLayout tabs = page.findViewById(R.id.tabXqHcj_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(page.getString(R.string.user), tabs.getTabAt(0).getText().toString());
        assertEquals(page.getString(R.string.userGroups), tabs.getTabAt(2).getText().toString());
        // Of the three tabs, index 1 is selected when the screen opens.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("夏日电音节", ((TextView) page.findViewById(R.id.ActXq_Tab_hdText)).getText().toString());
        Harness.click(page.findViewById(R.id.save_group));
        // Item 0 of the menu dialog starts AddGroupActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent intent = Harness.nextStarted();
        assertEquals(AddGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("activityId"));
    }

    /** opens an activity's details with its row from the list, as the lists do (the user signed in first) */
    public static NearFTabXqHcjRecycler open(String activityId) throws Exception {
        Bundle bundle = new Bundle();
        // The whole row is passed as a Serializable under activityXq, not just its id.
        bundle.putSerializable("activityXq", row(activityId));
        return (NearFTabXqHcjRecycler) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), NearFTabXqHcjRecycler.class).putExtras(bundle));
    }

    public static ActivityFragmentBean.RowsBean row(String activityId) throws Exception {
        // The current user must be signed in, because uuid is read from UserManager's user. One
        // page of up to 1000 activities is fetched, so an activity beyond that count is not found.
        String answer = Harness.post(Harness.API + "activity/newList", "offset=0&limit=1000&uuid=" + UserManager.getInstance().getUser().getUuid());
        for (ActivityFragmentBean.RowsBean row : new Gson().fromJson(answer, ActivityFragmentBean.class).getRows()) {
            if (row.getActivityId().equals(activityId)) return row;
        }
        // Reaching this point means no row had the id, and the calling test fails.
        throw new AssertionError("no activity " + activityId);
    }

    /** the official account publishes an activity (setup); its id */
    public static String publish(String head, long start, long end) throws Exception {
        StandInServer.startOnce();
        // Start and end are millisecond timestamps, and the remaining fields are fixed sample
        // values.
        Harness.post(Harness.API + "activity/add", "uid=1&head=" + head + "&startTime=" + start + "&endTime=" + end
                + "&city=广东省-深圳市-南山区&address=欢乐海岸&content=test&imgs=http://x.example/a.png");
        String answer = Harness.post(Harness.API + "activity/searchClub", "keyWord=" + head);
        // The id comes from the first search result, so the head must be unique.
        // AddGroupActivityTest makes it unique with the current time.
        return new Gson().fromJson(answer, ActivityFragmentBean.class).getRows().get(0).getActivityId();
    }
}
