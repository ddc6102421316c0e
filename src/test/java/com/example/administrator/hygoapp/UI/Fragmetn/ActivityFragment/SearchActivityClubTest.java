/*
 * Checks SearchActivityClub as opened from each tab of the Activity screen. From the event tab,
 * searching 电音节 and opening 夏日电音节 starts activity 1's detail screen. From the club tab, searching
 * 深圳 and opening the 深圳市 row starts ActivityClubDetails for club 1 with userId 2. A search with no
 * match shows the toast 暂无数据. The search helper launches the started intent, types the keyword,
 * presses the button and waits for the expected text if one is given.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFTabXqHcjRecycler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityClubTest {
    @Test
    public void searchesEventsFromTheEventTabAndClubsFromTheClubTab() throws Exception {
        Harness.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.main_tabActivity));
        // activity_right starts the search screen, and the intent it started is handed to search
        // to launch.
        Harness.click(main.findViewById(R.id.activity_right));
        Activity search = search(Harness.nextStarted(), "电音节", "夏日电音节");
        Harness.click(Harness.withText(search.findViewById(R.id.search_rv), "夏日电音节", R.id.activityItem));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((ActivityFragmentBean.RowsBean) intent.getSerializableExtra("activityXq")).getActivityId());

        ((TabLayout) main.findViewById(R.id.activity_tablayout)).getTabAt(1).select();
        Harness.click(main.findViewById(R.id.activity_right));
        // The keyword 深圳 must match the club row showing 深圳市.
        search = search(Harness.nextStarted(), "深圳", "深圳市");
        Harness.click(Harness.withText(search.findViewById(R.id.search_rv), "深圳市", R.id.activityClub_layout));
        intent = Harness.nextStarted();
        assertEquals(ActivityClubDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("clubId"));
        assertEquals("2", intent.getStringExtra("userId"));
    }

    @Test
    public void nothingFoundSaysSo() throws Exception {
        Harness.signIn();
        // The intent is built by hand with the extra club set to club, without going through
        // MainActivity.
        search(new Intent().setClassName("com.example.administrator.hygoapp", SearchActivityClub.class.getName()).putExtra("club", "club"), "没有这个", null);
        Harness.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Launches the intent, types keyWord and presses search. When shown is not null, it waits for
     * that text in the results.
     */
    private static Activity search(Intent intent, String keyWord, String shown) throws Exception {
        Activity search = Harness.launch(intent);
        ((EditText) search.findViewById(R.id.search_edit)).setText(keyWord);
        Harness.click(search.findViewById(R.id.search_btn));
        View list = search.findViewById(R.id.search_rv);
        // A null shown skips the wait, for searches that should find nothing.
        if (shown != null) Harness.waitUntil(() -> Harness.withText(list, shown) != null);
        return search;
    }
}
