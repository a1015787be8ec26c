/*
 * Stands in for the staff SDK's JSON-RPC endpoints (part of the stub backend, see StubBackend and
 * SdkCalls): POST api/basic/json-rpc/views (rules, managed areas, the property tree of projects,
 * buildings, units, houses and parkings, addresses, residents, staff users by role, open id or
 * unique id, accounts, roles, departments and the enterprise) and POST api/apps/fmp/json-rpc/views
 * (facility device categories, their icons, device summaries). Each answers {jsonrpc, id, result}
 * or {jsonrpc, id, error: {code, message}} (code 401: the x-user-token is missing, unknown or
 * expired), from the "sdk" data, with the positional params the SDK's engines send; what the
 * caller may see is limited to the areas of their tenant.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SdkRpcCalls {

    private final SdkCalls s;
    private final JsonObject sdk;

    private SdkRpcCalls(SdkCalls s) {
        this.s = s;
        this.sdk = s.sdk;
    }

    static void register(StubBackend b, SdkCalls s) {
        SdkRpcCalls rpc = new SdkRpcCalls(s);
        b.onOpen("POST", "/api/basic/json-rpc/views", req -> rpc.answer(req, false));
        b.onOpen("POST", "/api/apps/fmp/json-rpc/views", req -> rpc.answer(req, true));
    }

    private Map<String, Object> answer(StubBackend.Req req, boolean fmp) {
        JsonObject call = req.jsonObject();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("jsonrpc", "2.0");
        // Unlike JSON-RPC 2.0, which allows a string or null id and sends no reply to a request
        // that has no id, this stub reads the id as an integer and answers a request without one
        // using id 0.
        reply.put("id", call.has("id") ? call.get("id").getAsInt() : 0);
        String method = Core.str(call, "method");
        JsonArray params = call.has("params") && call.get("params").isJsonArray() ? call.getAsJsonArray("params") : new JsonArray();
        try {
            if ("common_getTenantByUsername".equals(method)) {
                reply.put("result", tenantsByUsername(str(params, 0)));
                return reply;
            }
            JsonObject user = s.sessionUser(req.header("x-user-token"), "USER");
            Object result = fmp ? fmp(method, params, user) : common(method, params, user);
            if (result == null) {
                throw SdkCalls.fail(-32601, "METHOD_NOT_FOUND", "方法不存在: " + method);
            }
            reply.put("result", result);
        } catch (Core.Fail f) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", f.status);
            error.put("message", f.getMessage());
            reply.put("error", error);
        }
        return reply;
    }

    private Object common(String method, JsonArray p, JsonObject user) throws Core.Fail {
        String tenantId = Core.str(user, "tenant_id");
        switch (method) {
            case "common_getRules":
                return rules(user);
            case "common_getManangeAreaBasics":
                return one("manageAreaBasics", areas(s.areasOf(user), false));
            case "common_getManangeAreaBasicsByAppKey_RoleKey":
                return one("manageAreaDetails", areas(s.hasRole(user, str(p, 0), str(p, 1)) ? s.areasOf(user) : new ArrayList<>(), true));
            case "common_getManageAreaDetailsByManageAreaId":
                return one("manageAreaDetails", areas(tenantAreas(tenantId, list(p, 0)), true));
            case "GP:MAINAPPB:Portal:GetManageAreasCount": {
                boolean hasRole = false;
                for (JsonElement r : user.getAsJsonArray("roles")) {
                    hasRole |= r.getAsString().startsWith(str(p, 0) + ":");
                }
                return one("manageAreasCount", hasRole ? s.areasOf(user).size() : 0);
            }
            case "common_getProjects":
            case "ALL:MAINAPPB:ProjectList:GetPage":
                return one("projects", projectsOfAreas(tenantAreas(tenantId, list(p, 0))));
            case "common_getProjectDetailsByProjectId": {
                List<Map<String, Object>> details = new ArrayList<>();
                for (JsonObject project : visible(tenantId, "projects", list(p, 0))) {
                    Map<String, Object> d = item(project, "id", "name", "address");
                    d.put("manageAreaName", Core.str(areaOfProject(Core.str(project, "id")), "name"));
                    details.add(d);
                }
                return one("manageAreaDetails", details);
            }
            case "common_getBuildings":
            case "ALL:MAINAPPB:BuildingList:GetPage":
                return one("buildings", items(children(tenantId, "buildings", "projectId", list(p, 0)), "id", "name", "projectId"));
            case "common_getBuildingDetailsByBuildingId": {
                List<Map<String, Object>> details = new ArrayList<>();
                for (JsonObject building : visible(tenantId, "buildings", list(p, 0))) {
                    Map<String, Object> d = item(building, "id", "name");
                    d.put("projectName", Core.str(find("projects", Core.str(building, "projectId")), "name"));
                    details.add(d);
                }
                return one("manageAreaDetails", details);
            }
            case "common_getUnits":
            case "ALL:MAINAPPB:UnitList:GetPage":
                return one("units", items(children(tenantId, "units", "buildingId", list(p, 0)), "id", "name", "buildingId"));
            case "common_getUnitDetailsByUnitId": {
                List<Map<String, Object>> details = new ArrayList<>();
                for (JsonObject unit : visible(tenantId, "units", list(p, 0))) {
                    JsonObject building = find("buildings", Core.str(unit, "buildingId"));
                    Map<String, Object> d = item(unit, "id");
                    d.put("unitName", Core.str(unit, "name"));
                    d.put("buildingName", Core.str(building, "name"));
                    d.put("projectName", Core.str(find("projects", Core.str(building, "projectId")), "name"));
                    details.add(d);
                }
                return one("manageAreaDetails", details);
            }
            case "ALL:MAINAPPB:HouseList:GetPage":
                return one("houses", houses(children(tenantId, "houses", "unitId", list(p, 0))));
            case "ALL:MAINAPPB:SelectPosition:GetPage": {
                List<JsonObject> projects = projectsOfAreas(tenantAreas(tenantId, list(p, 0)));
                List<String> projectIds = ids(projects);
                List<JsonObject> buildings = children(tenantId, "buildings", "projectId", projectIds);
                Map<String, Object> tree = new LinkedHashMap<>();
                tree.put("projects", items(projects, "id", "name"));
                tree.put("buildings", items(buildings, "id", "name", "projectId"));
                tree.put("units", items(children(tenantId, "units", "buildingId", ids(buildings)), "id", "name", "buildingId"));
                return tree;
            }
            case "common_getHousesByPostionIds":
                return one("houses", houses(housesUnder(tenantId, list(p, 0))));
            case "GP:MAINAPPB:ResidentContract:SearchHouses":
                return one("houses", houses(search(tenantId, str(p, 0), null, null, null, str(p, 1))));
            case "ALL:MAINAPPB:SelectHouse:SearchHouses": {
                List<JsonObject> found = search(tenantId, str(p, 0), str(p, 1), str(p, 2), str(p, 3), str(p, 4));
                return one("houses", houses(SdkCalls.page(found, Integer.parseInt(str(p, 5)) / Math.max(1, Integer.parseInt(str(p, 6))),
                        Integer.parseInt(str(p, 6)))));
            }
            case "common_getAddressesByAddressIds": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> a : addresses(tenantId)) {
                    if (list(p, 0).contains(String.valueOf(a.get("id")))) {
                        found.add(a);
                    }
                }
                return one("addresses", found);
            }
            case "common_getAddressesByManageAreaIdAndExtendTypes": {
                List<String> types = list(p, 1);
                String extendType = str(p, 2);
                String extendValue = str(p, 3);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> a : addresses(tenantId)) {
                    Map<?, ?> extend = (Map<?, ?>) a.get("extend");
                    if (String.valueOf(str(p, 0)).equals(a.get("manageAreaId")) && (types.isEmpty() || types.contains(a.get("type")))
                            && (extendType == null || extendType.isEmpty()
                            || (extend != null && String.valueOf(extendValue).equals(extend.get(extendType))))) {
                        found.add(a);
                    }
                }
                return one("addresses", found);
            }
            case "common_getHouseResidents":
            case "GP:MAINAPPB:ResidentContract:GetResidents":
                return one("residents", residents(tenantId, visible(tenantId, "houses", list(p, 0)), null, null));
            case "common_getResidentsByAddressIds": {
                List<String> houseIds = new ArrayList<>();
                for (String addressId : list(p, 0)) {
                    if (addressId.startsWith("h-")) {
                        houseIds.add(addressId.substring(2));
                    }
                }
                return one("residents", residents(tenantId, visible(tenantId, "houses", houseIds), null, null));
            }
            case "GP:MAINAPPB:ResidentContract:GetPage": {
                List<String> houseIds = str(p, 1) == null || str(p, 1).isEmpty()
                        ? ids(housesUnder(tenantId, ids(projectsOfAreas(tenantAreas(tenantId, list(p, 0)))))) : list(p, 1);
                Map<String, Object> paged = new LinkedHashMap<>();
                paged.put("items", residents(tenantId, visible(tenantId, "houses", houseIds), str(p, 2), list(p, 3)));
                return one("pagedResidents", paged);
            }
            case "GP:MAINAPPB:ResidentContract:GetResidentDetail": {
                for (Map<String, Object> r : residents(tenantId, housesUnder(tenantId, ids(projectsOfAreas(s.areasOfTenant(tenantId)))), null, null)) {
                    if (r.get("id").equals(str(p, 0))) {
                        return one("resident", r);
                    }
                }
                throw SdkCalls.fail(404, "NOT_FOUND", "住户不存在");
            }
            case "GP:MAINAPPB:Portal:CheckAppService":
                return one("hasServices", SdkCalls.openSystem(s.tenantOf(user), str(p, 0)) != null);
            case "common_getUserDetailsByAppKey_RoleKey_ManageAreaId": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (JsonObject u : staff(tenantId)) {
                    if (s.hasRole(u, str(p, 0), str(p, 1)) && SdkCalls.contains(u.getAsJsonArray("manageAreas"), str(p, 2))) {
                        found.add(userDetail(u, str(p, 0)));
                    }
                }
                return one("userDetails", found);
            }
            case "common_getUsersByRoleKeys": {
                List<Map<String, Object>> found = new ArrayList<>();
                String keyword = str(p, 3);
                for (JsonObject u : staff(tenantId)) {
                    boolean role = false;
                    for (String r : list(p, 2)) {
                        role |= s.hasRole(u, str(p, 0), r);
                    }
                    if (role && (str(p, 1) == null || str(p, 1).isEmpty() || SdkCalls.contains(u.getAsJsonArray("manageAreas"), str(p, 1)))
                            && (keyword == null || Core.str(u, "name").contains(keyword) || Core.str(u, "phone_number").contains(keyword))) {
                        found.add(userDetail(u, str(p, 0)));
                    }
                }
                return one("users", found);
            }
            case "common_getUserDetailsByOpenId": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (String openId : list(p, 0)) {
                    JsonObject u = s.userByOpenId(openId);
                    if (u != null && tenantId.equals(Core.str(u, "tenant_id"))) {
                        found.add(userDetail(u, appOf(u, openId)));
                    }
                }
                return one("userDetails", found);
            }
            case "common_getUserByUniqueId": {
                JsonObject u = s.user(str(p, 0));
                if (u == null || !tenantId.equals(Core.str(u, "tenant_id"))) {
                    throw SdkCalls.fail(404, "NOT_FOUND", "用户不存在");
                }
                return one("user", userDetail(u, str(p, 1)));
            }
            case "common_getAccountInfo":
                return one("accountInfo", account(tenantId, str(p, 0), str(p, 1)));
            case "common_batchGetAccountInfo": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (String openId : list(p, 0)) {
                    Map<String, Object> a = account(tenantId, openId, str(p, 1));
                    if (a != null) {
                        found.add(a);
                    }
                }
                return one("accountInfos", found);
            }
            case "common_getConfigRolesByAppKey": {
                List<Map<String, Object>> roles = new ArrayList<>();
                for (JsonElement e : Core.arr(sdk, "roles")) {
                    if (String.valueOf(str(p, 0)).equals(Core.str(e.getAsJsonObject(), "appKey"))) {
                        roles.add(item(e.getAsJsonObject(), "key", "name"));
                    }
                }
                return one("roles", roles);
            }
            case "common_getEnterprise":
                return one("enterprise", enterprise(s.tenantOf(user)));
            case "web_Common_ChooseStaff_getPage":
                return one("departments", departments(tenantId));
            case "web_Common_ChooseStaffMembers_getPage": {
                Map<String, Object> org = new LinkedHashMap<>();
                org.put("departments", departments(tenantId));
                org.put("staffMembers", staffPage(tenantId, null, null));
                return org;
            }
            case "common_getAllStaffMembersByDepartmentId":
                return one("staffMembers", staffPage(tenantId, str(p, 0), str(p, 1)));
            default:
                return null;
        }
    }

    private Object fmp(String method, JsonArray p, JsonObject user) {
        switch (method) {
            case "FMP:MAINAPPB:DeviceCategory:GetCategory":
                return one("category", items(all("deviceCategories"), "id", "name"));
            case "FMP:COMMON:DeviceCategory:GetCategoryIcon": {
                List<Map<String, Object>> icons = new ArrayList<>();
                for (JsonObject c : all("deviceCategories")) {
                    if (list(p, 0).contains(Core.str(c, "id"))) {
                        Map<String, Object> icon = new LinkedHashMap<>();
                        icon.put("categoryId", c.get("id").getAsLong());
                        icon.put("icon", Core.str(c, "icon"));
                        icons.add(icon);
                    }
                }
                return one("categoryIcon", icons);
            }
            case "FMP:MAINAPPB:DeviceInfo:GetDeviceInfo": {
                // A summary of the given devices among those of the caller's managed areas.
                List<String> areas = ids(s.areasOf(user));
                int count = 0;
                int smart = 0;
                int healthy = 0;
                String area = null;
                for (JsonObject d : all("facilityDevices")) {
                    if (list(p, 0).contains(Core.str(d, "id")) && areas.contains(Core.str(d, "manageAreaId"))) {
                        count++;
                        smart += d.get("smart").getAsBoolean() ? 1 : 0;
                        healthy += d.get("healthy").getAsBoolean() ? 1 : 0;
                        area = area == null ? Core.str(d, "manageAreaId") : area;
                    }
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("fullName", area == null ? null : Core.str(find("manageAreas", area), "name"));
                info.put("health", count == 0 ? 0 : healthy * 100 / count);
                info.put("device_count", count);
                info.put("smart_device_count", smart);
                return info;
            }
            default:
                return null;
        }
    }

    // ---- rules ----

    /** The user's rules by app: every rule of every role the user holds. */
    private Map<String, Object> rules(JsonObject user) {
        Map<String, Object> byApp = new LinkedHashMap<>();
        for (JsonElement r : user.getAsJsonArray("roles")) {
            String[] appRole = r.getAsString().split(":");
            for (JsonObject role : all("roles")) {
                if (appRole[0].equals(Core.str(role, "appKey")) && appRole[1].equals(Core.str(role, "key"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> rules = (Map<String, Object>) byApp.computeIfAbsent(appRole[0], k -> new LinkedHashMap<>());
                    for (JsonElement rule : role.getAsJsonArray("rules")) {
                        rules.put(rule.getAsString(), true);
                    }
                }
            }
        }
        return byApp;
    }

    // ---- areas and the property tree ----

    private List<JsonObject> tenantAreas(String tenantId, List<String> ids) {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonObject a : s.areasOfTenant(tenantId)) {
            if (ids.contains(Core.str(a, "id"))) {
                areas.add(a);
            }
        }
        return areas;
    }

    private List<Map<String, Object>> areas(List<JsonObject> areas, boolean details) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject a : areas) {
            Map<String, Object> m = item(a, "id", "name");
            if (details) {
                m.put("fullName", Core.str(s.tenant(Core.str(a, "tenant_id")), "alias") + "/" + Core.str(a, "name"));
                m.put("projects", items(projectsOfAreas(java.util.Collections.singletonList(a)), "id", "name"));
            }
            list.add(m);
        }
        return list;
    }

    private List<JsonObject> projectsOfAreas(List<JsonObject> areas) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonObject a : areas) {
            for (JsonElement id : a.getAsJsonArray("projectIds")) {
                projects.add(find("projects", id.getAsString()));
            }
        }
        return projects;
    }

    private JsonObject areaOfProject(String projectId) {
        for (JsonObject a : all("manageAreas")) {
            if (SdkCalls.contains(a.getAsJsonArray("projectIds"), projectId)) {
                return a;
            }
        }
        return null;
    }

    /** The project a project, building, unit or house belongs to. */
    private String projectOf(String kind, JsonObject o) {
        switch (kind) {
            case "houses":
                return projectOf("units", find("units", Core.str(o, "unitId")));
            case "units":
                return projectOf("buildings", find("buildings", Core.str(o, "buildingId")));
            case "buildings":
                return Core.str(o, "projectId");
            default:
                return Core.str(o, "id");
        }
    }

    private boolean inTenant(String tenantId, String kind, JsonObject o) {
        JsonObject area = o == null ? null : areaOfProject(projectOf(kind, o));
        return area != null && tenantId.equals(Core.str(area, "tenant_id"));
    }

    /** The items of a kind with the given ids that the tenant manages. */
    private List<JsonObject> visible(String tenantId, String kind, List<String> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all(kind)) {
            if (ids.contains(Core.str(o, "id")) && inTenant(tenantId, kind, o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The items of a kind whose parent (by parentKey) is one of the ids. */
    private List<JsonObject> children(String tenantId, String kind, String parentKey, List<String> parentIds) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all(kind)) {
            if (parentIds.contains(Core.str(o, parentKey)) && inTenant(tenantId, kind, o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** Houses under any of the positions (project, building, unit or house ids). */
    private List<JsonObject> housesUnder(String tenantId, List<String> positions) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : all("houses")) {
            JsonObject unit = find("units", Core.str(h, "unitId"));
            JsonObject building = find("buildings", Core.str(unit, "buildingId"));
            if (inTenant(tenantId, "houses", h) && (positions.contains(Core.str(h, "id")) || positions.contains(Core.str(unit, "id"))
                    || positions.contains(Core.str(building, "id")) || positions.contains(Core.str(building, "projectId")))) {
                found.add(h);
            }
        }
        return found;
    }

    private List<JsonObject> search(String tenantId, String areaId, String projectId, String buildingId, String unitId, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : housesUnder(tenantId, ids(projectsOfAreas(tenantAreas(tenantId, Arrays.asList(String.valueOf(areaId))))))) {
            JsonObject unit = find("units", Core.str(h, "unitId"));
            JsonObject building = find("buildings", Core.str(unit, "buildingId"));
            if ((empty(projectId) || projectId.equals(Core.str(building, "projectId"))) && (empty(buildingId) || buildingId.equals(Core.str(building, "id")))
                    && (empty(unitId) || unitId.equals(Core.str(unit, "id"))) && (empty(keyword) || fullName(h).contains(keyword))) {
                found.add(h);
            }
        }
        return found;
    }

    private String fullName(JsonObject house) {
        JsonObject unit = find("units", Core.str(house, "unitId"));
        JsonObject building = find("buildings", Core.str(unit, "buildingId"));
        return Core.str(find("projects", Core.str(building, "projectId")), "name") + Core.str(building, "name")
                + Core.str(unit, "name") + Core.str(house, "name");
    }

    private List<Map<String, Object>> houses(List<JsonObject> houses) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject h : houses) {
            Map<String, Object> m = item(h, "id", "name", "unitId");
            m.put("fullName", fullName(h));
            m.put("addressId", "h-" + Core.str(h, "id"));
            list.add(m);
        }
        return list;
    }

    /** Every address of the tenant: its houses ("h-<id>") and its parkings. */
    private List<Map<String, Object>> addresses(String tenantId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject h : all("houses")) {
            if (inTenant(tenantId, "houses", h)) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", "h-" + Core.str(h, "id"));
                a.put("type", "HOUSE");
                a.put("fullName", fullName(h));
                a.put("manageAreaId", Core.str(areaOfProject(projectOf("houses", h)), "id"));
                list.add(a);
            }
        }
        for (JsonObject pk : all("parkings")) {
            if (inTenant(tenantId, "buildings", pk)) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", Core.str(pk, "id"));
                a.put("type", "PARKING");
                a.put("fullName", Core.str(find("projects", Core.str(pk, "projectId")), "name") + Core.str(pk, "name"));
                a.put("manageAreaId", Core.str(areaOfProject(Core.str(pk, "projectId")), "id"));
                a.put("extend", StubBackend.GSON.fromJson(pk.get("extend"), Map.class));
                list.add(a);
            }
        }
        return list;
    }

    private List<Map<String, Object>> residents(String tenantId, List<JsonObject> houses, String keyword, List<String> statuses) {
        List<String> houseIds = ids(houses);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject r : all("residents")) {
            if (houseIds.contains(Core.str(r, "houseId")) && (empty(keyword) || Core.str(r, "name").contains(keyword) || Core.str(r, "phone").contains(keyword))
                    && (statuses == null || statuses.isEmpty() || statuses.contains(Core.str(r, "status")))) {
                Map<String, Object> m = item(r, "id", "name", "phone", "type", "status", "houseId", "clientId");
                m.put("houseName", fullName(find("houses", Core.str(r, "houseId"))));
                list.add(m);
            }
        }
        return list;
    }

    // ---- staff, accounts, organisation ----

    private List<JsonObject> staff(String tenantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : all("users")) {
            if (tenantId.equals(Core.str(u, "tenant_id"))) {
                list.add(u);
            }
        }
        return list;
    }

    private Map<String, Object> userDetail(JsonObject u, String appKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unique_id", Core.str(u, "unique_id"));
        m.put("open_id", appKey == null ? null : Core.str(SdkCalls.systems(u), appKey));
        m.put("name", Core.str(u, "name"));
        m.put("avatar", Core.str(u, "avatar"));
        m.put("phone_number", Core.str(u, "phone_number"));
        m.put("gender", Core.str(u, "gender"));
        Map<String, Object> enterprise = new LinkedHashMap<>();
        enterprise.put("fullName", Core.str(s.tenantOf(u), "full_name"));
        m.put("enterprise", enterprise);
        List<Map<String, Object>> departments = new ArrayList<>();
        for (JsonElement d : u.getAsJsonArray("departments")) {
            departments.add(item(find("departments", d.getAsString()), "id", "name"));
        }
        m.put("departments", departments);
        return m;
    }

    private static String appOf(JsonObject u, String openId) {
        for (Map.Entry<String, JsonElement> e : SdkCalls.systems(u).entrySet()) {
            if (e.getValue().getAsString().equals(openId)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The account of an open id in the system of a client id, or null. */
    private Map<String, Object> account(String tenantId, String openId, String clientId) {
        JsonObject u = s.userByOpenId(openId);
        if (u == null || !tenantId.equals(Core.str(u, "tenant_id"))) {
            return null;
        }
        JsonObject system = SdkCalls.openSystem(s.tenantOf(u), clientId);
        if (system == null || !openId.equals(Core.str(SdkCalls.systems(u), Core.str(system, "key")))) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("open_id", openId);
        m.put("client_id", clientId);
        m.put("unique_id", Core.str(u, "unique_id"));
        m.put("name", Core.str(u, "name"));
        m.put("phone_number", Core.str(u, "phone_number"));
        return m;
    }

    private Map<String, Object> enterprise(JsonObject tenant) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Core.str(tenant, "id"));
        m.put("fullName", Core.str(tenant, "full_name"));
        m.put("alias", Core.str(tenant, "alias"));
        m.put("address", Core.str(tenant, "address"));
        m.put("telephone", Core.str(tenant, "telephone"));
        return m;
    }

    private List<Map<String, Object>> departments(String tenantId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject d : all("departments")) {
            if (tenantId.equals(Core.str(d, "tenant_id"))) {
                Map<String, Object> m = item(d, "id", "name");
                m.put("staffCount", ((List<?>) staffPage(tenantId, Core.str(d, "id"), null).get("items")).size());
                list.add(m);
            }
        }
        return list;
    }

    /** Staff of a department (null: all), matching a keyword on name or phone. */
    private Map<String, Object> staffPage(String tenantId, String departmentId, String keyword) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject u : staff(tenantId)) {
            if ((empty(departmentId) || SdkCalls.contains(u.getAsJsonArray("departments"), departmentId))
                    && (empty(keyword) || Core.str(u, "name").contains(keyword) || Core.str(u, "phone_number").contains(keyword))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("unique_id", Core.str(u, "unique_id"));
                m.put("open_id", Core.str(SdkCalls.systems(u), "PMS"));
                m.put("name", Core.str(u, "name"));
                m.put("avatar", Core.str(u, "avatar"));
                m.put("phone", Core.str(u, "phone_number"));
                items.add(m);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", items);
        return page;
    }

    private List<Map<String, Object>> tenantsByUsername(String username) {
        List<Map<String, Object>> list = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject u : all("users")) {
            if (username != null && (username.equals(Core.str(u, "username")) || username.equals(Core.str(u, "phone_number")))
                    && seen.add(Core.str(u, "tenant_id"))) {
                JsonObject t = s.tenantOf(u);
                Map<String, Object> m = item(t, "unique_code", "full_name", "alias");
                m.put("login_name", Core.str(u, "username"));
                list.add(m);
            }
        }
        return list;
    }

    // ---- helpers ----

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private List<JsonObject> all(String kind) {
        return Core.objects(Core.arr(sdk, kind));
    }

    private JsonObject find(String kind, String id) {
        return Core.find(Core.arr(sdk, kind), "id", id);
    }

    /** Some members of a data object, with their JSON types (numbers stay numbers). */
    private static Map<String, Object> item(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            JsonElement v = o == null ? null : o.get(k);
            m.put(k, v == null || v.isJsonNull() ? null : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsLong()
                    : v.getAsJsonPrimitive().isBoolean() ? (Object) v.getAsBoolean() : v.getAsString());
        }
        return m;
    }

    private static List<Map<String, Object>> items(List<JsonObject> list, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(item(o, keys));
        }
        return out;
    }

    private static List<String> ids(List<?> list) {
        List<String> ids = new ArrayList<>();
        for (Object o : list) {
            ids.add(o instanceof JsonObject ? Core.str((JsonObject) o, "id") : String.valueOf(((Map<?, ?>) o).get("id")));
        }
        return ids;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String str(JsonArray p, int i) {
        return i < p.size() && !p.get(i).isJsonNull() && p.get(i).isJsonPrimitive() ? p.get(i).getAsString() : null;
    }

    /** A list param: a JSON array, or a string of comma-separated values. */
    private static List<String> list(JsonArray p, int i) {
        List<String> list = new ArrayList<>();
        JsonElement v = i < p.size() ? p.get(i) : JsonNull.INSTANCE;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                list.add(e.getAsString());
            }
        } else if (v.isJsonPrimitive()) {
            for (String part : v.getAsString().split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }
}
