/*
 * Sends feedback as a signed-in user. Text alone gets a prompt and the page stays open; once a
 * phone is also filled in, the submit closes the page with a thanks toast.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.widget.EditText;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MeUserFeedbackTest {

    @Test
    public void sendsFeedbackWithAPhone() throws Exception {
        Harness.signIn();
        MeUserFeedback feedback = Robolectric.setupActivity(MeUserFeedback.class);
        ((EditText) feedback.findViewById(R.id.meUserFeedback_edit)).setText("闪退了");
        Harness.click(feedback.findViewById(R.id.meUserFeedback_btn));
        // The phone field is still empty here, and the page answers with the fill-in-content
        // prompt.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.meUserFeedback_phone)).setText("13700000000");
        Harness.click(feedback.findViewById(R.id.meUserFeedback_btn));
        // Awaited because the page closes only once the submission answers.
        Harness.waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
