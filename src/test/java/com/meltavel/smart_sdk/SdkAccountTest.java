/*
 * Tests of the staff SDK against the stub backend: host choice by build type and login mode, new-
 * and old-mode sign-in, loading rules and permissions, password reset and change, profile update,
 * sign-out, image upload and expired tokens. Each SDK call is made through call(), which hands in
 * a Reply; the test then reads ok(), error() or invalid(), and each reader waits until some
 * callback has fired. signIn and loadRules are public static helpers for other tests. Because
 * SmartSdk and CommonService are singletons, the @After method restores new mode and removes the
 * network listener. Backend state is read through data("sdk"), and stored client state through
 * SmartSdkSpHelper.
 */
package com.meltavel.smart_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;
import com.cyvofen.sc.client.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.smart_sdk.service.common.CommonService;
import com.meltavel.smart_sdk.service.common.engine.LoginEngine;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.Core;
import backend.StubBackend;

import org.junit.After;
import org.junit.Test;

/** The staff SDK's start, sign-in, modules, permissions and account calls. */
public class SdkAccountTest extends AppTestSupport {

    /** What one SDK call reported to its ServiceCallback. */
    public static final class Reply implements ServiceCallback {
        /**
         * The fields are volatile because the callbacks may set them on another thread while await
         * polls from the test thread.
         */
        volatile String data;
        volatile ApiException error;
        volatile boolean invalid;

        @Override
        public void onSuccess(String data) {
            this.data = data;
        }

        @Override
        public void onError(ApiException e) {
            error = e;
        }

        @Override
        public void onInvalid() {
            invalid = true;
        }

        private void await() {
            // Stops waiting at the first outcome of any kind; a callback fired later could still
            // change the fields.
            waitUntil(() -> data != null || error != null || invalid);
        }

        public String ok() {
            await();
            if (data == null) {
                // A missing result fails with the outcome that came instead: onInvalid, or the
                // error's code and text.
                throw new AssertionError(invalid ? "onInvalid" : "onError " + error.errorInfo.code + " " + error.errorInfo.error);
            }
            return data;
        }

        public ApiException error() {
            await();
            // The failure message shows the data that arrived, and notes onInvalid when that came
            // instead.
            assertNotNull("expected onError, got " + data + (invalid ? " / onInvalid" : ""), error);
            return error;
        }

        public boolean invalid() {
            await();
            // False means another outcome arrived first, not that the call is still running.
            return invalid;
        }
    }

    /** Runs one SDK call and returns what it reported. */
    public static Reply call(Consumer<ServiceCallback> call) {
        Reply reply = new Reply();
        // The SDK may answer after this returns; waiting happens only when one of the Reply's
        // readers is called.
        call.accept(reply);
        return reply;
    }

    /** Signs a staff member of the tenant "sunny" in (new mode, password Pass1234). */
    public static void signIn(String username) {
        // The push id is derived from the user name, so each user gets a distinct one.
        call(cb -> SmartSdk.getInstance().getCommonService().login(username, "Pass1234", "sunny", "push-" + username, "smart", cb)).ok();
    }

    /** Loads the signed-in user's modules, configs and per-app tokens. */
    public static void loadRules() {
        call(cb -> LoginEngine.getInstance(CommonService.getInstance()).getRules(cb)).ok();
    }

    private final SmartSdk sdk = SmartSdk.getInstance();
    private final CommonService cs = CommonService.getInstance();

    @After
    public void backToNewMode() {
        // Restores new mode and removes the listener, so the changes made by one test do not carry
        // over to the next.
        sdk.setVerisonType(true);
        sdk.setNetworkLinstener(null);
    }

