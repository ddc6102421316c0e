/*
 * Checks that the version screen shows the installed versionName with no dialog open, and that its
 * button starts two intents: an uninstall of this package, then a view of the download page.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.meSetting;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MeSettingVersionTest {

    @Test
    public void showsTheVersionAndSendsToTheDownloadPage() throws Exception {
        Harness.signIn();
        MeSettingVersion version = Robolectric.setupActivity(MeSettingVersion.class);
        // Read from the package manager, so the check follows whatever version the build sets.
        String name = version.getPackageManager().getPackageInfo(version.getPackageName(), 0).versionName;
        assertEquals("当前版本：" + name, ((TextView) version.findViewById(R.id.version_text)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        Harness.click(version.findViewById(R.id.version_button));
        // Taken in start order: the uninstall must come first and the download page second, or
        // both asserts fail.
        Intent uninstall = Harness.nextStarted(), page = Harness.nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.administrator.hygoapp", uninstall.getDataString());
        assertEquals("https://www.pgyer.com/A4TG", page.getDataString());
    }
}
