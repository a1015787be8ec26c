/*
 * Stands in for the app backend's profile calls (part of the stub backend, see StubBackend):
 * PUT authentication/api/user/detail (nickname, gender, age group, avatar) and, on
 * https://api.example/, PUT user/api/user/update/phone (the bound phone, with a code sent to the
 * new phone). They change the user's account in the "core" data.
 */
package backend;

import com.google.gson.JsonObject;

final class UserCalls {

    /** The profile fields a user may change here. */
    private static final String[] EDITABLE = {"nickName", "headUrl", "sexType", "ageGroup", "realName"};

    private UserCalls() {
    }

    static void register(StubBackend b) {
        Core core = b.core();

        // Only the fields present in the body change; the reply is the whole profile.
        b.on("PUT", "/authentication/api/user/detail", req -> {
            JsonObject body = req.jsonObject();
            synchronized (core) {
                JsonObject account = req.user();
                if (body.has("nickName") && Core.str(body, "nickName").trim().isEmpty()) {
                    throw new Core.Fail("PARAM_ERROR", "昵称不能为空");
                }
                if (body.has("sexType") && !"Male".equals(Core.str(body, "sexType")) && !"Female".equals(Core.str(body, "sexType"))) {
                    throw new Core.Fail("PARAM_ERROR", "性别不正确");
                }
                for (String key : EDITABLE) {
                    if (body.has(key) && !body.get(key).isJsonNull()) {
                        account.addProperty(key, Core.str(body, key));
                    }
                }
                return Core.ok(LoginCalls.details(req, account));
            }
        });

        b.on("PUT", "/user/api/user/update/phone", req -> {
            String phone = LoginCalls.checkPhone(req.query("phone"));
            synchronized (core) {
                JsonObject account = req.user();
                if (core.accountByPhone(phone) != null) {
                    throw new Core.Fail("PHONE_REGISTERED", "该手机号已注册,请联系物业修改");
                }
                core.requireSmsCode(phone, "UPDATE_PHONE", req.query("verifyCode"));
                account.addProperty("phone", phone);
            }
            return Core.ok(null);
        });
    }
}
