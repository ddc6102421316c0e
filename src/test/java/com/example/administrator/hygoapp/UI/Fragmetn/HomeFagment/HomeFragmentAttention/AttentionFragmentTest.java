package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentAttention;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttentionFragmentTest {
    @Test
    public void followingFeedShowsFollowedAuthorsOnlyAndTakesComments() throws Exception {
        LoginBean author = Harness.signIn();
        String id = Feeds.post(author, "followed post");
        Feeds.post(Harness.signIn(), "stranger post");
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "follow/add", "uid=" + me.getUid() + "&fid=" + author.getUid());

        AttentionFragment following = Feeds.page(0);
        RecyclerView list = following.getView().findViewById(R.id.attention_Recycler);
        Feeds.row(list, id);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(View.GONE, Feeds.row(list, id).findViewById(R.id.home_data_GuanText).getVisibility());

        Feeds.tap(list, id, R.id.home_data_sc);
        Harness.waitUntil(() -> Feeds.detail(id, me).getBoolean("collection"));
        Feeds.tap(list, id, R.id.home_data_plImg);
        View sheet = following.getFragmentManager().findFragmentByTag("BottomDialog").getView();
        ((EditText) sheet.findViewById(R.id.nearFragment_edittext)).setText("nice");
        Harness.click(sheet.findViewById(R.id.nearFragment_pl));
        View comment = Feeds.row(sheet.findViewById(R.id.home_dataXq_recycler), (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("nice"));
        assertEquals(me.getUserName(), ((TextView) comment.findViewById(R.id.nearFragmentXq_name)).getText().toString());
        assertTrue(Feeds.call("comment/list", "contentId=" + id).toString().contains("nice"));
    }
}