    @Test
    public void initChoosesTheHostByBuildTypeAndMode() {
        assertEquals("https://prod.example/", sdk.getHostUrl());   // as the app's start leaves it
        Context app = RuntimeEnvironment.getApplication();
        // With an empty client code, init falls back to a default; the later init that passes one
        // keeps the given code.
        SmartSdk.init(app, Constants.BUILD_TYPE_DEBUG, "2.0.0", "");
        assertEquals("https://sit2.example/", sdk.getHostUrl());
        assertEquals("SIT", sdk.getBuildTypeName());
        assertEquals("MAINSIAPPB", sdk.getClientCode());
        // Changing the login mode alone changes the host in both SIT and UAT.
        sdk.setVerisonType(false);
        assertEquals(Constants.LOGIN_VERISON_OLD, sdk.getVerisonType());
        assertEquals("https://sit.example/", sdk.getHostUrl());
        SmartSdk.init(app, Constants.BUILD_TYPE_BETA, "2.1.0", "MIPDAAPP");
        assertEquals("https://uat.example/", sdk.getHostUrl());
        assertEquals("UAT", sdk.getBuildTypeName());
        assertEquals("MIPDAAPP", sdk.getClientCode());
        sdk.setVerisonType(true);
        assertEquals("https://uat2.example/", sdk.getHostUrl());
        // The host given to initForZh comes back with a trailing slash added.
        SmartSdk.initForZh(app, Constants.BUILD_TYPE_RELEASE, "2.0.0", null, "https://zh.example");
        assertEquals("https://zh.example/", sdk.getHostUrl());
        assertEquals("PROD", sdk.getBuildTypeName());
        assertTrue(sdk.getCommonBean().getMap().containsKey("PORTAL"));
        // init leaves the PORTAL module in place but signs no one in.
        assertFalse(cs.isLogin());
    }

    @Test
    public void newModeSignInLoadsModulesTokensAndPermissions() {
        // A wrong password comes back as onError carrying the backend's message.
        assertEquals("用户名或密码错误", call(cb -> cs.login("wangfang", "wrong", "sunny", "push-1", "smart", cb)).error().errorInfo.error);
        signIn("wangfang");
        assertTrue(cs.isLogin());
        assertEquals("sunny", SmartSdkSpHelper.getTempUniqueCode());
        // The stored user token and the one in the common bean must be the same value.
        assertEquals(SmartSdkSpHelper.getXUserToken(), sdk.getCommonBean().getxUserToken());
        // The device and push registrations follow the sign-in.
        waitUntil(() -> !SmartSdkSpHelper.getDeviceInfo().getDevice_id().isEmpty() && data("sdk").has("pushDevices"));
        assertEquals("SMART", data("sdk").getAsJsonArray("pushDevices").get(0).getAsJsonObject().get("appType").getAsString());

        loadRules();
        // The keys are sorted so the check does not depend on the map's key order.
        assertEquals(Arrays.asList("ACS", "FMP", "PORTAL"), sorted(sdk.getCommonBean().getMap().keySet()));
        assertEquals("门禁", sdk.getCommonBean().getMap().get("ACS").getTitle());
        assertNotNull(sdk.getCommonBean().getMap().get("ACS").getSession().getAccess_token());
        // An empty button name checks the menu alone; a named button checks that button under the
        // menu; the other module lacks this menu.
        assertTrue(cs.checkPermission("ACS", "door_list", ""));
        assertFalse(cs.checkPermission("ACS", "door_list", "btn_remote"));
        assertTrue(cs.checkPermission("ACS", "door_list", "btn_record"));
        assertFalse(cs.checkPermission("FMP", "door_list", ""));
        assertTrue(cs.checkHomeMenus("ACS", CommonService.MENU_LEVEL_TYPE_1, 0, 0));
        assertFalse(cs.checkHomeMenus("ACS", CommonService.MENU_LEVEL_TYPE_2, 0, 0));
        assertTrue(cs.checkHomeMenus("ACS", CommonService.MENU_LEVEL_TYPE_2, 0, 1));
        assertTrue(cs.checkHomeMenus("FMP", CommonService.MENU_LEVEL_TYPE_1, 1, 0));
        // With an ACS token the doors the user may open by Bluetooth are stored.
        waitUntil(() -> SmartSdkSpHelper.getAuthDeviceList() != null);
        assertEquals(Arrays.asList("10001", "10002"), SmartSdkSpHelper.getAuthDeviceSerialNumList());
    }

    @Test
    public void signInWithoutRulesFails() {
        signIn("chenxin");
        // This user signs in, but loading rules fails with code -1 and the no-permission message.
        ApiException e = call(cb -> LoginEngine.getInstance(cs).getRules(cb)).error();
        assertEquals(-1, e.errorInfo.code);
        assertEquals("用户无权限，登录失败", e.errorInfo.error);
    }

