/*
 * Reaches the user agreement through the registration screen's link and checks its header title
 * and that the header's right slot is hidden. It then expects the return control to finish the
 * page.
 */
package com.example.administrator.hygoapp.UI.Fragmetn;

import android.view.View;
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
public class MeUserAgreementTest {

    @Test
    public void showsTheAgreementFromRegistrationAndGoesBack() throws Exception {
        ActRegistration registration = Robolectric.setupActivity(ActRegistration.class);
        Harness.click(registration.findViewById(R.id.login_yhxy));
        // Harness.launch runs the intent the link started, so the page opens with whatever extras
        // the link supplied.
        MeUserAgreement page = (MeUserAgreement) Harness.launch(Harness.nextStarted());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.include_text)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.include_right).getVisibility());
        Harness.click(page.findViewById(R.id.include_return));
        assertTrue(page.isFinishing());
    }
}
