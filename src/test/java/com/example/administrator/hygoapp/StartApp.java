package com.example.administrator.hygoapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hygoapp.AdvertisingPage.StartupAdPageActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -q test -Pstart): runs the launcher with the stand-in backend up and follows each started
 * activity as the system would, printing each screen's texts and writing a PNG of it to target/screens/.
 * A first start has no user: the run registers one with the backend and signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private static final String PHONE = "13900000000", PASSWORD = "123456";
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        StandInServer.startOnce();
        Harness.post(Harness.API + "user/newSignIn",
                "phone=" + PHONE + "&password=" + PASSWORD + "&gender=1&auth=" + Harness.textCode(PHONE) + "&zone=86");
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(StartupAdPageActivity.class).setup().get();
        while (activity != null && shot < 20) {
            settle();
            show(activity, activity.getClass().getSimpleName());
            if (activity instanceof LoginActivity) {
                ((EditText) activity.findViewById(R.id.username)).setText(PHONE);
                ((EditText) activity.findViewById(R.id.password)).setText(PASSWORD);
                Harness.click(activity.findViewById(R.id.login));
                settle();
            } else if (activity instanceof MainActivity && !activity.isFinishing()) {
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                if (asked != null) {    // 用户在系统对话框里允许定位
                    System.out.println("   asks for " + String.join(", ", asked.requestedPermissions) + ": allowed");
                    shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
                }
                for (int tab : new int[]{R.id.main_tabActivity, R.id.main_tabChat, R.id.main_tabMe, R.id.main_tabHome}) {
                    Harness.click(activity.findViewById(tab));
                    settle();
                    show(activity, "MainActivity-" + ((TextView) activity.findViewById(tab)).getText());
                }
                break;
            }
            Intent next = Harness.nextStarted();
            activity = next == null ? null : Harness.launch(next);
        }
    }

    /** runs the main thread for a few seconds while the background requests come back */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + (++shot) + " " + name + ": " + String.join(" | ", texts));
        if (ShadowToast.shownToastCount() > 0) System.out.println("   last toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(screens, String.format("%02d-%s.png", shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence s = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (s != null && s.length() > 0) texts.add(s.toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
