/*
 * Tests NearMatchingDetailsAct, the detail page a matching card opens, with a Bundle carrying the
 * candidate's name, image, distance, city, signature, gender and uid. The first test checks the
 * header fields, the candidate's post row with its topic, a like reaching the backend, and that
 * the like button returns result code 5 with the choice and finishes. The second gives only the
 * uid, opens a post's comment sheet, adds an "@" mention through the picker's result, and deletes
 * the viewer's only comment with a long press.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragmentTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragmentTest.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearMatchingDetailsActTest {

    @Test
    public void showsTheCandidateAndHerPostsAndSendsTheChoiceBack() throws Exception {
        String post = HotTopicFragmentTest.postWithTopic("海边日落");
        // The post's author, read from the backend, becomes the candidate whose uid the card
        // carries.
        String her = new JSONObject(Harness.post(Harness.API + "content/getContentForPhone", "contentId=" + post)).getString("userId");
        String me = Harness.signIn().getUid();
        // 卡片给详情页的 Bundle
        Bundle card = new Bundle();
        card.putString("name", "小美");
        card.putString("img", "http://cdn.example/a.png");
        card.putString("km", "1.5km");
        card.putString("city", "深圳");
        card.putString("sign", "爱跳舞");
        card.putInt("gender", 2);
        // The card carries the uid as an int, so the string id is parsed.
        card.putInt("uid", Integer.parseInt(her));
        NearMatchingDetailsAct page = Robolectric.buildActivity(NearMatchingDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), NearMatchingDetailsAct.class).putExtras(card)).setup().get();
        RecyclerView list = page.findViewById(R.id.nearMatchingDis_rv);
        // Position 0 is not a post row, so the test waits for more than one item and looks at
        // position 1.
        Harness.waitUntil(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(1);
        Harness.waitUntil(() -> holder(list, 1) != null);
        // Each pair maps a header view id to the index of the text it should show from the card.
        for (int[] v : new int[][]{{R.id.nearMatchingXq_name, 0}, {R.id.nearMatchingXq_km, 1}, {R.id.nearMatchingXq_city, 2}, {R.id.nearMatchingXq_sing, 3}}) {
            assertEquals(new String[]{"小美", "1.5km", "深圳", "爱跳舞"}[v[1]], ((TextView) page.findViewById(v[0])).getText().toString());
        }
        // The candidate's post row shows the topic text the post was made with.
        assertEquals("海边日落", ((TextView) holder(list, 1).findViewById(R.id.home_data_pl_name)).getText().toString());

        // Liking from the row must be recorded on the backend for the signed-in viewer.
        Harness.click(holder(list, 1).findViewById(R.id.home_data_dzT));
        Harness.waitUntil(() -> new JSONObject(Harness.post(Harness.API + "content/getContentForPhone", "contentId=" + post + "&uid=" + me))
                .getBoolean("thumbUp"));

        // The like button returns the "right" choice to the caller and closes the page.
        Harness.click(page.findViewById(R.id.nearMatchingXq_like));
        assertEquals(5, shadowOf(page).getResultCode());
        assertEquals("right", shadowOf(page).getResultIntent().getStringExtra("right"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void commentSheetTakesAMentionAndOwnOnlyCommentGoesByALongPress() throws Exception {
        LoginBean her = Harness.signIn();
        String post = Feeds.post(her, "她的动态");
        Harness.signIn();
        Bundle card = new Bundle();
        // Only the uid is given here, so the page loads the candidate's posts from that alone.
        card.putInt("uid", Integer.parseInt(her.getUid()));
        NearMatchingDetailsAct page = Robolectric.buildActivity(NearMatchingDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), NearMatchingDetailsAct.class).putExtras(card)).setup().get();
        Feeds.tap(page.findViewById(R.id.nearMatchingDis_rv), post, R.id.home_data_plLayOut);
        View sheet = page.getSupportFragmentManager().findFragmentByTag("BottomDialog").getView();
        EditText box = sheet.findViewById(R.id.nearFragment_edittext);
        // Typing "@" starts the user picker; returning request code 3 with a name inserts "@小美 ".
        box.append("@");
        shadowOf(page).receiveResult(Harness.nextStarted(), 3, new Intent().putExtra("userName", "小美"));
        assertEquals("@小美 ", box.getText().toString());
        // The comment is stored without the trailing space, which the long-press lookup below
        // relies on.
        Harness.click(sheet.findViewById(R.id.nearFragment_pl));
        RecyclerView comments = sheet.findViewById(R.id.home_dataXq_recycler);
        // 没有先点一下就长按
        Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("@小美")).findViewById(R.id.near_comment_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitUntil(() -> ((NearFragmentXqAdapter) comments.getAdapter()).getData().isEmpty());
    }
}
