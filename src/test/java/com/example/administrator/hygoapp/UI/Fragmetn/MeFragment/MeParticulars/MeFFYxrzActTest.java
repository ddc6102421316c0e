/*
 * Opens the page, checks the title in the shared header, then taps the header's return control and
 * expects the activity to be finishing.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeParticulars;

import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeFFYxrzActTest {

    @Test
    public void showsItsTitleAndGoesBack() {
        MeFFYxrzAct page = Robolectric.setupActivity(MeFFYxrzAct.class);
        assertEquals("意向认证", ((TextView) page.findViewById(R.id.include_text)).getText().toString());
        // isFinishing turns true once finish has been called, so this proves the return control
        // closes the page by itself.
        Harness.click(page.findViewById(R.id.include_return));
        assertTrue(page.isFinishing());
    }
}
