// Stand-in for the app's servers: one small HTTP server (JDK com.sun.net.httpserver), state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves the main base (http://127.0.0.1:PORT/spu_superMining/) and the chat, Rong, team and
 * school bases (ports prefix+8081, 8085, 8088, 8089). Each answer is computed from the request
 * and the state below. Tests and the start run it in-process; {@link #main} runs it alone.
 */
public class Backend {

    /** Same rule and key as the app's Util.getSign. */
    static final String SIGN_KEY = "spupool";
    /** Key of the app's AESTool. */
    private static final String PAY_KEY = "spupool-pay-key!";
    /** Form fields that AsyncRequest.addHeads adds after signing. */
    private static final String[] UNSIGNED = {"sign", "device_type", "userId", "version", "language"};
    static final String MAIN_PREFIX = "/spu_superMining";

    /** A request as the routes see it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers = new HashMap<>();

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** An answer: a body and its content type. */
    public interface Route {
        Object answer(Call call);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<String, Route> mainRoutes = new HashMap<>();
    private final Map<String, Route> otherRoutes = new HashMap<>();
    private int mainPort;
    private String portPrefix;
    /** Loopback address to listen on (-Dbackend.host=127.0.0.2 … lets runs sit side by side). */
    private final String host = System.getProperty("backend.host", "127.0.0.1");

    // ---- state ----
    /** notice/getNotices: {naem, publisher, time, content}. */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    /** config/getAll: key -> value, and key -> its description (for client_version the version's notes). */
    public final Map<String, String> config = new LinkedHashMap<>();
    public final Map<String, String> configDesc = new HashMap<>();
    /** Accounts, in the order they were made; ids start at 10001. */
    public final List<User> users = new ArrayList<>();
    /** SMS codes by phone + "#" + type, as the SMS gateway would send them. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    AccountRoutes accounts;
    /** Uploaded images by path, served at mainBase() + "image/get?path=…". */
    private final Map<String, byte[]> images = new HashMap<>();

    /** An account: passwords kept as the app sends them (Md5.getMd5 of what was typed). */
    public static class User {
        public int id;
        public String areaCode;
        public String phone;
        public String token;
        public String password;
        public String payPassword;
        public String nickname;
        public String email = "";
        public String headImageUrl = "";
        public String idcardName = "";
        public int sex;
        /** -1 not submitted, 0 pending, 1 verified, 2 refused. */
        public int isPass = 1;
        public String level = "0";
        /** "1" ordinary node, any other value a super node. */
        public String nodeLevel = "1";
        public User referee;
        /** Balance per coin name (SPU, SPG, CANDY, …). */
        public final Map<String, java.math.BigDecimal> balances = new LinkedHashMap<>();

        public java.math.BigDecimal balance(String coin) {
            java.math.BigDecimal value = balances.get(coin);
            return value == null ? java.math.BigDecimal.ZERO : value;
        }

        /** True when the app sent this user's login password. */
        public boolean passwordOk(String sent) {
            return password != null && password.equals(sent);
        }

        /** True when the app sent this user's trade password. */
        public boolean payPasswordOk(String sent) {
            return payPassword != null && payPassword.equals(sent);
        }

        /** The same, for the screens that send it through the app's AESTool (AES of the MD5). */
        public boolean encryptedPayPasswordOk(String sent) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PAY_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
                return payPasswordOk(new String(cipher.doFinal(java.util.Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                return false;
            }
        }

        /** The shape getUser answers (the app's LoginUserBean). */
        public Map<String, Object> info() {
            return map("id", id, "phone", phone, "idcard_name", idcardName, "level", level, "is_pass", isPass,
                    "nodeLevel", nodeLevel, "referee_user_phone", referee == null ? "" : referee.phone,
                    "referee_user_name", referee == null ? "" : referee.idcardName, "head_image_url", headImageUrl,
                    "sex", sex, "email", email, "nickname", nickname);
        }
    }

    public Backend() {
        seed();
        mainRoutes.put("/config/getAll", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : config.entrySet()) {
                list.add(map("key", entry.getKey(), "value", entry.getValue(), "status", 0, "desc", configDesc.getOrDefault(entry.getKey(), "")));
            }
            return ok(list);
        });
        mainRoutes.put("/notice/getNotices", call -> ok(notices));
        mainRoutes.put("/code/getCode", call -> {
            if (call.param("phone").isEmpty() || call.param("type").isEmpty()) {
                return fail("500", "手机号不能为空");
            }
            sendSms(call.param("phone"), call.param("type"));
            return ok("");
        });
        mainRoutes.put("/image/get", call -> {
            byte[] bytes = image(call.param("path"));
            return bytes == null ? fail("404", "not found") : bytes;
        });
        mainRoutes.put("/users/getUser", call -> {
            User user = user(call);
            return user == null ? fail("222", "登录已过期") : ok(user.info());
        });
        AccountRoutes.install(this);
        MiningRoutes.install(this);
        WalletRoutes.install(this);
        MineRoutes.install(this);
        ClubRoutes.install(this);
        EventRoutes.install(this);
        CandyRoutes.install(this);

        mainRoutes.put("/agreement.html", call -> html("用户协议", "<p>使用本应用即表示同意本协议。</p>"));
        mainRoutes.put("/agreement_en.html", call -> html("User agreement", "<p>By using this app you agree to these terms.</p>"));
        mainRoutes.put("/group.html", call -> html("SPU交流群", "<p>添加客服微信，备注“SPU”，拉你进群。</p>"));
    }

    /** Only what the app merely reads. */
    private void seed() {
        notices.add(map("naem", "系统升级公告", "publisher", "SPU", "time", "2026-12-01 10:00:00",
                "content", "<p>系统将于今晚升级。</p><img src=\"logo.png\" style=\"width:20px\"><script>alert(1)</script>"));
        notices.add(map("naem", "新功能上线", "publisher", "SPU", "time", "2026-12-10 09:30:00",
                "content", "<h3>云矿机</h3><p>云矿机现已开放。</p>"));
        config.put("client_version", "18");
        configDesc.put("client_version", "云矿机收益可查看;修复已知问题");
        config.put("android_download_url", "");
        configDesc.put("android_download_url", "安卓安装包地址");
    }

    // ---- users and SMS codes (shared by every area) ----

    /** Makes an account with the login and trade passwords as typed, as register would. */
    public synchronized User addUser(String areaCode, String phone, String password, String payPassword, User referee) {
        return addUserSent(areaCode, phone, md5(password), payPassword == null ? null : md5(payPassword), referee);
    }

    /** Makes an account with the passwords as the app sends them. */
    synchronized User addUserSent(String areaCode, String phone, String password, String payPassword, User referee) {
        User user = new User();
        user.id = 10001 + users.size();
        user.areaCode = areaCode;
        user.phone = phone;
        user.password = password;
        user.payPassword = payPassword;
        user.nickname = phone;
        user.referee = referee;
        user.token = md5("token" + user.id + random.nextLong());
        users.add(user);
        return user;
    }

    public synchronized User userByPhone(String areaCode, String phone) {
        for (User user : users) {
            if (user.phone.equals(phone) && (areaCode == null || user.areaCode.equals(areaCode))) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userById(String id) {
        for (User user : users) {
            if (String.valueOf(user.id).equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** The caller: main-base calls carry the form field userId, the other bases the header token. */
    public synchronized User user(Call call) {
        String token = call.headers.get("token");
        if (token != null && !token.isEmpty()) {
            for (User user : users) {
                if (user.token.equals(token)) {
                    return user;
                }
            }
            return null;
        }
        return userById(call.param("userId"));
    }

    /** The SMS gateway: makes a 4-digit code (the app refuses other lengths) for phone and type and prints it. */
    public synchronized String sendSms(String phone, String type) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone + "#" + type, code);
        System.out.println("backend: SMS to " + phone + " type " + type + ": " + code);
        return code;
    }

    /** The code last sent to phone for type, or null. */
    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(phone + "#" + type);
    }

    /** True when code is the one last sent to phone for type; a used code is gone. */
    public synchronized boolean useSms(String phone, String type, String code) {
        boolean ok = code != null && !code.isEmpty() && code.equals(smsCodes.get(phone + "#" + type));
        if (ok) {
            smsCodes.remove(phone + "#" + type);
        }
        return ok;
    }

    /** The image captcha last drawn for phone (what the login screen shows), or null. */
    public String captcha(String phone) {
        return accounts.captcha(phone);
    }

    /** The image store: keeps the bytes under path and answers the URL that serves them. */
    public synchronized String storeImage(String path, byte[] bytes) {
        images.put(path, bytes);
        return mainBase() + "image/get?path=" + path;
    }

    private synchronized byte[] image(String path) {
        return images.get(path);
    }

    /** Adds a route on the main base (path after /spu_superMining, e.g. "/code/getCode"). */
    public void main(String path, Route route) {
        mainRoutes.put(path, route);
    }

    /** Adds a route on the chat/Rong/team/school bases (path from the root, e.g. "/friend/agree"). */
    public void other(String path, Route route) {
        otherRoutes.put(path, route);
    }

    // ---- server ----

    /** Starts the main base on a free port and the other bases on ports portPrefix+8081 …. */
    public Backend start(String portPrefix) throws IOException {
        this.portPrefix = portPrefix;
        HttpServer main = HttpServer.create(new InetSocketAddress(host, 0), 0);
        mainPort = main.getAddress().getPort();
        main.createContext("/", exchange -> handle(exchange, true));
        servers.add(main);
        for (String port : new String[]{"8081", "8085", "8088", "8089"}) {
            HttpServer other = HttpServer.create(new InetSocketAddress(host, Integer.parseInt(portPrefix + port)), 0);
            other.createContext("/", exchange -> handle(exchange, false));
            servers.add(other);
        }
        for (HttpServer server : servers) {
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        config.put("agreement_url", mainBase() + "agreement.html");
        config.put("agreement_english_url", mainBase() + "agreement_en.html");
        config.put("group_url", mainBase() + "group.html");
        configDesc.put("agreement_url", "用户协议");
        configDesc.put("agreement_english_url", "英文用户协议");
        configDesc.put("group_url", "交流群");
        return this;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    /** Value for Path's spupool.mNEWPath (Path appends the port's last four digits). */
    public String otherBase() {
        return "http://" + host + ":" + portPrefix;
    }

    /** Value for Path's spupool.mPath. */
    public String mainBase() {
        return "http://" + host + ":" + mainPort + MAIN_PREFIX + "/";
    }

    private void handle(HttpExchange exchange, boolean isMain) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (isMain && path.startsWith(MAIN_PREFIX)) {
                path = path.substring(MAIN_PREFIX.length());
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Call call = new Call(exchange.getRequestMethod(), path, params);
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                call.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            Route route = (isMain ? mainRoutes : otherRoutes).get(path);
            Object answer;
            int status = 200;
            if (route == null) {
                status = 404;
                answer = isMain ? fail("404", "not found: " + path) : map("status", 404, "msg", "not found: " + path);
            } else if (isMain && "POST".equals(call.method) && !signOk(params)) {
                answer = fail("401", "签名错误");
            } else {
                answer = route.answer(call);
            }
            String type = "application/json;charset=utf-8";
            String body;
            if (answer instanceof byte[]) {
                type = "image/jpeg";
                body = ((byte[]) answer).length + " bytes";
            } else if (answer instanceof Html) {
                type = "text/html;charset=utf-8";
                body = ((Html) answer).text;
            } else {
                body = GSON.toJson(answer);
            }
            System.out.println("backend: " + call.method + " " + exchange.getRequestURI() + " " + params + " -> " + body);
            byte[] bytes = answer instanceof byte[] ? (byte[]) answer : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    static boolean signOk(Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>(params);
        for (String name : UNSIGNED) {
            signed.remove(name);
        }
        return sign(signed).equals(params.get("sign"));
    }

    /** MD5 of name=value&…&key=SIGN_KEY over the sorted fields. */
    static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(fields).entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("key=").append(SIGN_KEY);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- answers ----

    static Map<String, Object> ok(Object data) {
        return map("status", "success", "code", "200", "message", "成功", "data", data);
    }

    /** A success with its own message (the app toasts it). */
    static Map<String, Object> envelope(String message, Object data) {
        return map("status", "success", "code", "200", "message", message, "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return map("status", "error", "code", code, "message", message, "data", "");
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static final class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    static Html html(String title, String body) {
        return new Html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    /** Runs the stand-in alone: prints the two settings to pass to the app. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(args.length > 0 ? args[0] : "1");
        System.out.println("-Dspupool.mPath=" + backend.mainBase());
        System.out.println("-Dspupool.mNEWPath=" + backend.otherBase());
    }
}
