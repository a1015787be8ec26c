/*
 * Stands in for the app backend's content calls (part of the stub backend, see StubBackend): one
 * CMS article (cms/custom-view/{id}, each read counted as a view), the message board
 * (feedback/save) and the object store's upload (tool/api/oss/uploadObject, which keeps the file
 * and answers its URL; the file is served back under /oss/{name}). Articles are the "home" key's
 * cms items (served as lists by HomeCalls); this area's data is the "content" key of data.json:
 * maxUploadBytes (the largest file the store takes) and feedbacks (the messages saved).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ContentCalls {

    /** Views counted by this backend since it started, by article id (added to the data's views). */
    private final Map<Integer, Integer> viewsCounted = new ConcurrentHashMap<>();
    /** Files in the object store, by name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonObject home;
    private final JsonObject content;

    private ContentCalls(JsonObject home, JsonObject content) {
        this.home = home;
        this.content = content;
    }

    static void register(StubBackend b) {
        ContentCalls c = new ContentCalls(b.core().data("home"), b.core().data("content"));

        b.on("GET", "/commonData/api/cms/custom-view/{id}", req -> c.view(req.pathInt("id")));

        b.on("POST", "/commonData/api/feedback/save", c::saveFeedback);

        b.on("POST", "/tool/api/oss/uploadObject", c::upload);

        b.onOpen("GET", "/oss/{name}", req -> {
            byte[] file = c.files.get(req.pathVar("name"));
            if (file == null) {
                throw new Core.Fail("FILE_NOT_EXIST", "文件不存在");
            }
            return file;
        });
    }

    private Object view(int id) throws Core.Fail {
        for (JsonElement e : Core.arrOrEmpty(home, "cms")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsInt() == id) {
                JsonObject copy = item.deepCopy();
                int counted = viewsCounted.merge(id, 1, Integer::sum);
                copy.addProperty("views", (item.has("views") ? item.get("views").getAsInt() : 0) + counted);
                return Core.ok(copy);
            }
        }
        throw new Core.Fail("CMS_NOT_EXIST", "内容不存在");
    }

    private Object saveFeedback(StubBackend.Req req) throws Core.Fail {
        JsonObject user = req.user();
        JsonObject body = req.jsonObject();
        String text = Core.str(body, "content");
        if (text == null || text.trim().isEmpty()) {
            throw new Core.Fail("CONTENT_EMPTY", "留言内容不能为空");
        }
        JsonObject feedback = body.deepCopy();
        feedback.addProperty("userOpenId", Core.str(user, "userOpenId"));
        feedback.addProperty("createTime", System.currentTimeMillis());
        synchronized (content) {
            JsonArray feedbacks = Core.arr(content, "feedbacks");
            feedback.addProperty("id", feedbacks.size() + 1);
            feedbacks.add(feedback);
        }
        return Core.ok(null);
    }

    private Object upload(StubBackend.Req req) throws Core.Fail {
        Map<String, Part> parts = multipart(req.header("Content-Type"), req.bodyBytes());
        Part resource = parts.get("resource");
        if (resource == null || resource.fileName == null || resource.data.length == 0) {
            throw new Core.Fail("FILE_EMPTY", "请选择要上传的文件");
        }
        long max = content.has("maxUploadBytes") ? content.get("maxUploadBytes").getAsLong() : Long.MAX_VALUE;
        if (resource.data.length > max) {
            throw new Core.Fail("FILE_TOO_LARGE", "文件大小超出限制");
        }
        String ext = resource.fileName.contains(".") ? resource.fileName.substring(resource.fileName.lastIndexOf('.')) : "";
        String object = parts.containsKey("objectType") ? parts.get("objectType").text().toLowerCase() : "file";
        String name = object + "-" + (files.size() + 1) + ext;
        files.put(name, resource.data);
        return Core.ok(req.url("/oss/" + name));
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body, by their form names. */
    private static Map<String, Part> multipart(String contentType, byte[] body) throws Core.Fail {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Core.Fail("NOT_MULTIPART", "请求格式错误");
        }
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;   // after the delimiter's CRLF
            int next = indexOf(body, delimiter, headersFrom);
            if (next < 0) {
                break;                                        // the closing delimiter "--"
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);   // less the CRLF before the delimiter
            part.fileName = param(headers, "filename");
            String name = param(headers, "name");
            if (name != null) {
                parts.put(name, part);
            }
            start = next;
        }
        return parts;
    }

    private static String param(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
