/*
 * Stands in for the app backend's house authentication and family calls (part of the stub
 * backend, see StubBackend): the company/area tree, an area's buildings, units and houses, the
 * owner check, tenant applications and their audit, owner-phone SMS verification, my houses and
 * a house's members (add, remove, leave). Data: the "family" key of data.json: communityTree (by
 * tenant key), areas (buildings > units > houses), propertyRights (a house's owners), households
 * (the members of a house; userOpenId once the member is a user) and applications (tenant
 * applications: PENDING, APPROVED, REJECTED, CANCELED).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the house and family handlers on the backend; each reads or changes the shared
 * "family" object from core.data, so one call's changes show in the next. A caller's household row
 * is matched by userOpenId or, for a row without one, by phone, and an OWNER row lets the caller
 * audit applications and add or remove members. Tenant applications start PENDING and become
 * household rows once approved, while an owner's SMS code (type USER_AUTH_HOUSE) adds the caller
 * at once. New ids are one above the largest present, from 701 for applications and 901 for
 * households. Handlers that change rows do so holding the family object's lock.
 */
final class FamilyCalls {

    private FamilyCalls() {
    }

    static void register(StubBackend b) {
        Core core = b.core();
        JsonObject family = core.data("family");

        b.on("GET", "/business-authentication/api/community/tree", req -> {
            JsonObject trees = family.getAsJsonObject("communityTree");
            String key = req.query("tenantId");
            return Core.ok(key != null && trees.has(key) ? trees.get(key) : new JsonArray());
        });

        // The buildings of an area, in one group named after the area's phase.
        b.on("GET", "/tool/api/property/group/floor/edition/pro/area/{id}", req -> {
            List<Object> groups = new ArrayList<>();
            for (JsonElement e : family.getAsJsonArray("areas")) {
                JsonObject area = e.getAsJsonObject();
                if (area.get("areaId").getAsInt() != req.pathInt("id")) {
                    continue;
                }
                List<Object> items = new ArrayList<>();
                for (JsonElement be : area.getAsJsonArray("buildings")) {
                    JsonObject building = be.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", Core.str(building, "name"));
                    item.put("type", "BUILDING");
                    item.put("floorId", building.get("floorId").getAsInt());
                    items.add(item);
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("name", Core.str(area, "group"));
                group.put("floorItems", items);
                groups.add(group);
            }
            return Core.ok(groups);
        });

        // The units of a building, each with its houses.
        b.on("GET", "/tool/api/property/group/unit/edition/pro/floor/{id}", req -> {
            List<Object> units = new ArrayList<>();
            for (JsonElement ae : family.getAsJsonArray("areas")) {
                for (JsonElement be : ae.getAsJsonObject().getAsJsonArray("buildings")) {
                    JsonObject building = be.getAsJsonObject();
                    if (building.get("floorId").getAsInt() != req.pathInt("id")) {
                        continue;
                    }
                    for (JsonElement ue : building.getAsJsonArray("units")) {
                        JsonObject unit = ue.getAsJsonObject();
                        List<Object> houses = new ArrayList<>();
                        for (JsonElement he : unit.getAsJsonArray("houses")) {
                            Map<String, Object> house = new LinkedHashMap<>();
                            house.put("name", Core.str(he.getAsJsonObject(), "name"));
                            house.put("houseId", he.getAsJsonObject().get("houseId").getAsInt());
                            house.put("unitId", unit.get("unitId").getAsInt());
                            house.put("floorId", building.get("floorId").getAsInt());
                            houses.add(house);
                        }
                        Map<String, Object> u = new LinkedHashMap<>();
                        u.put("name", Core.str(unit, "name"));
                        u.put("unitId", unit.get("unitId").getAsInt());
                        u.put("houseItems", houses);
                        units.add(u);
                    }
                }
            }
            return Core.ok(units);
        });

        // "2": already in the family; "1": no owner on record; "3": an owner without a phone; "0": go on.
        b.on("GET", "/commonData/api/auth/house/mobile/check-owners", req -> {
            JsonObject user = req.user();
            int houseId = req.queryInt("houseId", 0);
            synchronized (family) {
                if (member(family, houseId, user) != null) {
                    return Core.ok("2");
                }
                JsonObject right = propertyRight(family, "houseId", houseId);
                if (right == null || right.getAsJsonArray("owners").size() == 0) {
                    return Core.ok("1");
                }
                for (JsonElement o : right.getAsJsonArray("owners")) {
                    String phone = Core.str(o.getAsJsonObject(), "phone");
                    if (phone == null || phone.length() != 11) {
                        return Core.ok("3");
                    }
                }
                return Core.ok("0");
            }
        });

        b.on("GET", "/commonData/api/auth/house/mobile/getHouseholdsPhones", req -> {
            req.user();
            List<Object> list = new ArrayList<>();
            JsonObject right = propertyRight(family, "houseId", req.queryInt("houseId", 0));
            if (right != null && "OWNER".equals(req.query("type"))) {
                for (JsonElement o : right.getAsJsonArray("owners")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("phone", Core.str(o.getAsJsonObject(), "phone"));
                    m.put("propertyRightOwnerId", o.getAsJsonObject().get("propertyRightOwnerId").getAsInt());
                    list.add(m);
                }
            }
            if (list.isEmpty()) {
                throw new Core.Fail("OWNER_NOT_EXIST", "未发现此房屋的产权人信息");
            }
            return Core.ok(list);
        });

        // A tenant's application, waiting for the owner's audit.
        b.on("POST", "/commonData/api/auth/house/mobile/apply", req -> {
            JsonObject user = req.user();
            JsonObject body = req.jsonObject();
            int houseId = Integer.parseInt(Core.str(body, "houseId"));
            if (house(family, houseId) == null) {
                throw new Core.Fail("HOUSE_NOT_EXIST", "房屋不存在");
            }
            String name = Core.str(body, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new Core.Fail("NAME_EMPTY", "请输入姓名");
            }
            long start = day(Core.str(body, "rentStartTime"));
            long end = day(Core.str(body, "rentEndTime"));
            if (end < start) {
                throw new Core.Fail("RENT_TIME_ERROR", "租赁结束日期不能早于开始日期");
            }
            synchronized (family) {
                if (member(family, houseId, user) != null) {
                    throw new Core.Fail("ALREADY_MEMBER", "您已在此家庭列表中");
                }
                for (JsonObject a : list(family, "applications")) {
                    if (a.get("houseId").getAsInt() == houseId && "PENDING".equals(Core.str(a, "status"))
                            && Core.str(user, "userOpenId").equals(Core.str(a, "userOpenId"))) {
                        throw new Core.Fail("ALREADY_APPLIED", "您已提交过此房屋的认证，请等待审核");
                    }
                }
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId(family, "applications", "id", 701));
                a.addProperty("houseId", houseId);
                a.addProperty("userOpenId", Core.str(user, "userOpenId"));
                a.addProperty("userName", name.trim());
                a.addProperty("mobile", Core.str(user, "phone"));
                a.addProperty("identifyType", Core.str(body, "identifyType"));
                a.addProperty("sex", Core.str(body, "sex"));
                a.addProperty("applyTime", System.currentTimeMillis());
                a.addProperty("rentStartTime", start);
                a.addProperty("rentEndTime", end);
                a.addProperty("status", "PENDING");
                family.getAsJsonArray("applications").add(a);
            }
            return Core.ok(null);
        });

        // The owner's code (sent to the owner's phone) makes the user a member at once: the owner
        // if the phone is the user's own, else a relative.
        b.on("PUT", "/commonData/api/auth/house/mobile/verifyCode", req -> {
            JsonObject user = req.user();
            JsonObject body = req.jsonObject();
            int ownerId = body.get("propertyRightOwnerId").getAsInt();
            synchronized (family) {
                JsonObject right = null;
                JsonObject owner = null;
                for (JsonObject r : list(family, "propertyRights")) {
                    for (JsonElement o : r.getAsJsonArray("owners")) {
                        if (o.getAsJsonObject().get("propertyRightOwnerId").getAsInt() == ownerId) {
                            right = r;
                            owner = o.getAsJsonObject();
                        }
                    }
                }
                if (owner == null) {
                    throw new Core.Fail("OWNER_NOT_EXIST", "未发现此房屋的产权人信息");
                }
                core.requireSmsCode(Core.str(owner, "phone"), "USER_AUTH_HOUSE", Core.str(body, "code"));
                int houseId = right.get("houseId").getAsInt();
                if (member(family, houseId, user) != null) {
                    throw new Core.Fail("ALREADY_MEMBER", "您已在此家庭列表中");
                }
                String name = Core.str(body, "name");
                boolean isOwner = Core.str(owner, "phone").equals(Core.str(user, "phone"));
                addHousehold(family, houseId, Core.str(user, "userOpenId"), name == null || name.isEmpty() ? Core.str(user, "realName") : name,
                        Core.str(user, "phone"), isOwner ? "OWNER" : "RELATIVE");
            }
            return Core.ok(null);
        });

        b.on("PUT", "/commonData/api/auth/house/mobile/cancel", req -> {
            JsonObject user = req.user();
            int id = req.jsonObject().get("id").getAsInt();
            synchronized (family) {
                for (JsonObject a : list(family, "applications")) {
                    if (a.get("id").getAsInt() == id && Core.str(user, "userOpenId").equals(Core.str(a, "userOpenId"))) {
                        if (!"PENDING".equals(Core.str(a, "status"))) {
                            throw new Core.Fail("APPLICATION_DONE", "该认证已处理，无法取消");
                        }
                        a.addProperty("status", "CANCELED");
                        return Core.ok(null);
                    }
                }
            }
            throw new Core.Fail("APPLICATION_NOT_EXIST", "认证申请不存在");
        });

        // The pending applications of a house, for its owner.
        b.on("GET", "/commonData/api/auth/house/mobile/getUnAuditList", req -> {
            JsonObject user = req.user();
            int houseId = req.queryInt("houseId", 0);
            List<JsonObject> list = new ArrayList<>();
            synchronized (family) {
                requireOwner(family, houseId, user);
                for (JsonObject a : list(family, "applications")) {
                    if (a.get("houseId").getAsInt() == houseId && "PENDING".equals(Core.str(a, "status"))) {
                        list.add(a.deepCopy());
                    }
                }
            }
            return Core.page(list, req.queryInt("pageIndex", 0), req.queryInt("pageSize", 20));
        });

        b.on("PUT", "/commonData/api/auth/house/mobile/auditHouse", req -> {
            JsonObject user = req.user();
            JsonObject body = req.jsonObject();
            int id = body.get("auditFamilyMemberId").getAsInt();
            synchronized (family) {
                for (JsonObject a : list(family, "applications")) {
                    if (a.get("id").getAsInt() != id) {
                        continue;
                    }
                    int houseId = a.get("houseId").getAsInt();
                    requireOwner(family, houseId, user);
                    if (!"PENDING".equals(Core.str(a, "status"))) {
                        throw new Core.Fail("APPLICATION_DONE", "该申请已处理");
                    }
                    boolean pass = body.has("auditfamilyMemberResult") && body.get("auditfamilyMemberResult").getAsBoolean();
                    a.addProperty("status", pass ? "APPROVED" : "REJECTED");
                    if (pass) {
                        JsonObject h = addHousehold(family, houseId, Core.str(a, "userOpenId"), Core.str(a, "userName"),
                                Core.str(a, "mobile"), Core.str(a, "identifyType"));
                        h.addProperty("rentStartTime", a.get("rentStartTime").getAsLong());
                        h.addProperty("rentEndTime", a.get("rentEndTime").getAsLong());
                    }
                    return Core.ok(null);
                }
            }
            throw new Core.Fail("APPLICATION_NOT_EXIST", "申请不存在");
        });

        // The houses I am a member of; isHasAdd "YES" where I am the owner.
        b.on("GET", "/commonData/api/myfamily/myhouse", req -> {
            JsonObject user = req.user();
            List<Object> list = new ArrayList<>();
            synchronized (family) {
                for (JsonObject h : list(family, "households")) {
                    if (isUser(h, user)) {
                        int houseId = h.get("houseId").getAsInt();
                        JsonObject right = propertyRight(family, "houseId", houseId);
                        Map<String, Object> m = houseRow(family, h.get("householdsId").getAsInt(), houseId);
                        m.put("propertyRightId", right == null ? 0 : right.get("propertyRightId").getAsInt());
                        m.put("isHasAdd", "OWNER".equals(Core.str(h, "identifyType")) ? "YES" : "NO");
                        list.add(m);
                    }
                }
            }
            return Core.ok(list);
        });

        // My applications still waiting for audit.
        b.on("GET", "/commonData/api/myfamily/getMyUnAudit", req -> {
            JsonObject user = req.user();
            List<Object> list = new ArrayList<>();
            synchronized (family) {
                for (JsonObject a : list(family, "applications")) {
                    if ("PENDING".equals(Core.str(a, "status")) && Core.str(user, "userOpenId").equals(Core.str(a, "userOpenId"))) {
                        list.add(houseRow(family, a.get("id").getAsInt(), a.get("houseId").getAsInt()));
                    }
                }
            }
            return Core.ok(list);
        });

        b.on("GET", "/commonData/api/myfamily/members", req -> {
            JsonObject user = req.user();
            JsonObject right = propertyRight(family, "propertyRightId", req.queryInt("propertyRightId", 0));
            List<Object> list = new ArrayList<>();
            synchronized (family) {
                JsonObject me = right == null ? null : member(family, right.get("houseId").getAsInt(), user);
                if (me == null) {
                    throw new Core.Fail("NOT_MEMBER", "您不是此房屋的家庭成员");
                }
                boolean iAmOwner = "OWNER".equals(Core.str(me, "identifyType"));
                for (JsonObject h : list(family, "households")) {
                    if (h.get("houseId").getAsInt() != right.get("houseId").getAsInt()) {
                        continue;
                    }
                    boolean mine = h == me;
                    JsonObject m = h.deepCopy();
                    m.addProperty("isMine", mine ? "YES" : "NO");
                    m.addProperty("isCanDelete", !"OWNER".equals(Core.str(h, "identifyType")) && (iAmOwner || mine) ? "YES" : "NO");
                    list.add(m);
                }
            }
            return Core.ok(list);
        });

        // The owner adds a relative by name and phone.
        b.on("PUT", "/commonData/api/myfamily/add", req -> {
            JsonObject user = req.user();
            JsonObject body = req.jsonObject();
            String name = Core.str(body, "name");
            String phone = Core.str(body, "phone");
            if (name == null || name.trim().isEmpty() || phone == null || !phone.matches("1\\d{10}")) {
                throw new Core.Fail("PARAM_ERROR", "姓名或手机号不正确");
            }
            synchronized (family) {
                JsonObject right = propertyRight(family, "propertyRightId", body.get("propertyRightId").getAsInt());
                int houseId = right == null ? 0 : right.get("houseId").getAsInt();
                requireOwner(family, houseId, user);
                for (JsonObject h : list(family, "households")) {
                    if (h.get("houseId").getAsInt() == houseId && phone.equals(Core.str(h, "mobile"))) {
                        throw new Core.Fail("ALREADY_MEMBER", "该手机号已在家庭成员中");
                    }
                }
                JsonObject account = core.accountByPhone(phone);
                addHousehold(family, houseId, account == null ? null : Core.str(account, "userOpenId"), name.trim(), phone, "RELATIVE");
            }
            return Core.ok(null);
        });

        // The owner removes a member, or a member leaves; an owner stays.
        b.on("PUT", "/commonData/api/myfamily/remove", req -> {
            JsonObject user = req.user();
            int id = req.queryInt("householdId", 0);
            synchronized (family) {
                JsonArray households = family.getAsJsonArray("households");
                for (int i = 0; i < households.size(); i++) {
                    JsonObject h = households.get(i).getAsJsonObject();
                    if (h.get("householdsId").getAsInt() != id) {
                        continue;
                    }
                    if ("OWNER".equals(Core.str(h, "identifyType"))) {
                        throw new Core.Fail("OWNER_CANNOT_REMOVE", "产权人不能移除");
                    }
                    if (!isUser(h, user)) {
                        requireOwner(family, h.get("houseId").getAsInt(), user);
                    }
                    households.remove(i);
                    return Core.ok(null);
                }
            }
            throw new Core.Fail("MEMBER_NOT_EXIST", "成员不存在");
        });
    }

