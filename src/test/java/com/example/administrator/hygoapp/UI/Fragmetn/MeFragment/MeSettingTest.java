/*
 * Walks the settings screen of a signed-in user. Each listed row, tapped in turn, must start its
 * own screen, and the clear-cache row, confirmed in its dialog, must reset the shown size and
 * toast the success string. The rows and screens arrays are matched by index, so a new row needs
 * its class at the same position in both.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars.MeFFYxrzAct;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket.MyOrder;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting.MeSettingVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MeSettingTest {

    @Test
    public void rowsOpenTheirScreensAndTheCacheClears() throws Exception {
        Harness.signIn();
        MeSetting setting = Robolectric.setupActivity(MeSetting.class);
        // With the account from Harness.signIn() the publish-activity row stays hidden;
        // MeFFbhdActivityTest signs in with another number and can tap it.
        assertEquals(View.GONE, setting.findViewById(R.id.meFragment_fbhd_Layout).getVisibility());
        int[] rows = {R.id.meFOlderLayout_Layout, R.id.meFSetting_bbxx_Layout, R.id.meFSetting_bbyysz_Layout, R.id.meFSetting_zhaqsz_Layout,
                R.id.meFragment_gfsh_Layout, R.id.meFragment_wtfk_Layout, R.id.meFragment_yxrz_Layout};
        Class<?>[] screens = {MyOrder.class, MeSettingVersion.class, MeFSettingLanguage.class, MeFAccountManagement.class,
                MeFGfAuditAct.class, MeUserFeedback.class, MeFFYxrzAct.class};
        for (int i = 0; i < rows.length; i++) {
            Harness.click(setting.findViewById(rows[i]));
            // One started intent is taken per tap, so a row that started two screens would shift
            // every later comparison.
            assertEquals(screens[i].getName(), Harness.nextStarted().getComponent().getClassName());
        }
        Harness.click(setting.findViewById(R.id.meFSetting_qkhc_Layout));
        Harness.click(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        assertEquals("0M", ((TextView) setting.findViewById(R.id.meFSettings_cache)).getText().toString());
        assertEquals(setting.getString(R.string.clearSecuss), ShadowToast.getTextOfLatestToast());
    }
}
