/*
 * Stands in for the app backend's home-screen calls (part of the stub backend, see StubBackend):
 * the chosen community (getChoose, chooseCommunity/{id}), the carousel (cms/banner) and the CMS
 * lists (cms/custom-list/{id}: announcements, service stations...), the service search
 * (app-keyword/search), the community lists (getAuthExt, getNearList, getCommunityList) and the
 * city list (region/city/letter/group). Data: the "home" key of data.json: communities, banners,
 * cms (articles by communityExtId and cmsType), choices (subject -> community id; a subject is a
 * userOpenId, or "device:<id>" for a guest), bindings (userOpenId -> bound community ids),
 * nearRadiusKm, cities (with pinyin) and appKeywords (tile key -> keywords).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers the home-screen handlers on the given backend, all reading the one shared home object
 * per request. The lists are filtered, sorted and shaped on each call, and every community list
 * goes through brief. Banner and CMS items go through withUrl, which deep-copies an item before
 * turning its file path into a URL, so the stored data is never altered. chooseCommunity writes a
 * subject's choice into choices while holding the lock on home, and getChoose reads it back
 * through chosenId under the same lock. getNearList filters and sorts communities by great-circle
 * distance, using the "lng,lat" pairs that lngLat parses.
 */
final class HomeCalls {

    /** custom-list query parameters that are not filters on an item's extraParams. */
    private static final Set<String> LIST_PARAMS = new HashSet<>(Arrays.asList("cmsType", "pageIndex", "pageSize", "title"));

    private HomeCalls() {
    }