    /** A "yyyy-MM-dd" date (as the lease picker gives it) as milliseconds. */
    private static long day(String date) throws Core.Fail {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Core.Fail("RENT_TIME_ERROR", "请选择租赁日期");
        }
    }

    private static List<JsonObject> list(JsonObject family, String key) {
        return Core.objects(Core.arr(family, key));
    }

    private static int nextId(JsonObject family, String key, String idKey, int first) {
        int max = first - 1;
        for (JsonObject o : list(family, key)) {
            max = Math.max(max, o.get(idKey).getAsInt());
        }
        return max + 1;
    }

    /** A household row is the user's by open id or, before the member has signed up, by phone. */
    private static boolean isUser(JsonObject household, JsonObject user) {
        String openId = Core.str(household, "userOpenId");
        return openId != null ? openId.equals(Core.str(user, "userOpenId")) : Core.str(user, "phone").equals(Core.str(household, "mobile"));
    }

    private static JsonObject member(JsonObject family, int houseId, JsonObject user) {
        for (JsonObject h : list(family, "households")) {
            if (h.get("houseId").getAsInt() == houseId && isUser(h, user)) {
                return h;
            }
        }
        return null;
    }

    private static void requireOwner(JsonObject family, int houseId, JsonObject user) throws Core.Fail {
        JsonObject me = member(family, houseId, user);
        if (me == null || !"OWNER".equals(Core.str(me, "identifyType"))) {
            throw new Core.Fail("NOT_OWNER", "仅产权人可管理家庭成员");
        }
    }

    private static JsonObject addHousehold(JsonObject family, int houseId, String userOpenId, String name, String mobile, String type) {
        JsonObject h = new JsonObject();
        h.addProperty("householdsId", nextId(family, "households", "householdsId", 901));
        h.addProperty("houseId", houseId);
        if (userOpenId != null) {
            h.addProperty("userOpenId", userOpenId);
        }
        h.addProperty("name", name);
        h.addProperty("mobile", mobile);
        h.addProperty("identifyType", type);
        h.addProperty("createTime", System.currentTimeMillis());
        family.getAsJsonArray("households").add(h);
        return h;
    }

    private static JsonObject propertyRight(JsonObject family, String key, int value) {
        for (JsonObject r : list(family, "propertyRights")) {
            if (r.get(key).getAsInt() == value) {
                return r;
            }
        }
        return null;
    }

    /** The house with its full name ("阳光花园一期1号楼1单元101") and code: {area, building, unit, house}. */
    private static JsonObject[] house(JsonObject family, int houseId) {
        for (JsonObject area : list(family, "areas")) {
            for (JsonElement be : area.getAsJsonArray("buildings")) {
                for (JsonElement ue : be.getAsJsonObject().getAsJsonArray("units")) {
                    for (JsonElement he : ue.getAsJsonObject().getAsJsonArray("houses")) {
                        if (he.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                            return new JsonObject[]{area, be.getAsJsonObject(), ue.getAsJsonObject(), he.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, Object> houseRow(JsonObject family, int id, int houseId) {
        JsonObject[] h = house(family, houseId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("houseId", houseId);
        m.put("displayName", h == null ? "" : Core.str(h[0], "name") + Core.str(h[0], "group")
                + Core.str(h[1], "name") + Core.str(h[2], "name") + Core.str(h[3], "name"));
        m.put("houseCode", h == null ? "" : Core.str(h[3], "houseCode"));
        return m;
    }
}
