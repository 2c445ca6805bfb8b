/*
 * Stand-in for the SDK's backend servers (CDN list, user centre, settings, analytics rules and
 * tracking, shop, Google-pay orders and verification, pre-register rewards, questionnaire), which
 * can't be had here. One small HTTP server on the loopback, JDK HttpServer + Gson, all state in
 * memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_CLIENT_ID = "soldador-demo-client";
    public static final String DEFAULT_CLIENT_SECRET = "soldador-demo-secret";

    private static final String ISS = "https://accounts.issuer.example";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    private static final String ALNUM = "abcdefghijkmnpqrstuvwxyz23456789";
    private static final Gson GSON = new Gson();

    // ---------------------------------------------------------------- lifecycle

    private static BackendServer running;

    /** Starts the server on 127.0.0.1:port (0 = any free port); a second call returns the running one. */
    public static synchronized BackendServer start(int port, String clientId, String clientSecret) throws IOException {
        if (running == null) {
            BackendServer s = new BackendServer(clientId, clientSecret);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::exchange);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.start();
            running = s;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdown();
            running = null;
        }
    }

    /** Arguments: [port] [client_id] [client_secret]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer s = start(port, args.length > 1 ? args[1] : DEFAULT_CLIENT_ID,
                args.length > 2 ? args[2] : DEFAULT_CLIENT_SECRET);
        System.out.println("[backend] listening on " + s.baseUrl() + " (CDN list: " + s.baseUrl() + "cdn)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- state

    private HttpServer http;
    private ExecutorService pool;
    private final String clientId;
    private final String clientSecret;
    private final byte[] signKey = new byte[32];
    private final SecureRandom random = new SecureRandom();

    private long clientTokenSeconds = 3L * 365 * 24 * 3600;
    private long accessTokenSeconds = 30L * 24 * 3600;
    private long refreshTokenSeconds = 90L * 24 * 3600;

    private long nextUserId = 10000001;
    private long nextOrderId = 1;
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> usersByFacebookId = new HashMap<>();
    private final List<Map<String, String>> outbox = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> rewards = new HashMap<>();

    private final Map<String, JsonObject> settings = new LinkedHashMap<>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    private String rules;
    private final String questionnaireTitle = "Player survey";
    private boolean questionnaireEnabled = true;

    static final class User {
        String userId, username, email, source, fbId, salt, hash;
        boolean upgraded;
    }

    static final class Order {
        String orderId, userId, sku, status = "created", purchaseToken;
    }

    private BackendServer(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        random.nextBytes(signKey);
        // Default settings; "{base}" becomes this server's base URL when served.
        putSetting("android_shoppe_type", "{\"googlepay\":\"gp_shop_1\"}", true);
        putSetting("sdk_log", "", true);
        putSetting("realname_app_key", "local-questionnaire-key", true);
        putSetting("sdk_logo", "{base}static/logo.png", true);
        putSetting("sdk_protocol_terms", "{base}static/terms.html", true);
        putSetting("facebook_home_url", "{base}static/fanpage.html", true);
        putSetting("appsflyer_key", "local-appsflyer-dev-key", true);
        addVariant("gp_shop_1", "v_gem60", "gem60", "60 Gems", "com.dradatra.tgswm.gp.gem60", "USD", 99, 60);
        addVariant("gp_shop_1", "v_gem300", "gem300", "300 Gems", "com.dradatra.tgswm.gp.gem300", "USD", 499, 300);
        addVariant("gp_shop_1", "v_gem980", "gem980", "980 Gems", "com.dradatra.tgswm.gp.gem980", "USD", 1499, 980);
        rules = "{\"APPSFLYER\":["
                + "{\"event\":\"Register\",\"result\":\"Y\",\"condition\":[]},"
                + "{\"event\":\"LoginGame\",\"result\":\"Y\",\"condition\":[]},"
                + "{\"event\":\"FirstPurchase\",\"result\":\"Y\",\"condition\":[]},"
                + "{\"event\":\"GameLevelChangedEvent\",\"result\":\"Y\",\"condition\":"
                + "[{\"k\":\"lvl\",\"v\":[{\"lvl\":\"LV10\"},{\"lvl\":\"LV20\"}]}]}],"
                + "\"FIREBASE\":["
                + "{\"event\":\"Register\",\"result\":\"Y\",\"condition\":[]},"
                + "{\"event\":\"LoginGame\",\"result\":\"Y\",\"condition\":[]},"
                + "{\"event\":\"PurchaseEvent\",\"result\":\"Y\",\"condition\":[]}]}";
    }

    // ---------------------------------------------------------------- editing and reading state (tests)

    private int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public synchronized void putSetting(String key, String value, boolean enabled) {
        settings.put(key, obj("item_key", key, "item_value", value, "enabled", enabled));
    }

    private synchronized void addVariant(String shoppeId, String variantId, String productId, String productName,
                                         String channelProductId, String currency, int price, int quantity) {
        shops.computeIfAbsent(shoppeId, k -> new JsonObject()).add(variantId, obj("variant_id", variantId,
                "product_id", productId, "product_name", productName, "channel_product_id", channelProductId,
                "currency", currency, "price", price, "quantity", quantity));
    }

    /** The analytics channel rules, {"APPSFLYER":[...],"FIREBASE":[...]}. */
    public synchronized void setRules(String json) { rules = json; }

    public synchronized void setQuestionnaireEnabled(boolean enabled) {
        questionnaireEnabled = enabled;
    }

    /** Lifetimes in seconds of the user access tokens and refresh tokens issued from now on. */
    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        accessTokenSeconds = accessSeconds;
        refreshTokenSeconds = refreshSeconds;
    }

    public synchronized List<Map<String, String>> outbox() { return new ArrayList<>(outbox); }

    public synchronized List<JsonObject> events() { return new ArrayList<>(events); }

    /** order id -> status ("created" or "delivered"). */
    public synchronized Map<String, String> orders() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Order o : orders.values()) m.put(o.orderId, o.status);
        return m;
    }

    // ---------------------------------------------------------------- router

    interface Handler { Reply handle(Req r) throws Exception; }

    private Map<String, Handler> routes;

    private Map<String, Handler> routes() {
        Map<String, Handler> m = new HashMap<>();
        m.put("GET cdn", this::cdn);
        m.put("GET usercenter/oauth/token", this::token);
        m.put("POST usercenter/oauth/token", this::token);
        m.put("GET usercenter/oauth/check_token", this::checkToken);
        m.put("GET usercenter/user/me", this::me);
        m.put("POST usercenter/user/registration/email", this::registerEmail);
        m.put("POST usercenter/user/password", this::changePassword);
        m.put("POST usercenter/user/password/forgetbyemail", this::forgetByEmail);
        m.put("POST usercenter/user/account/upgradebyemail", this::upgradeByEmail);
        m.put("POST usercenter/registration", this::registerVisitor);
        m.put("POST usercenter/auth/token4visitor", this::token4visitor);
        m.put("POST usercenter/auth/token4facebook", this::token4facebook);
        m.put("GET sdksettings/sdksettings/*", this::sdkSettings);
        m.put("GET mta-track/rules", this::mtaRules);
        m.put("POST mta-track/track", this::mtaTrack);
        m.put("GET shopcenter/variants", this::variants);
        m.put("POST googlepay/checkout", this::googleCheckout);
        m.put("POST googlepay/callback", this::googleCallback);
        m.put("POST googlepay/preregister_rewards", this::preRegisterRewards);
        m.put("GET questionnairecenter/questionnaire/status", this::questionnaireStatus);
        m.put("GET questionnairecenter/questionnaire/content", this::questionnaireContent);
        m.put("GET static/logo.png", this::logo);
        m.put("GET static/terms.html", r -> html(200, page("User agreement",
                "<p>By playing you accept these terms of use and the privacy policy of this game.</p>")));
        m.put("GET static/fanpage.html", r -> html(200, page("Fan page",
                "<p>News, events and gifts for players of this game.</p>")));
        return m;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                if (routes == null) routes = routes();
                Handler h = routes.get(r.method + " " + r.path);
                if (h == null) {
                    int slash = r.path.lastIndexOf('/');
                    h = slash > 0 ? routes.get(r.method + " " + r.path.substring(0, slash) + "/*") : null;
                }
                reply = h != null ? h.handle(r) : json(404, error("not_found", "no such endpoint: " + r.method + " /" + r.path));
            }
        } catch (Exception e) {
            reply = json(500, error("server_error", String.valueOf(e)));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.code()
                + (reply.code() >= 400 && reply.body() != null ? " " + new String(reply.body(), StandardCharsets.UTF_8) : ""));
        if (reply.body() == null) {
            ex.sendResponseHeaders(reply.code(), -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.code(), reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- CDN

    /** S1: the CDN list; every entry points back at this server (base URL from the Host header). */
    private Reply cdn(Req r) {
        JsonArray a = new JsonArray();
        a.add(obj("url", r.base(), "log_url", r.base(), "realname_url", r.base()));
        return json(200, a);
    }

    // ---------------------------------------------------------------- OAuth

    /** GET or POST usercenter/oauth/token: client_credentials, password and refresh_token grants; a password only in a form body. */
    private Reply token(Req r) throws Exception {
        String grant = r.p("grant_type");
        if ("refresh_token".equals(grant)) {
            // Never a 401 here: the client's 401 interceptor would refresh again on its own refresh call.
            JsonObject c = ours(r.p("refresh_token"));
            if (c == null || !c.has("ati") || expired(c)) return json(400, error("invalid_grant", "invalid refresh token"));
            return json(200, tokens(usersById.get(str(c, "sub")), r, false));
        }
        if (badClient(r)) return badClientReply();
        if ("client_credentials".equals(grant)) {
            JsonObject claims = obj("iss", ISS, "aud", clientId, "iat", now(), "exp", now() + clientTokenSeconds,
                    "nonce", randomString(16), "version", 1, "ttg", ttg(r));
            return json(200, obj("access_token", sign(claims), "token_type", "bearer", "expires_in", clientTokenSeconds));
        }
        if ("password".equals(grant)) {
            if (r.query.containsKey("password")) return json(400, error("invalid_request", "password in the request URI"));
            String username = r.p("username"), password = r.p("password");
            if (username == null || password == null) return json(400, errors(1000, "username", "username and password are required"));
            User u = usersByName.get(username.toLowerCase());
            if (u == null) return json(400, errors(1001, "username", "account not found"));
            if (!checkPassword(u, password)) return json(400, errors(1002, "password", "wrong password"));
            if ("visitor".equals(u.source) && !u.upgraded) {
                return json(400, errors(1007, "username", "visitor account, log in as visitor"));
            }
            return json(200, tokens(u, r, false));
        }
        return json(400, error("unsupported_grant_type", "grant_type " + grant));
    }

    /** GET usercenter/oauth/check_token?token=: an access token active, or the reason ("expired", "disabled"). */
    private Reply checkToken(Req r) {
        String token = r.p("token");
        if (token == null) return json(400, error("invalid_request", "token is required"));
        JsonObject c = ours(token);
        if (c == null || c.has("ati")) return json(200, obj("active", false, "reason", "disabled"));
        return json(200, obj("active", !expired(c), "reason", expired(c) ? "expired" : null, "client_id", str(c, "aud"),
                "exp", c.get("exp").getAsLong(), "sub", str(c, "sub"), "user_name", str(c, "username")));
    }

    // ---------------------------------------------------------------- accounts

    /** GET usercenter/user/me (user token). */
    private Reply me(Req r) {
        User u = authUser(r);
        if (u == null) return unauthorized();
        return json(200, obj("user_id", u.userId, "username", u.username, "user_source", u.source,
                "upgraded", u.upgraded, "mobile_bound", false, "real_name_authenticated", false));
    }

    /** POST usercenter/user/registration/email (app token) {email, password} -> 201. */
    private Reply registerEmail(Req r) throws Exception {
        if (!authApp(r)) return unauthorized();
        String email = r.p("email"), password = r.p("password");
        Reply bad = checkNewAccount(email, password);
        if (bad != null) return bad;
        User u = newUser("soldador", email.toLowerCase());
        u.email = email.toLowerCase();
        u.upgraded = true;
        setPassword(u, password);
        return json(201, obj("user_id", u.userId, "username", u.username, "password", password, "user_source", u.source));
    }

    /** POST usercenter/user/password (user token) {current_password, password} -> 204. */
    private Reply changePassword(Req r) throws Exception {
        User u = authUser(r);
        if (u == null) return unauthorized();
        String current = r.p("current_password"), password = r.p("password");
        if (current == null || !checkPassword(u, current)) return json(400, errors(1008, "current_password", "current password is wrong"));
        if (password == null || !PASSWORD.matcher(password).matches()) return json(400, errors(1005, "password", "password must be 6-20 letters or digits"));
        setPassword(u, password);
        return noContent();
    }

    /** POST usercenter/user/password/forgetbyemail (app token) {email} -> 204; the reset mail goes to the outbox. */
    private Reply forgetByEmail(Req r) {
        if (!authApp(r)) return unauthorized();
        String email = r.p("email");
        if (email == null || !EMAIL.matcher(email).matches()) return json(400, errors(1004, "email", "invalid email"));
        User u = usersByName.get(email.toLowerCase());
        if (u == null || u.email == null) return json(400, errors(1001, "email", "no account with this email"));
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("to", u.email);
        mail.put("subject", "Reset your password");
        mail.put("body", "Hello " + u.username + ",\na new password was asked for this account.\n");
        outbox.add(mail);
        return noContent();
    }

    /** POST usercenter/user/account/upgradebyemail (user token) {email, password} -> 200 {username, password}. */
    private Reply upgradeByEmail(Req r) throws Exception {
        User u = authUser(r);
        if (u == null) return unauthorized();
        if (u.upgraded) return json(400, errors(1009, "username", "account already upgraded"));
        String email = r.p("email"), password = r.p("password");
        Reply bad = checkNewAccount(email, password);
        if (bad != null) return bad;
        if (u.username != null) usersByName.remove(u.username.toLowerCase());
        u.username = email.toLowerCase();
        u.email = u.username;
        u.upgraded = true;
        setPassword(u, password);
        usersByName.put(u.username, u);
        return json(200, obj("user_id", u.userId, "username", u.username, "password", password, "user_source", u.source));
    }

    /** POST usercenter/registration (app token, no body) -> 201 {vs_user_name, vs_password, user_id}. */
    private Reply registerVisitor(Req r) throws Exception {
        if (!authApp(r)) return unauthorized();
        String name;
        do {
            name = "vs" + (10000000 + random.nextInt(90000000));
        } while (usersByName.containsKey(name));
        String password = randomString(8);
        User u = newUser("visitor", name);
        setPassword(u, password);
        return json(201, obj("vs_user_name", name, "vs_password", password, "user_id", u.userId, "user_source", u.source));
    }

    /** POST usercenter/auth/token4visitor {client_id, client_secret, username, password} -> 200 tokens. */
    private Reply token4visitor(Req r) throws Exception {
        if (badClient(r)) return badClientReply();
        String username = r.p("username"), password = r.p("password");
        User u = username == null ? null : usersByName.get(username.toLowerCase());
        if (u == null || !"visitor".equals(u.source)) return json(400, errors(1001, "username", "visitor account not found"));
        if (password == null || !checkPassword(u, password)) return json(400, errors(1002, "password", "wrong password"));
        return json(200, tokens(u, r, false));
    }

    /**
     * POST usercenter/auth/token4facebook {access_token, fb_user_id, extra, client_id, client_secret}: the Facebook
     * sign-in stand-in issues the tokens, so any non-empty token is taken and mapped to its Facebook user.
     */
    private Reply token4facebook(Req r) throws Exception {
        if (badClient(r)) return badClientReply();
        String fbToken = r.p("access_token");
        if (fbToken == null) return json(400, errors(1000, "access_token", "facebook access token is required"));
        String fbId = r.p("fb_user_id");
        if (fbId == null) return json(400, error("invalid_request", "fb_user_id is required"));
        User u = usersByFacebookId.get(fbId);
        boolean registered = u == null;
        if (registered) {
            u = newUser("facebook", null);
            u.username = fbId;
            u.fbId = fbId;
            usersByFacebookId.put(fbId, u);
        }
        return json(200, tokens(u, r, registered));
    }

    // ---------------------------------------------------------------- settings, analytics

    /** GET sdksettings/sdksettings/{channel} (app token) -> {"items":[...]}. */
    private Reply sdkSettings(Req r) {
        if (!authApp(r)) return unauthorized();
        JsonArray items = new JsonArray();
        for (JsonObject item : settings.values()) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("item_value", str(item, "item_value").replace("{base}", r.base()));
            items.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return json(200, out);
    }

    /** GET mta-track/rules?os=android (app token) -> {"APPSFLYER":[...],"FIREBASE":[...]}. */
    private Reply mtaRules(Req r) {
        if (!authApp(r)) return unauthorized();
        if (!"android".equals(r.p("os"))) return json(400, error("invalid_request", "os must be android"));
        return json(200, JsonParser.parseString(rules));
    }

    /** POST mta-track/track: a JSON array of events; stored, answered with 204. */
    private Reply mtaTrack(Req r) {
        JsonElement body;
        try {
            body = JsonParser.parseString(r.body);
        } catch (Exception e) {
            body = null;
        }
        if (body == null || !body.isJsonArray()) return json(400, error("invalid_request", "body must be a JSON array of events"));
        for (JsonElement e : body.getAsJsonArray()) {
            if (!e.isJsonObject()) return json(400, error("invalid_request", "every event must be a JSON object"));
        }
        for (JsonElement e : body.getAsJsonArray()) events.add(e.getAsJsonObject());
        return noContent();
    }

    // ---------------------------------------------------------------- shop and Google pay

    /** GET shopcenter/variants?ids=<shop id[,shop id]> (app token) -> {shoppe_id, items:[ProductVariant]}. */
    private Reply variants(Req r) {
        if (!authApp(r)) return unauthorized();
        String ids = r.p("ids");
        if (ids == null) return json(400, error("invalid_request", "ids is required"));
        for (String id : ids.split(",")) {
            JsonObject shop = shops.get(id.trim());
            if (shop == null) continue;
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> v : shop.entrySet()) items.add(v.getValue());
            return json(200, obj("shoppe_id", id.trim(), "items", items));
        }
        return json(404, error("not_found", "no shop " + ids));
    }

    /** POST googlepay/checkout (user token) {shoppe_id, developer_payload, items:[...]} -> 200 {order_id}. */
    private Reply googleCheckout(Req r) {
        User u = authUser(r);
        if (u == null) return unauthorized();
        if (r.json == null || !r.json.has("items") || !r.json.get("items").isJsonArray()
                || r.json.getAsJsonArray("items").size() == 0) {
            return json(400, errors(1000, "items", "order items are required"));
        }
        String shoppeId = r.p("shoppe_id");
        JsonObject shop = shoppeId == null ? null : shops.get(shoppeId);
        if (shoppeId != null && shop == null) return json(400, errors(1000, "shoppe_id", "no shop " + shoppeId));
        JsonObject item = r.json.getAsJsonArray("items").get(0).getAsJsonObject();
        for (String field : new String[]{"product_id", "currency", "price"}) {
            if (str(item, field) == null) return json(400, errors(1000, field, field + " is required"));
        }
        String sku = null;
        String variantId = str(item, "variant_id");
        // A v2 pay names no shop variant (its variant id is the game's product id): only a known
        // variant is checked against the shop.
        if (shop != null && variantId != null && shop.has(variantId)) {
            JsonObject v = shop.getAsJsonObject(variantId);
            if (!str(v, "product_id").equals(str(item, "product_id"))
                    || !str(v, "currency").equals(str(item, "currency"))
                    || v.get("price").getAsInt() != item.get("price").getAsInt()) {
                return json(400, errors(1000, "variant_id", "item does not match the shop's variant"));
            }
            sku = str(v, "channel_product_id");
        }
        Order o = new Order();
        o.orderId = "GP" + System.currentTimeMillis() + String.format("%04d", nextOrderId++);
        o.userId = u.userId;
        o.sku = sku;
        orders.put(o.orderId, o);
        return json(200, obj("order_id", o.orderId));
    }

    /** POST googlepay/callback (user token) {order_id, gg_*}: checks the purchase against the order, delivers -> 202. */
    private Reply googleCallback(Req r) {
        User u = authUser(r);
        if (u == null) return unauthorized();
        Order o = r.p("order_id") == null ? null : orders.get(r.p("order_id"));
        if (o == null || !o.userId.equals(u.userId)) return json(404, errors(1000, "order_id", "no such order"));
        String sku = r.p("gg_product_id"), token = r.p("gg_purchase_token"), googleOrder = r.p("gg_order_id");
        if (sku == null || token == null) return json(400, errors(1000, "gg_purchase_token", "purchase product and token are required"));
        if (!"1".equals(r.p("gg_purchase_state"))) return json(400, errors(1000, "gg_purchase_state", "purchase is not completed"));
        if (o.sku != null && !o.sku.equals(sku)) return json(400, errors(1000, "gg_product_id", "purchase is for another product"));
        Reply bad = checkPurchaseData(r, sku, token, googleOrder);
        if (bad != null) return bad;
        for (Order other : orders.values()) {
            if (other != o && token.equals(other.purchaseToken)) return json(409, errors(1000, "gg_purchase_token", "purchase already used"));
        }
        if ("delivered".equals(o.status) && !token.equals(o.purchaseToken)) {
            return json(409, errors(1000, "order_id", "order already paid by another purchase"));
        }
        o.status = "delivered";
        o.purchaseToken = token;
        return json(202, obj("order_id", o.orderId, "status", o.status));
    }

    /** POST googlepay/preregister_rewards (user token) {gg_*} of a reward purchase (no order id) -> 200 {"status"}. */
    private Reply preRegisterRewards(Req r) {
        User u = authUser(r);
        if (u == null) return unauthorized();
        String sku = r.p("gg_product_id"), token = r.p("gg_purchase_token");
        if (sku == null || token == null) return json(400, errors(1000, "gg_purchase_token", "purchase product and token are required"));
        if (r.p("gg_order_id") != null) return json(400, errors(1000, "gg_order_id", "not a pre-register reward"));
        Reply bad = checkPurchaseData(r, sku, token, null);
        if (bad != null) return bad;
        String owner = rewards.get(token);
        if (owner != null && !owner.equals(u.userId)) {
            return json(409, obj("status", "fail", "message", "reward already delivered to another account"));
        }
        rewards.put(token, u.userId);
        return json(200, obj("status", "success", "product_id", sku));
    }

    /** The purchase JSON (gg_purchase_data), when given, must name the same product, token and order. */
    private Reply checkPurchaseData(Req r, String sku, String token, String googleOrder) {
        String data = r.p("gg_purchase_data");
        if (data == null) return null;
        JsonObject p;
        try {
            p = JsonParser.parseString(data).getAsJsonObject();
        } catch (Exception e) {
            return json(400, errors(1000, "gg_purchase_data", "purchase data is not JSON"));
        }
        if ((p.has("productId") && !sku.equals(str(p, "productId")))
                || (p.has("purchaseToken") && !token.equals(str(p, "purchaseToken")))
                || (googleOrder != null && p.has("orderId") && !googleOrder.equals(str(p, "orderId")))) {
            return json(400, errors(1000, "gg_purchase_data", "purchase data does not match"));
        }
        return null;
    }

    // ---------------------------------------------------------------- questionnaire

    /** GET questionnairecenter/questionnaire/status?client_id&signature&channel&os -> {"code":0,"result":{...}}. */
    private Reply questionnaireStatus(Req r) throws Exception {
        if (!clientId.equals(r.p("client_id"))) return json(400, obj("code", 400, "message", "unknown client_id"));
        if (!signatureOk(r, "channel", "client_id", "os")) return json(403, obj("code", 403, "message", "bad signature"));
        return json(200, obj("code", 0, "result", obj("title", questionnaireTitle, "enabled", questionnaireEnabled)));
    }

    /** GET questionnairecenter/questionnaire/content?...&signature -> the questionnaire page. */
    private Reply questionnaireContent(Req r) throws Exception {
        if (!clientId.equals(r.p("client_id"))) return html(400, page("Questionnaire", "<p>Unknown game.</p>"));
        if (!signatureOk(r, "channel", "client_id", "os", "user_id", "role_id", "server_id", "region_id", "level", "vip_level")) {
            return html(403, page("Questionnaire", "<p>The link is not valid.</p>"));
        }
        return html(200, page(questionnaireTitle, "<form><p>How much do you enjoy the game?</p>"
                + "<p><select name=\"rating\"><option>5</option><option>4</option><option>3</option>"
                + "<option>2</option><option>1</option></select></p>"
                + "<p>What should we improve?</p><p><textarea name=\"comment\"></textarea></p></form>"));
    }

    /** MD5(k1=urlenc(v1)&k2=... sorted by key + realname_app_key), as the client signs, case-insensitive hex. */
    private boolean signatureOk(Req r, String... keys) throws Exception {
        Map<String, String> sorted = new TreeMap<>();
        for (String k : keys) {
            String v = r.query.get(k);
            if (v == null) return false;
            sorted.put(k, v);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        String key = str(settings.get("realname_app_key"), "item_value");
        return md5(sb + key).equalsIgnoreCase(String.valueOf(r.query.get("signature")));
    }

    // ---------------------------------------------------------------- static pages

    private Reply logo(Req r) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillOval(4, 4, 88, 88);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- accounts: helpers

    private boolean badClient(Req r) {
        return !clientId.equals(r.p("client_id")) || !clientSecret.equals(r.p("client_secret"));
    }

    /** OAuth's 401 invalid_client, with the errors list the client's models read. */
    private static Reply badClientReply() {
        JsonObject body = errors(1010, "client_id", "bad client credentials");
        body.addProperty("error", "invalid_client");
        return json(401, body);
    }

    private Reply checkNewAccount(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) return json(400, errors(1004, "email", "invalid email"));
        if (password == null || !PASSWORD.matcher(password).matches()) return json(400, errors(1005, "password", "password must be 6-20 letters or digits"));
        if (usersByName.containsKey(email.toLowerCase())) return json(400, errors(1003, "email", "email already registered"));
        return null;
    }

    private User newUser(String source, String username) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.source = source;
        u.username = username;
        usersById.put(u.userId, u);
        if (username != null) usersByName.put(username, u);
        return u;
    }

    private void setPassword(User u, String password) throws Exception {
        u.salt = randomString(16);
        u.hash = hash(password, u.salt);
    }

    private static boolean checkPassword(User u, String password) throws Exception {
        return u.hash != null && MessageDigest.isEqual(u.hash.getBytes(StandardCharsets.UTF_8),
                hash(password, u.salt).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String password, String salt) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
        byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return Base64.getEncoder().encodeToString(h);
    }

    // ---------------------------------------------------------------- tokens

    /** Access + refresh token reply (PersonalAccountLoginBean / RefreshTokenBean). */
    private JsonObject tokens(User u, Req r, boolean registered) throws Exception {
        long now = now();
        JsonObject claims = obj("iss", ISS, "sub", u.userId, "username", u.username, "email", u.email, "emv", false,
                "usrc", u.source, "aud", clientId, "iat", now, "exp", now + accessTokenSeconds,
                "nonce", randomString(16), "version", 1, "ttg", ttg(r));
        JsonObject refresh = claims.deepCopy();
        refresh.addProperty("ati", str(claims, "nonce"));
        refresh.addProperty("nonce", randomString(16));
        refresh.addProperty("exp", now + refreshTokenSeconds);
        return obj("access_token", sign(claims), "token_type", "bearer", "refresh_token", sign(refresh),
                "expires_in", accessTokenSeconds, "registered", registered, "user_id", u.userId);
    }

    /**
     * header.payload.signature (HS256). The payload is JSON kept to ASCII without '>', '?', '~' and padded
     * with spaces to a multiple of 3 bytes, so its URL-safe Base64 has no '-', '_' or '=' and any Base64
     * decoder (standard or web-safe) reads it.
     */
    private String sign(JsonObject claims) throws Exception {
        StringBuilder json = new StringBuilder();
        for (char ch : GSON.toJson(claims).toCharArray()) {
            if (ch > 0x7e || ch == '>' || ch == '?' || ch == '~') json.append(String.format("\\u%04x", (int) ch));
            else json.append(ch);
        }
        while (json.length() % 3 != 0) json.append(' ');
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + b64.encodeToString(hmac(head));
    }

    /** The claims of a token this server signed, or null. */
    private JsonObject verify(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] hmac(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean expired(JsonObject claims) {
        return claims.get("exp").getAsLong() <= now();
    }

    /** The claims of a token this server signed for this client whose user, if it names one, exists; or null. */
    private JsonObject ours(String token) {
        JsonObject c = verify(token);
        return c != null && clientId.equals(str(c, "aud")) && (!c.has("sub") || usersById.containsKey(str(c, "sub"))) ? c : null;
    }

    /** The user of a valid, unexpired user access token in X-Soldador-Access-Token, or null. */
    private User authUser(Req r) {
        JsonObject c = ours(r.header("X-Soldador-Access-Token"));
        if (c == null || c.has("ati") || expired(c) || !c.has("sub")) return null;
        return usersById.get(str(c, "sub"));
    }

    /** A valid, unexpired app (client) or user access token of this client in X-Soldador-Access-Token. */
    private boolean authApp(Req r) {
        JsonObject c = ours(r.header("X-Soldador-Access-Token"));
        return c != null && !c.has("ati") && !expired(c);
    }

    /** The ttg claim from the X-Soldador-TTG header: {os, sv, cv, umid}. */
    private static JsonObject ttg(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("os", "android");
        try {
            JsonObject t = JsonParser.parseString(r.header("X-Soldador-TTG")).getAsJsonObject();
            for (String k : new String[]{"os", "sv", "cv", "umid"}) {
                if (str(t, k) != null) out.addProperty(k, str(t, k));
            }
        } catch (Exception ignored) {
            // absent or "null": the default terminal
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    private static long now() { return System.currentTimeMillis() / 1000; }

    private String randomString(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        return sb.toString();
    }

    private static String md5(String s) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from key, value pairs (null values left out). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject error(String error, String description) {
        return obj("error", error, "error_description", description);
    }

    /** The error body the client parses: {"errors":[{"code","message","field"}]}. */
    private static JsonObject errors(int code, String field, String message) {
        JsonArray a = new JsonArray();
        a.add(obj("code", code, "message", message, "field", field));
        return obj("errors", a);
    }

    private static Reply unauthorized() {
        return json(401, error("invalid_token", "missing, invalid or expired access token"));
    }

    record Reply(int code, String type, byte[] body) { }

    private static Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(int code, String body) {
        return new Reply(code, "text/html;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply noContent() {
        return new Reply(204, null, null);
    }

    /** One request: method, path without the leading '/', headers, query, body (JSON object or form). */
    static final class Req {
        final String method, path, body, host;
        final Map<String, String> query, form;
        final JsonObject json;
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = pct((p.startsWith("/") ? p.substring(1) : p).replace("+", "%2B"));
            query = parse(ex.getRequestURI().getRawQuery(), false);
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject j = null;
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) j = e.getAsJsonObject();
            } catch (Exception ignored) {
                // not JSON
            }
            json = j;
            String type = String.valueOf(header("Content-Type"));
            form = type.startsWith("application/x-www-form-urlencoded") ? parse(body, true) : new HashMap<>();
            host = header("Host");
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** This server's base URL as the client reached it. */
        String base() { return "http://" + (host != null ? host : ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort()) + "/"; }

        /** The first non-empty value of the name, from the query, then the JSON body, then the form body. */
        String p(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) v = str(json, name);
            if (v == null || v.isEmpty()) v = form.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** A query keeps '+' as '+' (the client builds some URLs by hand); a form body reads '+' as a space. */
        private static Map<String, String> parse(String s, boolean plusIsSpace) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(pct(plusIsSpace ? k : k.replace("+", "%2B")), pct(plusIsSpace ? v : v.replace("+", "%2B")));
            }
            return m;
        }

        private static String pct(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }
}
