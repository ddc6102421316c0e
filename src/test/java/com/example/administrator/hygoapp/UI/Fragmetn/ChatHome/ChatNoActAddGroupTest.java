/*
 * Exercises the free-group creation screen for a signed-in user. A first tap with no name must
 * only toast and keep the screen open. A second tap, after a name and description are filled in,
 * must finish the screen. The new group must then appear in the user's backend group list with its
 * name, its description and the default icon URL.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.widget.EditText;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatNoActAddGroupTest {
    @Test
    public void createsAFreeGroupWithTheDefaultIcon() throws Exception {
        LoginBean me = Harness.signIn();
        ChatNoActAddGroup page = Robolectric.buildActivity(ChatNoActAddGroup.class).setup().get();
        Harness.click(page.findViewById(R.id.chatNoAct_groupAdd));    // 没有群名：后台不建
        Harness.waitUntil(() -> "请输入群名称".equals(ShadowToast.getTextOfLatestToast()));
        // Because the screen is still open, the empty name was rejected rather than submitted.
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.chatNoAct_name)).setText("周末骑行");
        ((EditText) page.findViewById(R.id.chatNoAct_content)).setText("每周六早上集合");
        Harness.click(page.findViewById(R.id.chatNoAct_groupAdd));
        Harness.waitUntil(page::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        String groups = Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + me.getUid());
        // The raw listing is passed as the assertion message, so a failure shows the JSON the
        // backend returned.
        assertTrue(groups, groups.contains("\"groupName\":\"周末骑行\"") && groups.contains("每周六早上集合")
                && groups.contains("http://cdn.example/quntubiao.png"));
    }
}
