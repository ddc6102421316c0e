/*
 * Covers HotTopicSearch in topic mode and user mode. An empty search only shows a toast and starts
 * nothing. Searching a word finds the topic and opens NearTopicAct with the "#" kept. In user
 * mode, searching a renamed user's unique name opens NearFragmentTabXq for that user.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearTopicAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragmentTest.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HotTopicSearchTest {

    @Test
    public void findsTopicsAndUsers() throws Exception {
        // The uid is appended to the name so only this user matches it.
        String uid = Harness.signIn().getUid(), name = "搜索" + uid;
        // updateToPhone sets the name the user search looks for.
        Harness.post(Harness.API + "user/updateToPhone", "uid=" + uid + "&name=" + java.net.URLEncoder.encode(name, "UTF-8"));
        HotTopicFragmentTest.postWithTopic("周末 #周末派对");
        // The helper signed in a different user, so the search runs after a fresh sign-in.
        Harness.signIn();
        HotTopicSearch page = Robolectric.setupActivity(HotTopicSearch.class);
        RecyclerView list = page.findViewById(R.id.hotTopicSearch_rv);
        EditText edit = page.findViewById(R.id.hotTopicSearch_edit);

        Harness.click(page.findViewById(R.id.hotTopicSearch_search));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        // An empty query must not start any activity.
        assertNull(Harness.nextStarted());

        edit.setText("周末");
        Harness.click(page.findViewById(R.id.hotTopicSearch_search));
        Harness.waitUntil(() -> holder(list, 0) != null);
        assertEquals("#周末派对", ((TextView) holder(list, 0).findViewById(R.id.itemNearPound_name)).getText().toString());
        Harness.click(holder(list, 0).findViewById(R.id.nearPoundKey));
        Intent intent = Harness.nextStarted();
        assertEquals(NearTopicAct.class.getName(), intent.getComponent().getClassName());
        // Here pound_key keeps its "#", unlike the label click on the hot-topic page.
        assertEquals("#周末派对", intent.getStringExtra("pound_key"));

        // hotTopicSearch_user switches the search to users before the name is typed.
        Harness.click(page.findViewById(R.id.hotTopicSearch_user));
        edit.setText(name);
        Harness.click(page.findViewById(R.id.hotTopicSearch_search));
        // The wait also needs meFriend_layout, so a row left over from the topic results is not
        // taken as the user row.
        Harness.waitUntil(() -> holder(list, 0) != null && holder(list, 0).findViewById(R.id.meFriend_layout) != null);
        Harness.click(holder(list, 0).findViewById(R.id.meFriend_layout));
        intent = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), intent.getComponent().getClassName());
        assertEquals(uid, intent.getStringExtra("userId"));
    }
}
