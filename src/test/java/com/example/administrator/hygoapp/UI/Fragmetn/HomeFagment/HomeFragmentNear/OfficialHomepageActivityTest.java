/*
 * Opens OfficialHomepageActivity for userId "2" and checks its header, its first event and its
 * fans link. The header shows the expected name, signature text and a fans count equal to
 * user/getUser's fansNum, with the club marker visible. Tapping the first event starts
 * NearFTabXqHcjRecycler with the event bean. The fans entry starts MeFHyFsGzQunAll for uid "2"
 * with type 1.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OfficialHomepageActivityTest {

    @Test
    public void showsTheOrganiserAndOpensItsActivityAndFans() throws Exception {
        String me = Harness.signIn().getUid();
        // The signed-in user follows account 2 first, and fansNum is read after that so the count
        // matches what the page loads.
        Harness.post(Harness.API + "follow/add", "uid=" + me + "&fid=2");
        String fans = new JSONObject(Harness.post(Harness.API + "user/getUser", "userId=2")).getString("fansNum");
        // 俱乐部详情页点头部时给的 userId
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OfficialHomepageActivity.class).putExtra("userId", "2");
        OfficialHomepageActivity page = Robolectric.buildActivity(OfficialHomepageActivity.class, start).setup().get();
        RecyclerView events = page.findViewById(R.id.zbf_EventsRv);
        TextView name = page.findViewById(R.id.zbf_name);
        // The name and the event list load asynchronously, so both are awaited before any
        // assertion.
        Harness.waitUntil(() -> name.length() > 0 && events.findViewHolderForAdapterPosition(0) != null);
        // These are the name and signature the test expects for account 2.
        assertEquals("电音俱乐部", name.getText().toString());
        assertEquals("每周末都有派对", ((TextView) page.findViewById(R.id.zbf_qmText)).getText().toString());
        assertEquals(fans, ((TextView) page.findViewById(R.id.zbf_fsNumber)).getText().toString());
        // zbf_isClub must be visible for this account.
        assertEquals(View.VISIBLE, page.findViewById(R.id.zbf_isClub).getVisibility());

        Harness.click(events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nearFXq_photp));
        Intent intent = Harness.nextStarted();
        assertEquals(NearFTabXqHcjRecycler.class.getName(), intent.getComponent().getClassName());
        // The event is passed as a serializable RowsBean; its head identifies which event was
        // opened.
        assertEquals("夏日电音节", ((ActivityFragmentBean.RowsBean) intent.getSerializableExtra("activityXq")).getHead());

        Harness.click(page.findViewById(R.id.officalFans));
        intent = Harness.nextStarted();
        assertEquals(MeFHyFsGzQunAll.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("uid"));
        // The default of -1 tells a missing extra apart from a real 0.
        assertEquals(1, intent.getIntExtra("type", -1));
    }
}
