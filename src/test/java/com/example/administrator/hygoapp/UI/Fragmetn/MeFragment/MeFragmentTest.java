package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void meTabShowsMyProfileAndPostsAndOpensTheLists() throws Exception {
        LoginBean friend = Harness.signIn();
        LoginBean me = Harness.signIn();
        Harness.post(Harness.API + "follow/add", "uid=" + me.getUid() + "&fid=" + friend.getUid());
        Harness.post(Harness.API + "follow/add", "uid=" + friend.getUid() + "&fid=" + me.getUid());
        Harness.post(Harness.API + "content/savePhone", "uid=" + me.getUid() + "&title=hello&tableName=tb_img&img=x.png");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main.findViewById(R.id.main_tabMe));
        RecyclerView grid = main.findViewById(R.id.meFragment_Rv);
        Harness.waitUntil(() -> me.getUserName().equals(text(main, R.id.meFragment_name))
                && ((MeParticularsAdapter) grid.getAdapter()).getData().size() == 1);
        assertEquals("1", text(main, R.id.meFragment_hyNumber));
        assertEquals("1", text(main, R.id.meFragment_fsNumber));
        Harness.click(grid.getChildAt(0).findViewById(R.id.meparticulas));
        Intent post = Harness.nextStarted();
        assertEquals(NearFragmentXq.class.getName(), post.getComponent().getClassName());
        Harness.click(main.findViewById(R.id.meFragment_hy_Layout));
        Intent lists = Harness.nextStarted();
        assertEquals(MeFHyFsGzQunAll.class.getName(), lists.getComponent().getClassName());
        assertEquals(me.getUid(), lists.getStringExtra("uid"));
        Harness.click(main.findViewById(R.id.meFragment_setting_Layout));
        assertEquals(MeSetting.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
