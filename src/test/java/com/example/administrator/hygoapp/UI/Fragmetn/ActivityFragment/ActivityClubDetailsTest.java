/*
 * Checks the club detail screen for club 1 against the club/selectClub record. The header should
 * show the club name and the joined address, and the list should show 夏日电音节. Tapping that row
 * starts NearFTabXqHcjRecycler with activity 1. Tapping the header starts OfficialHomepageActivity
 * with the userId the screen was launched with.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.OfficialHomepageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityClubDetailsTest {
    @Test
    public void showsTheClubAndItsActivities() throws Exception {
        Harness.signIn();
        // The record is read from the backend first, so the expected header text follows current
        // data instead of a fixed copy.
        JSONObject club = new JSONObject(Harness.post(Harness.API + "club/selectClub", "clubId=1"));
        ActivityClubDetails page = (ActivityClubDetails) Harness.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityClubDetails.class)
                .putExtra("clubId", "1").putExtra("userId", "2"));
        View list = page.findViewById(R.id.actClubDetails_rv);
        TextView name = page.findViewById(R.id.actClubDetailsTop_name);
        // The wait requires both the row and a non-empty name before anything below is asserted.
        Harness.waitUntil(() -> Harness.withText(list, "夏日电音节") != null && name.length() > 0);
        assertEquals(club.getString("clubName"), name.getText().toString());
        // The four address parts are joined with no separator, in the order province, city, area,
        // address.
        assertEquals(club.getString("province") + club.getString("city") + club.getString("area") + club.getString("address"),
                ((TextView) page.findViewById(R.id.actClubDetailsTop_city)).getText().toString());
        Harness.click(Harness.withText(list, "夏日电音节", R.id.activityItem));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((ActivityFragmentBean.RowsBean) intent.getSerializableExtra("activityXq")).getActivityId());
        // The launch extra userId "2" is expected to pass through unchanged to the homepage
        // screen.
        Harness.click(page.findViewById(R.id.actClubDetailsTop_layout));
        intent = Harness.nextStarted();
        assertEquals(OfficialHomepageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("userId"));
    }
}