    static void register(StubBackend b) {
        JsonObject home = b.core().data("home");

        b.on("GET", "/commonData/api/wechat/community/getChoose", req -> {
            JsonObject community = community(home, chosenId(home, req.session().subject()));
            if (community == null) {
                return Core.ok(null);
            }
            return Core.ok(brief(community));
        });

        b.on("PUT", "/commonData/api/wechat/community/chooseCommunity/{id}", req -> {
            int id = req.pathInt("id");
            if (community(home, id) == null) {
                throw new Core.Fail("COMMUNITY_NOT_EXIST", "社区不存在");
            }
            synchronized (home) {
                Core.obj(home, "choices").addProperty(req.session().subject(), id);
            }
            return Core.ok(null);
        });

        b.on("GET", "/commonData/api/cms/banner", req -> {
            int communityId = req.queryInt("communityExtId", 0);
            String cmsType = req.query("cmsType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Core.arrOrEmpty(home, "banners")) {
                JsonObject banner = e.getAsJsonObject();
                if (banner.get("communityExtId").getAsInt() == communityId
                        && (cmsType == null || cmsType.equals(Core.str(banner, "cmsType")))) {
                    list.add(withUrl(req, banner, "fileUrl"));
                }
            }
            list.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
            int size = req.queryInt("size", list.size());
            return Core.ok(new ArrayList<>(list.subList(0, Math.min(size, list.size()))));
        });

        b.on("GET", "/commonData/api/cms/custom-list/{id}", req -> {
            int communityId = req.pathInt("id");
            String cmsType = req.query("cmsType");
            String title = req.query("title");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Core.arrOrEmpty(home, "cms")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("communityExtId").getAsInt() != communityId
                        || (cmsType != null && !cmsType.equals(Core.str(item, "cmsType")))
                        || (title != null && !title.isEmpty() && !String.valueOf(Core.str(item, "title")).contains(title))) {
                    continue;
                }
                boolean matches = true;
                for (Map.Entry<String, String> q : req.queries().entrySet()) {
                    if (!LIST_PARAMS.contains(q.getKey()) && !q.getValue().isEmpty()
                            && !q.getValue().equals(extraParam(item, q.getKey()))) {
                        matches = false;
                    }
                }
                if (matches) {
                    list.add(withUrl(req, item, "cover"));
                }
            }
            // Newest first.
            list.sort((x, y) -> Long.compare(y.get("publishTime").getAsLong(), x.get("publishTime").getAsLong()));
            return Core.page(list, req.queryInt("pageIndex", 0), req.queryInt("pageSize", 20));
        });

        // The tile keys (HomeRouterManager.APP_KEY_*) with a keyword containing the word.
        b.on("GET", "/commonData/api/app-keyword/search/{name}", req -> {
            String word = req.pathVar("name").trim().toLowerCase();
            List<Map<String, Object>> keys = new ArrayList<>();
            JsonObject keywords = home.has("appKeywords") ? home.getAsJsonObject("appKeywords") : new JsonObject();
            for (Map.Entry<String, JsonElement> app : keywords.entrySet()) {
                for (JsonElement keyword : app.getValue().getAsJsonArray()) {
                    if (!word.isEmpty() && keyword.getAsString().toLowerCase().contains(word)) {
                        Map<String, Object> key = new LinkedHashMap<>();
                        key.put("appKey", app.getKey());
                        keys.add(key);
                        break;
                    }
                }
            }
            return Core.ok(keys);
        });

        // The logged-in user's bound communities.
        b.on("GET", "/commonData/api/wechat/community/getAuthExt", req -> {
            String userOpenId = Core.str(req.user(), "userOpenId");
            List<Map<String, Object>> list = new ArrayList<>();
            JsonObject bindings = home.has("bindings") ? home.getAsJsonObject("bindings") : new JsonObject();
            for (JsonElement id : Core.arrOrEmpty(bindings, userOpenId)) {
                JsonObject community = community(home, id.getAsInt());
                if (community != null) {
                    list.add(brief(community));
                }
            }
            return Core.ok(list);
        });

        // Communities within nearRadiusKm of location ("lng,lat"), nearest first.
        b.on("GET", "/commonData/api/wechat/community/getNearList", req -> {
            double[] here = lngLat(req.query("location"));
            if (here == null) {
                throw new Core.Fail("PARAM_ERROR", "位置信息有误");
            }
            double radius = home.has("nearRadiusKm") ? home.get("nearRadiusKm").getAsDouble() : 5;
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : Core.arrOrEmpty(home, "communities")) {
                double[] at = lngLat(Core.str(e.getAsJsonObject(), "location"));
                if (at != null && distanceKm(here, at) <= radius) {
                    near.add(e.getAsJsonObject());
                }
            }
            near.sort(Comparator.comparingDouble(c -> distanceKm(here, lngLat(Core.str(c, "location")))));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject community : near) {
                list.add(brief(community));
            }
            return Core.ok(list);
        });

        // Communities of a city whose name contains the given name (all of the city when blank).
        b.on("GET", "/commonData/api/wechat/community/getCommunityList", req -> {
            String cityCode = req.query("cityCode");
            String name = req.query("name") == null ? "" : req.query("name").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : Core.arrOrEmpty(home, "communities")) {
                JsonObject community = e.getAsJsonObject();
                if ((cityCode == null || cityCode.equals(Core.str(community, "cityCode")))
                        && String.valueOf(Core.str(community, "name")).contains(name)) {
                    list.add(brief(community));
                }
            }
            return Core.ok(list);
        });

        // The cities grouped by the first letter of their pinyin, letters and cities in order.
        b.on("GET", "/tool/api/region/city/letter/group", req -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement e : Core.arrOrEmpty(home, "cities")) {
                cities.add(e.getAsJsonObject());
            }
            cities.sort(Comparator.comparing(c -> Core.str(c, "pinyin")));
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (JsonObject city : cities) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cityCode", Core.str(city, "cityCode"));
                item.put("name", Core.str(city, "name"));
                item.put("parentId", Core.str(city, "parentId"));
                item.put("regionId", Core.str(city, "regionId"));
                groups.computeIfAbsent(Core.str(city, "pinyin").substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(item);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("groupKey", group.getKey());
                g.put("items", group.getValue());
                data.add(g);
            }
            return Core.ok(data);
        });
    }

    /** A community as the lists answer it (AuthCommunityListRsp.DataBean). */
    private static Map<String, Object> brief(JsonObject community) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", community.get("id").getAsInt());
        data.put("areaId", community.get("areaId").getAsInt());
        data.put("name", Core.str(community, "name"));
        data.put("fullAddress", Core.str(community, "fullAddress"));
        return data;
    }

    /** "lng,lat" as {lng, lat}, or null when it is not two numbers. */
    private static double[] lngLat(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km between two {lng, lat} points. */
    private static double distanceKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** A copy of the item whose file path (key) is a full URL on this backend. */
    private static JsonObject withUrl(StubBackend.Req req, JsonObject item, String key) {
        JsonObject copy = item.deepCopy();
        if (copy.has(key)) {
            copy.addProperty(key, req.url(Core.str(copy, key)));
        }
        return copy;
    }

    private static int chosenId(JsonObject home, String subject) {
        synchronized (home) {
            JsonObject choices = home.getAsJsonObject("choices");
            return choices != null && choices.has(subject) ? choices.get(subject).getAsInt() : 0;
        }
    }

    static JsonObject community(JsonObject home, int id) {
        for (JsonElement e : Core.arrOrEmpty(home, "communities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String extraParam(JsonObject item, String key) {
        for (JsonElement e : Core.arrOrEmpty(item, "extraParams")) {
            if (key.equals(Core.str(e.getAsJsonObject(), "resourcesParamKey"))) {
                return Core.str(e.getAsJsonObject(), "resourcesExtraParamValue");
            }
        }
        return null;
    }
}
