/*
 * Stands in for the app backend's home-screen calls (part of the stub backend, see StubBackend):
 * the chosen community (getChoose, chooseCommunity/{id}), the carousel (cms/banner) and the CMS
 * lists (cms/custom-list/{id}: announcements, service stations...). Data: the "home" key of
 * data.json: communities, banners, cms (articles by communityExtId and cmsType) and choices
 * (subject -> community id; a subject is a userOpenId, or "device:<id>" for a guest).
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
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", community.get("id").getAsInt());
            data.put("areaId", community.get("areaId").getAsInt());
            data.put("name", Core.str(community, "name"));
            data.put("fullAddress", Core.str(community, "fullAddress"));
            return Core.ok(data);
        });

        b.on("PUT", "/commonData/api/wechat/community/chooseCommunity/{id}", req -> {
            int id = req.pathInt("id");
            if (community(home, id) == null) {
                throw new Core.Fail("COMMUNITY_NOT_EXIST", "社区不存在");
            }
            synchronized (home) {
                if (!home.has("choices")) {
                    home.add("choices", new JsonObject());
                }
                home.getAsJsonObject("choices").addProperty(req.session().subject(), id);
            }
            return Core.ok(null);
        });

        b.on("GET", "/commonData/api/cms/banner", req -> {
            int communityId = req.queryInt("communityExtId", 0);
            String cmsType = req.query("cmsType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : array(home, "banners")) {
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
            for (JsonElement e : array(home, "cms")) {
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
        for (JsonElement e : array(home, "communities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Iterable<JsonElement> array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new ArrayList<>();
    }

    private static String extraParam(JsonObject item, String key) {
        for (JsonElement e : array(item, "extraParams")) {
            if (key.equals(Core.str(e.getAsJsonObject(), "resourcesParamKey"))) {
                return Core.str(e.getAsJsonObject(), "resourcesExtraParamValue");
            }
        }
        return null;
    }
}
