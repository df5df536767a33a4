// A stand-in for the app's backend, which can't be had: a small HTTP server that answers every
// goapi endpoint the app calls, computed from the catalogue and per-user state kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    /** video_url encoding shared with com.obvovan.base.utils.AESUtils. */
    static final String AES_KEY = "vurl-key-16bytes";
    static final String AES_IV = "vurl-iv-16-bytes";
    /** Prefix of the string AdToBuyRequest signs. */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";
    static final String CODE_VIDEO_REMOVE = "4001";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final int http;

        ApiError(String code, String msg) {
            this(code, msg, 200);
        }

        ApiError(String code, String msg, int http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    /** A store purchase already credited, kept by its purchase token. */
    private record Order(int userId, String productId) {
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Catalogue cat = Catalogue.load();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byUuid = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<Integer, Integer> searchHits = new HashMap<>();
    private int nextUserId = 10001;
    private int nextRecordId = 1;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private BackendServer(int port) throws IOException {
        for (Catalogue.Album a : cat.albums) {
            views.put(a.album_id, a.views);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            String method = ex.getRequestMethod();
            Map<String, Object> body;
            int status = 200;
            try {
                if (!path.startsWith("/goapi/")) {
                    throw new ApiError("404", "no such path: " + path, 404);
                }
                String route = path.substring("/goapi/".length()).replaceAll("/+$", "");
                boolean ping = route.equals("ping");
                if (!method.equals("POST") && !(ping && method.equals("GET"))) {
                    throw new ApiError("405", "method not allowed", 405);
                }
                JsonObject req = parseBody(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Object data;
                synchronized (this) {
                    data = dispatch(route, req, ex.getRequestHeaders(), imageBase(ex));
                }
                body = envelope("0", "ok", data);
            } catch (ApiError e) {
                status = e.http;
                body = envelope(e.code, e.getMessage(), null);
                if (status != 200) {
                    body.put("status", status);
                }
            } catch (RuntimeException e) {
                status = 500;
                body = map("code", "500", "status", 500, "msg", "server error: " + e, "time", String.valueOf(now()));
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject parseBody(String text) {
        try {
            JsonElement el = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (el.isJsonObject()) {
                return el.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new ApiError("400", "body must be a JSON object");
    }

    /** Image and video URLs point back at whatever host the client reached this server by. */
    private String imageBase(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
    }

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data, "time", String.valueOf(now()));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- request arguments ----

    private static int intArg(JsonObject o, String key, String alt) {
        JsonElement el = o.has(key) ? o.get(key) : alt == null ? null : o.get(alt);
        if (el == null || !el.isJsonPrimitive()) {
            throw new ApiError("400", "missing " + key);
        }
        try {
            return el.getAsInt();
        } catch (NumberFormatException e) {
            throw new ApiError("400", "bad " + key);
        }
    }

    private static int intOr(JsonObject o, String key, int def) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? intArg(o, key, null) : def;
    }

    private static String str(JsonObject o, String key) {
        JsonElement el = o.get(key);
        return el != null && el.isJsonPrimitive() ? el.getAsString() : "";
    }

    private static List<Integer> intList(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement el = o.get(key);
        if (el instanceof JsonArray arr) {
            for (JsonElement e : arr) {
                out.add(e.getAsInt());
            }
        } else if (el instanceof JsonPrimitive) {
            out.add(el.getAsInt());
        }
        return out;
    }

    /** {current_page, page_size} from the request's "page" object. */
    private static int[] pageArgs(JsonObject req, int defSize) {
        JsonObject p = req.has("page") && req.get("page").isJsonObject() ? req.getAsJsonObject("page") : new JsonObject();
        return new int[] {Math.max(1, intOr(p, "current_page", 1)), Math.min(100, Math.max(1, intOr(p, "page_size", defSize)))};
    }

    private static Map<String, Object> page(JsonObject req, List<?> all, int defSize, Map<String, Object> out) {
        int[] page = pageArgs(req, defSize);
        return slice(all, page[0], page[1], out);
    }

    private static Map<String, Object> slice(List<?> all, int current, int size, Map<String, Object> out) {
        int total = all.size();
        int from = (int) Math.min((long) (current - 1) * size, total);
        out.put("list", new ArrayList<>(all.subList(from, Math.min(from + size, total))));
        out.put("page", map("total", total, "current_page", current, "page_size", size,
                "page_count", (total + size - 1) / size));
        return out;
    }

    private static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000));
    }

    // ---- routing ----

    private Object dispatch(String route, JsonObject req, Headers headers, String base) {
        if (route.equals("ping")) {
            return map("pong", true, "users", byId.size());
        }
        if (route.equals("login")) {
            return login(req);
        }
        User u = byToken.get(headers.getFirst("token") == null ? "" : headers.getFirst("token"));
        if (u == null) {
            throw new ApiError("7001", "user status error: unknown or missing token");
        }
        u.expire(now());
        switch (route) {
            case "app/config": return appConfig(base);
            case "product/list": return cat.goods();
            case "user/info": return userInfo(u);
            case "user/settings": return settings(u, req);
            case "user/transfer_vip": return transferVip(u, req);
            case "index/list": return homeConfig(base);
            case "index/feeds": return page(req, infos(byViews(active()), base), 20, map("name", "Recommended for you"));
            case "plate/list": return plateList(req, base);
            case "album/label_list": return map("category", cat.labels.category, "year", cat.labels.year,
                    "drama_type", cat.labels.drama_type);
            case "album/list": return albumList(req, base);
            case "album/search": return search(req, base);
            case "album/hot_search_rank": return hotRank(base);
            case "album/every_watch": return everyWatch(req, base);
            case "album/info": return albumInfo(u, req, headers, base);
            case "album/check_can_unlock_episode": return checkCanUnlock(u, req);
            case "album/coin_unlock_episode": return coinUnlock(u, req, base);
            case "album/ad_unlock_episode": return adUnlock(u, req, base);
            case "album/add_view_history": return addViewHistory(u, req);
            case "album/add_view_complete": return addViewComplete(u, req);
            case "album/favorite": return favorite(u, req);
            case "album/cancel_favorite": return map("result", removeAlbums(req, u.favorites));
            case "album/view_history_list": return page(req, historyRows(u, u.history, base), 20, map());
            case "album/favorite_list": return page(req, historyRows(u, u.favorites, base), 20, map());
            case "album/del_view_history": return delViewHistory(u, req);
            case "user/coin_cost_list": return page(req, newestFirst(u.coinRecords), 20, map());
            case "user/subscribe_list": return page(req, newestFirst(u.subscribeRecords), 20, map());
            case "payment/check_google_order_status": return checkOrder(u, req);
            case "payment/order": return map("out_trade_no", "T" + u.id + "-" + nextRecordId++);
            default: throw new ApiError("404", "no such endpoint: " + route, 404);
        }
    }

    // ---- users and payments ----

    private Object login(JsonObject req) {
        String name = str(req, "login_name").trim();
        if (name.isEmpty()) {
            throw new ApiError("400", "missing login_name");
        }
        User u = byUuid.get(name);
        if (u == null) {
            u = new User(nextUserId++, name, UUID.randomUUID().toString().replace("-", ""), now());
            byUuid.put(name, u);
            byToken.put(u.token, u);
            byId.put(u.id, u);
        }
        u.expire(now());
        return map("token", u.token, "transfer_sync_vip", u.transferSynced || u.isVip() ? 1 : 2);
    }

    private Object userInfo(User u) {
        long left = u.identity == User.VIP ? Math.max(0, u.vipExpiry - now()) : 0;
        return map("user_id", u.id, "group_id", 0, "username", "user" + u.id, "nickname", "Guest " + u.id,
                "mobile", "", "avatar", "", "gender", 0, "birthday", "",
                "coin_balance", String.valueOf(u.coins), "score", 0, "isrz", 0, "pid", 0,
                "dtime", u.vipExpiry > 0 ? date(u.vipExpiry) : "", "stime", (int) u.vipStart,
                "token", u.token, "createtime", u.createTime, "vip_expiry_time", u.vipExpiry,
                "expires_in", (int) left, "user_uuid", u.uuid, "dqts", (int) ((left + 86399) / 86400),
                "user_identity", u.identity);
    }

    private Object settings(User u, JsonObject req) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            u.settings.put(e.getKey(), gson.fromJson(e.getValue(), Object.class));
        }
        return u.settings;
    }

    private static Map<String, Object> orderState(User u) {
        return map("user_identity", u.identity, "vip_expiry_time", u.vipExpiry, "coin_balance", String.valueOf(u.coins));
    }

    private Map<String, Object> record(String desc, int amount, int chargeType, String productName, String orderAmount) {
        return map("id", String.valueOf(nextRecordId++), "desc", desc, "amount", String.valueOf(amount),
                "charge_type", chargeType, "create_time", now(), "product_name", productName,
                "order_amount", orderAmount);
    }

    private Object checkOrder(User u, JsonObject req) {
        String token = str(req, "third_token");
        String productId = str(req, "third_product_id");
        if (token.isEmpty() || productId.isEmpty()) {
            throw new ApiError("400", "missing third_token or third_product_id");
        }
        JsonObject product = cat.product(productId);
        if (product == null) {
            throw new ApiError("5001", "unknown product: " + productId);
        }
        Order known = orders.get(token);
        if (known != null) {
            if (known.userId() != u.id || !known.productId().equals(productId)) {
                throw new ApiError("5002", "purchase token already used");
            }
            return orderState(u);
        }
        orders.put(token, new Order(u.id, productId));
        String name = product.get("name").getAsString();
        String price = product.get("price").getAsString();
        if (cat.isCoinProduct(product)) {
            int coins = product.get("coin_num").getAsInt();
            u.coins += coins;
            u.boughtCoins = true;
            u.coinRecords.add(record(name, coins, 1, name, price));
        } else {
            if (product.get("is_permanent").getAsBoolean()) {
                u.identity = User.PERMANENT;
            } else {
                long now = now();
                if (u.vipExpiry <= now) {
                    u.vipStart = now;
                }
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(Math.max(now, u.vipExpiry) * 1000);
                end.add(Calendar.MONTH, product.get("vip_months").getAsInt());
                u.vipExpiry = end.getTimeInMillis() / 1000;
                u.identity = u.identity == User.PERMANENT ? User.PERMANENT : User.VIP;
            }
            u.subscribeRecords.add(record(name, 0, 0, name, price));
        }
        return orderState(u);
    }

    /** Moves a VIP purchase recorded for another user (same store token and product) to this user. */
    private Object transferVip(User u, JsonObject req) {
        int moved = 0;
        String[][] pairs = {{str(req, "subscribe_token"), str(req, "subscribe_product_id")},
                {str(req, "permanent_token"), str(req, "permanent_product_id")}};
        for (String[] pair : pairs) {
            Order order = orders.get(pair[0]);
            JsonObject product = cat.product(pair[1]);
            if (order == null || product == null || !order.productId().equals(pair[1]) || order.userId() == u.id
                    || cat.isCoinProduct(product)) {
                continue;
            }
            User from = byId.get(order.userId());
            from.expire(now());
            if (product.get("is_permanent").getAsBoolean()) {
                if (from.identity == User.PERMANENT) {
                    from.identity = from.vipExpiry > now() ? User.VIP : User.NORMAL;
                }
                u.identity = User.PERMANENT;
            } else {
                if (from.vipExpiry > u.vipExpiry) {
                    u.vipStart = from.vipStart;
                    u.vipExpiry = from.vipExpiry;
                }
                if (u.identity != User.PERMANENT && u.vipExpiry > now()) {
                    u.identity = User.VIP;
                }
                from.vipExpiry = 0;
                from.vipStart = 0;
                if (from.identity == User.VIP) {
                    from.identity = User.NORMAL;
                }
            }
            orders.put(pair[0], new Order(u.id, pair[1]));
            moved++;
        }
        u.transferSynced = true;
        Map<String, Object> out = orderState(u);
        out.put("transferred", moved);
        return out;
    }

    // ---- catalogue views ----

    private List<Catalogue.Album> active() {
        return cat.albums.stream().filter(a -> !a.removed()).collect(Collectors.toCollection(ArrayList::new));
    }

    private List<Catalogue.Album> byViews(List<Catalogue.Album> list) {
        list.sort(Comparator.comparingInt((Catalogue.Album a) -> views.get(a.album_id)).reversed());
        return list;
    }

    private List<Map<String, Object>> infos(List<Catalogue.Album> list, String base) {
        return list.stream().map(a -> cat.videoInfo(a, base)).collect(Collectors.toList());
    }

    private List<Catalogue.Album> plateAlbums(Catalogue.Plate p) {
        return Arrays.stream(p.album_ids).mapToObj(cat::album).filter(a -> a != null && !a.removed())
                .collect(Collectors.toList());
    }

    private Object appConfig(String base) {
        JsonObject config = cat.config.deepCopy();
        if (config.has("poster") && config.get("poster").isJsonObject()) {
            JsonObject poster = config.getAsJsonObject("poster");
            poster.addProperty("image", base + poster.get("image").getAsString());
        }
        return config;
    }

    private Object homeConfig(String base) {
        List<Map<String, Object>> plates = new ArrayList<>();
        for (Catalogue.Plate p : cat.plates) {
            List<Catalogue.Album> albums = plateAlbums(p);
            plates.add(map("plate_id", p.plate_id, "name", p.name, "style", p.style, "total", albums.size(),
                    "items", infos(albums.subList(0, Math.min(6, albums.size())), base)));
        }
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : cat.banners) {
            JsonObject copy = b.deepCopy();
            copy.addProperty("image", base + b.get("image").getAsString());
            banners.add(copy);
        }
        return map("plates", plates, "banners", banners);
    }

    /** "Change batch": a page past the end wraps round to the plate's first pages. */
    private Object plateList(JsonObject req, String base) {
        int plateId = intArg(req, "plate_id", null);
        Catalogue.Plate plate = cat.plate(plateId);
        if (plate == null) {
            throw new ApiError("4004", "no such plate: " + plateId);
        }
        List<Map<String, Object>> all = infos(plateAlbums(plate), base);
        int[] page = pageArgs(req, 6);
        int pages = Math.max(1, (all.size() + page[1] - 1) / page[1]);
        return slice(all, (page[0] - 1) % pages + 1, page[1], map("name", plate.name));
    }

    private Object albumList(JsonObject req, String base) {
        List<Catalogue.Album> list = active();
        if (req.has("drama_type_id")) {
            int id = intArg(req, "drama_type_id", null);
            list.removeIf(a -> a.drama_type_id != id);
        }
        if (req.has("category_id")) {
            int id = intArg(req, "category_id", null);
            list.removeIf(a -> Arrays.stream(a.category_ids).noneMatch(c -> c == id));
        }
        if (req.has("year_id")) {
            int id = intArg(req, "year_id", null);
            list.removeIf(a -> a.year_id != id);
        }
        int sort = intOr(req, "sort_type", 0);
        if (sort == 1) {
            byViews(list);
        } else if (sort == 3) {
            list.sort(Comparator.comparing((Catalogue.Album a) -> a.update_time).reversed());
        }
        return page(req, infos(list, base), 30, map("popular_search", popular(6, base, a -> true)));
    }

    private Object search(JsonObject req, String base) {
        String keyword = str(req, "keyword").trim().toLowerCase(Locale.ROOT);
        List<Catalogue.Album> found = active();
        found.removeIf(a -> keyword.isEmpty() || !a.album_name.toLowerCase(Locale.ROOT).contains(keyword));
        found.forEach(a -> searchHits.merge(a.album_id, 1, Integer::sum));
        return page(req, infos(found, base), 30, map("popular_search", popular(6, base, a -> true)));
    }

    private List<Map<String, Object>> popular(int limit, String base, Predicate<Catalogue.Album> keep) {
        List<Catalogue.Album> list = byViews(active());
        list.removeIf(keep.negate());
        return infos(list.subList(0, Math.min(limit, list.size())), base);
    }

    private Object hotRank(String base) {
        List<Catalogue.Album> list = byViews(active());
        list.sort(Comparator.comparingInt((Catalogue.Album a) -> searchHits.getOrDefault(a.album_id, 0)).reversed());
        return infos(list.subList(0, Math.min(10, list.size())), base);
    }

    private Object everyWatch(JsonObject req, String base) {
        int exclude = intOr(req, "album_id", 0);
        return popular(6, base, a -> a.album_id != exclude);
    }

    // ---- album detail and unlocking ----

    private Catalogue.Album albumArg(JsonObject req) {
        int id = intArg(req, "album_id", "vid");
        Catalogue.Album a = cat.album(id);
        if (a == null) {
            throw new ApiError("4004", "no such album: " + id);
        }
        if (a.removed()) {
            throw new ApiError(CODE_VIDEO_REMOVE, "this album has been removed");
        }
        return a;
    }

    private static int episodeArg(JsonObject req, Catalogue.Album a) {
        int id = intArg(req, "episode_id", "mid");
        int index = a.indexOf(id);
        if (index == 0) {
            throw new ApiError("4004", "no such episode: " + id);
        }
        return index;
    }

    private static boolean open(User u, Catalogue.Album a, int index) {
        return !a.charged(index) || u.isVip() || u.unlocked.contains(a.episodeId(index));
    }

    /** Index of the first episode still locked for this user, or 0 if none is. */
    private static int firstLocked(User u, Catalogue.Album a) {
        return IntStream.rangeClosed(1, a.episode_count).filter(i -> !open(u, a, i)).findFirst().orElse(0);
    }

    private static String episodeName(int index) {
        return "EP " + index;
    }

    private static String videoUrl(String base, Catalogue.Album a, int index) {
        return encrypt(base + "video/" + a.album_id + "/" + index + ".mp4");
    }

    private Object albumInfo(User u, JsonObject req, Headers headers, String base) {
        Catalogue.Album a = albumArg(req);
        if (a.plan_b_hidden && "1".equals(headers.getFirst("isexamine"))) {
            throw new ApiError("1000", "album not available on this side");
        }
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (int i = 1; i <= a.episode_count; i++) {
            boolean charged = a.charged(i);
            boolean open = open(u, a, i);
            episodes.add(map("episode_id", a.episodeId(i), "episode_name", episodeName(i),
                    "video_url", open ? videoUrl(base, a, i) : "", "cover", cat.cover(a, base),
                    "charge_type", charged ? 2 : 1, "user_vip_unlock", charged && u.isVip(),
                    "user_pay_unlock", u.unlocked.contains(a.episodeId(i)),
                    "is_first_charge", !open && !u.boughtCoins,
                    "charge_price", String.valueOf(charged ? a.charge_price : 0)));
        }
        return map("album_id", a.album_id, "album_name", a.album_name, "album_type", a.album_type,
                "cover", cat.cover(a, base), "story_intro", a.story_intro,
                "year", Catalogue.labelName(cat.labels.year, a.year_id),
                "drama_type", Catalogue.labelName(cat.labels.drama_type, a.drama_type_id),
                "is_favorite", u.favorites.containsKey(a.album_id), "category", cat.categories(a),
                "cast_crew_list", a.cast_crew_list, "episode_list", episodes);
    }

    /** result 0: the episode may be played or unlocked now; 1: earlier episodes are still locked. */
    private Object checkCanUnlock(User u, JsonObject req) {
        Catalogue.Album a = albumArg(req);
        int index = episodeArg(req, a);
        int first = firstLocked(u, a);
        return map("result", open(u, a, index) || first == index ? 0 : 1);
    }

    private Object unlocked(Catalogue.Album a, int index, String base) {
        return map("id", String.valueOf(a.episodeId(index)), "name", episodeName(index),
                "video_url", videoUrl(base, a, index));
    }

    private Object coinUnlock(User u, JsonObject req, String base) {
        Catalogue.Album a = albumArg(req);
        int index = episodeArg(req, a);
        if (open(u, a, index)) {
            return unlocked(a, index, base);
        }
        if (firstLocked(u, a) != index) {
            throw new ApiError("3002", "unlock the earlier episodes first");
        }
        if (u.coins < a.charge_price) {
            throw new ApiError("3001", "not enough coins: " + u.coins + " < " + a.charge_price);
        }
        u.coins -= a.charge_price;
        u.unlocked.add(a.episodeId(index));
        u.coinRecords.add(record(a.album_name + " " + episodeName(index), a.charge_price, 2, "", ""));
        return unlocked(a, index, base);
    }

    private Object adUnlock(User u, JsonObject req, String base) {
        Catalogue.Album a = albumArg(req);
        int index = episodeArg(req, a);
        String signed = SIGN_SALT + "_" + u.id + "_" + str(req, "timestamp") + "_" + a.album_id + "_"
                + a.episodeId(index);
        if (str(req, "timestamp").isEmpty() || !md5(signed).equals(str(req, "sign"))) {
            throw new ApiError("3003", "bad sign");
        }
        if (a.charged(index)) {
            u.unlocked.add(a.episodeId(index));
        }
        return unlocked(a, index, base);
    }

    // ---- history and favourites ----

    private Object addViewHistory(User u, JsonObject req) {
        Catalogue.Album a = albumArg(req);
        int index = episodeArg(req, a);
        User.Seen old = u.history.remove(a.album_id);
        u.history.put(a.album_id, new User.Seen(old == null ? nextRecordId++ : old.id(), now(), a.episodeId(index)));
        views.merge(a.album_id, 1, Integer::sum);
        return map("album_id", a.album_id, "episode_id", a.episodeId(index), "views", views.get(a.album_id));
    }

    private Object addViewComplete(User u, JsonObject req) {
        Catalogue.Album a = albumArg(req);
        int index = episodeArg(req, a);
        u.completed.add(a.episodeId(index));
        long done = u.completed.stream().filter(e -> a.indexOf(e) > 0).count();
        return map("album_id", a.album_id, "episode_id", a.episodeId(index), "completed_episodes", done);
    }

    private Object favorite(User u, JsonObject req) {
        Catalogue.Album a = albumArg(req);
        u.favorites.putIfAbsent(a.album_id, new User.Seen(nextRecordId++, now(), 0));
        return map("album_id", a.album_id, "is_favorite", true);
    }

    /** Removes the albums named by album_ids (or album_id); returns how many were there. */
    private static long removeAlbums(JsonObject req, Map<Integer, User.Seen> from) {
        return intList(req, req.has("album_ids") ? "album_ids" : "album_id").stream()
                .filter(id -> from.remove(id) != null).count();
    }

    private List<Map<String, Object>> historyRows(User u, Map<Integer, User.Seen> source, String base) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, User.Seen> e : source.entrySet()) {
            Catalogue.Album a = cat.album(e.getKey());
            Map<String, Object> row = map("id", e.getValue().id(), "create_time", date(e.getValue().time()),
                    "album_info", cat.videoInfo(a, base));
            User.Seen last = u.history.get(a.album_id);
            if (last != null) {
                row.put("last_watch_episode", map("episode_id", last.episodeId(),
                        "episode_name", episodeName(a.indexOf(last.episodeId())),
                        "episode_index", a.indexOf(last.episodeId())));
            }
            rows.add(row);
        }
        Collections.reverse(rows);
        return rows;
    }

    /** The app parses this answer's data as a NetResponse of its own, so it gets a nested envelope. */
    private Object delViewHistory(User u, JsonObject req) {
        long removed = u.history.size();
        if (req.has("album_ids") || req.has("album_id")) {
            removed = removeAlbums(req, u.history);
        } else {
            u.history.clear();
        }
        return envelope("0", "ok", map("result", removed));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        Collections.reverse(out);
        return out;
    }

    // ---- encodings ----

    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
