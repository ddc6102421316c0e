/*
 * Builds one HTTP request from an ordered list of key and value pairs and runs it on a single
 * shared background thread. The parsed result or an error message goes to the listener on the main
 * thread. execute encodes the non-file parameters as a query string, appending it to the URL for
 * GET or sending it as the form body for POST. It switches to a multipart body when any value is a
 * File. parse reads the generic argument of the listener's direct superclass to choose between raw
 * text and Gson.
 */
package com.melrono.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：new Request(url) 为表单 POST，new Request("get", url) 为 GET；
 * put 设置参数(覆盖同名)，add 追加参数，参数中有 File 时以 multipart/form-data 上传。
 * 请求按发出的先后在同一个后台线程执行，回调在主线程
 */
public class Request {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Fixed delimiter used both in the Content-Type header and between the multipart parts.
     */
    private static final String BOUNDARY = "----melronoFormBoundary";

    private final String method;
    private final String url;
    /**
     * Each entry is {String key, Object value}; insertion order is kept, and add allows repeated
     * keys.
     */
    private final List<Object[]> params = new ArrayList<>();
    private SimpleListener listener;

    public Request(String url) {
        this("post", url);
    }

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void put(String key, Object value) {
        // Removes every existing pair with this key before appending, so the new value moves to
        // the end of the order.
        for (Iterator<Object[]> it = params.iterator(); it.hasNext(); ) {
            if (it.next()[0].equals(key)) it.remove();
        }
        add(key, value);
    }

    public void add(String key, Object value) {
        params.add(new Object[]{key, value});
    }

    public Request setListener(SimpleListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                String error = null;
                try {
                    // Network errors, HTTP status errors and Gson failures are all caught here and
                    // become the error string, so a 2xx body that fails to parse also reaches
                    // onErrorListener.
                    result = parse(execute());
                } catch (Exception e) {
                    result = null;
                    // Falls back to toString when the exception has no message.
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                deliver(result, error);
            }
        });
    }

    private void deliver(final Object result, final String error) {
        // The listener is read when the request finishes, not when start was called.
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (error != null) listener.onErrorListener(Request.this, error);
                else listener.onResponseListener(Request.this, result);
            }
        });
    }

    private String execute() throws Exception {
        // Any method other than "get" (case ignored) is sent as POST.
        boolean get = "get".equalsIgnoreCase(method);
        boolean multipart = false;
        for (Object[] p : params) multipart |= p[1] instanceof File;
        String query = encode();
        // With url "path?a=1" and query "b=2" this gives "path?a=1&b=2"; an empty query leaves the
        // URL unchanged.
        HttpURLConnection conn = (HttpURLConnection) new URL(get && !query.isEmpty()
                ? url + (url.contains("?") ? "&" : "?") + query : url).openConnection();
        // 15 s to connect and 30 s for each read.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        if (!get) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", multipart
                    ? "multipart/form-data; boundary=" + BOUNDARY : "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            // A multipart body streams every parameter, files included, and leaves the query
            // string unused; otherwise the encoded parameters are the whole body.
            if (multipart) writeMultipart(out);
            else out.write(query.getBytes("UTF-8"));
            out.close();
        }
        int code = conn.getResponseCode();
        // Non-2xx bodies come from the error stream and are read but not returned; only the status
        // code and message go into the exception.
        InputStream in = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
        String body = in == null ? "" : read(in);
        if (code < 200 || code >= 300) throw new Exception("HTTP " + code + " " + conn.getResponseMessage());
        return body;
    }

    private String encode() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : params) {
            // Files never go into the encoded string; they are sent only as multipart parts.
            if (p[1] instanceof File) continue;
            if (sb.length() > 0) sb.append('&');
            // URLEncoder uses form encoding, so "a b" becomes "a+b"; the key must be a String.
            sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(p[1]), "UTF-8"));
        }
        return sb.toString();
    }

    private void writeMultipart(OutputStream out) throws Exception {
        for (Object[] p : params) {
            // Each part opens with the boundary and a form-data header naming the field.
            StringBuilder head = new StringBuilder("--").append(BOUNDARY)
                    .append("\r\nContent-Disposition: form-data; name=\"").append(p[0]).append('"');
            if (p[1] instanceof File) {
                File file = (File) p[1];
                // The content type is guessed from the file name, with application/octet-stream
                // when no guess is found.
                head.append("; filename=\"").append(file.getName()).append("\"\r\nContent-Type: ")
                        .append(URLConnection.guessContentTypeFromName(file.getName()) != null
                                ? URLConnection.guessContentTypeFromName(file.getName()) : "application/octet-stream");
                out.write(head.append("\r\n\r\n").toString().getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                in.close();
            } else {
                // A non-file value is written as text through String conversion right after the
                // blank line that ends the header.
                out.write(head.append("\r\n\r\n").append(p[1]).toString().getBytes("UTF-8"));
            }
            // CRLF closes each part before the next boundary.
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The trailing "--" after the boundary marks the end of the whole body.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Collects all the bytes before decoding, so UTF-8 characters split across reads come out
        // whole.
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        in.close();
        return bos.toString("UTF-8");
    }

    /** 按回调的泛型类型解析：String 原样返回，其余用 Gson */
    private Object parse(String body) {
        Type type = String.class;
        // Only a class that directly extends SimpleListener<X> exposes X here; a raw listener, or
        // a subclass of such a class, falls back to String.
        if (listener != null && listener.getClass().getGenericSuperclass() instanceof ParameterizedType) {
            type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        // new SimpleListener<User>(){...} makes Gson parse the body into a User, while
        // SimpleListener<String> receives the text as is.
        return type == String.class ? body : new Gson().fromJson(body, type);
    }
}
