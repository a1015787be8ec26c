/*
 * Stands in for the app backend's access-control log (part of the stub backend, see StubBackend):
 * the door-open records that the app uploads after a Bluetooth opening (ApiInterface
 * putUplodeOpenRecord: PUT /acs/api/access/upload/log) and the records it cached after failed
 * uploads, sent again in one call (putBatchUploadOpenRecord: POST /acs/api/device/upload-record).
 * Data: the "access" key of data.json: regions (each with its entranceDeviceList of doors:
 * serialNumber, blueKey, name) and records, the log the calls append to (each record with the
 * subject that sent it).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccessCalls {

    private AccessCalls() {
    }

    static void register(StubBackend b) {
        JsonObject access = b.core().data("access");

        b.on("PUT", "/acs/api/access/upload/log", req -> {
            JsonObject record = checked(access, req.jsonObject());
            append(access, req, record);
            return Core.ok(null);
        });

        // All or nothing: one record that names no known door refuses the whole batch.
        b.on("POST", "/acs/api/device/upload-record", req -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : req.json().getAsJsonArray()) {
                records.add(checked(access, e.getAsJsonObject()));
            }
            for (JsonObject record : records) {
                append(access, req, record);
            }
            return Core.ok(String.valueOf(records.size()));
        });
    }

    /** The record as the log keeps it, once its door is a door of its region. */
    private static JsonObject checked(JsonObject access, JsonObject body) throws Core.Fail {
        String serialNumber = Core.str(body, "serialNumber");
        String regionId = Core.str(body, "regionId");
        String status = Core.str(body, "status");
        if (!"true".equals(status) && !"false".equals(status)) {
            throw new Core.Fail("PARAM_ERROR", "开门状态无效");
        }
        if (Core.str(body, "openTime") == null || !isDoorOf(access, regionId, serialNumber)) {
            throw new Core.Fail("DEVICE_NOT_EXIST", "门禁设备不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("serialNumber", serialNumber);
        record.addProperty("regionId", regionId);
        record.addProperty("openTime", Core.str(body, "openTime"));
        record.addProperty("status", status);
        return record;
    }

    private static boolean isDoorOf(JsonObject access, String regionId, String serialNumber) {
        if (!access.has("regions")) {
            return false;
        }
        for (JsonElement r : access.getAsJsonArray("regions")) {
            JsonObject region = r.getAsJsonObject();
            if (!String.valueOf(Core.str(region, "regionId")).equals(regionId) || !region.has("entranceDeviceList")) {
                continue;
            }
            for (JsonElement d : region.getAsJsonArray("entranceDeviceList")) {
                if (String.valueOf(Core.str(d.getAsJsonObject(), "serialNumber")).equals(serialNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void append(JsonObject access, StubBackend.Req req, JsonObject record) {
        record.addProperty("subject", req.session().subject());
        synchronized (access) {
            Core.arr(access, "records").add(record);
        }
    }
}
