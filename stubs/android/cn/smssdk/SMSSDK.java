// 替身：MobSMS 短信验证码 SDK。不发短信：向替身后端的短信服务（/sms/send）要一个发给该手机号的验证码，打印到 System.out 和 Log（标签 SMSSDK）；结果在主线程交给注册的 EventHandler。
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /** 在后台线程里请短信服务发码 */
    public static void getVerificationCode(String country, String phone) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL("https://sms.example:18080/sms/send").openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(("zone=" + URLEncoder.encode(country, "UTF-8") + "&phone=" + URLEncoder.encode(phone, "UTF-8"))
                        .getBytes(StandardCharsets.UTF_8));
                String code;
                try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                    code = in.readLine();
                }
                String line = "verification code for +" + country + " " + phone + ": " + code;
                System.out.println("SMSSDK " + line);
                Log.i("SMSSDK", line);
                // Success always carries false as data, whereas in MobSMS this value tells whether
                // the number was verified without a code.
                report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
            } catch (Exception e) {
                report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable("{\"status\":500,\"detail\":\"验证码发送失败\"}", e));
            }
        }).start();
    }

    private static void report(int event, int result, Object data) {
        // MobSMS calls afterEvent on a worker thread, not on the main thread as here.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        });
    }
}
