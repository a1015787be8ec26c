package com.meltavel.smart_sdk.networkframe.helper;

import com.google.gson.Gson;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.DeviceInfoBean;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device token: an HS256 JWT naming the device registered at login (device_id), signed with
 * that device's secret_key, valid for one hour.
 */
public class JWTHelper {
    private static final long EXPIRES_IN_SECONDS = 3600;

    /**
     * @param clientId the client system the token is for, or null for the device user itself
     */
    public static String generateToken(String clientId) {
        DeviceInfoBean deviceInfo = SmartSdkSpHelper.getDeviceInfo();
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("alg", "HS256");
        header.put("typ", "JWT");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("device_id", deviceInfo.getDevice_id());
        if (clientId != null) {
            payload.put("client_id", clientId);
        }
        payload.put("iat", now);
        payload.put("exp", now + EXPIRES_IN_SECONDS);
        Gson gson = new Gson();
        String content = encode(gson.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + encode(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(deviceInfo.getSecret_key().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return content + "." + encode(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("无法生成设备令牌", e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
