/*
 * The language row in settings starts the language picker for a result. In the picker, "简体中文" at
 * position 0 is checked at first, and clicking it sets RESULT_OK and finishes.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFSettingLanguageTest {

    @Test
    public void settingsPicksTheAppLanguage() throws Exception {
        Harness.signIn();
        MeSetting setting = Robolectric.setupActivity(MeSetting.class);
        Harness.click(setting.findViewById(R.id.meFSetting_bbyysz_Layout));
        // The language screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is then launched by hand.
        Intent intent = shadowOf(setting).getNextStartedActivityForResult().intent;
        Activity language = Harness.launch(intent);
        ListView list = language.findViewById(R.id.language_list);
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals("简体中文", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        assertTrue(language.isFinishing());
    }
}
