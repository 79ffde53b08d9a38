// Stand-in for the school's backend (every call of net/IRetrofit.java, and GET of uploaded and seeded files): an
// HTTP server on a free loopback port, over the in-memory store of SchoolApi, seeded from
// stubs/server-data.json (or the file the system property mx.server_data names).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@link #start()} starts the server once (per class loader: one per Robolectric sandbox) and sets
 * the system properties that EnvConst reads. EnvConst reads them when it is first loaded, so call
 * start() before any app class touches EnvConst.
 */
public class SchoolServer {
    public static final String BASE_URL_PROPERTY = "mx.base_url";
    public static final String BASE_FILE_URL_PROPERTY = "mx.base_file_url";
    private static final String API = "/school/app/teacher/";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static SchoolServer instance;

    private final HttpServer http;
    private final SchoolApi api;
    private final Map<String, SchoolApi.Handler> routes;
    private final Gson gson = new Gson();

    /** Business errors: HTTP 200 with success false. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(message, 500);
        }

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its JSON body, query, multipart parts and token. */
    static class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        List<Part> parts = new ArrayList<>();
        String token;

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int i(String key, int def) {
            String v = s(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        long l(String key) {
            return body.get(key).getAsLong();
        }
    }

    static class Part {
        String name, filename;
        byte[] bytes;
    }

    public static synchronized SchoolServer start() {
        if (instance == null) {
            try {
                instance = new SchoolServer(SchoolData.load(System.getProperty("mx.server_data", "stubs/server-data.json")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
            System.setProperty(BASE_FILE_URL_PROPERTY, instance.fileUrl());
            System.out.println("[server] school server at " + instance.baseUrl());
        }
        return instance;
    }

    /** The last SMS code sent to a phone (what a person reads in the server's log), or null. */
    public static String lastSmsCode(String phone) {
        return instance == null ? null : instance.api.lastCodes.get(phone);
    }

    private SchoolServer(SchoolData data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api = new SchoolApi(data, fileUrl());
        routes = api.routes();
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        // Started from a daemon thread, so the dispatcher thread is a daemon too and a JVM can exit
        // with the server running. Requests are handled one at a time on that thread.
        Thread t = new Thread(http::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Retrofit's base: ends with '/'. */
    public String baseUrl() {
        return fileUrl() + "/school/";
    }

    /** The host that file paths are joined to: no trailing '/'. */
    public String fileUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        SchoolData.StoredFile at = api.data.fileAt(path);
        if (path.startsWith("/files/") || at != null) {
            SchoolData.StoredFile f = at != null ? at : api.data.file(path.split("/")[2]);
            if (f == null) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(f.name);
                type = type == null ? "application/octet-stream" : type;
                // "Range: bytes=a-b" (the downloader asks for one): that slice, as 206 Partial Content
                Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
                if (range.matches() && f.bytes.length > 0) {
                    int from = Integer.parseInt(range.group(1));
                    int to = range.group(2).isEmpty() ? f.bytes.length - 1 : Math.min(Integer.parseInt(range.group(2)), f.bytes.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + f.bytes.length);
                    send(ex, 206, type, Arrays.copyOfRange(f.bytes, from, to + 1));
                } else {
                    send(ex, 200, type, f.bytes);
                }
            }
            return;
        }
        SchoolApi.Handler h = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
        if (h == null) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        try {
            reply.put("result", h.handle(read(ex)));
            reply.put("success", true);
            reply.put("message", "操作成功");
            reply.put("code", 200);
        } catch (Fail f) {
            reply.put("success", false);
            reply.put("message", f.getMessage());
            reply.put("code", f.code);
        } catch (RuntimeException e) {
            System.out.println("[server] " + path + " failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("X-Access-Token");
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                r.query.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            r.parts = parts(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            r.body = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return r;
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> parts(byte[] raw, String boundary) {
        // With a CRLF in front, every delimiter reads "\r\n--boundary", the first one too.
        byte[] body = new byte[raw.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(raw, 0, body, 2, raw.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        // A delimiter is followed by CRLF before a part, by "--" after the last one.
        for (int at = indexOf(body, delimiter, 0) + delimiter.length; body[at] == '\r'; ) {
            int headersEnd = indexOf(body, blank, at);
            int next = indexOf(body, delimiter, headersEnd);
            String headers = new String(body, at, headersEnd - at, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher m = FILENAME.matcher(headers);
            p.filename = m.find() ? m.group(1) : null;
            m = NAME.matcher(headers);
            p.name = m.find() ? m.group(1) : null;
            p.bytes = Arrays.copyOfRange(body, headersEnd + blank.length, next);
            parts.add(p);
            at = next + delimiter.length;
        }
        return parts;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int start) {
        outer:
        for (int i = start; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
