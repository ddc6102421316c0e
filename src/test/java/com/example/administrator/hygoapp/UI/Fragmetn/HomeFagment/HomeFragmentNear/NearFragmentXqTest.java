/*
 * Tests the post detail screen NearFragmentXq against the backend and the feeds. The owner's test
 * likes, collects, comments on, edits and deletes a post, and checks that the nearby feed row
 * follows each change. Another test views someone else's post, likes and answers a comment, and
 * checks which screens the avatar, image and like count open. The rest cover removing the viewer's
 * only comment with a long press and the toast for a deleted post. The menu helper drives the
 * owner's edit and delete menu, and assertStarts taps a view once it is clickable and checks the
 * started screen and one string extra.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Adapter.NearFragmentAdapter2;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.Feeds;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNearby.NearbyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearFragmentXqTest {
    @Test
    public void ownPostIsLikedCommentedEditedAndDeletedFromTheFeeds() throws Exception {
        LoginBean me = Harness.signIn();
        String id = Feeds.post(me, "my post");
        NearbyFragment nearby = Feeds.page(2);
        RecyclerView feed = nearby.getView().findViewById(R.id.nearby_Reccler);
        // The post must already be a row of the nearby feed, so the later checks show that feed
        // reacting to changes made on the detail screen.
        Feeds.row(feed, id);
        NearFragmentXq detail = open(id);
        TextView text = detail.findViewById(R.id.home_dataXq_content);
        Harness.waitUntil(() -> text.getText().toString().equals("my post"));
        // The owner sees the menu button for edit and delete.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.home_data_delectText).getVisibility());

        Harness.click(detail.findViewById(R.id.dz_image));
        Harness.waitUntil(() -> ((TextView) detail.findViewById(R.id.htXq_data_dzNumber)).getText().toString().equals("1"));
        Harness.click(detail.findViewById(R.id.home_data_sc));
        Harness.waitUntil(() -> Feeds.detail(id, me).getBoolean("collection"));
        ((EditText) detail.findViewById(R.id.nearFragment_edittext)).setText("first!");
        Harness.click(detail.findViewById(R.id.nearFragment_pl));
        Harness.waitUntil(() -> ((TextView) detail.findViewById(R.id.home_data_plNumber)).getText().toString().equals("1"));
        Feeds.row(detail.findViewById(R.id.home_dataXq_recycler), (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("first!"));
        // The like given on the detail screen also shows on the feed row, as "1 " with its
        // trailing space.
        assertEquals("1 ", ((TextView) Feeds.row(feed, id).findViewById(R.id.home_data_dzNumber)).getText().toString());

        // Item 0 opens an edit sheet; submitting it changes both the shown text and the backend
        // content.
        menu(detail, 0);
        View edit = detail.getSupportFragmentManager().findFragmentByTag("BottomDialog").getView();
        ((EditText) edit.findViewById(R.id.near_comment_edittext)).setText("my edited post");
        Harness.click(edit.findViewById(R.id.near_comment_pl));
        Harness.waitUntil(() -> text.getText().toString().equals("my edited post"));
        assertEquals("my edited post", Feeds.detail(id, me).getString("content"));

        // Item 1 asks for confirmation; confirming deletes the post, closes the detail and starts
        // MainActivity.
        menu(detail, 1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitUntil(detail::isFinishing);
        assertEquals(MainActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(0, Feeds.call("content/getContents", "uid=" + me.getUid()).getInt("total"));
        // The nearby feed must also drop the deleted post's row.
        Harness.waitUntil(() -> !((NearFragmentAdapter2) feed.getAdapter()).getData().stream().anyMatch(r -> id.equals(r.getContentId())));
    }

    @Test
    public void othersPostOpensItsAuthorImageAndLikersAndTakesReplies() throws Exception {
        LoginBean author = Harness.signIn();
        String id = Feeds.post(author, "their post");
        Harness.post(Harness.API + "comment/add", "content=hello&contentId=" + id + "&uid=" + author.getUid());
        // The viewer is now a second account, so the post and the comment "hello" belong to
        // someone else.
        Harness.signIn();
        NearFragmentXq detail = open(id);
        RecyclerView comments = detail.findViewById(R.id.home_dataXq_recycler);
        Harness.click(Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("hello")).findViewById(R.id.secondaryComment_click));
        Harness.waitUntil(() -> ((TextView) Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("hello"))
                .findViewById(R.id.secondaryComment_clickNum)).getText().toString().equals("1"));
        Harness.click(Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("hello")).findViewById(R.id.near_comment_layout));
        View reply = detail.getSupportFragmentManager().findFragmentByTag("BottomDialog").getView();
        ((EditText) reply.findViewById(R.id.near_comment_edittext)).setText("hi back");
        Harness.click(reply.findViewById(R.id.near_comment_pl));
        Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("hi back") && "hello".equals(c.getUpComments().getContent()));
        // A viewer who is not the owner gets no edit or delete menu.
        assertEquals(View.GONE, detail.findViewById(R.id.home_data_delectText).getVisibility());

        assertStarts(detail, R.id.nearFragmentXq_icon, NearFragmentTabXq.class, "userId", author.getUid());
        // The post image opens ImageViewAct with the post's image address, which is Feeds.IMG
        // here.
        assertStarts(detail, R.id.home_dataXq_image, ImageViewAct.class, "imageUrl", Feeds.IMG);
        assertStarts(detail, R.id.htXq_data_dzNumber, NearFragmentClickAct.class, "contentId", id);
    }

    @Test
    public void countsItsCommentsAndOwnOnlyCommentGoesByALongPress() throws Exception {
        String id = Feeds.post(Harness.signIn(), "their post");
        // The second sign-in writes the comment and stays the viewer, so the only comment is the
        // viewer's own.
        Harness.post(Harness.API + "comment/add", "content=mine&contentId=" + id + "&uid=" + Harness.signIn().getUid());
        NearFragmentXq detail = open(id);
        // The comment count shows the one comment once the page has loaded.
        Harness.waitUntil(() -> ((TextView) detail.findViewById(R.id.home_data_plNumber)).getText().toString().equals("1"));
        RecyclerView comments = detail.findViewById(R.id.home_dataXq_recycler);
        // 没有先点一下就长按
        Feeds.row(comments, (NearFragmentXqBean.RowsBean c) -> c.getContent().equals("mine")).findViewById(R.id.near_comment_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitUntil(() -> ((NearFragmentXqAdapter) comments.getAdapter()).getData().isEmpty());
    }

    @Test
    public void deletedPostSaysSo() throws Exception {
        LoginBean me = Harness.signIn();
        String id = Feeds.post(me, "gone");
        // Deleting the post before opening it makes the screen report the removal in a toast.
        Harness.post(Harness.API + "content/del", "id=" + id);
        open(id);
        Harness.waitUntil(() -> "该内容已被删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** the detail page as the feeds open it */
    private static NearFragmentXq open(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearFragmentXq.class).putExtra("contentId", contentId);
        return Robolectric.buildActivity(NearFragmentXq.class, intent).setup().get();
    }

    /** picks an item of the own-post menu (0 edit, 1 delete) */
    private static void menu(NearFragmentXq detail, int item) {
        // Idling the main looper after the pick lets any dialog or sheet that the item posts
        // appear before the caller looks for it.
        Harness.click(detail.findViewById(R.id.home_data_delectText));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarts(NearFragmentXq detail, int view, Class<?> screen, String extra, String value) throws Exception {
        // Clicking a view without a listener starts nothing, so the helper waits until the loaded
        // page has attached one.
        Harness.waitUntil(() -> detail.findViewById(view).hasOnClickListeners());
        Harness.click(detail.findViewById(view));
        Intent next = Harness.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
    }
}
