/*
 * One test, signed in as club account 13800000002, edits club 1. It first triggers the
 * photo-required toast, then supplies a photo by answering the gallery intent with a real PNG. It
 * triggers the name-required toast, picks a city in the picker dialog, fills the fields, confirms,
 * and checks the saved club through club/selectClub. The club is read before editing and written
 * back in the finally block so later tests see club 1 unchanged.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeEditClubMessageTest {
    /**
     * This endpoint returns club 1's fields as JSON; the test calls it both before and after
     * editing.
     */
    private static final String CLUB = Harness.API + "club/selectClub";

    @Test
    public void clubAccountUpdatesItsClubWithPhotoAndCity() throws Exception {
        Harness.signIn("13800000002");
        // This snapshot is what the finally block writes back.
        JSONObject before = new JSONObject(Harness.post(CLUB, "clubId=1"));
        MeEditClubMessage edit = Robolectric.setupActivity(MeEditClubMessage.class);
        // The first save has no photo yet, so the photo check fires before the name check.
        Harness.click(edit.findViewById(R.id.meEditClub_btn));
        assertEquals(edit.getString(R.string.selectPhoto), ShadowToast.getTextOfLatestToast());
        RecyclerView photos = edit.findViewById(R.id.meEditClub_rv);
        // Tapping the first grid cell starts a picker; its intent is answered below with RESULT_OK
        // and a file URI.
        Harness.click(photos.getChildAt(0).findViewById(R.id.gridImage_img));
        File png = File.createTempFile("club", ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            // A real 8×8 PNG is written so the activity can decode the picked file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(Harness.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) edit.findViewById(R.id.meEditClub_name)).setText("");
        Harness.click(edit.findViewById(R.id.meEditClub_btn));
        assertEquals(edit.getString(R.string.inputClubName), ShadowToast.getTextOfLatestToast());
        // The city field is clicked again until some dialog shows, so the test does not depend on
        // when the picker becomes ready.
        Harness.waitUntil(() -> {
            Harness.click(edit.findViewById(R.id.meEditClub_city));
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // The layout is walked down from the dialog's content view: first child, then first child
        // again, gives the picker's top bar.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Child 2 of the bar accepts the picker's current selection, which the address assertion
        // below expects to be 北京市 / 北京市 / 东城区.
        Harness.click(bar.getChildAt(2));
        ((EditText) edit.findViewById(R.id.meEditClub_name)).setText("新夜店");
        ((EditText) edit.findViewById(R.id.meEditClub_cityName)).setText("长安街 2 号");
        ((EditText) edit.findViewById(R.id.meEditClub_jj)).setText("新简介");
        try {
            Harness.click(edit.findViewById(R.id.meEditClub_btn));
            // Saving opens a confirmation dialog, and only its positive button sends the update.
            Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            Harness.waitUntil(edit::isFinishing);
            assertEquals("Update Success!", ShadowToast.getTextOfLatestToast());
            JSONObject club = new JSONObject(Harness.post(CLUB, "clubId=1"));
            assertEquals("新夜店", club.getString("clubName"));
            // The picked province, city and area come back as separate fields, with the typed
            // street in address.
            assertEquals("北京市北京市东城区长安街 2 号", club.getString("province") + club.getString("city") + club.getString("area") + club.getString("address"));
            // An uploaded photo is stored under a /hgfile/ path.
            assertEquals(true, club.getString("img").contains("/hgfile/"));
        } finally {
            // updateClubDetails takes the city as province-city-area joined by hyphens, so the
            // snapshot's three fields are joined that way to restore them.
            Harness.post(Harness.API + "club/updateClubDetails", "clubId=1&clubName=" + before.getString("clubName") + "&content=" + before.getString("content")
                    + "&city=" + before.getString("province") + "-" + before.getString("city") + "-" + before.getString("area")
                    + "&address=" + before.getString("address") + "&img=" + before.getString("img"));
        }
    }
}
