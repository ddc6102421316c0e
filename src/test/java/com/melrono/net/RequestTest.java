/*
 * Exercises Request against the local StandInServer with a GET that sends query parameters, a form
 * POST where put overwrites, and a multipart upload whose returned URLs are read back. Three
 * failures must reach the error listener: an HTTP error, an answer that does not parse as the
 * listener's type, and an unreachable host. Each test starts its request through run, which waits
 * until a callback has filled answer or error. Every callback asserts that it runs on the main
 * looper before it records its value.
 */
package com.melrono.net;

import android.os.Looper;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Bean.MeMessageBean;
import com.example.administrator.hygoapp.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    /**
     * JUnit makes a new instance for each test, so both fields start null, and run's wait ends
     * once either is set.
     */
    private Object answer;
    private String error;

    @Before
    public void server() {
        StandInServer.startOnce();
    }

    @Test
    public void getSendsItsParametersInTheQueryAndParsesTheAnswerType() throws Exception {
        LoginBean user = Harness.signIn();
        Request request = new Request("get", Harness.API + "user/getUser");
        request.put("userId", user.getUid());
        // Only success is overridden here and in the next two tests, so error stays null and only
        // answer can end run's wait.
        run(request, new SimpleListener<MeMessageBean>() {
            @Override
            public void onResponseListener(Request r, MeMessageBean result) {
                answered(result);
            }
        });
        assertEquals(user.getUserName(), ((MeMessageBean) answer).getUserName());
    }

    @Test
    public void postSendsAFormWherePutReplacesAValue() throws Exception {
        String phone = Harness.newPhone();
        Harness.signIn(phone);
        Request request = new Request(Harness.API + "user/login");
        request.put("user", phone);
        request.put("password", "wrong");
        // The same key is put again. The result "1" asserted below rests on this value replacing
        // "wrong" rather than both being sent.
        request.put("password", "123456");
        request.put("identityType", 1);
        run(request, new SimpleListener<LoginBean>() {
            @Override
            public void onResponseListener(Request r, LoginBean result) {
                answered(result);
            }
        });
        assertEquals("1", ((LoginBean) answer).getResult());
    }

    @Test
    public void filesGoAsMultipartAndComeBackByUrl() throws Exception {
        byte[] first = {1, 2, 3}, second = "second file".getBytes("UTF-8");
        // Swaps the "hgcms/" part of the API base for "hgfile/UploadServlet", so a base ending in
        // hgcms/ ends in hgfile/UploadServlet instead.
        Request request = new Request(Harness.API.replace("hgcms/", "hgfile/UploadServlet"));
        // add is called twice with one key and both files must arrive. The answer is one
        // comma-separated string with their URLs in the order added.
        request.add("files", file("a.bin", first));
        request.add("files", file("b.txt", second));
        run(request, new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request r, String result) {
                answered(result);
            }
        });
        String[] urls = ((String) answer).split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(first, read(urls[0]));
        assertArrayEquals(second, read(urls[1]));
    }

    @Test
    public void httpErrorsAnswerTheErrorListener() throws Exception {
        Request request = new Request(Harness.API + "no/such/path");
        run(request, listener());
        assertNotNull(error);
        assertNull(answer);
    }

    @Test
    public void anAnswerOfTheWrongShapeAnswersTheErrorListener() throws Exception {
        // An HTML page under the same base cannot parse as the LoginBean that listener() expects,
        // so the call must end in onErrorListener.
        Request request = new Request("get", Harness.API.replace("hgcms/", "hgcms/content.html"));
        run(request, listener());
        assertNotNull(error);
    }

    @Test
    public void anUnreachableServerAnswersTheErrorListener() throws Exception {
        // Port 1 on the loopback address, where no server is expected, so the connection itself
        // fails.
        run(new Request("http://127.0.0.1:1/hgcms/user/login"), listener());
        assertNotNull(error);
    }

    private SimpleListener<LoginBean> listener() {
        return new SimpleListener<LoginBean>() {
            @Override
            public void onResponseListener(Request r, LoginBean result) {
                answered(result);
            }

            @Override
            public void onErrorListener(Request r, String e) {
                // The superclass handling runs first, so error is set only if that call and the
                // thread check both return.
                super.onErrorListener(r, e);
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                error = e;
            }
        };
    }

    private void answered(Object result) {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        answer = result;
    }

    private void run(Request request, SimpleListener<?> listener) throws Exception {
        request.setListener(listener).start();
        Harness.waitUntil(() -> answer != null || error != null);
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // A fresh temporary directory for each file keeps the exact name given, even if two calls
        // use the same name.
        File file = new File(Files.createTempDirectory("request").toFile(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            byte[] all = new byte[1024];
            int n = 0;
            // Reads until read returns -1: the three-byte file gives 3, then -1, so n ends at 3.
            // Past 1024 bytes the call asks for zero bytes, read returns 0, and the rest is
            // dropped.
            for (int r; (r = in.read(all, n, all.length - n)) > 0; ) n += r;
            return Arrays.copyOf(all, n);
        }
    }
}
