// Stands in for the app's shop server, which can't be had: a small in-memory shop on 127.0.0.1, seeded from shop-data.json.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Paths are Constant's (URL + path); IMG_URL, SHAREURL and GET_EXPRESS are served too.
 * ORDER_LIST "status" filter -> orderStatus (OrderUtils): "-1", "" or none: all; "0" (ConfirmOrderActivity,
 * view order): 0, 1, 2; "2" awaiting shipment: 1, 2, 3; "3" awaiting receipt: 4; "4" complete: 5;
 * "5": -1, 6, 7 (cancelled, returns); any other value: that status. A new order starts at 1 (awaiting approval).
 * userType "0" member, "1" VIP, "2" manager: managers review (CONFIRM_LIST) every order awaiting approval.
 * Numeric "days" filters keep the last N days ("0" = all).
 */
public class ShopServer {
    private static final Map<String, String> FILTER = new HashMap<>();
    static {
        FILTER.put("0", "0,1,2");
        FILTER.put("2", "1,2,3");
        FILTER.put("3", "4");
        FILTER.put("4", "5");
        FILTER.put("5", "-1,6,7");
    }
    private static final long DAY = 86400000L;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] LEVELS = {"Member", "VIP member", "Store manager"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject d;
    private final Map<String, JsonObject[]> attrs = new HashMap<>();
    private final Map<String, String[]> regions = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> payChecked = new HashSet<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private int seq = 10000;
    private final String base;

    private ShopServer(int port) throws Exception {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        d = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shopserver/shop-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement g : arr("goods"))
            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("attrs"))
                attrs.put(s(a.getAsJsonObject(), "attrId"), new JsonObject[]{g.getAsJsonObject(), a.getAsJsonObject()});
        walk(d.getAsJsonArray("regions"), "1");
        for (JsonObject u : all("users", null, null)) u.addProperty("regTime", now - ago(u));
        for (JsonObject c : all("collections", null, null)) c.addProperty("time", now - ago(c));
        for (JsonObject o : all("orders", null, null)) {
            JsonArray lines = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("lines"))
                lines.add(lineOf(l.getAsJsonArray().get(0).getAsString(), l.getAsJsonArray().get(1).getAsInt()));
            o.add("goodsList", lines);
            o.addProperty("orderAmount", money(sum(lines)));
            o.addProperty("addTime", now - ago(o));
            JsonObject a = find("addresses", "deliveryId", s(o, "deliveryId"));
            if (a != null) o.add("address", addrBlock(a));
        }
        for (JsonObject f : all("flows", null, null)) {
            f.addProperty("time", now - ago(f));
            JsonObject o = find("orders", "orderId", s(f, "orderId"));
            if (o != null && !f.has("depositCount")) f.addProperty("depositCount", s(o, "orderAmount"));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        base = "http://127.0.0.1:" + getPort() + "/";
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Shop server at " + s.base + " (Constant.URL = " + s.base + "api/)");
    }

    // ---- plumbing

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject q = new JsonObject();
            form(ex.getRequestURI().getRawQuery(), q);
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            String body = new String(bo.toByteArray(), StandardCharsets.UTF_8);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json") && !body.trim().isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    q.add(e.getKey(), e.getValue());
            } else form(body, q);
            Map<String, String> ck = new HashMap<>();
            List<String> hs = ex.getRequestHeaders().get("Cookie");
            if (hs != null) for (String h : hs)
                for (String p : h.split(";")) {
                    int i = p.indexOf('=');
                    if (i > 0 && !p.substring(i + 1).trim().isEmpty()) ck.put(p.substring(0, i).trim(), p.substring(i + 1).trim());
                }
            Object r;
            synchronized (this) {
                r = route(ex, ex.getRequestMethod(), path, q, ck);
            }
            if (r instanceof byte[]) send(ex, "image/png", (byte[]) r);
            else if (r instanceof String) send(ex, "text/html; charset=utf-8", ((String) r).getBytes(StandardCharsets.UTF_8));
            else send(ex, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, "application/json; charset=utf-8", GSON.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }

    private static void form(String s, JsonObject q) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.addProperty(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            else if (!p.isEmpty()) q.addProperty(URLDecoder.decode(p, "UTF-8"), "");
        }
    }

    // HttpServer writes header names as "Set-cookie", but RegisterActivity looks for the raw line
    // "Set-Cookie: JSE", so the name goes into the header map as written.
    @SuppressWarnings("unchecked")
    private static void setCookie(HttpExchange ex, String v) {
        Headers h = ex.getResponseHeaders();
        try {
            Class<?> uc = Class.forName("sun.misc.Unsafe");
            Field f = uc.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object u = f.get(null);
            long off = (Long) uc.getMethod("objectFieldOffset", Field.class).invoke(u, Headers.class.getDeclaredField("map"));
            ((Map<String, List<String>>) uc.getMethod("getObject", Object.class, long.class).invoke(u, h, off))
                    .put("Set-Cookie", Collections.singletonList(v));
        } catch (Exception e) {
            h.add("Set-Cookie", v);
        }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String s0(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v;
    }

    private static int num(JsonObject o, String k, int def) {
        try {
            return (int) Double.parseDouble(s(o, k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static long ago(JsonObject o) {
        return o.has("ago") ? o.get("ago").getAsLong() * DAY : 0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) r.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) r.add(k, (JsonElement) v);
            else if (v instanceof Number) r.addProperty(k, (Number) v);
            else r.addProperty(k, v.toString());
        }
        return r;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject r = o(kv);
        if (!r.has("msg")) r.addProperty("msg", "OK");
        r.addProperty("success", "true");
        return r;
    }

    private static JsonObject fail(String msg) {
        return o("success", "false", "msg", msg, "code", "0");
    }

    private static JsonObject relogin() {
        return o("success", "false", "msg", "Please log in again", "code", "1001", "list", new JsonArray(), "obj", null);
    }

    private JsonArray arr(String k) {
        return d.getAsJsonArray(k);
    }

    private List<JsonObject> all(String k, String f, String v) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr(k))
            if (f == null || Objects.equals(v, s(e.getAsJsonObject(), f))) r.add(e.getAsJsonObject());
        return r;
    }

    private JsonObject find(String k, String f, String v) {
        List<JsonObject> l = v == null ? Collections.<JsonObject>emptyList() : all(k, f, v);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject user(JsonObject q) {
        return find("users", "userId", s(q, "userId"));
    }

    private static <T> List<T> page(List<T> l, JsonObject q, int first) {
        if (s(q, "pageNo") == null) return l;
        int size = Math.max(1, num(q, "pageSize", 10)), from = Math.min(l.size(), Math.max(0, num(q, "pageNo", first) - first) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    private static JsonArray ja(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject e : l) a.add(e);
        return a;
    }

    private static boolean within(long t, JsonObject q) {
        int days = num(q, "days", 0);
        return days <= 0 || t >= System.currentTimeMillis() - days * DAY;
    }

    private String img(String rel) {
        return base + "img/" + rel;
    }

    private void walk(JsonArray nodes, String parent) {
        for (JsonElement e : nodes) {
            JsonArray n = e.getAsJsonArray();
            regions.put(n.get(0).getAsString(), new String[]{n.get(1).getAsString(), parent});
            if (n.size() > 2) walk(n.get(2).getAsJsonArray(), n.get(0).getAsString());
        }
    }

    private String region(String id) {
        String[] r = id == null ? null : regions.get(id);
        return r == null ? "" : r[0];
    }

    // ---- shapes

    private JsonObject userObj(JsonObject u) {
        String av = u.has("avatar") ? s(u, "avatar") : "avatar/" + s(u, "userId") + ".png";
        return o("userId", s(u, "userId"), "userMobile", s(u, "phone"), "name", s(u, "phone"), "username", s(u, "phone"),
                "isBind", "0", "userGender", s(u, "userGender"), "userAvatarUrl", av, "userStatus", "1", "nickName", s0(u, "nickName"),
                "regTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.get("regTime").getAsLong())),
                "userType", s(u, "userType"), "payPassword", u.get("payPassword").isJsonNull() ? null : "******");
    }

    private JsonObject goodsItem(JsonObject g) {
        JsonArray at = new JsonArray(), il = new JsonArray();
        int stock = 0;
        for (JsonElement e : g.getAsJsonArray("attrs")) {
            JsonObject a = e.getAsJsonObject();
            stock += a.get("stock").getAsInt();
            at.add(o("attrId", s(a, "attrId"), "attrName", s(a, "attrName"), "attrNumber", s(a, "stock"), "attrPric", s(a, "price"),
                    "attrValue", s(a, "attrValue"), "pic", img("goods/" + s(a, "attrId") + ".png"), "userPrice", s(a, "price"), "goodsId", s(g, "goodsId")));
        }
        StringBuilder desc = new StringBuilder("<p>" + s(g, "desc") + "</p>");
        for (JsonElement e : g.getAsJsonArray("imgs")) {
            il.add(o("imgUrl", e.getAsString()));
            desc.append("<img src=\"").append(img(e.getAsString())).append("\"/>");
        }
        JsonObject a0 = at.get(0).getAsJsonObject();
        return o("goodsId", s(g, "goodsId"), "catId", s(g, "catId"), "goodsName", s(g, "goodsName"), "goodsDesc", desc.toString(),
                "goodsThumb", img(s(g, "img")), "totalVolume", s(g, "sold"), "unit", s(g, "unit"), "goodsNumber", stock,
                "attrId", s(a0, "attrId"), "attrName", s(a0, "attrName"), "userPrice", s(a0, "userPrice"), "attributes", at, "imgList", il);
    }

    private JsonObject lineOf(String attrId, int n) {
        JsonObject[] ga = attrs.get(attrId);
        return o("attrId", attrId, "goodsId", s(ga[0], "goodsId"), "goodsName", s(ga[0], "goodsName"), "attrName", s(ga[1], "attrName"),
                "attrPric", s(ga[1], "price"), "thumb", s(ga[0], "img"), "goodsNumber", String.valueOf(n));
    }

    private static double sum(JsonArray lines) {
        double t = 0;
        for (JsonElement e : lines)
            t += Double.parseDouble(s(e.getAsJsonObject(), "attrPric")) * Integer.parseInt(s(e.getAsJsonObject(), "goodsNumber"));
        return t;
    }

    private JsonObject addrBlock(JsonObject a) {
        return o("province", region(s(a, "deliveryProvinceId")), "city", region(s(a, "deliveryCityId")), "dist", region(s(a, "deliveryDistId")),
                "address", s0(a, "deliveryDetailAddress"), "userName", s0(a, "deliveryName"), "userMobile", s0(a, "deliveryTelephone"),
                "mobile", s0(a, "deliveryTelephone"), "zipcode", s0(a, "postCode"));
    }

    private JsonObject addrItem(JsonObject a) {
        JsonObject r = a.deepCopy();
        r.remove("userId");
        for (String k : new String[]{"deliveryName", "deliveryDetailAddress", "deliveryTelephone", "postCode",
                "deliveryProvinceId", "deliveryCityId", "deliveryDistId"}) r.addProperty(k, s0(a, k));
        r.addProperty("provinceName", region(s(a, "deliveryProvinceId")));
        r.addProperty("cityName", region(s(a, "deliveryCityId")));
        r.addProperty("distName", region(s(a, "deliveryDistId")));
        return r;
    }

    private JsonObject orderItem(JsonObject od) {
        JsonObject b = find("users", "userId", s(od, "userId"));
        JsonArray gl = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("goodsList")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("goodsThumb", img(s(l, "thumb")));
            l.remove("thumb");
            gl.add(l);
        }
        JsonObject r = o("orderId", s(od, "orderId"), "orderStatus", s(od, "orderStatus"), "orderAmount", s(od, "orderAmount"),
                "userRemark", s0(od, "userRemark"), "addTime", od.get("addTime").getAsLong(), "invoiceNo", s0(od, "invoiceNo"),
                "shippingCode", s0(od, "shippingCode"), "shippingRealName", s0(od, "shippingRealName"), "userName", s0(b, "nickName").isEmpty()
                        ? s(b, "phone") : s(b, "nickName"), "userMobile", s(b, "phone"), "nickName", s0(b, "nickName"),
                "totalCount", String.valueOf(gl.size()), "goodsList", gl);
        if (od.has("address")) r.add("address", od.get("address"));
        return r;
    }

    private String flowStatus(JsonObject f) {
        JsonObject od = find("orders", "orderId", s(f, "orderId"));
        return od == null ? s0(f, "status") : Integer.parseInt(s(od, "orderStatus")) >= 5 ? "1" : "-1";
    }

    private List<JsonObject> newest(List<JsonObject> l, final String timeKey) {
        Collections.reverse(l); // within one millisecond, the later added comes first
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong());
            }
        });
        return l;
    }

    // ---- endpoints

    private Object route(HttpExchange ex, String method, String path, JsonObject q, Map<String, String> ck) {
        if (path.startsWith("/img/")) return png(path.substring(5));
        if (path.equals("/express")) return express(q);
        if (path.equals("/service")) return html("Customer service", "<p>Hello! Our team answers 9:00-18:00 every day.</p>"
                + "<p>Phone: 01-234567</p><p>Your member number: " + s0(q, "u") + "</p>");
        if (path.equals("/share")) return share(q);
        if (!path.startsWith("/api/")) return fail("No such page");
        String p = path.substring(5);
        String sessionUser = sessions.get(ck.get("JSESSIONID"));
        if ("DELETE".equals(method) && p.startsWith("addr/del/")) return addrDel(p.substring(9), sessionUser);
        if (p.endsWith("/") && !p.equals("addr/del/")) p = p.substring(0, p.length() - 1);
        JsonObject u = user(q);
        switch (p) {
            case "user/register": return register(ex, q);
            case "user/login": return login(ex, q);
            case "user/update": return userUpdate(u, q);
            case "user/password": return password(u, q);
            case "user/get": return u == null ? relogin() : ok("obj", userObj(u));
            case "user/checkPayPassword": return checkPay(u, q);
            case "user/type": return ok("msg", u == null ? "Guest" : LEVELS[num(u, "userType", 0)]);
            case "user/service": return ok("msg", "127.0.0.1:" + getPort() + "/service?u=" + s0(q, "userId"));
            case "goods/cat": return ok("list", arr("categories"));
            case "goods/list": return goodsList(q);
            case "banner/list": return banners(q);
            case "version/last": return version(q);
            case "language/list": return language(ck.get("lang"));
            case "cart/add": return cartAdd(u, q);
            case "cart/list": return cartList(u, q);
            case "cart/del": return cartDel(u, q);
            case "order/create": return orderCreate(u, q);
            case "order/list": return orderList(u, q);
            case "order/update": return orderUpdate(q);
            case "order/confirmList": return confirmList(u, q);
            case "order/confirmAll": return confirmAll(u);
            case "addr/list": return addrList(method, u, sessionUser);
            case "addr/save": return addrSave(q);
            case "addr/del":
            case "addr/del/": return u == null ? relogin() : addrDel(s(q, "deliveryId"), s(u, "userId"));
            case "addr/default": return addrDefault(u);
            case "region/list": return regionList(q);
            case "wallet/count": return u == null ? relogin() : ok("obj", o("depositCount", u.get("balance").getAsDouble()));
            case "wallet/bonus": return bonus(u);
            case "wallet/flowList": return flowList(u, q);
            case "collect/is": return isCollect(q);
            case "collect/goods": return collect(u, q);
            case "collect/list": return collectList(u, q);
            case "collect/del": return collectDel(u, q);
            default: return fail("No such endpoint: " + p);
        }
    }

    private Object register(HttpExchange ex, JsonObject q) {
        String phone = s0(q, "phone").trim(), pw = s0(q, "password");
        if (!phone.matches("0\\d{8,10}")) return fail("Please enter a valid phone number");
        if (s0(q, "code").trim().isEmpty()) return fail("Please enter the verification code");
        if (pw.length() < 6) return fail("The password needs at least 6 characters");
        if (find("users", "phone", phone) != null) return fail("This phone number is already registered");
        String id = String.valueOf(++seq);
        double credit = d.get("welcomeCredit").getAsDouble();
        JsonObject u = o("userId", id, "phone", phone, "password", pw, "payPassword", null, "nickName", "", "userGender", "0",
                "userType", "0", "balance", credit, "regTime", System.currentTimeMillis());
        arr("users").add(u);
        if (credit > 0) arr("flows").add(o("flowId", String.valueOf(++seq), "userId", id, "flowType", "1", "depositCount", money(credit),
                "status", "1", "remark", "Welcome credit", "time", System.currentTimeMillis()));
        return session(ex, u, "Registered");
    }

    private Object login(HttpExchange ex, JsonObject q) {
        JsonObject u = find("users", "phone", s0(q, "phone").trim());
        if (u == null || !s0(u, "password").equals(s(q, "password"))) return fail("Wrong phone number or password");
        return session(ex, u, "Logged in");
    }

    private Object session(HttpExchange ex, JsonObject u, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
        sessions.put(token, s(u, "userId"));
        setCookie(ex, "JSESSIONID=" + token + "; Path=/");
        return ok("msg", msg, "obj", userObj(u));
    }

    private Object userUpdate(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        if (q.has("nickName")) u.addProperty("nickName", s0(q, "nickName").trim());
        if (q.has("userGender")) u.addProperty("userGender", "1".equals(s(q, "userGender")) ? "1" : "0");
        if (q.has("platform")) u.addProperty("platform", s(q, "platform"));
        return ok("msg", "Saved", "obj", userObj(u));
    }

    private Object password(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        String cur = s(u, "payPassword"), np = s0(q, "newPayPassword");
        if (q.has("newPassword")) {
            if (!s0(u, "password").equals(s(q, "Password"))) return fail("The old password is wrong");
            if (s0(q, "newPassword").length() < 6) return fail("The new password needs at least 6 characters");
            u.addProperty("password", s(q, "newPassword"));
            return ok("msg", "Password changed");
        }
        if (q.has("PayPassword") && cur != null && !cur.equals(s(q, "PayPassword"))) return fail("The old pay password is wrong");
        if (!q.has("PayPassword") && cur != null) return fail("A pay password is already set");
        if (!np.matches("\\d{6}")) return fail("The pay password must be 6 digits");
        u.addProperty("payPassword", np);
        return ok("msg", "Pay password saved");
    }

    private Object checkPay(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        if (u.get("payPassword").isJsonNull()) return fail("Please set a pay password first");
        if (!s(u, "payPassword").equals(s(q, "PayPassword"))) return fail("Wrong pay password");
        payChecked.add(s(u, "userId"));
        return ok();
    }

    private Object goodsList(JsonObject q) {
        String cat = s(q, "catId"), kw = s0(q, "keyword").trim().toLowerCase(Locale.ROOT), id = s(q, "goodsId");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : all("goods", null, null)) {
            if (id != null && !id.equals(s(g, "goodsId"))) continue;
            if (cat != null && !cat.equals("1") && !cat.equals(s(g, "catId"))) continue;
            if (!(s(g, "goodsName") + " " + s(g, "desc")).toLowerCase(Locale.ROOT).contains(kw)) continue;
            r.add(goodsItem(g));
        }
        return ok("list", ja(page(r, q, 1)));
    }

    private Object banners(JsonObject q) {
        List<JsonObject> r = new ArrayList<>();
        int i = 0;
        for (JsonElement e : arr("banners")) r.add(o("bannerId", String.valueOf(++i), "imgUrl", e.getAsString()));
        List<JsonObject> pg = page(r, q, 0);
        return ok("list", ja(pg), "msg", pg.isEmpty() ? "No banners" : "OK");
    }

    private Object version(JsonObject q) {
        JsonObject v = d.getAsJsonObject("version");
        if (q.has("type") && !s(v, "type").equals(s(q, "type"))) return fail("No version for this type");
        return ok("obj", o("code", v.get("code").getAsInt(), "version", s(v, "version"), "must", s(v, "must"),
                "content", s(v, "content"), "msg", s(v, "msg"), "url", base + s(v, "apk")));
    }

    private Object language(String lang) {
        int col = "zh_cn".equals(lang) ? 2 : "my_mm".equals(lang) ? 4 : 3;
        JsonArray l = new JsonArray();
        for (JsonElement e : arr("lang")) {
            JsonArray r = e.getAsJsonArray();
            l.add(o("lanId", r.get(0).getAsInt(), "lanKey", r.get(1).getAsString(), "zh_cn", r.get(2).getAsString(),
                    "en_us", r.get(3).getAsString(), "my_mm", r.get(4).getAsString(), "language", r.get(col).getAsString()));
        }
        return ok("list", l);
    }

    private Object cartAdd(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        JsonObject[] ga = attrs.get(s0(q, "attrId"));
        if (ga == null) return fail("No such goods");
        int n = num(q, "num", Integer.MIN_VALUE);
        if (n == Integer.MIN_VALUE) return fail("Bad quantity");
        JsonObject line = null;
        for (JsonObject c : all("carts", "userId", s(u, "userId"))) if (s(c, "attrId").equals(s(ga[1], "attrId"))) line = c;
        int nn = (line == null ? 0 : line.get("num").getAsInt()) + n;
        if (nn > ga[1].get("stock").getAsInt()) return fail("Not enough stock");
        if (nn <= 0) {
            if (line != null) arr("carts").remove(line);
            return ok("msg", "Removed from the cart");
        }
        if (line == null) arr("carts").add(line = o("cartId", String.valueOf(++seq), "userId", s(u, "userId"), "attrId", s(ga[1], "attrId")));
        line.addProperty("num", nn);
        return ok("msg", n >= 0 ? "Added to the cart" : "Cart updated", "obj", o("cartId", s(line, "cartId"), "num", nn));
    }

    private Object cartList(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : all("carts", "userId", s(u, "userId"))) {
            JsonObject[] ga = attrs.get(s(c, "attrId"));
            int n = c.get("num").getAsInt(), stock = ga[1].get("stock").getAsInt();
            r.add(o("cartId", s(c, "cartId"), "attrId", s(c, "attrId"), "goodsId", s(ga[0], "goodsId"), "goodsName", s(ga[0], "goodsName"),
                    "attrName", s(ga[1], "attrName"), "attrValue", s(ga[1], "attrValue"), "attrPric", s(ga[1], "price"),
                    "userPrice", s(ga[1], "price"), "cover", s(ga[0], "img"), "goodsThumb", img(s(ga[0], "img")), "unit", s(ga[0], "unit"),
                    "goodsNumber", n, "attrNumber", stock, "status", n > stock ? "2" : "1"));
        }
        return ok("list", ja(page(r, q, 0)));
    }

    private Object cartDel(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        int n = 0;
        for (String id : s0(q, "cartId").split(","))
            for (JsonObject c : all("carts", "cartId", id.trim()))
                if (s(c, "userId").equals(s(u, "userId")) && arr("carts").remove(c)) n++;
        return n > 0 ? ok("msg", "Deleted") : fail("No such cart line");
    }

    private Object orderCreate(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        String uid = s(u, "userId");
        JsonArray in = q.has("goodsList") && q.get("goodsList").isJsonArray() ? q.getAsJsonArray("goodsList") : new JsonArray();
        if (in.size() == 0) return fail("The order has no goods");
        JsonArray lines = new JsonArray();
        for (JsonElement e : in) {
            JsonObject g = e.getAsJsonObject();
            JsonObject[] ga = attrs.get(s0(g, "attrId"));
            int n = num(g, "goodsNumber", 0);
            if (ga == null) return fail("No such goods");
            if (n < 1) return fail("Bad quantity");
            if (n > ga[1].get("stock").getAsInt()) return fail(s(ga[0], "goodsName") + ": not enough stock");
            lines.add(lineOf(s(ga[1], "attrId"), n));
        }
        JsonObject a = q.has("deliveryId") ? find("addresses", "deliveryId", s(q, "deliveryId")) : defaultAddr(uid);
        if (a == null || !uid.equals(s(a, "userId"))) return fail("Please choose a delivery address");
        double total = sum(lines), bal = u.get("balance").getAsDouble();
        if (total > bal + 1e-9) return fail("Not enough balance");
        if (u.get("payPassword").isJsonNull()) return fail("Please set a pay password first");
        if (!payChecked.remove(uid)) return fail("Please enter your pay password");
        for (JsonElement e : lines) stock(e.getAsJsonObject(), -1);
        String id = String.valueOf(++seq);
        long now = System.currentTimeMillis();
        arr("orders").add(o("orderId", id, "userId", uid, "orderStatus", "1", "addTime", now, "deliveryId", s(a, "deliveryId"),
                "userRemark", s0(q, "userRemark"), "goodsList", lines, "orderAmount", money(total), "address", addrBlock(a)));
        u.addProperty("balance", Double.parseDouble(money(bal - total)));
        arr("flows").add(o("flowId", String.valueOf(++seq), "userId", uid, "flowType", "2", "orderId", id, "orderType", "1",
                "depositCount", money(total), "remark", "Order " + id, "time", now));
        if (num(q, "isCart", 0) == 1)
            for (JsonElement e : lines)
                for (JsonObject c : all("carts", "userId", uid))
                    if (s(c, "attrId").equals(s(e.getAsJsonObject(), "attrId"))) arr("carts").remove(c);
        return ok("msg", "Order placed", "obj", o("orderId", id, "orderAmount", money(total)));
    }

    private void stock(JsonObject line, int sign) {
        JsonObject[] ga = attrs.get(s(line, "attrId"));
        int n = Integer.parseInt(s(line, "goodsNumber")) * sign;
        ga[1].addProperty("stock", ga[1].get("stock").getAsInt() + n);
        ga[0].addProperty("sold", ga[0].get("sold").getAsInt() - n);
    }

    private Object orderList(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        String st = s0(q, "status"), set = "," + (FILTER.containsKey(st) ? FILTER.get(st) : st) + ",";
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject od : newest(all("orders", "userId", s(u, "userId")), "addTime"))
            if ((st.isEmpty() || st.equals("-1") || set.contains("," + s(od, "orderStatus") + ","))
                    && within(od.get("addTime").getAsLong(), q)) r.add(orderItem(od));
        return ok("list", ja(page(r, q, 0)));
    }

    private Object orderUpdate(JsonObject q) {
        JsonObject od = find("orders", "orderId", s(q, "orderId"));
        if (od == null) return fail("No such order");
        int cur = num(od, "orderStatus", 0), to = num(q, "orderStatus", 99);
        boolean allowed = to == -1 ? cur >= 0 && cur <= 2 : to == 5 ? cur == 3 || cur == 4 : to == 2 && (cur == 0 || cur == 1);
        if (!allowed) return fail("This order can't be changed that way");
        if (to == -1) {
            JsonObject b = find("users", "userId", s(od, "userId"));
            b.addProperty("balance", Double.parseDouble(money(b.get("balance").getAsDouble() + Double.parseDouble(s(od, "orderAmount")))));
            for (JsonElement e : od.getAsJsonArray("goodsList")) stock(e.getAsJsonObject(), 1);
        }
        od.addProperty("orderStatus", String.valueOf(to));
        return ok("msg", "Order updated");
    }

    private Object confirmList(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        if (!"2".equals(s(u, "userType"))) return fail("Only store managers review orders");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject od : newest(all("orders", "orderStatus", "1"), "addTime")) r.add(orderItem(od));
        return ok("list", ja(page(r, q, 0)));
    }

    private Object confirmAll(JsonObject u) {
        if (u == null) return relogin();
        if (!"2".equals(s(u, "userType"))) return fail("Only store managers review orders");
        List<JsonObject> l = all("orders", "orderStatus", "1");
        for (JsonObject od : l) od.addProperty("orderStatus", "2");
        return ok("msg", "Approved: " + l.size());
    }

    private Object express(JsonObject q) {
        JsonObject od = find("orders", "invoiceNo", s(q, "postid"));
        JsonArray data = new JsonArray();
        if (od == null || Integer.parseInt(s(od, "orderStatus")) < 4) return o("status", "201", "message", "No tracking information", "data", data);
        JsonObject a = od.has("address") ? od.getAsJsonObject("address") : new JsonObject();
        long t = od.get("addTime").getAsLong();
        String[] steps = {"Parcel " + s(od, "invoiceNo") + " collected by " + s(od, "shippingRealName"), "Departed the Yangon sorting centre",
                "Arrived at the " + s0(a, "city") + " delivery station", "Out for delivery",
                Integer.parseInt(s(od, "orderStatus")) >= 5 ? "Delivered, signed for by " + s0(a, "userName") : null};
        long[] at = {t + 3 * 3600000L, t + 12 * 3600000L, t + DAY + 4 * 3600000L, t + DAY + 9 * 3600000L, t + DAY + 14 * 3600000L};
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < steps.length; i++)
            if (steps[i] != null && at[i] <= System.currentTimeMillis()) data.add(o("time", f.format(new Date(at[i])), "context", steps[i]));
        JsonArray rev = new JsonArray();
        for (int i = data.size() - 1; i >= 0; i--) rev.add(data.get(i));
        return o("status", "200", "message", "ok", "com", s(od, "shippingCode"), "nu", s(od, "invoiceNo"), "data", rev);
    }

    private JsonObject defaultAddr(String uid) {
        for (JsonObject a : all("addresses", "userId", uid)) if ("1".equals(s(a, "defaultFlag"))) return a;
        return null;
    }

    private void makeDefault(JsonObject a) {
        for (JsonObject x : all("addresses", "userId", s(a, "userId"))) x.addProperty("defaultFlag", "0");
        a.addProperty("defaultFlag", "1");
    }

    private Object addrList(String method, JsonObject u, String sessionUser) {
        if (method.equals("GET")) {
            if (sessionUser == null) return relogin();
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject a : all("addresses", "userId", sessionUser))
                r.add(o("id", s(a, "deliveryId"), "deliveryUser", s0(a, "deliveryName"), "deliveryName", s0(a, "deliveryDetailAddress"),
                        "telephone", s0(a, "deliveryTelephone"), "mobile", s0(a, "deliveryTelephone"), "postCode", s0(a, "postCode"),
                        "defaultFlag", s(a, "defaultFlag")));
            return ok("list", ja(r), "code", "0");
        }
        if (u == null) return relogin();
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : all("addresses", "userId", s(u, "userId"))) r.add(addrItem(a));
        return ok("list", ja(r));
    }

    private Object addrSave(JsonObject q) {
        if (q.has("addrId")) {
            JsonObject a = find("addresses", "deliveryId", s(q, "addrId"));
            if (a == null) return fail("No such address");
            if (q.has("deliveryUser")) a.addProperty("deliveryName", s(q, "deliveryUser"));
            if (q.has("deliveryName")) a.addProperty("deliveryDetailAddress", s(q, "deliveryName"));
            if (q.has("mobile")) a.addProperty("deliveryTelephone", s(q, "mobile"));
            if ("1".equals(s(q, "defaultFlag"))) makeDefault(a);
            return ok("msg", "Default address set");
        }
        JsonObject u = user(q);
        if (u == null) return relogin();
        String id = s0(q, "deliveryId"), uid = s(u, "userId");
        boolean add = id.isEmpty() || id.equals("null");
        JsonObject a = add ? o("deliveryId", String.valueOf(++seq), "userId", uid, "defaultFlag", "0") : find("addresses", "deliveryId", id);
        if (a == null || !uid.equals(s(a, "userId"))) return fail("No such address");
        if (s0(q, "deliveryName").trim().isEmpty() || s0(q, "deliveryDetailAddress").trim().isEmpty() || s0(q, "deliveryTelephone").trim().isEmpty())
            return fail("Please fill in the name, address and phone");
        for (String k : new String[]{"deliveryName", "deliveryDetailAddress", "deliveryTelephone", "postCode",
                "deliveryProvinceId", "deliveryCityId", "deliveryDistId"}) if (q.has(k)) a.addProperty(k, s0(q, k));
        if (add) arr("addresses").add(a);
        if ("1".equals(s(q, "defaultFlag")) || defaultAddr(uid) == null) makeDefault(a);
        return ok("msg", "Saved", "obj", addrItem(a));
    }

    // The DELETE shape carries only the id (and the session cookie, if the client has one).
    private Object addrDel(String id, String uid) {
        JsonObject a = find("addresses", "deliveryId", id);
        if (a == null || (uid != null && !uid.equals(s(a, "userId")))) return fail("No such address");
        arr("addresses").remove(a);
        List<JsonObject> rest = all("addresses", "userId", s(a, "userId"));
        if ("1".equals(s(a, "defaultFlag")) && !rest.isEmpty()) makeDefault(rest.get(0));
        return ok("msg", "Deleted");
    }

    private Object addrDefault(JsonObject u) {
        if (u == null) return relogin();
        JsonObject a = defaultAddr(s(u, "userId"));
        return ok("obj", a == null ? null : addrItem(a));
    }

    private Object regionList(JsonObject q) {
        JsonArray l = new JsonArray();
        for (Map.Entry<String, String[]> e : regions.entrySet())
            if (e.getValue()[1].equals(s(q, "parentId"))) l.add(o("regionId", e.getKey(), "regionName", e.getValue()[0]));
        return ok("list", l);
    }

    private Object bonus(JsonObject u) {
        if (u == null) return o("success", "false", "msg", 0, "code", "1001");
        double t = 0;
        for (JsonObject f : all("flows", "userId", s(u, "userId"))) {
            JsonObject od = find("orders", "orderId", s(f, "orderId"));
            if (("5".equals(s(f, "flowType")) || "7".equals(s(f, "flowType"))) && "-1".equals(flowStatus(f))
                    && (od == null || !"-1".equals(s(od, "orderStatus")))) t += Double.parseDouble(s(f, "depositCount"));
        }
        return o("success", "true", "msg", Double.parseDouble(money(t)));
    }

    private Object flowList(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        String types = "," + ("1".equals(s(q, "type")) ? "1,2,6" : "2".equals(s(q, "type")) ? "5,7" : "3".equals(s(q, "type")) ? "3,4" : "1,2,3,4,5,6,7") + ",";
        String st = s0(q, "status");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject f : newest(all("flows", "userId", s(u, "userId")), "time")) {
            String fs = flowStatus(f);
            if (!types.contains("," + s(f, "flowType") + ",") || !within(f.get("time").getAsLong(), q)) continue;
            if (st.equals("1") && !fs.equals("1") || st.equals("-1") && fs.equals("1")) continue;
            JsonObject od = find("orders", "orderId", s(f, "orderId"));
            r.add(o("flowId", s(f, "flowId"), "flowType", s(f, "flowType"), "depositCount", s(f, "depositCount"), "orderId", s0(f, "orderId"),
                    "orderStatus", od != null ? s(od, "orderStatus") : s(f, "orderStatus"), "orderType", s0(f, "orderType"),
                    "remark", s0(f, "remark"), "time", f.get("time").getAsLong(), "status", fs));
        }
        return ok("list", ja(page(r, q, 0)));
    }

    private JsonObject collection(String uid, String goodsId) {
        for (JsonObject c : all("collections", "userId", uid)) if (s(c, "goodsId").equals(goodsId)) return c;
        return null;
    }

    private Object isCollect(JsonObject q) {
        JsonObject c = collection(s0(q, "userId"), s0(q, "goodsId"));
        return ok("obj", c == null ? null : o("goodsId", s(c, "goodsId"), "userId", s(c, "userId"), "time", c.get("time").getAsLong()));
    }

    private Object collect(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        String gid = s0(q, "goodsId");
        if (find("goods", "goodsId", gid) == null) return fail("No such goods");
        JsonObject c = collection(s(u, "userId"), gid);
        if ("0".equals(s(q, "status"))) {
            if (c != null) arr("collections").remove(c);
            return ok("msg", "Removed from favourites");
        }
        if (c == null) arr("collections").add(o("userId", s(u, "userId"), "goodsId", gid, "time", System.currentTimeMillis()));
        return ok("msg", "Added to favourites");
    }

    private Object collectList(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : newest(all("collections", "userId", s(u, "userId")), "time"))
            r.add(goodsItem(find("goods", "goodsId", s(c, "goodsId"))));
        return ok("list", ja(page(r, q, 0)));
    }

    private Object collectDel(JsonObject u, JsonObject q) {
        if (u == null) return relogin();
        int n = 0;
        for (String gid : s0(q, "attrIds").split(",")) {
            JsonObject c = collection(s(u, "userId"), gid.trim());
            if (c != null && arr("collections").remove(c)) n++;
        }
        return n > 0 ? ok("msg", "Removed: " + n) : fail("Nothing to remove");
    }

    // ---- pages and pictures

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private Object share(JsonObject q) {
        JsonObject g = find("goods", "goodsId", s(q, "goodsId"));
        if (g == null) return html("Not found", "<p>This item is no longer sold.</p>");
        JsonObject it = goodsItem(g);
        return html(s(g, "goodsName"), "<img src=\"" + s(it, "goodsThumb") + "\" width=\"200\"/><p>" + s(g, "desc")
                + "</p><p>From " + s(it, "userPrice") + " Ks</p>");
    }

    private byte[] png(String name) {
        name = name.substring(name.lastIndexOf("/img/") + 1).replaceFirst("^img/", "");
        byte[] b = pngs.get(name);
        if (b != null) return b;
        boolean wide = name.contains("banner");
        BufferedImage im = new BufferedImage(wide ? 640 : 200, wide ? 260 : 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < im.getHeight(); y++) for (int x = 0; x < im.getWidth(); x++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", bo);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        pngs.put(name, bo.toByteArray());
        return bo.toByteArray();
    }
}
