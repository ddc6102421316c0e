// 替身（stand-in）：代替 App 的后端服务器（/hgcms/...、/hgfile/UploadServlet、/cms/ad/findAd，端口 18080）。
// 本文件负责 HTTPS：证书（standin.keystore，没有时用 keytool 为 hosts 文件里的每个主机名生成），解析表单、查询串与 multipart 上传，按路径分派（不看 Host），保存并回传上传的文件。
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final Gson GSON = new Gson();
    private static HttpServer server;
    private static Store store;
    private static File files, seedFiles;
    private static int fileNo;
    private static final char[] KEY_PASSWORD = "standin".toCharArray();

    public static void main(String[] args) {
        startOnce();
    }

    /** 在 standin.port 上以 HTTPS 启动一次（重复调用无效果，另一个类加载器里已启动的也算），读入 standin.seed 种子数据 */
    public static synchronized void startOnce() {
        if (server != null || System.getProperty("standin.started") != null) {
            return;
        }
        try {
            File seed = new File(System.getProperty("standin.seed", "stubs/server/seed.json"));
            try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
                store = GSON.fromJson(in, Store.class).init();
            }
            seedFiles = new File(seed.getAbsoluteFile().getParentFile(), "files");
            files = new File(System.getProperty("standin.files", "target/standin-files"));
            files.mkdirs();
            // Unlike a backend that phones reach over the network, this server listens only on the
            // loopback address, so only processes on the same machine can connect to it.
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("standin.port", 18080)), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls(new File(System.getProperty("standin.keystore", "target/standin.p12")))));
            s.createContext("/", StandInServer::serve);
            s.start();
            server = s;
            System.setProperty("standin.started", "true");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 用密钥库里的证书的 TLS；密钥库不在时先用 JDK 的 keytool 生成，证书写上 jdk.net.hosts.file 里的全部主机名 */
    private static SSLContext tls(File keys) throws Exception {
        if (!keys.isFile()) {
            StringBuilder names = new StringBuilder("SAN=ip:127.0.0.1");
            for (String line : Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file", "stubs/hosts")).toPath())) {
                String[] f = line.trim().split("\\s+");
                if (f.length > 1 && !f[0].startsWith("#")) {
                    names.append(",dns:").append(f[1]);
                }
            }
            keys.getAbsoluteFile().getParentFile().mkdirs();
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(KEY_PASSWORD),
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in backend", "-ext", names.toString()).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    private static void serve(HttpExchange x) throws IOException {
        int code = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = x.getRequestURI().getPath().replaceAll("/+", "/");
            Req r = new Req();
            r.host = x.getRequestHeaders().getFirst("Host");
            r.form(x.getRequestURI().getRawQuery());
            byte[] body = readAll(x.getRequestBody());
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                r.multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            } else {
                r.form(new String(body, StandardCharsets.UTF_8));
            }
            Object res;
            if (path.equals("/hgfile/UploadServlet")) {
                res = upload(r);
            } else if (path.startsWith("/hgfile/")) {
                File f = new File(files, path.substring(8));
                if (!f.isFile()) {
                    f = new File(seedFiles, path.substring(8));
                }
                if (!f.isFile()) {
                    throw new Store.Fail(404, "no file " + path);
                }
                res = Files.readAllBytes(f.toPath());
                type = URLConnection.guessContentTypeFromName(f.getName());
            } else {
                res = store.handle(path, r);
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
            } else if (res instanceof String) {
                out = ((String) res).getBytes(StandardCharsets.UTF_8);
                type = (path.endsWith(".html") ? "text/html" : "text/plain") + ";charset=utf-8";
            } else {
                out = res == null ? new byte[0] : GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Store.Fail e) {
            code = e.code;
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=utf-8";
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=utf-8";
        }
        x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** 保存每个文件分块，返回按上传顺序以逗号相连的网址；视频首帧（videoImg）与 JPEG 内容以 .jpg 结尾 */
    private static String upload(Req r) throws IOException {
        List<String> urls = new ArrayList<>();
        for (Object[] f : r.files) {
            byte[] b = (byte[]) f[2];
            String name = (String) f[1];
            String ext = "videoImg".equals(f[0]) || b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "jpg"
                    : name.matches(".*\\.\\w{1,5}") ? name.substring(name.lastIndexOf('.') + 1) : "bin";
            String fn = Long.toString(System.currentTimeMillis(), 36) + (++fileNo) + "." + ext;
            Files.write(new File(files, fn).toPath(), b);
            urls.add("https://" + (r.host != null ? r.host : "127.0.0.1:" + server.getAddress().getPort()) + "/hgfile/" + fn);
        }
        return urls.isEmpty() ? "Error: no file" : String.join(",", urls);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            o.write(buf, 0, n);
        }
        return o.toByteArray();
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (b[i + j] != p[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** 一次请求的参数（查询串、表单与 multipart 字段合在一起）和上传的文件 {键, 文件名, 内容} */
    static class Req {
        final Map<String, List<String>> p = new LinkedHashMap<>();
        final List<Object[]> files = new ArrayList<>();
        String host;

        String s(String k) {
            List<String> v = p.get(k);
            return v == null ? null : v.get(0);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k) {
            return Store.num(s(k));
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        void put(String k, String v) {
            p.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
        }

        void form(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int e = kv.indexOf('=');
                put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
        }

        void multipart(byte[] b, String boundary) {
            byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
            int i = indexOf(b, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
            while (i >= 0) {
                int h = i + delim.length - 2;
                if (h + 1 >= b.length || b[h] == '-' && b[h + 1] == '-') {
                    return;
                }
                int start = indexOf(b, crlf2, h);
                int end = indexOf(b, delim, start);
                if (start < 0 || end < 0) {
                    return;
                }
                String head = new String(b, h, start - h, StandardCharsets.UTF_8);
                byte[] data = new byte[end - start - 4];
                System.arraycopy(b, start + 4, data, 0, data.length);
                Matcher n = name.matcher(head), f = file.matcher(head);
                if (n.find()) {
                    if (f.find()) {
                        files.add(new Object[]{n.group(1), f.group(1), data});
                    } else {
                        put(n.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                i = end + 2;
            }
        }
    }
}
