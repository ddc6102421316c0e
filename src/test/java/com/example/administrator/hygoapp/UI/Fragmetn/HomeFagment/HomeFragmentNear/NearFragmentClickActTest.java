/*
 * Checks the likers screen for one post: the test signs up eleven new users, has each like the
 * post through the backend, then opens NearFragmentClickAct on that contentId. It keeps scrolling
 * the list until the adapter holds every liker, and compares user ids in order. It then taps one
 * row and expects NearFragmentTabXq to open for that user.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.hygoapp.Adapter.NearFragClickAdapter;
import com.example.administrator.hygoapp.Bean.NearFragClickBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NearFragmentClickActTest {
    @Test
    public void likersListPagesThroughEveryLikerAndOpensTheirProfiles() throws Exception {
        String id = Feeds.post(Harness.signIn(), "liked post");
        List<String> likers = new ArrayList<>();
        // Each pass registers a fresh phone with a text code and logs in to get its uid, so every
        // like comes from a distinct account.
        for (int i = 0; i < 11; i++) {
            String phone = Harness.newPhone();
            Harness.post(Harness.API + "user/newSignIn", "password=123456&gender=1&zone=86&auth=" + Harness.textCode(phone) + "&phone=" + phone);
            // Inserting at index 0 keeps the list newest-first, so after eleven passes
            // likers.get(0) is the last one to like and likers.get(10) the first; the assertion
            // below expects the screen in that order.
            likers.add(0, Feeds.call("user/login", "password=123456&identityType=1&user=" + phone).getString("uid"));
            Harness.post(Harness.API + "thumbUp/click/" + id, "uid=" + likers.get(0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearFragmentClickAct.class).putExtra("contentId", id);
        RecyclerView list = Robolectric.buildActivity(NearFragmentClickAct.class, intent).setup().get().findViewById(R.id.nearFragmentClick_rv);
        NearFragClickAdapter adapter = (NearFragClickAdapter) list.getAdapter();
        // Scrolling to the current last row on every poll lets the list fetch further pages until
        // it has at least all eleven likers.
        Harness.waitUntil(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() >= likers.size();
        });
        assertEquals(likers, adapter.getData().stream().map(NearFragClickBean.RowsBean::getUserId).collect(Collectors.toList()));

        // likers.get(3) is the fourth most recent liker, so the row tapped is not at either end of
        // the list.
        Harness.click(Feeds.row(list, (NearFragClickBean.RowsBean u) -> u.getUserId().equals(likers.get(3))).findViewById(R.id.meFriend_layout));
        Intent profile = Harness.nextStarted();
        assertEquals(NearFragmentTabXq.class.getName(), profile.getComponent().getClassName());
        assertEquals(likers.get(3), profile.getStringExtra("userId"));
    }
}
