// Stand-in helper for server.StubServer (the app's backend server): reads form-urlencoded and
// multipart/form-data requests (UTF-8) and writes responses.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Http {
    private Http() {
    }

    /** A file part of a multipart request. */
    static final class Part {
        final String filename, type;
        final byte[] data;

        Part(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    /** Request parameters (query string and body): String values, or Part for uploaded files. */
    static final class Req extends HashMap<String, Object> {
        String opt(String k) {
            Object v = get(k);
            return v instanceof String ? (String) v : null;
        }

        String req(String k) {
            String v = opt(k);
            if (v == null || v.trim().isEmpty()) throw new StubServer.Fail(-1, "缺少参数：" + k);
            return v.trim();
        }

        long num(String k) {
            return Long.parseLong(req(k).replace("\"", ""));
        }

        int num(String k, int def) {
            String v = opt(k);
            return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
        }

        Part file(String k) {
            Object v = get(k);
            return v instanceof Part ? (Part) v : null;
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = ct == null ? null : Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(ct);
        if (b != null && ct.toLowerCase().startsWith("multipart/") && b.find()) multipart(body, b.group(1), r);
        else form(new String(body, UTF_8), r);
        return r;
    }

    static void form(String s, Map<String, Object> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static void multipart(byte[] b, String boundary, Map<String, Object> m) {
        byte[] delim = ("--" + boundary).getBytes(ISO_8859_1), sep = "\r\n\r\n".getBytes(ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2;
            int next = indexOf(b, delim, start), hEnd = indexOf(b, sep, start);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            String headers = new String(b, start, hEnd - start, UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            String name = group(headers, "(?i)(?:^|[;\\s])name=\"([^\"]*)\""), fn = group(headers, "(?i)filename=\"([^\"]*)\"");
            if (name != null) m.put(name, fn != null ? new Part(fn, group(headers, "(?im)^content-type:\\s*(\\S+)"), data) : new String(data, UTF_8));
            pos = next;
        }
    }

    private static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = from; i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
