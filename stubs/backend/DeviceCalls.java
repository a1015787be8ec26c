/*
 * Stands in for the app backend's device registry (part of the stub backend, see StubBackend):
 * POST /authentication/api/device/upload (ApiInterface.postUplodeDevice, body UplodeDeviceReq)
 * records the caller's device and its push registration, so pushes can be addressed to it.
 * Data: the "devices" key of data.json: device id -> the last record uploaded for it (the
 * request's fields, plus the subject of the token that uploaded it: a userOpenId, or
 * "device:<id>" for a guest; and how many uploads it has had).
 */
package backend;

import com.google.gson.JsonObject;

final class DeviceCalls {

    private DeviceCalls() {
    }

    static void register(StubBackend b) {
        JsonObject devices = b.core().data("devices");

        b.on("POST", "/authentication/api/device/upload", req -> {
            JsonObject record = req.jsonObject().deepCopy();
            String deviceId = Core.str(record, "deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                throw new Core.Fail("PARAM_ERROR", "设备标识不能为空");
            }
            record.addProperty("subject", req.session().subject());
            record.addProperty("uploadedAt", System.currentTimeMillis());
            synchronized (devices) {
                JsonObject before = devices.has(deviceId) ? devices.getAsJsonObject(deviceId) : null;
                record.addProperty("uploads", before == null ? 1 : before.get("uploads").getAsInt() + 1);
                devices.add(deviceId, record);
            }
            return Core.ok(record);
        });
    }
}
