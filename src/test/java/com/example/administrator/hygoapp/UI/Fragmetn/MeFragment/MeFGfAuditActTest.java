/*
 * The organiser review form shows "请填写内容" and stays open while the content field is empty. Once
 * content is filled, it submits, finishes, and shows the success toast.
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
public class MeFGfAuditActTest {

    @Test
    public void sendsTheOrganiserForReview() throws Exception {
        Harness.signIn();
        MeFGfAuditAct audit = Robolectric.setupActivity(MeFGfAuditAct.class);
        ((EditText) audit.findViewById(R.id.gfAudit_name)).setText("电音公司");
        ((EditText) audit.findViewById(R.id.gfAudit_phone)).setText("13700000000");
        Harness.click(audit.findViewById(R.id.gfAudit_btn));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(audit.isFinishing());
        ((EditText) audit.findViewById(R.id.gfAudit_content)).setText("举办电音节");
        Harness.click(audit.findViewById(R.id.gfAudit_btn));
        // Submission waits for the server, so the test waits for the activity to finish before
        // reading the toast.
        Harness.waitUntil(audit::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }
}
