/*
 * Stands in for the app backend's account calls (part of the stub backend, see StubBackend):
 * SMS verify codes (sent through Core.sendSms, which logs them as the SMS gateway would deliver
 * them), the registration check, registration, password reset, the user's details, log out and
 * the user's app permissions (ApiInterface.getMessageCode, postCheckRegisterPhone, postRegister,
 * postChangePassWord, getUserInfor, logout, getMine). Accounts live in data.json "core".
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the account handlers on the backend's shared Core. register and update-secret check
 * the account, the SMS code and the secret, then write, all while holding the lock on core, so in
 * these two handlers the check and the write happen together. The user detail and mine-v1 calls
 * both shape the account through details, and mine-v1 also adds the account's areaApps.
 */
final class LoginCalls {

    private LoginCalls() {
    }

    static void register(StubBackend b) {
        Core core = b.core();

        b.on("GET", "/authentication/api/verify-code/type/{type}/phone/{phone}", req -> {
            String type = req.pathVar("type");
            String phone = checkPhone(req.pathVar("phone"));
            boolean registered = core.accountByPhone(phone) != null;
            if ("REGISTER".equals(type) && registered) {
                throw new Core.Fail("USER_EXISTED", "该手机号已注册");
            }
            if (("LOGIN".equals(type) || "UPDATE_SECRET".equals(type)) && !registered) {
                throw new Core.Fail("USER_NOT_EXIST", "该手机号未注册");
            }
            core.sendSms(phone, type);
            return Core.ok("验证码已发送");
        });

        b.on("POST", "/authentication/api/register/check/userKey",
                req -> Core.ok(core.accountByPhone(req.form("userKey")) != null));

        b.on("POST", "/authentication/api/register", req -> {
            JsonObject body = req.jsonObject();
            String phone = checkPhone(Core.str(body, "phone"));
            String secret = Core.str(body, "secret");
            synchronized (core) {
                if (core.accountByPhone(phone) != null) {
                    throw new Core.Fail("USER_EXISTED", "该手机号已注册");
                }
                core.requireSmsCode(phone, "REGISTER", Core.str(body, "verifyCode"));
                if (secret == null || secret.isEmpty()) {
                    throw new Core.Fail("SECRET_EMPTY", "密码不能为空");
                }
                JsonObject account = new JsonObject();
                account.addProperty("phone", phone);
                account.addProperty("password", secret);
                account.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                return Core.ok(Core.str(core.addAccount(account), "userOpenId"));
            }
        });

        b.on("POST", "/authentication/api/register/update-secret", req -> {
            JsonObject body = req.jsonObject();
            String phone = checkPhone(Core.str(body, "phone"));
            String secret = Core.str(body, "secret");
            synchronized (core) {
                JsonObject account = core.accountByPhone(phone);
                if (account == null) {
                    throw new Core.Fail("USER_NOT_EXIST", "该手机号未注册");
                }
                core.requireSmsCode(phone, "UPDATE_SECRET", Core.str(body, "verifyCode"));
                if (secret == null || secret.isEmpty()) {
                    throw new Core.Fail("SECRET_EMPTY", "密码不能为空");
                }
                account.addProperty("password", secret);
                return Core.ok(null);
            }
        });

        b.on("GET", "/authentication/api/user/detail", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userAccountDetailsResponse", details(req, req.user()));
            return Core.ok(data);
        });

        b.on("PUT", "/authentication/api/user/logout", req -> {
            req.user();
            core.revoke(req.session());
            return Core.ok(null);
        });

        b.on("GET", "/authentication/api/mine-v1", req -> {
            JsonObject account = req.user();
            Map<String, Object> data = details(req, account);
            data.put("areaApps", Core.arrOrEmpty(account, "areaApps"));
            return Core.ok(data);
        });
    }

    static String checkPhone(String phone) throws Core.Fail {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Core.Fail("PHONE_ERROR", "手机号格式不正确");
        }
        return phone;
    }

    /** The account as UserInfoBean.UserAccountDetailsResponseBean reads it. */
    static Map<String, Object> details(StubBackend.Req req, JsonObject account) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("realName", Core.str(account, "realName"));
        m.put("nickName", Core.str(account, "nickName"));
        m.put("headUrl", req.url(Core.str(account, "headUrl")));
        m.put("sexType", Core.str(account, "sexType"));
        m.put("phone", Core.str(account, "phone"));
        m.put("ageGroup", Core.str(account, "ageGroup"));
        return m;
    }
}