    @Test
    public void oldModeSignInStoresSystemsUserAndTenantThenListsAreas() {
        // Old mode; these logins pass null as the app type.
        sdk.setVerisonType(false);
        assertEquals("用户名或密码错误", call(cb -> cs.login("wangfang", "wrong", "sunny", "push-1", null, cb)).error().errorInfo.error);
        call(cb -> cs.login("13900000001", "Pass1234", "sunny", "push-1", null, cb)).ok();
        assertTrue(cs.isLogin());
        assertEquals("王芳", SmartSdkSpHelper.getUserInfo().getName());
        assertEquals("阳光物业服务有限公司", SmartSdkSpHelper.getTenantInfo().getFull_name());
        assertEquals(2, SmartSdkSpHelper.getTenantInfo().getArea_number());
        // Open systems with an account: PMS, ACS, FMP (TSP is not open).
        assertEquals(Arrays.asList("ACS", "FMP", "PMS"), sorted(SmartSdkSpHelper.getUserTenantMapInstance().keySet()));
        // Each open system stores the user's own account id.
        assertEquals("acs-S001", SmartSdkSpHelper.getUserTenantMapInstance().get("ACS").open_id);
        waitUntil(() -> SmartSdkSpHelper.getAuthDeviceList() != null);

        String areas = call(cb -> cs.getAreaList("ACS", "guard", cb)).ok();
        assertTrue(areas, areas.contains("阳光花园管理处") && areas.contains("翠湖管理处"));
        // The manager role sees no management offices, and a system the user has no account in
        // answers onInvalid.
        assertFalse(call(cb -> cs.getAreaList("ACS", "manager", cb)).ok().contains("管理处"));
        assertTrue(call(cb -> cs.getAreaList("TSP", "guard", cb)).invalid());

        // After signing out, the next user (with no PMS or TSP account, so no profile is fetched)
        // is not taken for the one before.
        call(cb -> cs.logout(cb)).ok();
        call(cb -> cs.login("13900000002", "Pass1234", "sunny", "push-1", null, cb)).ok();
        // The name comes back empty rather than the previous user's, because no profile is fetched
        // for this user.
        assertEquals("", SmartSdkSpHelper.getUserInfo().getName());
    }

    @Test
    public void resetPasswordBySmsCode() {
        String phone = "13900000002";
        assertEquals("该手机号未注册", call(cb -> cs.getSecretCodeForResetPassword("13911111111", "STAFF", cb)).error().errorInfo.error);
        call(cb -> cs.getSecretCodeForResetPassword(phone, "STAFF", cb)).ok();
        List<Core.Sms> sms = StubBackend.running().core().smsLog();
        // The code is taken from the newest message in the stub backend's SMS log.
        String code = sms.get(sms.size() - 1).code;
        assertEquals("RESET_PASSWORD", sms.get(sms.size() - 1).type);
        assertEquals("验证码错误或已失效", call(cb -> cs.checkSecretCode(phone, wrongCode(code), cb)).error().errorInfo.error);
        // A correct code yields a JSON reply whose secret_token authorises the reset.
        String secretToken = JSON.parseObject(call(cb -> cs.checkSecretCode(phone, code, cb)).ok()).getString("secret_token");
        String newPassword = Core.md5("NewPass1");
        // The new password goes in both plain and hashed form.
        call(cb -> cs.resetPassword(phone, "NewPass1", newPassword, secretToken, cb)).ok();
        // The token serves once; the new password signs in.
        assertTrue(call(cb -> cs.resetPassword(phone, "Other1", Core.md5("Other1"), secretToken, cb)).error().errorInfo.error.contains("重置凭证无效"));
        // Sign-in succeeds with the hash of the new password.
        call(cb -> cs.login("liqiang", newPassword, "sunny", "push-1", "smart", cb)).ok();
    }

