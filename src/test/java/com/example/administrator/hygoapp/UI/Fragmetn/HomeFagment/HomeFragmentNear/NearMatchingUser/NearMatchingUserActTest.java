/*
 * Covers the entry to near-matching and a mutual like. The floating button on MainActivity asks
 * for a gender once, then starts NearMatchingUserAct with that gender on every later click. A
 * fixed official phone number gets a toast and no start. When she has liked the signed-in user and
 * he likes her back from the detail page, a chat message is sent, a dialog shows and the server
 * records the like. The helper top reads the card at position 0, and started waits for the next
 * started intent.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Config.Constant;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearMatchingUserActTest {

    @Test
    public void floatingButtonAsksTheGenderOnceThenOpensMatching() throws Exception {
        // Gender is set to 0 on the server first, which the test relies on to make the button show
        // the gender dialog.
        Harness.post(Harness.API + "user/updateUserGender", "gender=0&uid=" + Harness.signIn().getUid());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // 已允许定位，主页不再申请
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main.findViewById(R.id.floating_btn));
        // The latest dialog is checked for the nearMatching_nv view as well as isShowing, so an
        // earlier dialog without that view is skipped.
        Harness.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.nearMatching_nv) != null);   // 不是加载中的对话框
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing nearMatching_nv and confirming with button2 is expected to put gender "2" on
        // the intent.
        Harness.click(dialog.findViewById(R.id.nearMatching_nv));
        Harness.click(dialog.findViewById(R.id.button2));
        // started() polls, because the activity is started after the dialog closes rather than
        // inside the click.
        Intent intent = started();
        assertEquals(NearMatchingUserAct.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("gender"));
        // 再点不再问
        Harness.click(main.findViewById(R.id.floating_btn));
        // The second click starts the activity at once with the same "2", which shows the chosen
        // gender was kept.
        assertEquals("2", started().getStringExtra("gender"));
    }

    @Test
    public void officialAccountsDoNotMatch() throws Exception {
        // This fixed phone number signs in an account the app treats as official.
        Harness.signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // 已允许定位，主页不再申请
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main.findViewById(R.id.floating_btn));
        assertEquals("官方账号不能参与匹配", ShadowToast.getTextOfLatestToast());
        // No wait is needed: the refusal happens in the click, so nothing should have been
        // started.
        assertNull(Harness.nextStarted());
    }

    @Test
    public void likingSomeoneWhoLikedMeIsAMatch() throws Exception {
        // The signed-in user is "me"; a second account with gender 2 is registered and logged in
        // as "her".
        String me = Harness.signIn().getUid();
        String phone = Harness.newPhone();
        Harness.post(Harness.API + "user/newSignIn", "phone=" + phone + "&password=1&gender=2&auth=" + Harness.textCode(phone) + "&zone=86");
        JSONObject her = new JSONObject(Harness.post(Harness.API + "user/login", "user=" + phone + "&password=1&identityType=1"));
        // addFindFriend with uid=her and fid=me records that she liked me before the matching page
        // opens.
        Harness.post(Harness.API + "user/addFindFriend", "uid=" + her.getString("uid") + "&fid=" + me);
        // Her img URL is set so it can later be checked in the message's userIcon extra.
        Harness.post(Harness.API + "user/updateImg", "uid=" + her.getString("uid") + "&img=http://cdn.example/her.png");
        // With the flag at "1" the matching page loads cards directly instead of asking for a
        // portrait.
        Constant.UP_IMG = "1";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NearMatchingUserAct.class).putExtra("gender", "1");
        NearMatchingUserAct page = Robolectric.buildActivity(NearMatchingUserAct.class, start).setup().get();
        RecyclerView cards = page.findViewById(R.id.nearMatchingUser_rv);
        Harness.waitUntil(() -> top(cards) != null);
        // 别人的卡片点叉左滑；她的卡片点照片看详情，在详情里点喜欢，回来卡片右滑
        while (!her.getString("userName").equals(((TextView) top(cards).findViewById(R.id.temMatching_name)).getText().toString())) {
            // The count is read before each dislike, and the wait needs it to drop by one and a
            // new top card to be bound before the name is compared again.
            int left = cards.getAdapter().getItemCount();
            Harness.click(top(cards).findViewById(R.id.temMatching_dislike));
            Harness.waitUntil(() -> cards.getAdapter().getItemCount() == left - 1 && top(cards) != null);
        }
        Harness.click(top(cards).findViewById(R.id.itemMatching_img));
        Intent details = Harness.nextStarted();
        // The detail intent carries uid as an int, so her string uid is parsed for the comparison.
        assertEquals(Integer.parseInt(her.getString("uid")), details.getIntExtra("uid", 0));
        Activity detailsPage = Harness.launch(details);
        Harness.click(detailsPage.findViewById(R.id.nearMatchingXq_like));
        // The detail page's result code and intent are handed back by hand, because the two
        // activities were built separately and Robolectric does not pass results between them.
        shadowOf(page).receiveResult(details, shadowOf(detailsPage).getResultCode(), shadowOf(detailsPage).getResultIntent());
        // The chat conversation id is "hg_" followed by her uid.
        String hx = "hg_" + her.getString("uid");
        // Both the conversation and the alert dialog appear asynchronously, so the test waits for
        // both before reading them.
        Harness.waitUntil(() -> EMClient.getInstance().chatManager().getConversation(hx) != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(hx).getLastMessage();
        assertEquals("匹配成功", sent.getBody());
        // 扩展属性是她的：会话列表据此显示她的名字和头像
        assertEquals(her.getString("userName"), sent.ext().get("userName"));
        assertEquals("http://cdn.example/her.png", sent.ext().get("userIcon"));
        assertEquals("匹配成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Her likeMe list is read back from the server and matched by text against my uid.
        JSONArray likeMe = new JSONObject(Harness.post(Harness.API + "user/selectUserByGender", "gender=2&uid=" + her.getString("uid")))
                .getJSONArray("likeMe");
        assertTrue(likeMe.toString().contains(me));
    }

    /**
     * Returns null while no view holder is bound at position 0, so the waits in the test can poll
     * it.
     */
    private static View top(RecyclerView cards) {
        RecyclerView.ViewHolder h = cards.findViewHolderForAdapterPosition(0);
        return h == null ? null : h.itemView;
    }

    /**
     * A one-slot array holds the value, because the lambda can only capture effectively final
     * locals but must store the intent it finds.
     */
    private static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        Harness.waitUntil(() -> (next[0] = Harness.nextStarted()) != null);
        return next[0];
    }
}
