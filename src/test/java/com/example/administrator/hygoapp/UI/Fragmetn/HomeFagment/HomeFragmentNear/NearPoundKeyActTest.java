/*
 * NearPoundKeyAct hands a topic back to its caller with result code 3 and the extra "userName".
 * Tapping an existing topic row returns its name without the "#". Typing new text and pressing
 * share returns the trimmed text followed by one space.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearPoundKeyActTest {

    @Test
    public void picksATopicOrKeepsTheTypedText() throws Exception {
        Harness.signIn();
        NearPoundKeyAct page = Robolectric.setupActivity(NearPoundKeyAct.class);
        RecyclerView list = page.findViewById(R.id.nearPoundKey_rv);
        // The topic list loads asynchronously, so the first row is awaited before its name is
        // read.
        Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        String topic = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNearPound_name)).getText().toString();
        Harness.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nearPoundKey));
        ShadowActivity shadow = shadowOf(page);
        // The row click sets the result at once, so it is read without waiting.
        assertEquals(3, shadow.getResultCode());
        // The displayed topic has "#" characters, while the returned value has all of them
        // removed.
        assertEquals(topic.replace("#", ""), shadow.getResultIntent().getStringExtra("userName"));

        // 没有这个话题：带回输入的文字和一个空格
        page = Robolectric.setupActivity(NearPoundKeyAct.class);
        ((EditText) page.findViewById(R.id.nearPoundKey_edit)).setText(" 新话题" + System.nanoTime());
        // The text is set with a leading space and read back trimmed, so the expected value does
        // not depend on the page trimming it.
        String typed = ((EditText) page.findViewById(R.id.nearPoundKey_edit)).getText().toString().trim();
        Harness.click(page.findViewById(R.id.nearPoundKey_share));
        NearPoundKeyAct second = page;
        // Share finishes the page asynchronously, so the result is read only after isFinishing
        // turns true.
        Harness.waitUntil(second::isFinishing);
        assertEquals(3, shadowOf(second).getResultCode());
        // The nanoTime suffix keeps the topic unknown to the server; for a new topic one trailing
        // space is appended.
        assertEquals(typed + " ", shadowOf(second).getResultIntent().getStringExtra("userName"));
    }
}
