/*
 * Stands in for the staff SDK's servers (com.meltavel.smart_sdk, the hosts of its Constants
 * ROOT_URL_*; part of the stub backend, see StubBackend): OAuth (oauth/v1/sign_in, which answers
 * the user token in its x-user-token header; oauth/v1/devices; oauth/v1/token for the per-app
 * user tokens and the old mode's device tokens; secret codes; credentials; users/me), the old
 * mode's pro_app_api calls (tenant systems, session refresh, tenant, areas), api/bbp (accounts by
 * device token, password change, push registration, OSS policies), the apps' config files
 * ($config/apps/<appKey>-<client>-<build>-<version>.json), the OSS upload host, UMS messages and
 * the access-control calls of EGSApi (pro_app_api/access/...). The JSON-RPC endpoints are in
 * SdkRpcCalls.
 * Data: the "sdk" key of data.json (tenants with their systems and OSS account, staff users with
 * their roles, managed areas and per-system open ids, roles and their rules, config files, the
 * property tree, residents, doors, facility devices, messages). What calls change is kept there
 * too: sessions (token -> user, app, device, expiry), devices, pushDevices, secretTokens,
 * ossObjects, openRecords. A missing, unknown or expired token is answered HTTP 401.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SdkCalls {

    private static final Pattern FILTER = Pattern.compile("(\\w+?)_(eq|in)(_and_|_|$)");

    final JsonObject sdk;
    private final Core core;

    private SdkCalls(Core core) {
        this.core = core;
        this.sdk = core.data("sdk");
    }

    static void register(StubBackend b) {
        SdkCalls s = new SdkCalls(b.core());
        s.oauth(b);
        s.oldMode(b);
        s.account(b);
        s.messages(b);
        s.doors(b);
        SdkRpcCalls.register(b, s);
    }

    // ---- OAuth: sign-in, devices, tokens ----

    private void oauth(StubBackend b) {
        b.onOpen("POST", "/oauth/v1/sign_in", req -> {
            JsonObject user = checkPassword(req.form("tenant_id"), req.form("username"), req.form("password"));
            req.replyHeader("x-user-token", issue(user, "USER", null));
            return userEntity(user);
        });
        b.onOpen("PATCH", "/oauth/v1/devices", req -> {
            JsonObject user = checkPassword(req.form("tenant_id"), req.form("username"), req.form("password"));
            String deviceId = "dev-" + Core.randomToken(6);
            JsonObject device = new JsonObject();
            device.addProperty("user", Core.str(user, "unique_id"));
            device.addProperty("secret", Core.randomToken(18));
            device.addProperty("settings", req.form("settings"));
            device.addProperty("trusted", req.form("trusted"));
            synchronized (sdk) {
                Core.obj(sdk, "devices").add(deviceId, device);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("device_id", deviceId);
            reply.put("secret_key", Core.str(device, "secret"));
            return reply;
        });
        b.onOpen("DELETE", "/oauth/v1/devices", req -> {
            JsonObject jwt = deviceJwt(req.header("Authorization"));
            String deviceId = Core.str(jwt, "device_id");
            String user = Core.str(Core.obj(sdk, "devices").getAsJsonObject(deviceId), "user");
            synchronized (sdk) {
                Core.obj(sdk, "devices").remove(deviceId);
                // Signing out ends every session of the user.
                List<String> ended = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : Core.obj(sdk, "sessions").entrySet()) {
                    if (user.equals(Core.str(e.getValue().getAsJsonObject(), "user"))) {
                        ended.add(e.getKey());
                    }
                }
                for (String token : ended) {
                    Core.obj(sdk, "sessions").remove(token);
                }
            }
            return new JsonObject();
        });
        b.onOpen("POST", "/oauth/v1/token", req -> {
            String grant = req.form("grant_type");
            JsonObject user;
            String clientId;
            String device = null;
            if ("user_token".equals(grant)) {
                user = sessionUser(req.form("user_token"), "USER");
                clientId = req.form("client_id");
            } else if ("device_token".equals(grant)) {
                JsonObject jwt = deviceJwt(req.form("device_token"));
                device = Core.str(jwt, "device_id");
                user = user(Core.str(Core.obj(sdk, "devices").getAsJsonObject(device), "user"));
                clientId = Core.str(jwt, "client_id");
            } else {
                throw fail(400, "UNSUPPORTED_GRANT_TYPE", "不支持的授权方式");
            }
            JsonObject system = openSystem(tenantOf(user), clientId);
            if (system == null) {
                throw fail(400, "INVALID_CLIENT", "该应用未开通");
            }
            String appKey = Core.str(system, "key");
            if ("device_token".equals(grant) && !systems(user).has(appKey)) {
                throw fail(400, "NO_ACCOUNT", "用户在该应用下无账号");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("access_token", issue(user, appKey, device));
            reply.put("token_type", "Bearer");
            reply.put("expires_in", tokenSeconds());
            return reply;
        });
        b.onOpen("GET", "/$config/apps/{fileName}", req -> {
            JsonElement file = Core.obj(sdk, "configFiles").get(req.pathVar("fileName"));
            if (file == null) {
                throw fail(404, "NOT_FOUND", "配置文件不存在");
            }
            return file;
        });
    }

    // ---- the old device mode ----

    private void oldMode(StubBackend b) {
        b.onOpen("GET", "/pro_app_api/tenant_systems", req -> {
            JsonObject tenant = "system".equals(req.query("filter_name")) ? tenant(req.query("filter_params")) : null;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", tenant == null ? new JsonArray() : tenant.getAsJsonArray("systems"));
            return reply;
        });
        b.onOpen("GET", "/api/bbp/users/me/accounts", req -> {
            JsonObject jwt = deviceJwt(req.query("device_token"));
            JsonObject user = user(Core.str(Core.obj(sdk, "devices").getAsJsonObject(Core.str(jwt, "device_id")), "user"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement e : tenantOf(user).getAsJsonArray("systems")) {
                JsonObject system = e.getAsJsonObject();
                String openId = Core.str(systems(user), Core.str(system, "key"));
                if (openId != null) {
                    Map<String, Object> account = new LinkedHashMap<>();
                    account.put("client_id", Core.str(system, "clientId"));
                    account.put("open_id", openId);
                    items.add(account);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", items);
            return reply;
        });
        b.onOpen("PUT", "/pro_app_api/user/session/refresh", req -> {
            JsonObject session = session(req.bearerToken());
            synchronized (sdk) {
                session.addProperty("expiresAt", System.currentTimeMillis() + 1000L * tokenSeconds());
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("expires_in", tokenSeconds());
            return reply;
        });
        b.onOpen("GET", "/pro_app_api/tenant/{id}", req -> {
            JsonObject user = caller(req);
            JsonObject tenant = tenant(req.pathVar("id"));
            if (tenant == null || tenant != tenantOf(user)) {
                throw fail(404, "NOT_FOUND", "租户不存在");
            }
            JsonObject entity = tenant.deepCopy();
            entity.remove("systems");
            entity.remove("oss");
            entity.addProperty("area_number", areasOfTenant(Core.str(tenant, "id")).size());
            return entity;
        });
        b.onOpen("GET", "/pro_app_api/areas", req -> {
            JsonObject session = session(req.bearerToken());
            Map<String, List<String>> filter = filter(req.query("filter_name"), req.query("filter_params"));
            String appKey = first(filter.get("application_id"));
            JsonObject user = userByOpenId(first(filter.get("user_open_id")));
            if (user == null || !Core.str(user, "unique_id").equals(Core.str(session, "user"))) {
                throw fail(403, "FORBIDDEN", "无权查看该用户的区域");
            }
            boolean hasRole = false;
            for (String role : filter.getOrDefault("roles", new ArrayList<>())) {
                hasRole |= hasRole(user, appKey, role);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            if (hasRole) {
                for (JsonObject area : areasOf(user)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", Core.str(area, "id"));
                    item.put("name", Core.str(area, "name"));
                    items.add(item);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", page(items, req.queryInt("$page", 0), req.queryInt("$page_size", 20)));
            return reply;
        });
    }

    // ---- the user's account: user, secret codes, credentials, push, OSS ----

    private void account(StubBackend b) {
        b.onOpen("GET", "/oauth/users/me", req -> userEntity(caller(req)));
        b.onOpen("PUT", "/oauth/users/me", req -> {
            JsonObject user = caller(req);
            synchronized (sdk) {
                for (String field : new String[]{"avatar", "gender", "birthdate", "name", "settings"}) {
                    if (req.form(field) != null) {
                        user.addProperty(field, req.form(field));
                    }
                }
            }
            return userEntity(user);
        });
        b.onOpen("POST", "/oauth/secret_codes", req -> {
            String phone = req.form("phone_number");
            String group = req.form("user_group");
            JsonObject user = userByPhone(phone);
            if (user == null || (group != null && !group.isEmpty() && !group.equals(Core.str(user, "user_group")))) {
                throw fail(400, "PHONE_NOT_REGISTERED", "该手机号未注册");
            }
            core.sendSms(phone, req.form("code_type"));
            return new JsonObject();
        });
        b.onOpen("PUT", "/oauth/secret_codes", req -> {
            String phone = req.form("phone_number");
            if (!core.useSmsCode(phone, req.form("code_type"), req.form("code_value"))) {
                throw fail(400, "INVALID_CODE", "验证码错误或已失效");
            }
            String token = Core.randomToken(18);
            JsonObject grant = new JsonObject();
            grant.addProperty("phone", phone);
            grant.addProperty("expiresAt", System.currentTimeMillis() + 10 * 60 * 1000L);
            synchronized (sdk) {
                Core.obj(sdk, "secretTokens").add(token, grant);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("secret_token", token);
            return reply;
        });
        b.onOpen("PUT", "/oauth/users/me/credentials", req -> {
            String phone = req.form("username");
            synchronized (sdk) {
                JsonObject grant = Core.obj(sdk, "secretTokens").getAsJsonObject(String.valueOf(req.form("secret_code")));
                JsonObject user = userByPhone(phone);
                if (grant == null || user == null || !phone.equals(Core.str(grant, "phone"))
                        || grant.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
                    throw fail(400, "INVALID_SECRET_TOKEN", "重置凭证无效，请重新获取验证码");
                }
                Core.obj(sdk, "secretTokens").remove(req.form("secret_code"));
                user.addProperty("password", req.form("new_password"));
            }
            return new JsonObject();
        });
        b.onOpen("PUT", "/api/bbp/users/me/credentials", req -> {
            JsonObject user = sessionUser(req.header("x-user-token"), "USER");
            synchronized (sdk) {
                if (!String.valueOf(req.form("password")).equals(Core.str(user, "password"))) {
                    throw fail(400, "WRONG_PASSWORD", "原密码错误");
                }
                user.addProperty("password", req.form("new_password"));
            }
            return new JsonObject();
        });
        b.onOpen("POST", "/api/bbp/ums/user_device", req -> {
            JsonObject user = sessionUser(req.header("x-user-token"), "USER");
            JsonObject device = req.jsonObject();
            device.addProperty("user", Core.str(user, "unique_id"));
            synchronized (sdk) {
                JsonArray pushDevices = Core.arr(sdk, "pushDevices");
                for (int i = pushDevices.size() - 1; i >= 0; i--) {
                    JsonObject d = pushDevices.get(i).getAsJsonObject();
                    if (String.valueOf(Core.str(d, "settings")).equals(Core.str(device, "settings"))) {
                        pushDevices.remove(i);
                    }
                }
                pushDevices.add(device);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("resStatus", true);
            reply.put("responseStr", "注册成功");
            return reply;
        });
        b.onOpen("POST", "/api/bbp/users/aliyun_oss/policies", req -> {
            JsonObject user = sessionUser(req.header("x-user-token"), "USER");
            JsonObject oss = tenantOf(user).getAsJsonObject("oss");
            if (oss == null) {
                return null;
            }
            String dir = "staff/" + Core.str(user, "unique_id") + "/";
            String policy = Base64.getEncoder().encodeToString(("{\"expiration\":\"" + Instant.now().plusSeconds(3600)
                    + "\",\"conditions\":[[\"starts-with\",\"$key\",\"" + dir + "\"]]}").getBytes(StandardCharsets.UTF_8));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("accessid", Core.str(oss, "accessid"));
            reply.put("policy", policy);
            reply.put("signature", hmac("HmacSHA1", Core.str(oss, "secret"), policy, false));
            reply.put("dir", dir);
            reply.put("host", Core.str(oss, "host"));
            return reply;
        });
        // The OSS host itself: a signed form upload.
        b.onOpen("POST", "/", req -> {
            Map<String, String> parts = multipart(req);
            JsonObject oss = null;
            for (JsonElement t : Core.arr(sdk, "tenants")) {
                JsonObject o = t.getAsJsonObject().getAsJsonObject("oss");
                if (o != null && Core.str(o, "accessid").equals(parts.get("OSSAccessKeyId"))) {
                    oss = o;
                }
            }
            String policy = parts.get("policy");
            if (oss == null || policy == null || !hmac("HmacSHA1", Core.str(oss, "secret"), policy, false).equals(parts.get("signature"))) {
                throw fail(403, "SignatureDoesNotMatch", "签名无效");
            }
            JsonObject p = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
            String dir = p.getAsJsonArray("conditions").get(0).getAsJsonArray().get(2).getAsString();
            String key = parts.get("key");
            // Only the policy's expiry and the prefix taken from its first condition are checked,
            // unlike the OSS service, which enforces every condition of a signed PostObject
            // policy, such as a content-length-range or an exact match on a form field.
            if (Instant.parse(Core.str(p, "expiration")).isBefore(Instant.now()) || key == null || !key.startsWith(dir)) {
                throw fail(403, "AccessDenied", "上传策略不允许该文件");
            }
            synchronized (sdk) {
                Core.obj(sdk, "ossObjects").addProperty("https:" + Core.str(oss, "host") + "/" + key, parts.get("file"));
            }
            return new JsonObject();
        });
    }

    // ---- UMS messages ----

    private void messages(StubBackend b) {
        b.onOpen("GET", "/api/bbp/ums/message", req -> {
            JsonObject user = sessionUser(req.header("x-user-token"), "USER");
            Map<String, List<String>> filter = filter(req.query("filter_name"), req.query("filter_params"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : Core.arr(sdk, "messages")) {
                JsonObject m = e.getAsJsonObject();
                if (Core.str(user, "unique_id").equals(Core.str(m, "uniqueId")) && matches(filter, "category", m)
                        && matches(filter, "uniqueId", m) && matches(filter, "isread", m)) {
                    items.add(m);
                }
            }
            items.sort((x, y) -> Core.str(y, "createdAt").compareTo(Core.str(x, "createdAt")));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", page(items, req.queryInt("$page", 0), req.queryInt("$page_size", 20)));
            reply.put("total", items.size());
            return reply;
        });
        b.onOpen("GET", "/api/bbp/ums/message/msgId/{id}", req -> {
            JsonObject m = ownMessage(req, req.pathVar("id"));
            synchronized (sdk) {
                m.addProperty("isread", "Y");
            }
            return m;
        });
        b.onOpen("GET", "/api/bbp/ums/message/{id}/state", req -> {
            JsonObject m = ownMessage(req, req.pathVar("id"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", Core.str(m, "isread"));
            reply.put("text", "Y".equals(Core.str(m, "isread")) ? "已读" : "未读");
            return reply;
        });
        b.onOpen("GET", "/api/bbp/ums/messageView/{viewId}/ANDROID", req -> {
            sessionUser(req.header("x-user-token"), "USER");
            JsonObject view = Core.find(Core.arr(sdk, "messageViews"), "id", req.pathVar("viewId"));
            if (view == null) {
                throw fail(404, "NOT_FOUND", "消息模板不存在");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", Core.str(view, "id"));
            reply.put("fileName", Core.str(view, "fileName"));
            return reply;
        });
        // The CDN of the views' UI files.
        b.onOpen("GET", "/views/android/{fileName}", req -> {
            JsonObject view = Core.find(Core.arr(sdk, "messageViews"), "fileName", req.pathVar("fileName"));
            if (view == null) {
                throw fail(404, "NOT_FOUND", "文件不存在");
            }
            return view.get("ui");
        });
    }

    private JsonObject ownMessage(StubBackend.Req req, String id) throws Core.Fail {
        JsonObject user = sessionUser(req.header("x-user-token"), "USER");
        JsonObject m = Core.find(Core.arr(sdk, "messages"), "id", id);
        if (m == null || !Core.str(user, "unique_id").equals(Core.str(m, "uniqueId"))) {
            throw fail(404, "NOT_FOUND", "消息不存在");
        }
        return m;
    }

    // ---- access control (EGSApi, with the ACS token) ----

    private void doors(StubBackend b) {
        b.onOpen("GET", "/pro_app_api/access/auth_devices", req -> {
            Map<String, List<String>> filter = filter(req.query("filter_name"), req.query("filter_params"));
            JsonObject user = doorUser(req, filter, "open_id");
            List<String> types = filter.get("auth_type");
            Map<String, Map<String, Object>> byRegion = new LinkedHashMap<>();
            for (JsonObject door : doorsOf(user)) {
                if (types != null && !types.isEmpty() && !anyIn(door.getAsJsonArray("authTypes"), types)) {
                    continue;
                }
                JsonObject region = Core.find(Core.arr(sdk, "doorRegions"), "id", Core.str(door, "regionId"));
                Map<String, Object> item = byRegion.computeIfAbsent(Core.str(region, "id"), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("regionId", k);
                    m.put("regionName", Core.str(region, "name"));
                    m.put("entranceDeviceList", new ArrayList<Map<String, Object>>());
                    return m;
                });
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("serialNumber", Core.str(door, "serialNumber"));
                device.put("blueKey", Core.str(door, "blueKey"));
                device.put("name", Core.str(door, "name"));
                ((List<Map<String, Object>>) item.get("entranceDeviceList")).add(device);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", new ArrayList<>(byRegion.values()));
            return reply;
        });
        b.onOpen("GET", "/pro_app_api/access/communities", req -> {
            Map<String, List<String>> filter = filter(req.query("filter_name"), req.query("filter_params"));
            JsonObject user = doorUser(req, filter, "user_open_id");
            String community = first(filter.get("community_id"));
            Map<String, Map<String, Object>> items = new LinkedHashMap<>();
            for (JsonObject door : doorsOf(user)) {
                JsonObject project = Core.find(Core.arr(sdk, "projects"), "id",
                        Core.str(Core.find(Core.arr(sdk, "doorRegions"), "id", Core.str(door, "regionId")), "projectId"));
                String id = Core.str(project, "id");
                if (community == null || community.equals(id)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", id);
                    item.put("name", Core.str(project, "name"));
                    items.put(id, item);
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", new ArrayList<>(items.values()));
            return reply;
        });
        b.onOpen("GET", "/pro_app_api/access/regions", req -> {
            Map<String, List<String>> filter = filter(req.query("filter_name"), req.query("filter_params"));
            JsonObject user = doorUser(req, filter, "user_open_id");
            String community = first(filter.get("community_id"));
            String regionId = first(filter.get("project_id"));
            List<String> types = filter.get("control_region_type");
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject door : doorsOf(user)) {
                JsonObject region = Core.find(Core.arr(sdk, "doorRegions"), "id", Core.str(door, "regionId"));
                if ((community != null && !community.equals(Core.str(region, "projectId")))
                        || (regionId != null && !"0".equals(regionId) && !regionId.equals(Core.str(region, "id")))
                        || (types != null && !types.isEmpty() && !types.contains(Core.str(region, "type")))) {
                    continue;
                }
                Map<String, Object> group = groups.computeIfAbsent(Core.str(region, "id"), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", Core.str(region, "name"));
                    m.put("title_index", k);
                    m.put("items", new ArrayList<JsonObject>());
                    return m;
                });
                ((List<JsonObject>) group.get("items")).add(door);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("items", new ArrayList<>(groups.values()));
            return reply;
        });
        b.onOpen("POST", "/pro_app_api/access/devices/{serial_number}/remote_open", req -> {
            JsonObject user = appUser(req, "ACS");
            JsonObject door = Core.find(Core.arr(sdk, "doors"), "serialNumber", req.pathVar("serial_number"));
            if (door == null) {
                throw fail(404, "NOT_FOUND", "门禁设备不存在");
            }
            if (!doorsOf(user).contains(door)) {
                throw fail(403, "FORBIDDEN", "无权开启该门");
            }
            List<String> type = new ArrayList<>();
            type.add(req.query("type"));
            if (!anyIn(door.getAsJsonArray("authTypes"), type)) {
                throw fail(400, "UNSUPPORTED", "该门不支持此开门方式");
            }
            record(user, Core.str(door, "serialNumber"), "SUCCESS", Instant.now().toString(), req.query("type"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("data", true);
            return reply;
        });
        b.onOpen("POST", "/pro_app_api/access/open_records", req -> {
            JsonObject user = appUser(req, "ACS");
            saveRecord(user, req.jsonObject());
            return new JsonObject();
        });
        b.onOpen("POST", "/pro_app_api/access/open_records/batch", req -> {
            JsonObject user = appUser(req, "ACS");
            for (JsonElement e : req.json().getAsJsonArray()) {
                saveRecord(user, e.getAsJsonObject());
            }
            return new JsonObject();
        });
    }

    /** The staff member whose doors a call asks for: the open id of the filter, or the caller. */
    private JsonObject doorUser(StubBackend.Req req, Map<String, List<String>> filter, String slot) throws Core.Fail {
        JsonObject caller = appUser(req, "ACS");
        String openId = first(filter.get(slot));
        if (openId != null && userByOpenId(openId) != caller) {
            throw fail(403, "FORBIDDEN", "无权查看其他用户的门禁");
        }
        return caller;
    }

    private List<JsonObject> doorsOf(JsonObject user) {
        List<JsonObject> doors = new ArrayList<>();
        for (JsonElement e : Core.arr(sdk, "doors")) {
            if (contains(e.getAsJsonObject().getAsJsonArray("users"), Core.str(user, "unique_id"))) {
                doors.add(e.getAsJsonObject());
            }
        }
        return doors;
    }

    private void saveRecord(JsonObject user, JsonObject record) throws Core.Fail {
        JsonObject door = Core.find(Core.arr(sdk, "doors"), "serialNumber", Core.str(record, "deviceSerialNumber"));
        if (door == null || !doorsOf(user).contains(door)) {
            throw fail(400, "UNKNOWN_DEVICE", "门禁设备不存在或无权限");
        }
        record(user, Core.str(door, "serialNumber"), Core.str(record, "openStatus"), Core.str(record, "openAt"), "BLUE_TOOTH");
    }

    private void record(JsonObject user, String serial, String status, String openAt, String way) {
        JsonObject r = new JsonObject();
        r.addProperty("user", Core.str(user, "unique_id"));
        r.addProperty("deviceSerialNumber", serial);
        r.addProperty("openStatus", status);
        r.addProperty("openAt", openAt);
        r.addProperty("way", way);
        synchronized (sdk) {
            Core.arr(sdk, "openRecords").add(r);
        }
    }

    // ---- users, tenants, sessions ----

    JsonObject user(String uniqueId) {
        return Core.find(Core.arr(sdk, "users"), "unique_id", uniqueId);
    }

    JsonObject userByPhone(String phone) {
        return Core.find(Core.arr(sdk, "users"), "phone_number", phone);
    }

    /** A user by one of their per-system open ids. */
    JsonObject userByOpenId(String openId) {
        for (JsonElement e : Core.arr(sdk, "users")) {
            for (Map.Entry<String, JsonElement> s : systems(e.getAsJsonObject()).entrySet()) {
                if (s.getValue().getAsString().equals(openId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject systems(JsonObject user) {
        return user.has("systems") ? user.getAsJsonObject("systems") : new JsonObject();
    }

    /** A tenant by its id or its unique code. */
    JsonObject tenant(String idOrCode) {
        JsonObject t = Core.find(Core.arr(sdk, "tenants"), "id", idOrCode);
        return t != null ? t : Core.find(Core.arr(sdk, "tenants"), "unique_code", idOrCode);
    }

    JsonObject tenantOf(JsonObject user) {
        return tenant(Core.str(user, "tenant_id"));
    }

    /** The tenant's open system of a client id, or null. */
    static JsonObject openSystem(JsonObject tenant, String clientId) {
        for (JsonElement e : tenant.getAsJsonArray("systems")) {
            JsonObject s = e.getAsJsonObject();
            if (Core.str(s, "clientId").equals(clientId) && "Yes".equals(Core.str(s, "isOpen"))
                    && "Yes".equals(Core.str(s, "isValid")) && "Enabled".equals(Core.str(s, "enabledStatus"))) {
                return s;
            }
        }
        return null;
    }

    private JsonObject checkPassword(String tenantCode, String username, String password) throws Core.Fail {
        JsonObject tenant = tenant(tenantCode);
        if (tenant != null) {
            for (JsonElement e : Core.arr(sdk, "users")) {
                JsonObject u = e.getAsJsonObject();
                if (Core.str(tenant, "id").equals(Core.str(u, "tenant_id")) && username != null
                        && (username.equals(Core.str(u, "username")) || username.equals(Core.str(u, "phone_number")))
                        && String.valueOf(password).equals(Core.str(u, "password"))) {
                    return u;
                }
            }
        }
        throw fail(400, "INVALID_CREDENTIALS", "用户名或密码错误");
    }

    int tokenSeconds() {
        return sdk.has("tokenSeconds") ? sdk.get("tokenSeconds").getAsInt() : 7200;
    }

    /** A new token of the user for an app ("USER": the user token of the new sign-in). */
    String issue(JsonObject user, String app, String device) {
        String token = Core.randomToken(24);
        JsonObject s = new JsonObject();
        s.addProperty("user", Core.str(user, "unique_id"));
        s.addProperty("app", app);
        s.addProperty("device", device);
        s.addProperty("expiresAt", System.currentTimeMillis() + 1000L * tokenSeconds());
        synchronized (sdk) {
            Core.obj(sdk, "sessions").add(token, s);
        }
        return token;
    }

    /** The live session of a token; HTTP 401 when it is missing, unknown or expired. */
    JsonObject session(String token) throws Core.Fail {
        JsonObject s = token == null || token.isEmpty() ? null : Core.obj(sdk, "sessions").getAsJsonObject(token);
        if (s == null || s.get("expiresAt").getAsLong() <= System.currentTimeMillis()) {
            throw fail(401, "INVALID_TOKEN", "登录已失效，请重新登录");
        }
        return s;
    }

    /** The user of a token issued for the given app. */
    JsonObject sessionUser(String token, String app) throws Core.Fail {
        JsonObject s = session(token);
        if (!app.equals(Core.str(s, "app"))) {
            throw fail(401, "INVALID_TOKEN", "令牌不适用于该应用");
        }
        return user(Core.str(s, "user"));
    }

    /** The caller of a call made with an app's token in Authorization. */
    private JsonObject appUser(StubBackend.Req req, String app) throws Core.Fail {
        return sessionUser(req.bearerToken(), app);
    }

    /** The caller by the Authorization token (any app), or else by the user token. */
    private JsonObject caller(StubBackend.Req req) throws Core.Fail {
        String token = req.bearerToken();
        return user(Core.str(session(token != null ? token : req.header("x-user-token")), "user"));
    }

    /** Checks a device token (HS256 JWT signed with the registered device's secret); its claims. */
    private JsonObject deviceJwt(String jwt) throws Core.Fail {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length == 3) {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject device = Core.obj(sdk, "devices").getAsJsonObject(String.valueOf(Core.str(claims, "device_id")));
            if (device != null && claims.has("exp") && claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis()
                    && MessageDigest.isEqual(hmac("HmacSHA256", Core.str(device, "secret"), parts[0] + "." + parts[1], true)
                    .getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) {
                return claims;
            }
        }
        throw fail(401, "INVALID_DEVICE_TOKEN", "设备令牌无效");
    }

    /** The user as UserEntity (no open id). */
    Map<String, Object> userEntity(JsonObject user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("global_id", Core.str(user, "unique_id"));
        m.put("unique_id", Core.str(user, "unique_id"));
        m.put("username", Core.str(user, "username"));
        m.put("phone_number", Core.str(user, "phone_number"));
        m.put("user_group", Core.str(user, "user_group"));
        m.put("open_id", null);
        m.put("user_type", "STAFF");
        m.put("avatar", Core.str(user, "avatar"));
        m.put("gender", Core.str(user, "gender"));
        m.put("birthdate", Core.str(user, "birthdate"));
        m.put("name", Core.str(user, "name"));
        m.put("tenant_id", Core.str(user, "tenant_id"));
        m.put("settings", Core.str(user, "settings"));
        m.put("disabled", false);
        return m;
    }

    boolean hasRole(JsonObject user, String appKey, String roleKey) {
        return contains(user.getAsJsonArray("roles"), appKey + ":" + roleKey);
    }

    /** The managed areas of a user, in data order. */
    List<JsonObject> areasOf(JsonObject user) {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement e : Core.arr(sdk, "manageAreas")) {
            if (contains(user.getAsJsonArray("manageAreas"), Core.str(e.getAsJsonObject(), "id"))) {
                areas.add(e.getAsJsonObject());
            }
        }
        return areas;
    }

    List<JsonObject> areasOfTenant(String tenantId) {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement e : Core.arr(sdk, "manageAreas")) {
            if (tenantId.equals(Core.str(e.getAsJsonObject(), "tenant_id"))) {
                areas.add(e.getAsJsonObject());
            }
        }
        return areas;
    }

    // ---- small helpers ----

    static Core.Fail fail(int status, String code, String message) {
        Core.Fail f = new Core.Fail(code, message);
        f.status = status;
        return f;
    }

    /**
     * A list filter: filter_name joins field names with their operator ("user_open_id_eq_roles_in",
     * "category_in_and_uniqueId_in"), filter_params gives their values in the same order, comma
     * separated; an "in" value is one value or a JSON list of strings. An empty value is no filter.
     */
    static Map<String, List<String>> filter(String name, String params) throws Core.Fail {
        List<String> fields = new ArrayList<>();
        Matcher m = FILTER.matcher(name == null ? "" : name);
        while (m.find()) {
            fields.add(m.group(1));
        }
        List<String> values = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int depth = 0;
        for (char c : (params == null ? "" : params).toCharArray()) {
            if (c == ',' && depth == 0) {
                values.add(cur.toString());
                cur.setLength(0);
                continue;
            }
            depth += c == '[' ? 1 : c == ']' ? -1 : 0;
            cur.append(c);
        }
        values.add(cur.toString());
        Map<String, List<String>> filter = new LinkedHashMap<>();
        for (int i = 0; i < fields.size(); i++) {
            String v = i < values.size() ? values.get(i).trim() : "";
            List<String> list = new ArrayList<>();
            boolean json = v.startsWith("[") && v.endsWith("]");
            for (String item : (json ? v.substring(1, v.length() - 1) : v).split(",")) {
                if (json && !item.trim().matches("\"[^\"]*\"|")) {
                    throw fail(400, "BAD_FILTER", "filter_params 格式错误");
                }
                String s = item.trim().replace("\"", "");
                if (!s.isEmpty() && !"null".equals(s)) {
                    list.add(s);
                }
            }
            if (!list.isEmpty()) {
                filter.put(fields.get(i), list);
            }
        }
        return filter;
    }

    private static boolean matches(Map<String, List<String>> filter, String field, JsonObject o) {
        return !filter.containsKey(field) || filter.get(field).contains(Core.str(o, field));
    }

    static String first(List<String> values) {
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** One page of items; a size below 1 counts as 1. */
    static <T> List<T> page(List<T> items, int page, int size) {
        return Core.slice(items, page, Math.max(1, size));
    }

    static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean anyIn(JsonArray array, List<String> values) {
        for (String v : values) {
            if (contains(array, v)) {
                return true;
            }
        }
        return false;
    }

    private static String hmac(String algorithm, String secret, String text, boolean urlSafe) throws Core.Fail {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm));
            byte[] sig = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return urlSafe ? Base64.getUrlEncoder().withoutPadding().encodeToString(sig) : Base64.getEncoder().encodeToString(sig);
        } catch (Exception e) {
            throw fail(500, "SIGN_ERROR", "签名失败");
        }
    }

    /** The text fields and file contents of a multipart/form-data body, by part name. */
    private static Map<String, String> multipart(StubBackend.Req req) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = String.valueOf(req.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : req.body().split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String value = part.substring(head + 4);
            parts.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return parts;
    }
}
