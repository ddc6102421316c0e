/*
 * Publishes an activity through the form reached from settings and reads it back through the club
 * search, then checks that the form refuses missing or inconsistent input. fill works like a user:
 * it picks a real PNG through the album result, goes through two date-then-time dialogs, confirms
 * the city dialog, and types an address and content. It returns the start time it chose so the
 * stored row can be compared, and the second test reuses it with the end before the start.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeSetting;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFFbhdActivityTest {
    @Test
    public void anOfficialAccountPublishesAnActivity() throws Exception {
        Harness.signIn("13800000001");
        Activity settings = Robolectric.buildActivity(MeSetting.class).setup().get();
        Harness.click(settings.findViewById(R.id.meFragment_fbhd_Layout));
        MeFFbhdActivity page = (MeFFbhdActivity) Harness.launch(Harness.nextStarted());
        // The timestamp makes the title unique, so the keyword search below returns this activity
        // as its first row.
        String head = "新活动" + System.currentTimeMillis();
        Calendar start = fill(page, head, 2031, 2);
        assertEquals("北京市-北京市-东城区", ((TextView) page.findViewById(R.id.meFFbhd_Ciry)).getText().toString());
        Harness.click(page.findViewById(R.id.meFFbhd_Button));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Awaited because finishing happens asynchronously after the confirm.
        Harness.waitUntil(page::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        ActivityFragmentBean.RowsBean row = new Gson().fromJson(Harness.post(Harness.API + "activity/searchClub", "keyWord=" + head),
                ActivityFragmentBean.class).getRows().get(0);
        // Compared in whole minutes because Calendar.getInstance keeps the current seconds and
        // milliseconds, which set(year, month, day, hour, minute) leaves untouched.
        assertEquals(start.getTimeInMillis() / 60000, row.getStartTime() / 60000);
        // Start June 1 20:00, end June 2 12:00: that is 16 hours, so the end is the start plus 16
        // × 60 minutes.
        assertEquals(start.getTimeInMillis() / 60000 + 16 * 60, row.getEndTime() / 60000);
        assertEquals("北京市" + "东城区" + "欢乐海岸", row.getProvincesName() + row.getAreaName() + row.getAddress());
        assertEquals("夜场派对", row.getContent());
        // One photo was picked, so the comma-separated image list holds one entry.
        assertEquals(1, row.getImgs().split(",").length);
    }

    @Test
    public void asksForAPhotoAndEveryFieldAndKeepsTheFormWhenRefused() throws Exception {
        Harness.signIn("13800000001");
        MeFFbhdActivity page = Robolectric.buildActivity(MeFFbhdActivity.class).setup().get();
        Harness.click(page.findViewById(R.id.meFFbhd_Button));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Month 5 is June in Calendar, so endDay 1 puts the end at June 1 12:00, eight hours
        // before the 20:00 start.
        fill(page, "结束在开始之前", 2031, 1);
        ((EditText) page.findViewById(R.id.meFFbhd_XxCiry)).setText("");
        Harness.click(page.findViewById(R.id.meFFbhd_Button));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.meFFbhd_XxCiry)).setText("欢乐海岸");
        Harness.click(page.findViewById(R.id.meFFbhd_Button));
        Harness.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The ordering error only shows after confirming and arrives asynchronously, so it is
        // awaited; the page must then still be open.
        Harness.waitUntil(() -> "结束时间须晚于开始时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    /** fills the form as a user does: a photo from the album, from June 1st 20:00 to endDay 12:00, the first city */
    private static Calendar fill(MeFFbhdActivity page, String head, int year, int endDay) throws Exception {
        // The empty photo grid holds only the add cell at position 0, which opens the album for a
        // result.
        RecyclerView photos = page.findViewById(R.id.gfAdd_Rv);
        Harness.click(photos.getChildAt(0).findViewById(R.id.gridImage_img));
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album request the page just started, so its result handler gets the temp
        // file's Uri as if the user had chosen it.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ((EditText) page.findViewById(R.id.meFFbhd_name)).setText(head);
        pickTime(page, R.id.meFFbhd_startTime, year, 5, 1, 20);
        pickTime(page, R.id.meFFbhd_endTime, year, 5, endDay, 12);
        Harness.click(page.findViewById(R.id.meFFbhd_cityLayout));
        Harness.click(Harness.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) page.findViewById(R.id.meFFbhd_XxCiry)).setText("欢乐海岸");
        ((EditText) page.findViewById(R.id.meFFbhd_content)).setText("夜场派对");
        Calendar start = Calendar.getInstance();
        start.set(year, 5, 1, 20, 0);
        return start;
    }

    /**
     * Taps a time field, sets the date dialog and confirms it, then sets and confirms the time
     * dialog that opens next. Minutes are always 0.
     */
    private static void pickTime(Activity page, int id, int year, int month, int day, int hour) {
        Harness.click(page.findViewById(id));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        Harness.click(date.getButton(Dialog.BUTTON_POSITIVE));
        // Read again after confirming the date, because the time dialog is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        Harness.click(time.getButton(Dialog.BUTTON_POSITIVE));
    }
}
