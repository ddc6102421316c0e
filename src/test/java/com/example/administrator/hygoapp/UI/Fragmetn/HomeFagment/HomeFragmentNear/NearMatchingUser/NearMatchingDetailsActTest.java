package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragmentTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragmentTest.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearMatchingDetailsActTest {

    @Test
    public void showsTheCandidateAndHerPostsAndSendsTheChoiceBack() throws Exception {
        String post = HotTopicFragmentTest.postWithTopic("海边日落");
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
        card.putInt("uid", Integer.parseInt(her));
        NearMatchingDetailsAct page = Robolectric.buildActivity(NearMatchingDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), NearMatchingDetailsAct.class).putExtras(card)).setup().get();
        RecyclerView list = page.findViewById(R.id.nearMatchingDis_rv);
        Harness.waitUntil(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(1);
        Harness.waitUntil(() -> holder(list, 1) != null);
        for (int[] v : new int[][]{{R.id.nearMatchingXq_name, 0}, {R.id.nearMatchingXq_km, 1}, {R.id.nearMatchingXq_city, 2}, {R.id.nearMatchingXq_sing, 3}}) {
            assertEquals(new String[]{"小美", "1.5km", "深圳", "爱跳舞"}[v[1]], ((TextView) page.findViewById(v[0])).getText().toString());
        }
        assertEquals("海边日落", ((TextView) holder(list, 1).findViewById(R.id.home_data_pl_name)).getText().toString());

        Harness.click(holder(list, 1).findViewById(R.id.home_data_dzT));
        Harness.waitUntil(() -> new JSONObject(Harness.post(Harness.API + "content/getContentForPhone", "contentId=" + post + "&uid=" + me))
                .getBoolean("thumbUp"));

        Harness.click(page.findViewById(R.id.nearMatchingXq_like));
        assertEquals(5, shadowOf(page).getResultCode());
        assertEquals("right", shadowOf(page).getResultIntent().getStringExtra("right"));
        assertTrue(page.isFinishing());
    }
}