    @Test
    public void changePasswordUpdateProfileAndSignOut() {
        signIn("wangfang");
        // The old password goes in plain and the new one hashed; the backend then stores exactly
        // that hash.
        assertEquals("原密码错误", call(cb -> cs.modifyPassword("wrong", Core.md5("Next1"), cb)).error().errorInfo.error);
        call(cb -> cs.modifyPassword("Pass1234", Core.md5("Next1"), cb)).ok();
        assertEquals(Core.md5("Next1"), staff("S001").get("password").getAsString());

        // The reply is the updated user JSON, and both the stored local profile and the backend
        // record take the new name.
        String user = call(cb -> cs.updateUserInfo("王芳芳", "13900000009", "1990-01-01", "//img.example/new.png", cb)).ok();
        assertEquals("//img.example/new.png", JSON.parseObject(user).getString("avatar"));
        assertEquals("王芳芳", SmartSdkSpHelper.getUserInfo().getName());
        assertEquals("王芳芳", staff("S001").get("name").getAsString());

        // Signing out on the server ends the device and every session of the user.
        waitUntil(() -> !SmartSdkSpHelper.getDeviceInfo().getDevice_id().isEmpty());
        call(cb -> LoginEngine.getInstance(cs).logout(cb)).ok();
        assertFalse(cs.isLogin());
        assertEquals(0, data("sdk").getAsJsonObject("devices").size());
        for (Map.Entry<String, JsonElement> s : data("sdk").getAsJsonObject("sessions").entrySet()) {
            assertFalse("S001".equals(s.getValue().getAsJsonObject().get("user").getAsString()));
        }
    }

    @Test
    public void uploadImagesWithTheTenantsOssPolicy() throws Exception {
        signIn("wangfang");
        List<ImageItemBean> images = new ArrayList<>();
        for (String name : new String[]{"gate.jpg", "lobby.jpg"}) {
            // Small text files in the cache directory stand in for the images to upload.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileWriter w = new FileWriter(file)) {
                w.write("image " + name);
            }
            ImageItemBean item = new ImageItemBean();
            item.name = name;
            item.path = file.getPath();
            images.add(item);
        }
        List<String> urls = JSON.parseArray(call(cb -> cs.uploadImages(images, cb)).ok(), String.class);
        // Sorted because the upload order is not fixed; each URL joins the tenant's storage host,
        // the staff id and the file name.
        assertEquals(Arrays.asList("https://oss-sunny.example/staff/S001/gate.jpg", "https://oss-sunny.example/staff/S001/lobby.jpg"), sorted(urls));
        // replace turns whichever URL comes first into the lobby one (a "lobby" URL is left
        // unchanged), so the stored content checked is always lobby.jpg's.
        assertEquals("image lobby.jpg", data("sdk").getAsJsonObject("ossObjects").get(urls.get(0).replace("gate", "lobby")).getAsString());

        // A tenant without OSS gives no policy.
        call(cb -> cs.logout(cb)).ok();
        assertFalse(cs.isLogin());
        call(cb -> cs.login("zhouli", "Pass1234", "cuihu", "push-1", "smart", cb)).ok();
        // The second tenant has no storage policy, so the same upload fails.
        ApiException e = call(cb -> cs.uploadImages(images, cb)).error();
        assertEquals("策略获取失败", e.errorInfo.error);
    }

    @Test
    public void anExpiredTokenReportsInvalid() {
        signIn("wangfang");
        // A one-element array so the anonymous listener can store the exception it receives.
        ApiException[] told = new ApiException[1];
        sdk.setNetworkLinstener(new SmartSdk.NetworkListener() {
            @Override
            public void onInvalid(ApiException e) {
                told[0] = e;
            }

            @Override
            public void onError() {
            }
        });
        for (Map.Entry<String, JsonElement> s : data("sdk").getAsJsonObject("sessions").entrySet()) {
            // Setting every backend session's expiry to 0 makes the next authenticated call be
            // refused: the Reply gets onInvalid and the listener gets the 401 error.
            s.getValue().getAsJsonObject().addProperty("expiresAt", 0);
        }
        assertTrue(call(cb -> cs.getManagerAreaBasics(cb)).invalid());
        assertEquals(401, told[0].errorInfo.code);
    }

    private static JsonObject staff(String uniqueId) {
        // Linear search of the backend's users by unique_id; returns null when none matches.
        for (JsonElement u : data("sdk").getAsJsonArray("users")) {
            if (uniqueId.equals(u.getAsJsonObject().get("unique_id").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> sorted(java.util.Collection<String> keys) {
        // Copies before sorting, so the set or list passed in is left unchanged.
        List<String> list = new ArrayList<>(keys);
        java.util.Collections.sort(list);
        return list;
    }
}
