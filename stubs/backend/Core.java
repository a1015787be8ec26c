/*
 * Stands in for the shared part of the app's backend (part of the stub backend, see
 * StubBackend): the data file, accounts, token sessions (issue, check, refresh, revoke), the RSA
 * private key matching MyEncryUtils.SERVER_PUBLIC_KEY and the decryption of what the app sends,
 * the SMS gateway log, and the reply envelope.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Core {

    /** System property naming the data file; default stubs/backend/data.json under user.dir. */
    public static final String DATA_PROPERTY = "sc.backend.data";

    /** The private half of MyEncryUtils.SERVER_PUBLIC_KEY (PKCS#8, Base64). */
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC1OWjEAiRvXD4M770s/Uc/OLA04DRhGSQ9wzjZqg2RFZXmHLIyMf2ahBALYMkNx4CXPevptND8YA9F5w1wUZRXDgE4W3/L8PiLM5D8AFCHfLbwUmZeGyUXMIs67tVmsq6ZqzSLGpYDfddeY4fP1D2Ofr6iL4Q+oYZtyIos8j/UIEAqIBt/2GqhyK6ZjxMpplNWExNrNtbWCm2A2DZD2dBdThxZx9mmiIbTAo9Cjb/grI6wJ9JLzmC4FdAQylcUf6vNl4yZ1IecSh38VWW+fp1dsv+Nt+B1rOiYBQXRKLFyWrVtEmkHjIL8c0Anp/HutdSsRlG6b75GmcgibaNqQae9AgMBAAECggEAJu/jy6FuNKMMDfmAmub8ZOAINAQsHOSq/b4xO8smyRJrN5rYyqIlDArt65Pq/tPrlBNQ2dDoyiDVhz5ii8xrY9z1dCdsqOPocvgsYYirxMCOCcqahgOtD3N1pr7kCQHBM/EuA+k9bBigqn4WExhV9YTT7sLo1hAccwAQeCHAhxHeEMHYDfCxa36j0ryXWCa9Yx9BvJGkYUSOXwvMNfvEBHEQeaTEvRsJWKmz4trsWgB1f8pTcPg0/C/+nAiFRu34C8fcgcIUeYk3w/ga6QJKFi6wsZWtYzjGNTNWIYGIjhDu95+5guKZYZDG2iW45rPwsQWrdxu4Wo3ij0wVIlY64QKBgQDmtfGrlWZncx0+CgXrLvOuInXe3yudhJeedFXIwZ+H3tg7dyGzM76xBtFiLnQb4TlV+06xii/dX2GRV6tfHmGYTZrZukzm4pCzGE5GRdmzFlMjUVbasy2GYzhfqxE+q4xNShgCmNnEa7aHZNHflS80qMQQgKCTW4+oicz/JKTDZQKBgQDJFs7PnzyzWSNoPs6DbpjfrDZFCjpd73TjTyf+P3N1/v7MKjQBggJ1ktTmYeqRRfUmDHaafN3ozgqkf0lOLvapRpMegkDGKopAdDhNryCrEyCvanW7CiTkLeYrH8CwlFiv8IhjOLfd0JDvd7jWJXEJoAS1mnjD8EoUl/rBNSvJeQKBgDk2TWP7fJWS2mGUIrubvRoluY03Up2RT/gfaVaLjYAoJv84H8dMwbEsu6fZVTnEtG86Dt3AIvaGvK9KSlkgM5uNQyVTKdbnwHJpSJ/smnvqwVs0xJEfdd6ppEU1KuWbrQNNqH6cYQRwoacZvWHwoPAyGczt2OQyBIILCicLc0BxAoGAGcuiNgIQUFVz9FByP2v1kmPOBmc8e4ZXMT2bPMM49X8Dgn87cqIR3LE8PF19MKuPuhTJNiIkeVPNC7MEXVIq9CYIg1ZkJseYOpJuEpEPmMJ4Y+g9OAQiHV9B8nA9UKmHAvLRHCFPfNXfccii3l2pNXnggMdTDJeLeT7RvO0sM8kCgYEAnmc8zP+0ZnG6casv7YP9X84EvSCk1RAbA9SlhsPI2IAueAAHnKQkpDJ1vJL/Rnt7u+vuwNYfjaqunEgvosXVqaXt74tWzGZAPIItdjCh30ABhj894AJ6qsW9Q4THfjPKUILs8/I290dCgmfaEIyZQ9eJ6TllRA3jj8/yaeT/fc8=";

    /** How far a signed request's timestamp may be from the server's clock. */
    private static final long TIMESTAMP_WINDOW_MS = 10 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A failure that a handler throws; answered as the envelope {"code":code,"success":false}. */
    public static class Fail extends Exception {
        public final String code;
        /** The HTTP status of the reply (200: the failure is told in the body only). */
        public int status = 200;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One issued token pair. userOpenId is null for an anonymous (device) session. */
    public static class Session {
        public String accessToken;
        public String refreshToken;
        public String userOpenId;
        public String deviceId;
        public String clientId;
        public long accessExpiresAt;
        public long refreshExpiresAt;
        public boolean revoked;

        /** Who this session acts for: the user's open id, or "device:<id>" when anonymous. */
        public String subject() {
            return userOpenId != null ? userOpenId : "device:" + deviceId;
        }
    }

    /** One SMS the gateway sent. */
    public static class Sms {
        public String phone;
        public String type;
        public String code;
        public long sentAt;
        public boolean used;
    }

    private final JsonObject data;
    private final Path dataFile;
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    private final List<Sms> smsLog = new ArrayList<>();

    Core(JsonObject data, Path dataFile) {
        this.data = data;
        this.dataFile = dataFile;
    }

    static Core load() throws IOException {
        String file = System.getProperty(DATA_PROPERTY);
        Path path = file != null ? Paths.get(file) : Paths.get(System.getProperty("user.dir"), "stubs", "backend", "data.json");
        return new Core(JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject(), path);
    }

    /** The files (images) beside the data file, in its "files" directory. */
    public Path filesDir() {
        return dataFile.toAbsolutePath().getParent().resolve("files");
    }

    /** An area's part of the data file (its top-level key), mutable; an empty object if absent. */
    public synchronized JsonObject data(String area) {
        if (!data.has(area)) {
            data.add(area, new JsonObject());
        }
        return data.getAsJsonObject(area);
    }

    // ---- envelope ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "SUCCESS");
        m.put("message", "操作成功");
        m.put("success", true);
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("errorMsg", message);
        m.put("success", false);
        return m;
    }

    /** A paged reply: the page of items (pageIndex counted from 0) in listData. */
    public static Map<String, Object> page(List<?> items, int pageIndex, int pageSize) {
        Map<String, Object> m = ok(null);
        m.remove("data");
        m.put("listData", slice(items, pageIndex, pageSize));
        m.put("pageIndex", pageIndex);
        m.put("pageSize", pageSize);
        m.put("totalCount", items.size());
        m.put("totalPage", pageSize <= 0 ? 0 : (items.size() + pageSize - 1) / pageSize);
        return m;
    }

    /** One page of items (page counted from 0), as a new list. */
    static <T> List<T> slice(List<T> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, page) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    // ---- the data's arrays and objects ----

    /** The object under key, added empty if missing. */
    static JsonObject obj(JsonObject parent, String key) {
        synchronized (parent) {
            if (!parent.has(key)) {
                parent.add(key, new JsonObject());
            }
            return parent.getAsJsonObject(key);
        }
    }

    /** The array under key, added empty if missing. */
    static JsonArray arr(JsonObject parent, String key) {
        synchronized (parent) {
            if (!parent.has(key)) {
                parent.add(key, new JsonArray());
            }
            return parent.getAsJsonArray(key);
        }
    }

    /** The array under key, or an empty one (not added) if missing. */
    static JsonArray arrOrEmpty(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonArray(key) : new JsonArray();
    }

    /** The elements of an array of objects, as a new list. */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first object of the array whose key is value (a null value finds none), or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- accounts ----

    public synchronized JsonArray accounts() {
        return arr(data("core"), "accounts");
    }

    public synchronized JsonObject account(String userOpenId) {
        return find(accounts(), "userOpenId", userOpenId);
    }

    public synchronized JsonObject accountByPhone(String phone) {
        return find(accounts(), "phone", phone);
    }

    /** Adds an account (a registration); gives it a userOpenId if it has none. */
    public synchronized JsonObject addAccount(JsonObject account) {
        if (!account.has("userOpenId")) {
            account.addProperty("userOpenId", "u-" + (accounts().size() + 1001) + "-" + randomToken(4));
        }
        accounts().add(account);
        return account;
    }

    public static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---- tokens ----

    public synchronized Session issue(String userOpenId, String deviceId, String clientId) {
        JsonObject core = data("core");
        long now = System.currentTimeMillis();
        Session s = new Session();
        s.accessToken = randomToken(24);
        s.refreshToken = randomToken(24);
        s.userOpenId = userOpenId;
        s.deviceId = deviceId;
        s.clientId = clientId;
        s.accessExpiresAt = now + 1000L * (core.has("accessTokenSeconds") ? core.get("accessTokenSeconds").getAsLong() : 7200);
        s.refreshExpiresAt = now + 1000L * (core.has("refreshTokenSeconds") ? core.get("refreshTokenSeconds").getAsLong() : 2592000);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /**
     * The session of a Bearer token. Missing, unknown or expired: AU0002 (the app gets a new token
     * and retries); revoked (logged out): AU0001 (the app logs out).
     */
    public Session checkAccessToken(String token) throws Fail {
        Session s = token == null || token.isEmpty() ? null : byAccess.get(token);
        if (s == null || s.accessExpiresAt <= System.currentTimeMillis()) {
            throw new Fail("AU0002", "token已过期");
        }
        if (s.revoked) {
            throw new Fail("AU0001", "登录已失效，请重新登录");
        }
        return s;
    }

    /** A new token pair for the same subject. An unknown, expired or revoked refresh token: AU0001. */
    public synchronized Session refresh(String refreshToken) throws Fail {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null || old.revoked || old.refreshExpiresAt <= System.currentTimeMillis()) {
            throw new Fail("AU0001", "登录已失效，请重新登录");
        }
        // The old pair stops working: its access token reads as expired, its refresh token is gone.
        old.accessExpiresAt = 0;
        byRefresh.remove(old.refreshToken);
        return issue(old.userOpenId, old.deviceId, old.clientId);
    }

    /** Logs a session out: its tokens answer AU0001 from now on. */
    public synchronized void revoke(Session s) {
        s.revoked = true;
    }

    /** For tests: every access token issued so far expires now (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        for (Session s : byAccess.values()) {
            s.accessExpiresAt = 0;
        }
    }

    public Session sessionByAccessToken(String token) {
        return token == null ? null : byAccess.get(token);
    }

    public boolean isClient(String clientId) {
        JsonObject core = data("core");
        if (core.has("clients")) {
            for (JsonElement e : core.getAsJsonArray("clients")) {
                if (e.getAsString().equals(clientId)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- what the app encrypts and signs (MyEncryUtils) ----

    /** The AES key that the app sent RSA-wrapped in the encryptkey header. */
    public String decryptKey(String encryptKey) throws Fail {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptKey)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("INVALID_ENCRYPT_KEY", "加密密钥无效");
        }
    }

    public static String aesDecrypt(String key, String base64) throws Fail {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("DECRYPT_ERROR", "数据解密失败");
        }
    }

    public static String md5(String text) {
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

    /** Checks a signed request: its timestamp is recent and content-md5 is md5 of the parts. */
    public static void checkSignature(String timestamp, String contentMd5, String... parts) throws Fail {
        long ts;
        try {
            ts = Long.parseLong(timestamp);
        } catch (RuntimeException e) {
            throw new Fail("INVALID_SIGN", "签名无效");
        }
        if (Math.abs(System.currentTimeMillis() - ts) > TIMESTAMP_WINDOW_MS) {
            throw new Fail("INVALID_SIGN", "请求已过期，请校准手机时间");
        }
        if (!md5(String.join("", parts)).equals(contentMd5)) {
            throw new Fail("INVALID_SIGN", "签名无效");
        }
    }

    // ---- SMS gateway ----

    /** Sends (logs) a 6-digit code for phone and type (LOGIN, REGISTER, UPDATE_SECRET...). */
    public synchronized Sms sendSms(String phone, String type) {
        Sms sms = new Sms();
        sms.phone = phone;
        sms.type = type;
        sms.code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.sentAt = System.currentTimeMillis();
        smsLog.add(sms);
        return sms;
    }

    /** Every SMS sent so far, oldest first. */
    public synchronized List<Sms> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** Uses the code as useSmsCode does; fails with VERIFY_CODE_ERROR when it is not good. */
    public void requireSmsCode(String phone, String type, String code) throws Fail {
        if (!useSmsCode(phone, type, code)) {
            throw new Fail("VERIFY_CODE_ERROR", "验证码错误或已过期");
        }
    }

    /** True once for the latest unused code sent to phone for type within 5 minutes. */
    public synchronized boolean useSmsCode(String phone, String type, String code) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            Sms s = smsLog.get(i);
            if (s.phone.equals(phone) && s.type.equals(type)) {
                if (!s.used && s.code.equals(code) && System.currentTimeMillis() - s.sentAt < 5 * 60 * 1000L) {
                    s.used = true;
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
