/*
 * Tests the Me tab inside MainActivity, with server data built through follow/add,
 * content/savePhone, collection/add and activUser/add. The first test checks the profile name, the
 * friend and fan counts, the paged post grid, the collections toggle and the rows that open other
 * screens. The second checks the joined-activity strip, hiding and restoring it with its marker
 * drawable, and the club account's edit menu that leads to MeEditClubMessage.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void meTabShowsMyProfileAndPostsAndOpensTheLists() throws Exception {
        LoginBean friend = Harness.signIn();
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "follow/add", "uid=" + me.getUid() + "&fid=" + friend.getUid());
        // Following both ways makes the friend count and the fan count 1 each.
        Harness.post(Harness.API + "follow/add", "uid=" + friend.getUid() + "&fid=" + me.getUid());
        // Waiting for 11 rows below therefore requires the grid to fetch beyond its first page.
        for (int i = 0; i < 11; i++) {   // a second page of one
            Harness.post(Harness.API + "content/savePhone", "uid=" + me.getUid() + "&title=hello" + i + "&tableName=tb_img&img=x.png");
        }
        Harness.post(Harness.API + "content/savePhone", "uid=" + friend.getUid() + "&title=hi&tableName=tb_img&img=y.png");
        // The friend's post id is read back so the viewer can collect it and the collections tab
        // can be checked against it.
        String liked = new JSONObject(Harness.post(Harness.API + "content/getContents", "uid=" + friend.getUid()))
                .getJSONArray("rows").getJSONObject(0).getString("contentId");
        Harness.post(Harness.API + "collection/add", "uid=" + me.getUid() + "&contentId=" + liked);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main.findViewById(R.id.main_tabMe));
        RecyclerView grid = main.findViewById(R.id.meFragment_Rv);
        // Both the profile name and the full 11-row grid load asynchronously, so the test waits
        // for both.
        Harness.waitUntil(() -> me.getUserName().equals(text(main, R.id.meFragment_name))
                && ((MeParticularsAdapter) grid.getAdapter()).getData().size() == 11);
        assertEquals("1", text(main, R.id.meFragment_hyNumber));
        assertEquals("1", text(main, R.id.meFragment_fsNumber));
        Harness.click(grid.getChildAt(0).findViewById(R.id.meparticulas));
        Intent post = Harness.nextStarted();
        assertEquals(NearFragmentXq.class.getName(), post.getComponent().getClassName());
        // A grid cell opens NearFragmentXq with that item's contentId.
        assertEquals(((MeParticularsAdapter) grid.getAdapter()).getItem(0).getContentId(), post.getStringExtra("contentId"));
        Harness.click(main.findViewById(R.id.UserXq_RadioSc));
        // UserXq_RadioSc reloads the same grid with collections, so its first item becomes the
        // collected post.
        Harness.waitUntil(() -> liked.equals(((MeParticularsAdapter) grid.getAdapter()).getItem(0).getContentId()));
        Harness.click(main.findViewById(R.id.meFragment_hy_Layout));
        Intent lists = Harness.nextStarted();
        assertEquals(MeFHyFsGzQunAll.class.getName(), lists.getComponent().getClassName());
        assertEquals(me.getUid(), lists.getStringExtra("uid"));
        Harness.click(main.findViewById(R.id.meFragment_setting_Layout));
        assertEquals(MeSetting.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void activityStripShowsMyActivitiesAndClubsEditTheirClub() throws Exception {
        LoginBean me = Harness.signIn();
        // The user joins activity 1, so the strip shows it.
        Harness.post(Harness.API + "activUser/add", "uid=" + me.getUid() + "&activityId=1");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main.findViewById(R.id.main_tabMe));
        RecyclerView strip = main.findViewById(R.id.cjEvetns_Rv);
        Harness.waitUntil(() -> strip.getChildCount() > 0);
        Harness.click(strip.getChildAt(0).findViewById(R.id.nearFXq_photp));
        Intent activity = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), activity.getComponent().getClassName());
        // The strip passes the whole row bean as the "activityXq" extra.
        assertEquals("1", ((ActivityFragmentBean.RowsBean) activity.getSerializableExtra("activityXq")).getActivityId());
        // ycj_text hides the strip and switches the marker image to radio_me_bg2.
        Harness.click(main.findViewById(R.id.ycj_text));
        Harness.waitUntil(() -> strip.getVisibility() == View.GONE);
        assertEquals(R.drawable.radio_me_bg2, marker(main));
        Harness.click(main.findViewById(R.id.main_tabChat));
        Harness.click(main.findViewById(R.id.main_tabMe));
        // Leaving the Me tab and coming back shows the strip again, and the marker returns to
        // radio_me_bg.
        Harness.waitUntil(() -> strip.getVisibility() == View.VISIBLE && strip.getChildCount() > 0);
        assertEquals(R.drawable.radio_me_bg, marker(main));

        Harness.signIn("13800000002");
        MainActivity club = Robolectric.setupActivity(MainActivity.class);
        Harness.click(club.findViewById(R.id.main_tabMe));
        RecyclerView clubStrip = club.findViewById(R.id.cjEvetns_Rv);
        Harness.waitUntil(() -> clubStrip.getChildCount() > 0);
        // Club account 13800000002 gets the club_activity row.
        assertEquals(View.VISIBLE, club.findViewById(R.id.club_activity).getVisibility());
        Harness.click(club.findViewById(R.id.meF_EditMessage));
        // Item 1 of the edit menu opens the club editor.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(MeEditClubMessage.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    private static int marker(MainActivity main) {
        // This returns the resource id the marker drawable was created from, so the test can tell
        // which image is shown.
        return shadowOf(((ImageView) main.findViewById(R.id.radio_me_image)).getDrawable()).getCreatedFromResId();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
