/*
 * Stands in for the app backend's token endpoint (part of the stub backend, see StubBackend):
 * POST /authentication/api/oauth/token with the grants the app sends (ApiInterface.postLogin,
 * postLoginBySms, postRefreshTokenSyc, postNoStatusToken[Syc]).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Registers one open token route that branches on grant_type: the device grant issues a session
 * without a user for a listed client; password and sms grants verify the signed, encrypted
 * credentials and issue a user session that carries over the caller's device and client;
 * refresh_token renews a session. Other grants fail, and tokenReply puts the session's fields flat
 * in the reply in place of data.
 */
final class AuthCalls {

    private AuthCalls() {
    }

    static void register(StubBackend b) {
        Core core = b.core();
        b.onOpen("POST", "/authentication/api/oauth/token", req -> {
            String grant = req.form("grant_type");
            if ("device_client_credentials".equals(grant)) {
                // token = AES(appkey, "clientId:deviceId"); content-md5 = md5(appkey + timestamp).
                String appkey = core.decryptKey(req.header("encryptkey"));
                Core.checkSignature(req.header("timestamp"), req.header("content-md5"), appkey, req.header("timestamp"));
                String token = Core.aesDecrypt(appkey, req.form("token"));
                int colon = token.indexOf(':');
                String clientId = colon < 0 ? token : token.substring(0, colon);
                if (!core.isClient(clientId)) {
                    throw new Core.Fail("INVALID_CLIENT", "客户端未授权");
                }
                return tokenReply(core.issue(null, colon < 0 ? "" : token.substring(colon + 1), clientId), null);
            }
            if ("password".equals(grant) || "sms".equals(grant)) {
                boolean sms = "sms".equals(grant);
                String f1 = req.form(sms ? "phone" : "username");
                String f2 = req.form(sms ? "code" : "password");
                String key = core.decryptKey(req.header("encryptkey"));
                Core.checkSignature(req.header("timestamp"), req.header("content-md5"), req.header("timestamp"), f1, f2);
                String phone = Core.aesDecrypt(key, f1);
                String secret = Core.aesDecrypt(key, f2);
                JsonObject account = core.accountByPhone(phone);
                if (sms) {
                    core.requireSmsCode(phone, "LOGIN", secret);
                    if (account == null) {
                        throw new Core.Fail("USER_NOT_EXIST", "该手机号未注册");
                    }
                } else if (account == null || !secret.equals(Core.str(account, "password"))) {
                    throw new Core.Fail("LOGIN_FAILED", "账号或密码错误");
                }
                if (account.has("disabled") && account.get("disabled").getAsBoolean()) {
                    throw new Core.Fail("ACCOUNT_DISABLED", "账号已停用");
                }
                // The device of the anonymous session that made the call, if any, stays with it.
                Core.Session caller = core.sessionByAccessToken(req.bearerToken());
                Core.Session s = core.issue(Core.str(account, "userOpenId"),
                        caller != null ? caller.deviceId : null, caller != null ? caller.clientId : null);
                return tokenReply(s, account);
            }
            if ("refresh_token".equals(grant)) {
                Core.Session s = core.refresh(req.form("refresh_token"));
                return tokenReply(s, s.userOpenId == null ? null : core.account(s.userOpenId));
            }
            throw new Core.Fail("UNSUPPORTED_GRANT_TYPE", "不支持的授权类型: " + grant);
        });
    }

    /** The OAuth reply, flat in the envelope, as LoginRsp reads it. */
    private static Map<String, Object> tokenReply(Core.Session s, JsonObject account) {
        Map<String, Object> m = Core.ok(null);
        m.remove("data");
        m.put("access_token", s.accessToken);
        m.put("token_type", "bearer");
        m.put("refresh_token", s.refreshToken);
        m.put("expires_in", String.valueOf(Math.max(0, (s.accessExpiresAt - System.currentTimeMillis()) / 1000)));
        m.put("scope", account == null ? "device" : "user");
        if (account != null) {
            m.put("userOpenId", Core.str(account, "userOpenId"));
            m.put("thirdOpenId", Core.str(account, "thirdOpenId"));
            m.put("phone", Core.str(account, "phone"));
            m.put("tenantId", Core.str(account, "tenantId"));
            m.put("areaId", Core.str(account, "areaId"));
        }
        return m;
    }
}
