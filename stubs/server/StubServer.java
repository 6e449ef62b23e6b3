// Stand-in for the app's backend server (common/network/ApiInterface: 52 POST endpoints under
// /gs, the help/terms/about and content web pages, uploaded files). Accounts, notes, orders,
// consultations and the rest live in memory; read-only content comes from data.json beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public static final String APP_PATH = "/gs";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> ESTIMATES = List.of("ONE", "TOW", "THREE", "FOUR", "FIVE");
    static final String SIGN_KEY = "gs-stub-sign-key";

    /** A failed call: answered as {"state":state,"msg":msg}. */
    static final class Fail extends RuntimeException {
        final int state;

        Fail(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    static final class User {
        final JsonObject info = new JsonObject();
        String phone, pwd, clientId, clientType;
        final Set<Long> follows = new HashSet<>();
        final Map<Long, String> slaEnd = new HashMap<>();
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "gs-stub-server");
        t.setDaemon(true);
        return t;
    });
    private final String base, gs;
    private final SecureRandom rnd = new SecureRandom();
    private long seq = 10000;
    private JsonObject data;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<Long, User> byId = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Http.Part> files = new HashMap<>();
    private final Map<String, Integer> hotWords = new LinkedHashMap<>();

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("GravidaSafe stand-in server: " + s.baseUrl() + APP_PATH + "/");
    }

    private StubServer(int port) throws IOException {
        // Binds the loopback address only, so clients on other machines cannot reach it; port 0
        // lets the system pick a free port, which port() and baseUrl() read back.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        gs = base + APP_PATH;
        load();
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (the API is under baseUrl() + APP_PATH). */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone (any purpose), or null. */
    public synchronized String lastCode(String phone) {
        // No text message is ever sent: /sms/send only prints the code to standard output and
        // stores it here, so a caller reads it from this method.
        return lastCodes.get(phone);
    }

    /** What the payment provider's notification does: marks the order paid. */
    public synchronized boolean markPaid(long orderId) {
        // Nothing in this server contacts a payment provider, so an order becomes paid only
        // through this call; paid() then extends the user's package end date and stores a notice.
        JsonObject o = find("orders", orderId);
        if (o == null || o.get("paid").getAsBoolean()) return false;
        paid(o);
        return true;
    }

    /** A doctor's answer in a consultation (what the doctors' app would send); returns the ChatInfo id. */
    public synchronized long doctorSay(long counselingId, String mediaType, String content) {
        JsonObject c = find("counselings", counselingId);
        if (c == null) throw new IllegalArgumentException("no counseling " + counselingId);
        return id(chat(c, "DOCTOR2GRAVIDA", mediaType, content));
    }

    /** What the calendar does to a bought package: it ended yesterday. */
    public synchronized void endSla(long gravidaId, long slaId) {
        byId.get(gravidaId).slaEnd.put(slaId, LocalDate.now().minusDays(1).toString());
    }

    // ---------------------------------------------------------------- data

    private void load() throws IOException {
        String p = System.getProperty("gs.server.data");
        String text;
        try (InputStream in = p == null ? StubServer.class.getResourceAsStream("data.json") : null) {
            Path f = Path.of(p != null ? p : "stubs/server/data.json");
            text = in != null ? new String(in.readAllBytes(), UTF_8) : Files.readString(f, UTF_8);
        }
        // Every {gs} placeholder in the data becomes this instance's base URL plus APP_PATH, so
        // links in the content point at whichever port was bound.
        data = JsonParser.parseString(text.replace("{gs}", gs)).getAsJsonObject();
        for (String k : List.of("articles", "banners", "notes", "doctors", "storeServices", "slas", "hotTopics", "notices"))
            for (JsonElement e : data.getAsJsonArray(k)) t(k).add(e.getAsJsonObject());
        for (String k : data.getAsJsonObject("categories").keySet()) fixCategory(category(k));
        for (JsonObject a : t("articles")) {
            a.addProperty("contentUrl", gs + "/page/article.html?id=" + id(a));
            a.addProperty("shortUrl", gs + "/page/article.html?id=" + id(a));
            a.addProperty("bannerImg", s(a, "cover"));
        }
        for (JsonObject b : t("banners")) b.addProperty("contentUrl", gs + "/page/article.html?id=" + n(b, "articleId"));
        for (JsonObject h : t("hotTopics")) h.addProperty("contentUrl", gs + "/page/topic.html?id=" + id(h));
        for (JsonObject h : t("notices")) h.addProperty("url", gs + "/page/notice.html?id=" + id(h));
        for (JsonObject d : t("doctors")) {
            d.addProperty("gradeName", s(cat(category("DOCTOR"), s(d, "gradeCode")), "categoryName"));
            d.addProperty("hospitalName", s(cat(category("HOSPITAL"), s(d, "hospitalId")), "categoryName"));
        }
        for (JsonObject x : t("storeServices"))
            x.addProperty("categoryName", s(cat(category("STORE"), s(x, "categoryCode")), "categoryName"));
        for (String g : List.of("surveyGroups", "toolGroups", "guideGroups"))
            for (JsonElement e : data.getAsJsonArray(g))
                for (JsonElement sv : e.getAsJsonObject().getAsJsonArray("surveys"))
                    sv.getAsJsonObject().addProperty("url", gs + "/page/survey.html?id=" + id(sv.getAsJsonObject()));
        JsonArray hw = data.getAsJsonArray("hotWords");
        for (int i = 0; i < hw.size(); i++) hotWords.put(hw.get(i).getAsString(), hw.size() - i);
        fetal();
    }

    /** One reference row per pregnancy week (days 1..280), interpolated from the data's base weeks. */
    private void fetal() {
        List<JsonObject> b = new ArrayList<>();
        b.add(obj("week", 0, "height", 0, "weight", 0, "introduce", ""));
        for (JsonElement e : data.getAsJsonArray("fetal")) b.add(e.getAsJsonObject());
        for (int w = 1; w <= 40; w++) {
            int i = 1;
            while (i < b.size() - 1 && n(b.get(i), "week") < w) i++;
            JsonObject lo = b.get(i - 1), hi = b.get(i);
            double f = Math.min(1, (w - n(lo, "week")) / (double) (n(hi, "week") - n(lo, "week")));
            String intro = s(n(lo, "week") == 0 || n(hi, "week") == w ? hi : lo, "introduce");
            // Each week gets the same generated placeholder image and the single fetalUpdate date
            // from the data, rather than its own picture or change date.
            t("fetal").add(obj("id", w, "dayStart", 7 * w - 6, "dayEnd", 7 * w,
                    "height", Math.max(1, Math.round(n(lo, "height") + f * (n(hi, "height") - n(lo, "height")))),
                    "weight", Math.max(1, Math.round(n(lo, "weight") + f * (n(hi, "weight") - n(lo, "weight")))),
                    "imgUrl", gs + "/files/f8bbd0.png", "introduce", "孕" + w + "周：" + intro,
                    "updateDate", s(data, "fetalUpdate")));
        }
    }

    private JsonObject category(String type) {
        JsonElement e = data.getAsJsonObject("categories").get(type);
        return e == null ? null : e.getAsJsonObject();
    }

    private static void fixCategory(JsonObject c) {
        if (!c.has("children")) c.add("children", new JsonArray());
        for (JsonElement e : c.getAsJsonArray("children")) fixCategory(e.getAsJsonObject());
    }

    /** The codes of a category and everything under it (a note list of a category shows its subtree). */
    private static void codes(JsonObject c, Set<String> out) {
        if (c == null) return;
        out.add(s(c, "categoryCode"));
        for (JsonElement e : c.getAsJsonArray("children")) codes(e.getAsJsonObject(), out);
    }

    private static JsonObject cat(JsonObject c, String code) {
        if (c == null || code == null) return null;
        if (code.equals(s(c, "categoryCode"))) return c;
        for (JsonElement e : c.getAsJsonArray("children")) {
            JsonObject r = cat(e.getAsJsonObject(), code);
            if (r != null) return r;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject find(String table, long id) {
        for (JsonObject o : t(table)) if (id(o) == id) return o;
        return null;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    private long nextId() {
        return ++seq;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static long id(JsonObject o) {
        return n(o, "id");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject ok(String msg, Object data) {
        return obj("state", 1, "msg", msg, "data", data);
    }

    static Fail fail(String msg) {
        return new Fail(-1, msg);
    }

    static String now() {
        return LocalDateTime.now().format(DT);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static boolean has(JsonObject o, String q, String... keys) {
        for (String k : keys) if (s(o, k).contains(q)) return true;
        return false;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page of rows as PageInfo {currentPage, hasNextPage, rows}; without rows, all in one page. */
    static JsonObject page(List<JsonObject> all, Http.Req q) {
        int page = Math.max(1, q.num("page", 1)), rows = q.num("rows", 0);
        long from = rows <= 0 ? 0 : Math.min((long) (page - 1) * rows, all.size());
        long to = rows <= 0 ? all.size() : Math.min(from + rows, all.size());
        return ok("成功", obj("currentPage", page, "hasNextPage", to < all.size(),
                "rows", arr(all.subList((int) from, (int) to))));
    }

    private User user(Http.Req q, String key) {
        User u = byId.get(q.num(key));
        if (u == null) throw fail("用户不存在，请重新登录");
        return u;
    }

    private String phone(Http.Req q) {
        String p = q.req("phoneNo");
        if (!p.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return p;
    }

    private static String date(String d) {
        if (d != null && !d.isEmpty()) {
            try {
                LocalDate.parse(d);
            } catch (Exception e) {
                throw fail("日期格式不正确");
            }
        }
        return d;
    }

    private void checkCode(String phone, String purpose, String captcha) {
        String[] c = codes.get(phone + "/" + purpose);
        if (c == null || !c[0].equals(captcha)) throw fail("验证码错误");
        codes.remove(phone + "/" + purpose);
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * 60_000) throw fail("验证码已过期，请重新获取");
    }

    private void notice(long gravidaId, String title, String content, String url) {
        t("userNotices").add(obj("id", nextId(), "gravidaId", gravidaId, "title", title, "content", content,
                "createDate", now(), "url", url));
    }

    private String estimate(String type, long relId, String start) {
        int sum = ESTIMATES.indexOf(start) + 1, cnt = sum > 0 ? 1 : 0;
        for (JsonObject o : t("orders"))
            if (type.equals(s(o, "type")) && n(o, "relId") == relId && "GOT".equals(s(o, "appraise"))) {
                sum += ESTIMATES.indexOf(s(o, "estimate")) + 1;
                cnt++;
            }
        return cnt == 0 ? null : ESTIMATES.get(Math.round((float) sum / cnt) - 1);
    }

    private JsonObject doctorView(JsonObject d, User u) {
        JsonObject v = d.deepCopy();
        v.addProperty("followed", u != null && u.follows.contains(id(d)) ? 1 : 0);
        return v;
    }

    private JsonObject serviceView(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.add("estimate", json(estimate("STORE", id(x), s(x, "estimate"))));
        return v;
    }

    private JsonObject slaView(JsonObject sla, User u) {
        JsonObject v = sla.deepCopy(), doc = find("doctors", n(sla, "doctorId"));
        v.addProperty("doctorName", s(doc, "name"));
        v.addProperty("hospitalId", s(doc, "hospitalId"));
        v.add("estimate", json(estimate("SLA", id(sla), s(sla, "estimate"))));
        JsonArray ss = new JsonArray(), ds = new JsonArray();
        for (JsonElement e : sla.getAsJsonArray("stores")) ss.add(serviceView(find("storeServices", e.getAsLong())));
        for (JsonElement e : sla.getAsJsonArray("doctors")) ds.add(doctorView(find("doctors", e.getAsLong()), u));
        v.add("storeServices", ss);
        v.add("doctorList", ds);
        v.remove("stores");
        v.remove("doctors");
        String end = u == null ? null : u.slaEnd.get(id(sla));
        v.addProperty("endDate", end == null ? "" : end);
        v.addProperty("expire", end != null && end.compareTo(today()) < 0);
        return v;
    }

    private JsonObject noteView(JsonObject note) {
        JsonObject v = note.deepCopy();
        long id = id(note);
        User u = byId.get(n(note, "gravidaId"));
        if (u != null) {
            v.addProperty("name", s(u.info, "name"));
            v.addProperty("headImg", s(u.info, "headImg"));
        }
        v.addProperty("replyCount", where("replies", r -> n(r, "noteId") == id).size());
        v.addProperty("contentUrl", gs + "/page/note.html?id=" + id);
        JsonArray list = new JsonArray();
        for (JsonElement e : note.getAsJsonArray("imgUrls"))
            list.add(obj("id", id * 100 + list.size(), "contentUrl", e.getAsString(), "targetId", id));
        v.add("list", list);
        v.remove("imgUrls");
        v.addProperty("imgUrl", list.size() > 0 ? s(list.get(0).getAsJsonObject(), "contentUrl") : "");
        return v;
    }

    private List<JsonObject> surveys(String group, User u, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(group)) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (!p.test(g)) continue;
            for (JsonElement sv : g.getAsJsonArray("surveys")) {
                JsonObject x = sv.getAsJsonObject();
                List<JsonObject> a = where("answers", o -> n(o, "surveyId") == id(x) && u != null && n(o, "gravidaId") == id(u.info));
                x.add("assess", a.isEmpty() ? JsonNull.INSTANCE : a.get(a.size() - 1).get("assess"));
                // the app opens a survey's url as it is, so the page learns its user from it
                if (u != null) x.addProperty("url", s(x, "url") + "&gravidaId=" + id(u.info));
            }
            r.add(g);
        }
        return r;
    }

    private JsonObject survey(long id) {
        for (String g : List.of("surveyGroups", "toolGroups", "guideGroups"))
            for (JsonElement e : data.getAsJsonArray(g))
                for (JsonElement sv : e.getAsJsonObject().getAsJsonArray("surveys"))
                    if (id(sv.getAsJsonObject()) == id) return sv.getAsJsonObject();
        return null;
    }

    private JsonObject order(User u, long id) {
        JsonObject o = find("orders", id);
        if (o == null || n(o, "gravidaId") != id(u.info)) throw fail("订单不存在");
        return o;
    }

    private void paid(JsonObject o) {
        o.addProperty("paid", true);
        o.addProperty("appraise", "CAN");
        User u = byId.get(n(o, "gravidaId"));
        if ("SLA".equals(s(o, "type"))) {
            long sla = n(o, "relId");
            String end = u.slaEnd.get(sla);
            LocalDate from = end == null || end.compareTo(today()) < 0 ? LocalDate.now() : LocalDate.parse(end);
            u.slaEnd.put(sla, from.plusDays(n(find("slas", sla), "duration")).toString());
        }
        notice(id(u.info), "支付成功", "订单" + s(o, "code") + "（" + s(o, "title") + "）已支付。", "");
    }

    /** The user's package, owned and not expired. */
    private JsonObject activeSla(User u, long slaId) {
        JsonObject sla = find("slas", slaId);
        String end = u.slaEnd.get(slaId);
        if (sla == null || end == null) throw fail("您还没有购买该服务");
        if (end.compareTo(today()) < 0) throw fail("服务已过期，请续费");
        return sla;
    }

    private JsonObject counseling(User u, long slaId, long doctorId, String content, String type) {
        JsonObject sla = activeSla(u, slaId);
        JsonObject c = obj("id", nextId(), "content", content, "createDate", now(), "doctorId", doctorId,
                "gravidaId", id(u.info), "slaId", slaId, "slaImg", s(sla, "headImg"), "slaTitle", s(sla, "title"),
                "expire", false, "type", type);
        t("counselings").add(c);
        return c;
    }

    private JsonObject chat(JsonObject c, String direction, String mediaType, String content) {
        JsonObject doc = find("doctors", n(c, "doctorId"));
        User u = byId.get(n(c, "gravidaId"));
        boolean mine = "GRAVIDA2DOCTOR".equals(direction);
        JsonObject m = obj("id", nextId(), "counselingId", id(c), "content", content, "createDate", now(),
                "direction", direction, "mediaType", mediaType, "doctorId", n(c, "doctorId"),
                "doctorImg", s(doc, "headImg"), "doctorName", s(doc, "name"), "gravidaId", n(c, "gravidaId"),
                "groupHeadImg", mine ? s(u.info, "headImg") : s(doc, "headImg"),
                "groupNickname", mine ? s(u.info, "name") : s(doc, "name"));
        t("chats").add(m);
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String p = ex.getRequestURI().getPath();
            Http.Req q = Http.read(ex);
            if (!p.startsWith(APP_PATH + "/")) {
                Http.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            p = p.substring(APP_PATH.length());
            if (p.startsWith("/files/")) {
                serveFile(ex, p.substring(7));
                return;
            }
            if (p.startsWith("/page/")) {
                String html;
                synchronized (this) {
                    html = page(p.substring(6).replace(".html", ""), q);
                }
                Http.send(ex, html == null ? 404 : 200, "text/html; charset=UTF-8", html == null ? new byte[0] : html.getBytes(UTF_8));
                return;
            }
            JsonObject r;
            try {
                synchronized (this) {
                    r = api(p, q);
                }
            } catch (Fail f) {
                r = obj("state", f.state, "msg", f.getMessage());
            } catch (NumberFormatException e) {
                r = obj("state", -2, "msg", "参数格式错误");
            }
            if (r == null) Http.send(ex, 404, "text/plain", new byte[0]);
            else Http.send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(r).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(obj("state", -2, "msg", "服务器异常")).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Http.Part f;
        synchronized (this) {
            f = files.get(name);
        }
        if (f != null) {
            // An uploaded file keeps the content type it was sent with; if that type lacks a '/',
            // only png or jpeg is guessed from the name.
            String type = f.type != null && f.type.contains("/") ? f.type : name.endsWith(".png") ? "image/png" : "image/jpeg";
            Http.send(ex, 200, type, f.data);
        } else if (name.matches("[0-9a-f]{6}\\.png")) {
            // A six-hex-digit .png name that was never uploaded gets a freshly drawn 96x96 image
            // filled with that RGB colour, so image URLs in the data resolve without any image
            // files.
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(name.substring(0, 6), 16)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            Http.send(ex, 200, "image/png", out.toByteArray());
        } else Http.send(ex, 404, "text/plain", new byte[0]);
    }

    // ---------------------------------------------------------------- the 52 ApiInterface methods

    private JsonObject api(String path, Http.Req q) {
        switch (path) {
            // ---- account
            case "/sms/send": {
                String phone = phone(q), purpose = q.req("purpose");
                if (!purpose.equals("REGISTER") && !purpose.equals("RESET")) throw fail("验证类型不正确");
                if (purpose.equals("REGISTER") && byPhone.containsKey(phone)) throw fail("该手机号已注册");
                if (purpose.equals("RESET") && !byPhone.containsKey(phone)) throw fail("该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1_000_000));
                codes.put(phone + "/" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis())});
                lastCodes.put(phone, code);
                // The message goes to standard output only; the code is kept in codes for
                // checkCode(), which rejects it after ten minutes, and in lastCodes for
                // lastCode().
                System.out.println("[SMS to " + phone + "] 【孕安】您的验证码是" + code + "（" + purpose + "），10分钟内有效。");
                return ok("验证码已发送", null);
            }
            case "/register": {
                String phone = phone(q), pwd = q.req("password");
                if (byPhone.containsKey(phone)) throw fail("该手机号已注册");
                checkCode(phone, "REGISTER", q.req("captcha"));
                User u = new User();
                u.phone = phone;
                u.pwd = pwd;
                String name = q.opt("name");
                u.info.add("id", json(nextId()));
                u.info.addProperty("name", name != null && !name.isEmpty() ? name : "准妈妈" + phone.substring(7));
                u.info.addProperty("headImg", q.opt("headImg") != null ? q.opt("headImg") : "");
                u.info.addProperty("birthday", q.opt("birthday") != null ? date(q.opt("birthday")) : "");
                u.info.addProperty("address", "");
                u.info.addProperty("dueDate", "");
                u.info.addProperty("integral", 0);
                byPhone.put(phone, u);
                byId.put(id(u.info), u);
                notice(id(u.info), "欢迎加入孕安", "完善预产期后即可查看每天的宝宝发育。", "");
                return ok("注册成功", u.info);
            }
            case "/auth": {
                User u = byPhone.get(phone(q));
                if (u == null) throw fail("该手机号未注册");
                if (!u.pwd.equalsIgnoreCase(q.req("password"))) throw fail("密码错误");
                // These values are stored but nothing here sends push messages; notices are only
                // kept in userNotices and read back through /notice/get.
                u.clientId = q.opt("clientId");
                u.clientType = q.opt("clientType");
                return ok("登录成功", u.info);
            }
            case "/password/reset": {
                String phone = phone(q), pwd = q.req("password");
                User u = byPhone.get(phone);
                if (u == null) throw fail("该手机号未注册");
                checkCode(phone, "RESET", q.req("captcha"));
                u.pwd = pwd;
                return ok("密码已重置，请重新登录", null);
            }
            case "/edit": {
                User u = user(q, "gravidaId");
                date(q.opt("birthday"));
                for (String k : List.of("name", "birthday", "headImg", "address"))
                    if (q.opt(k) != null) u.info.addProperty(k, q.opt(k).trim());
                return ok("资料已更新", u.info);
            }
            case "/datum": {
                User u = user(q, "gravidaId");
                String stage = q.opt("stage");
                if (stage != null && !List.of("Prepare", "Gravida", "PostPartum").contains(stage)) throw fail("阶段不正确");
                if (q.opt("dueDate") != null) u.info.addProperty("dueDate", date(q.opt("dueDate").trim()));
                if (stage != null) u.info.addProperty("stage", stage);
                return ok("预产期已保存", u.info);
            }
            case "/file/upload": {
                User u = user(q, "userId");
                Http.Part f = q.file("file");
                if (f == null || f.data.length == 0) throw fail("请选择要上传的文件");
                String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : "";
                String name = nextId() + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
                // Uploads are held in memory only, so every file is lost when the server stops.
                files.put(name, f);
                t("uploads").add(obj("id", seq, "gravidaId", id(u.info), "purpose", q.opt("purpose"), "name", name));
                return ok("上传成功", gs + "/files/" + name);
            }
            case "/feedback": {
                User u = user(q, "userId");
                t("feedbacks").add(obj("id", nextId(), "userId", id(u.info), "userName", q.opt("userName"),
                        "title", q.opt("title"), "content", q.req("content"), "createDate", now()));
                return ok("感谢您的反馈", null);
            }
            case "/complain": {
                User u = user(q, "userId");
                JsonObject o = order(u, q.num("orderId"));
                t("complaints").add(obj("id", nextId(), "orderId", id(o), "userId", id(u.info), "title", q.req("title"),
                        "content", q.req("content"), "createDate", now()));
                return ok("投诉已提交，我们会尽快处理", null);
            }
            // ---- classroom
            case "/category": {
                JsonObject root = category(q.req("type"));
                if (root == null) throw fail("分类类型不正确");
                return ok("成功", root);
            }
            case "/banner/list": {
                String type = q.opt("typeCode");
                return page(where("banners", b -> type == null || type.equals(s(b, "typeCode"))), q);
            }
            case "/articleList": {
                String code = q.opt("categoryCode");
                List<JsonObject> r = where("articles", a -> code == null || code.equals(s(a, "categoryCode")));
                r.sort(Comparator.comparing((JsonObject a) -> s(a, "createDt")).reversed());
                return page(r, q);
            }
            case "/note/list": {
                User u = user(q, "gravidaId");
                int flag = q.num("flag", 0);
                String code = q.opt("typeCode");
                Set<Long> replied = where("replies", r -> n(r, "gravidaId") == id(u.info)).stream()
                        .map(r -> n(r, "noteId")).collect(Collectors.toSet());
                Set<String> in = new HashSet<>();
                if (code != null) codes(cat(category("CLASSROOM"), code), in);
                List<JsonObject> r = where("notes", x -> flag == 1 ? n(x, "gravidaId") == id(u.info)
                        : flag == 2 ? replied.contains(id(x)) : code == null || in.contains(s(x, "categoryCode")));
                r.sort(Comparator.comparing((JsonObject x) -> n(x, "topFlag")).thenComparing(x -> s(x, "createDt"))
                        .thenComparing(StubServer::id).reversed());
                return page(r.stream().map(this::noteView).collect(Collectors.toList()), q);
            }
            case "/note/add": {
                User u = user(q, "gravidaId");
                String code = q.opt("categoryCode"), imgs = q.opt("imgUrls");
                if (code != null && cat(category("CLASSROOM"), code) == null) throw fail("分类不存在");
                JsonArray urls = new JsonArray();
                if (imgs != null) Arrays.stream(imgs.split("[,;|\\s]+")).filter(x -> !x.isEmpty()).forEach(urls::add);
                t("notes").add(obj("id", nextId(), "gravidaId", id(u.info), "categoryCode", code, "title", q.req("title"),
                        "content", q.req("content"), "createDt", now(), "imgUrls", urls));
                return ok("帖子发布成功", null);
            }
            case "/note/reply/add": {
                User u = user(q, "gravidaId");
                JsonObject note = find("notes", q.num("noteId"));
                if (note == null) throw fail("帖子不存在");
                String pId = q.opt("pId");
                JsonObject parent = pId == null || pId.isEmpty() ? null : find("replies", Long.parseLong(pId));
                if (parent != null && n(parent, "noteId") != id(note)) throw fail("回复不存在");
                t("replies").add(obj("id", nextId(), "noteId", id(note), "pId", parent == null ? 0 : id(parent),
                        "gravidaId", id(u.info), "content", q.req("content"), "createDt", now()));
                if (n(note, "gravidaId") != 0 && n(note, "gravidaId") != id(u.info))
                    notice(n(note, "gravidaId"), "新回复", s(u.info, "name") + "回复了您的帖子《" + s(note, "title") + "》",
                            gs + "/page/note.html?id=" + id(note));
                return ok("回复成功", null);
            }
            case "/addArticleComment": {
                User u = user(q, "userId");
                long pId = q.num("pId");
                JsonObject a = find("articles", pId), parent = find("comments", pId);
                if (a == null && parent == null) throw fail("文章不存在");
                t("comments").add(obj("id", nextId(), "pId", pId, "articleId", a != null ? pId : n(parent, "articleId"),
                        "userId", id(u.info), "content", q.req("content"), "createDt", now()));
                return ok("评论成功", null);
            }
            // ---- favourites and search
            case "/collect/check": {
                User u = user(q, "gravidaId");
                long target = q.num("targetId");
                String type = q.req("type");
                List<JsonObject> c = where("collects", x -> n(x, "gravidaId") == id(u.info) && n(x, "targetId") == target && type.equals(s(x, "type")));
                return ok(c.isEmpty() ? "未收藏" : "已收藏", c.isEmpty() ? null : c.get(0));
            }
            case "/collect/add": {
                User u = user(q, "gravidaId");
                long target = q.num("targetId");
                String type = q.req("type");
                List<JsonObject> c = where("collects", x -> n(x, "gravidaId") == id(u.info) && n(x, "targetId") == target && type.equals(s(x, "type")));
                if (!c.isEmpty()) return ok("已收藏", c.get(0));
                JsonObject x = type.equals("1") ? find("notes", target) : type.equals("2") ? find("articles", target) : null;
                if (x == null) throw fail("内容不存在");
                x = type.equals("1") ? noteView(x) : x;
                JsonObject col = obj("id", nextId(), "gravidaId", id(u.info), "targetId", target, "type", type,
                        "title", s(x, "title"), "remark", type.equals("1") ? s(x, "content") : s(x, "summary"),
                        "imgUrl", type.equals("1") ? s(x, "imgUrl") : s(x, "cover"), "url", s(x, "contentUrl"), "createDt", now());
                t("collects").add(col);
                return ok("收藏成功", col);
            }
            case "/collect/delete": {
                User u = user(q, "gravidaId");
                long cid = q.num("collectId");
                if (!t("collects").removeIf(x -> id(x) == cid && n(x, "gravidaId") == id(u.info))) throw fail("收藏不存在");
                return ok("已取消收藏", null);
            }
            case "/collect/get": {
                User u = user(q, "gravidaId");
                String type = q.req("type");
                List<JsonObject> r = where("collects", x -> n(x, "gravidaId") == id(u.info) && type.equals(s(x, "type")));
                r.sort(Comparator.comparing(StubServer::id).reversed());
                return page(r, q);
            }
            case "/search": {
                String w = q.opt("content") == null ? "" : q.opt("content").trim();
                if (!w.isEmpty()) hotWords.merge(w, 1, Integer::sum);
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject a : where("articles", a -> has(a, w, "title", "summary", "content")))
                    r.add(obj("id", id(a), "type", "2", "typeName", "文章", "title", s(a, "title"), "summary", s(a, "summary"),
                            "cover", s(a, "cover"), "url", s(a, "contentUrl")));
                for (JsonObject x : where("notes", x -> has(x, w, "title", "content"))) {
                    JsonObject v = noteView(x);
                    r.add(obj("id", id(x), "type", "1", "typeName", "帖子", "title", s(v, "title"), "summary", s(v, "content"),
                            "cover", s(v, "imgUrl"), "url", s(v, "contentUrl")));
                }
                return page(r, q);
            }
            case "/search/keyword/list": {
                List<JsonObject> r = hotWords.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .map(e -> obj("id", e.getKey().hashCode() & 0xffffffL, "keyword", e.getKey())).collect(Collectors.toList());
                return page(r, q);
            }
            // ---- doctors, packages, store, orders, payment
            case "/doctor/list": {
                User u = user(q, "gravidaId");
                String h = q.opt("hospitalId"), g = q.opt("gradeCode");
                return page(where("doctors", d -> (h == null || h.equals(s(d, "hospitalId"))) && (g == null || g.equals(s(d, "gradeCode"))))
                        .stream().map(d -> doctorView(d, u)).collect(Collectors.toList()), q);
            }
            case "/follow/doctor": {
                User u = user(q, "gravidaId");
                long d = q.num("doctorId");
                if (find("doctors", d) == null) throw fail("医生不存在");
                return ok(u.follows.add(d) ? "追随成功" : "您已追随该医生", null);
            }
            case "/sla/list": {
                User u = user(q, "gravidaId");
                String h = q.opt("hospitalId"), g = q.opt("grade"), d = q.opt("doctorId");
                List<JsonObject> r = t("slas").stream().map(x -> slaView(x, u)).filter(x ->
                        (h == null || h.equals(s(x, "hospitalId"))) && (d == null || d.equals(s(x, "doctorId")))
                                && (g == null || g.equals(s(find("doctors", n(x, "doctorId")), "gradeCode")))).collect(Collectors.toList());
                return ok("成功", arr(sort(r, q.opt("orderby"))));
            }
            case "/sla/my/list": {
                User u = user(q, "gravidaId");
                List<JsonObject> r = t("slas").stream().map(x -> slaView(x, u))
                        .filter(x -> !s(x, "endDate").isEmpty() || !where("orders", o -> n(o, "gravidaId") == id(u.info)
                                && "SLA".equals(s(o, "type")) && n(o, "relId") == id(x)).isEmpty())
                        .sorted(Comparator.comparing((JsonObject x) -> s(x, "endDate").isEmpty())).collect(Collectors.toList());
                return ok("成功", arr(r));
            }
            case "/goods/list": {
                User u = user(q, "gravidaId");
                return ok("成功", arr(t("slas").stream().filter(x -> !s(x, "activityName").isEmpty() && !u.slaEnd.containsKey(id(x)))
                        .map(x -> obj("id", id(x), "title", s(x, "title"), "imgUrl", s(x, "headImg"), "money", n(x, "money"),
                                "activityName", s(x, "activityName"))).collect(Collectors.toList())));
            }
            case "/store/service/list": {
                user(q, "gravidaId");
                String c = q.opt("categoryCode");
                return ok("成功", arr(sort(where("storeServices", x -> c == null || c.equals(s(x, "categoryCode")))
                        .stream().map(this::serviceView).collect(Collectors.toList()), q.opt("orderby"))));
            }
            case "/order/submit": {
                User u = user(q, "gravidaId");
                long rel = q.num("relId");
                String type = q.req("type");
                JsonObject x = type.equals("SLA") ? find("slas", rel) : type.equals("STORE") ? find("storeServices", rel) : null;
                if (x == null) throw fail("服务不存在");
                long id = nextId();
                JsonObject o = obj("id", id, "title", s(x, "title"), "imgUrl", s(x, type.equals("SLA") ? "headImg" : "imgUrl"),
                        "code", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id % 10000),
                        "createDate", now(), "money", n(x, "money"), "appraise", "CAN_NOT",
                        "gravidaId", id(u.info), "relId", rel, "type", type, "paid", false);
                t("orders").add(o);
                return ok("下单成功", o);
            }
            case "/order/list": {
                User u = user(q, "gravidaId");
                List<JsonObject> r = where("orders", o -> n(o, "gravidaId") == id(u.info));
                r.sort(Comparator.comparing(StubServer::id).reversed());
                return ok("成功", arr(r));
            }
            case "/order/appraise": {
                JsonObject o = order(user(q, "gravidaId"), q.num("orderId"));
                String e = q.req("estimate");
                if (!ESTIMATES.contains(e)) throw fail("请选择评分");
                if ("GOT".equals(s(o, "appraise"))) throw fail("该订单已评价");
                if (!o.get("paid").getAsBoolean()) throw fail("订单未支付，不能评价");
                o.addProperty("appraise", "GOT");
                o.addProperty("estimate", e);
                o.addProperty("appraiseContent", q.opt("content"));
                return ok("评价成功", null);
            }
            case "/pay/alipay": {
                JsonObject o = order(user(q, "gravidaId"), q.num("orderId"));
                if (o.get("paid").getAsBoolean()) throw fail("订单已支付");
                // The partner and seller values are fixed and the string is signed with MD5 over
                // SIGN_KEY; nothing is sent to Alipay, and the order stays unpaid until markPaid
                // is called.
                String info = "partner=\"2088000000000000\"&seller_id=\"gs-stub\"&out_trade_no=\"" + s(o, "code")
                        + "\"&subject=\"" + s(o, "title") + "\"&body=\"" + s(o, "title") + "\"&total_fee=\""
                        + String.format(Locale.ROOT, "%.2f", n(o, "money") / 100.0)
                        + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
                return ok("成功", info + "&sign=\"" + md5(info + SIGN_KEY) + "\"&sign_type=\"MD5\"");
            }
            case "/pay/wxpay": {
                JsonObject o = order(user(q, "gravidaId"), q.num("orderId"));
                if (o.get("paid").getAsBoolean()) throw fail("订单已支付");
                // The prepayid is built from the order code instead of being obtained from WeChat
                // Pay, and appid and partnerid are fixed; the sign follows WeChat Pay's MD5 rule
                // (sorted key=value pairs, then &key=, uppercase hex) but uses this server's own
                // key.
                o.addProperty("prepayid", "wx" + s(o, "code"));
                JsonObject w = obj("appid", "wxgsstub", "noncestr", Long.toHexString(rnd.nextLong()), "package", "Sign=WXPay",
                        "partnerid", "1900000000", "prepayid", s(o, "prepayid"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                String signed = w.keySet().stream().sorted().map(k -> k + "=" + s(w, k)).collect(Collectors.joining("&"));
                w.add("extend", w.remove("package"));
                w.addProperty("sign", md5(signed + "&key=" + SIGN_KEY));
                return ok("成功", w);
            }
            // ---- consultation and chat
            case "/survey/answer/check": {
                User u = user(q, "gravidaId");
                long sid = n(data, "consultSurvey");
                boolean done = !where("answers", a -> n(a, "surveyId") == sid && n(a, "gravidaId") == id(u.info)).isEmpty();
                return ok(done ? "已完成问卷" : "请先填写问卷", done ? null : s(survey(sid), "url") + "&gravidaId=" + id(u.info));
            }
            case "/call": {
                User u = user(q, "gravidaId");
                long slaId = q.num("slaId");
                String cid = q.opt("counselingId");
                JsonObject c = cid == null ? null : find("counselings", Long.parseLong(cid));
                if (cid != null && (c == null || n(c, "gravidaId") != id(u.info))) throw fail("咨询不存在");
                if (c == null) c = counseling(u, slaId, n(find("slas", slaId), "doctorId"), "电话咨询", "PHONE");
                else activeSla(u, slaId);
                // No call is placed: the request is only printed to standard output, and a PHONE
                // counseling is recorded when none was given.
                System.out.println("[CALL] 医生" + s(find("doctors", n(c, "doctorId")), "name") + " -> " + u.phone);
                return ok("已为您预约电话咨询，请留意医生来电", null);
            }
            case "/counseling/chat": {
                User u = user(q, "gravidaId");
                String media = q.req("mediaType"), content = q.req("content"), cid = q.opt("counselingId");
                if (!List.of("TEXT", "PICTURE", "URL").contains(media)) throw fail("消息类型不正确");
                JsonObject c;
                if (cid == null) {
                    long doc = q.num("doctorId");
                    if (find("doctors", doc) == null) throw fail("医生不存在");
                    c = counseling(u, q.num("slaId"), doc, content, "PIC_TEX");
                } else {
                    c = find("counselings", Long.parseLong(cid));
                    if (c == null || n(c, "gravidaId") != id(u.info)) throw fail("咨询不存在");
                    if (c.get("expire").getAsBoolean()) throw fail("该问题已关闭");
                }
                chat(c, "GRAVIDA2DOCTOR", media, content);
                return ok(cid == null ? "提问成功" : "发送成功", null);
            }
            case "/counseling/detail/list": {
                User u = user(q, "gravidaId");
                long cid = q.num("counselingId");
                JsonObject c = find("counselings", cid);
                if (c == null || n(c, "gravidaId") != id(u.info)) throw fail("咨询不存在");
                String from = q.opt("startDate"), to = q.opt("endDate"), doc = q.opt("doctorId");
                return ok("成功", arr(where("chats", m -> n(m, "counselingId") == cid
                        && (from == null || s(m, "createDate").compareTo(from) >= 0) && (to == null || s(m, "createDate").compareTo(to) <= 0)
                        && (doc == null || doc.equals(s(m, "doctorId"))))));
            }
            case "/counseling/list": {
                User u = user(q, "gravidaId");
                String sla = q.opt("slaId"), type = q.opt("type");
                List<JsonObject> r = where("counselings", c -> n(c, "gravidaId") == id(u.info)
                        && (sla == null || sla.equals(s(c, "slaId"))) && (type == null || type.equals(s(c, "type"))));
                r.sort(Comparator.comparing((JsonObject c) -> s(c, "createDate")).thenComparing(StubServer::id).reversed());
                return ok("成功", arr(r));
            }
            case "/close/counseling": {
                JsonObject c = find("counselings", q.num("counselingId"));
                int d = q.num("decision", 0);
                if (c == null) throw fail("咨询不存在");
                if (d != 1 && d != 2) throw fail("参数错误");
                if (d == 1) c.addProperty("expire", true);
                return ok(d == 1 ? "问题已解决，咨询已关闭" : "已通知医生继续为您解答", null);
            }
            case "/consulting/answer": {
                User u = user(q, "userId");
                long a = where("chats", m -> n(m, "gravidaId") == id(u.info) && !"GRAVIDA2DOCTOR".equals(s(m, "direction"))).size();
                return ok("您共有" + a + "条医生回复", a);
            }
            // ---- surveys, tools, home content
            case "/survey/submit": {
                User u = user(q, "gravidaId");
                long sid = q.num("surveyId");
                if (survey(sid) == null) throw fail("问卷不存在");
                t("answers").add(obj("id", nextId(), "gravidaId", id(u.info), "surveyId", sid, "gravidaName", q.opt("gravidaName"),
                        "answer", q.opt("answer"), "assess", q.opt("assess"), "version", q.opt("version"), "createDate", now()));
                return ok("问卷已提交", null);
            }
            case "/survey/answer/list":
                return ok("成功", arr(surveys("surveyGroups", user(q, "gravidaId"), g -> true)));
            case "/survey/list": {
                String code = q.opt("groupCode");
                return ok("成功", arr(surveys("surveyGroups", user(q, "gravidaId"), g -> code == null || code.equals(s(g, "code")))));
            }
            case "/survey/list/2": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject g : surveys("surveyGroups", user(q, "gravidaId"), g -> true))
                    g.getAsJsonArray("surveys").forEach(e -> r.add(e.getAsJsonObject()));
                return ok("成功", arr(r));
            }
            case "/tools/list": {
                String code = q.opt("groupId");
                return ok("成功", arr(surveys("toolGroups", user(q, "gravidaId"), g -> code == null || code.equals(s(g, "code")))));
            }
            case "/guide/list":
                return ok("成功", arr(surveys("guideGroups", user(q, "gravidaId"), g -> true)));
            case "/hottopic/list":
                user(q, "gravidaId");
                return page(t("hotTopics"), q);
            case "/notice/get": {
                User u = user(q, "gravidaId");
                List<JsonObject> r = new ArrayList<>(t("notices"));
                r.addAll(where("userNotices", x -> n(x, "gravidaId") == id(u.info)));
                r.sort(Comparator.comparing((JsonObject x) -> s(x, "createDate")).thenComparing(StubServer::id).reversed());
                return page(r, q);
            }
            case "/fetal/reference/get": {
                String after = q.opt("updateDate");
                return ok("成功", arr(where("fetal", f -> after == null || s(f, "updateDate").compareTo(after) > 0)));
            }
            default:
                return null;
        }
    }

    private static List<JsonObject> sort(List<JsonObject> r, String orderby) {
        if (orderby == null || orderby.isEmpty()) return r;
        Comparator<JsonObject> c;
        switch (orderby) {
            case "PRICE_UP":
            case "PRICE_DOWN":
                c = Comparator.comparing(x -> n(x, "money"));
                break;
            case "ESTIMATE_UP":
            case "ESTIMATE_DOWN":
                c = Comparator.comparing(x -> ESTIMATES.indexOf(s(x, "estimate")));
                break;
            default:
                throw fail("排序方式不正确");
        }
        r.sort(orderby.endsWith("_DOWN") ? c.reversed() : c);
        return r;
    }

    // ---------------------------------------------------------------- web pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private String name(long gravidaId) {
        User u = byId.get(gravidaId);
        return u == null ? "匿名" : esc(s(u.info, "name"));
    }

    private String page(String name, Http.Req q) {
        String title, body;
        long id = q.opt("id") == null || q.opt("id").isEmpty() ? 0 : Long.parseLong(q.opt("id"));
        StringBuilder b = new StringBuilder();
        JsonObject x;
        switch (name) {
            case "help":
            case "protocol":
            case "about":
                x = data.getAsJsonObject("pages").getAsJsonObject(name);
                title = s(x, "title");
                body = s(x, "body");
                break;
            case "article":
                if ((x = find("articles", id)) == null) return null;
                title = s(x, "title");
                b.append("<p>").append(esc(s(x, "createDt"))).append("</p><p>").append(esc(s(x, "content"))).append("</p><h4>评论</h4>");
                for (JsonObject c : where("comments", c -> n(c, "articleId") == id)) {
                    b.append("<p>").append(name(n(c, "userId"))).append(n(c, "pId") != id ? "（回复）" : "").append("：")
                            .append(esc(s(c, "content"))).append(" <a href='calvatro://addArticleComment?{\"pId\":")
                            .append(id(c)).append("}'>回复</a></p>");
                }
                b.append("<p><a href='calvatro://addArticleComment?{\"pId\":").append(id).append("}'>写评论</a></p>");
                body = b.toString();
                break;
            case "note":
                if ((x = find("notes", id)) == null) return null;
                x.addProperty("visitCount", n(x, "visitCount") + 1);
                JsonObject v = noteView(x);
                title = s(v, "title");
                b.append("<p>").append(esc(s(v, "name"))).append(" ").append(esc(s(v, "createDt"))).append("</p><p>")
                        .append(esc(s(v, "content"))).append("</p>");
                for (JsonElement e : v.getAsJsonArray("list"))
                    b.append("<img width='100%' src='").append(esc(s(e.getAsJsonObject(), "contentUrl"))).append("'>");
                b.append("<h4>回复</h4>");
                for (JsonObject r : where("replies", r -> n(r, "noteId") == id))
                    b.append("<p>").append(name(n(r, "gravidaId"))).append("：").append(esc(s(r, "content")))
                            .append(" <a href='calvatro://addNoteReply?{\"noteId\":").append(id).append(",\"pId\":\"")
                            .append(id(r)).append("\"}'>回复</a></p>");
                b.append("<p><a href='calvatro://addNoteReply?{\"noteId\":").append(id).append("}'>回复帖子</a>");
                JsonObject board = cat(category("CLASSROOM"), s(x, "categoryCode"));
                if (board != null)
                    b.append(" <a href='calvatro://noteList?").append(enc(board.toString())).append("'>去").append(esc(s(board, "categoryName"))).append("</a>");
                b.append("</p>");
                body = b.toString();
                break;
            case "topic":
                if ((x = find("hotTopics", id)) == null) return null;
                title = s(x, "title");
                JsonObject circle = category("CLASSROOM").getAsJsonArray("children").get(0).getAsJsonObject().deepCopy();
                JsonObject share = obj("title", title, "content", s(x, "summary"), "img", s(x, "imgUrl"),
                        "url", s(x, "contentUrl"), "shareUrl", s(x, "contentUrl"));
                body = "<p>" + esc(s(x, "content")) + "</p><p><a href='calvatro://share?" + enc(share.toString())
                        + "'>分享</a> <a href='calvatro://noteList?" + enc(circle.toString()) + "'>去" + esc(s(circle, "categoryName")) + "讨论</a></p>";
                break;
            case "notice":
                if ((x = find("notices", id)) == null) return null;
                title = s(x, "title");
                body = "<p>" + esc(s(x, "createDate")) + "</p><p>" + esc(s(x, "content")) + "</p>";
                break;
            case "survey":
                if ((x = survey(id)) == null) return null;
                title = s(x, "title");
                body = "<p>" + esc(s(x, "content")) + "</p><form method='post' action='" + gs + "/survey/submit'>"
                        + "<input type='hidden' name='surveyId' value='" + id + "'><input type='hidden' name='version' value='1'>"
                        + "<input type='hidden' name='gravidaId' value='" + esc(q.opt("gravidaId") == null ? "" : q.opt("gravidaId")) + "'>"
                        + "<p>近两周的总体感受：<select name='assess'><option value='GREEN'>良好</option><option value='YELLOW'>一般</option>"
                        + "<option value='ORANGE'>较差</option><option value='RED'>很差</option></select></p>"
                        + "<p><textarea name='answer' placeholder='补充说明'></textarea></p><button type='submit'>提交</button></form>";
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + esc(title) + "</title><script>function loadReply(){location.reload();}</script></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }
}
