package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.net.URLEncoder;
import java.util.function.Predicate;

/** Test helper of the home feeds: posts made through the backend, the feed pages of MainActivity and their rows. */
public final class Feeds {
    public static final String IMG = "https://www.cms-host.example:18080/hgfile/seed-club.png";

    private Feeds() {
    }

    /** a photo post of the user, saved as the composer saves it; its contentId */
    public static String post(LoginBean user, String text) throws Exception {
        return post(user, text, "");
    }

    /** the same with more form fields (&lat=..&lng=..&tbContentCity=..) */
    public static String post(LoginBean user, String text, String more) throws Exception {
        Harness.post(Harness.API + "content/savePhone", "tableName=tb_img&img=" + IMG + "&uid=" + user.getUid()
                + "&title=" + URLEncoder.encode(text, "UTF-8") + more);
        return call("content/getContents", "limit=1&uid=" + user.getUid()).getJSONArray("rows").getJSONObject(0).getString("contentId");
    }

    /** a post that the hot feed shows on its first page: ten comments of its author put it ahead of most */
    public static String hot(LoginBean user, String text) throws Exception {
        String id = post(user, text);
        for (int i = 0; i < 10; i++) {
            Harness.post(Harness.API + "comment/add", "content=c" + i + "&contentId=" + id + "&uid=" + user.getUid());
        }
        return id;
    }

    /** the post as the backend shows it to the viewer */
    public static JSONObject detail(String contentId, LoginBean viewer) throws Exception {
        return call("content/getContentForPhone", "contentId=" + contentId + "&uid=" + viewer.getUid());
    }

    public static JSONObject call(String path, String form) throws Exception {
        return new JSONObject(Harness.post(Harness.API + path, form));
    }

    /** MainActivity as the app starts it, and the page of its home tab (0 following, 1 hot, 2 nearby) */
    @SuppressWarnings("unchecked")
    public static <T> T page(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_homePager);
        pager.setCurrentItem(index);
        return (T) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** waits for the post's row on screen (laid out after the list's last change) and gives it */
    public static View row(RecyclerView list, String contentId) throws Exception {
        return row(list, (NearFragmentBean.RowsBean r) -> contentId.equals(r.getContentId()));
    }

    /** waits for the first row whose item matches, on screen and laid out after the list's last change */
    @SuppressWarnings("unchecked")
    public static <T> View row(RecyclerView list, Predicate<T> match) throws Exception {
        RecyclerView.ViewHolder[] holder = {null};
        Harness.waitUntil(() -> {
            BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
            int i = adapter.getData().indexOf(adapter.getData().stream().filter(match).findFirst().orElse(null));
            if (i < 0) return false;
            list.scrollToPosition(i += adapter.getHeaderLayoutCount());
            return (holder[0] = list.findViewHolderForAdapterPosition(i)) != null;
        });
        return holder[0].itemView;
    }

    /** taps a view of the post's row */
    public static void tap(RecyclerView list, String contentId, int viewId) throws Exception {
        Harness.click(row(list, contentId).findViewById(viewId));
    }
}
