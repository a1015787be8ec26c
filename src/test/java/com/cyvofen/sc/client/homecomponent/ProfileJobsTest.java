/*
 * Drives the Mine tab and the profile screen under Robolectric as a logged-in user, with
 * StubBackend's core as the server. Tests reach the screens through openMineTab and openProfile,
 * act on views and dialogs, then check both the screen and the account record in the stub core,
 * and often SharedPreferenceHelper's cached user too. The Mine tab tests change data("family") and
 * post CommonAction events to make it reload. The phone-change tests read SMS codes from the
 * stub's log, so a test sends the SMS before it reads the code.
 */
package com.cyvofen.sc.client.homecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.UnsubscribePersonInfoActivity;
import com.cyvofen.sc.client.homecomponent.activity.UserInformationActivity;
import com.cyvofen.sc.client.homecomponent.fragment.MinePageFragment;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.login.LoginManager;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Core;
import backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and the user's profile (UserInformationActivity), as a logged-in user uses them. */
public class ProfileJobsTest extends AppTestSupport {

    /**
     * Phone of the account with open id u-1001; its middle digits are "0000" (138 0000 0001).
     */
    private static final String ZHANG_WEI = "13800000001";

    /** The Mine tab of the home screen, opened by its tab as a logged-in user. */
    private HomeActivity openMineTab() {
        loginAs(ZHANG_WEI, "abc12345");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_mine).performClick();
        return home;
    }

    @Test
    public void mineTabShowsTheProfileAndCertifiedHousesAndRefreshesOnEvents() {
        HomeActivity home = openMineTab();
        waitUntil(() -> visibleTexts(home).contains("已认证"), home);
        assertTrue(visibleTexts(home).contains("阿伟"));
        assertTrue(visibleTexts(home).contains("阳光花园一期1号楼1单元101"));
        assertTrue(visibleTexts(home).contains("阳光花园一期2号楼1单元101"));

        // The user left both houses elsewhere: "mine_refresh" shows the user as not certified.
        data("family").getAsJsonArray("households").remove(2);
        data("family").getAsJsonArray("households").remove(0);
        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("mine_refresh", null));
        waitUntil(() -> visibleTexts(home).contains("未认证"), home);
        assertFalse(visibleTexts(home).contains("阳光花园一期1号楼1单元101"));

        // The user logs out (the home tab shows) and another logs in: "login" reloads the tab.
        LoginManager.getInstance().logout();
        loginAs("13800000002", "abc12345");
        home.findViewById(R.id.ll_tab_mine).performClick();
        waitUntil(() -> visibleTexts(home).contains("娜娜") && visibleTexts(home).contains("已认证"), home);
        assertTrue(visibleTexts(home).contains("翠湖小区A区3号楼1单元301"));
    }

    /** 个人信息, opened by the Mine tab's toolbar icon. */
    private UserInformationActivity openProfile() {
        HomeActivity home = openMineTab();
        waitUntil(() -> visibleTexts(home).contains("已认证"), home);
        for (androidx.fragment.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MinePageFragment) {
                tab.getView().findViewById(com.meltavel.sc.componentservice.R.id.iv_right).performClick();
            }
        }
        return started(UserInformationActivity.class);
    }

    /**
     * Looks the account up by the original phone, so it cannot find the account once the phone has
     * changed; account(openId) is used then.
     */
    private static JsonObject account() {
        return StubBackend.running().core().accountByPhone(ZHANG_WEI);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the code of the newest logged SMS only when it went to this phone; an empty log or
     * another recipient gives null.
     */
    private static String lastCode(String phone) {
        java.util.List<Core.Sms> log = StubBackend.running().core().smsLog();
        return !log.isEmpty() && log.get(log.size() - 1).phone.equals(phone) ? log.get(log.size() - 1).code : null;
    }

    @Test
    public void changeTheAvatarByCameraOrGallery() throws Exception {
        // Permissions are granted first, so picking the camera starts it without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInformationActivity profile = openProfile();
        // Relative path, resolved against the test's working directory.
        byte[] photo = Files.readAllBytes(Paths.get("stubs", "backend", "files", "banner-blue.png"));

        profile.findViewById(R.id.userinformation_usericon_ly).performClick();
        chooseInDialog("拍照");
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the photo into the file the picker expects the camera to fill, then delivers
        // RESULT_OK as the camera would.
        Files.write(ImagePicker.getInstance().getTakeImageFile().toPath(), photo);
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload has finished once the stored headUrl contains "/oss/"; the cached user must
        // then show the same URL.
        waitUntil(() -> account().get("headUrl").getAsString().contains("/oss/"), profile);
        String first = account().get("headUrl").getAsString();
        waitUntil(() -> first.equals(SharedPreferenceHelper.getUserInfo().getHeadUrl()), profile);

        profile.findViewById(R.id.userinformation_usericon_ly).performClick();
        chooseInDialog("从手机相册选择");
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result is a file Uri in the app's cache directory, holding the same bytes.
        File picked = new File(profile.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), photo);
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // A second upload must give a new URL, which the cached user then picks up.
        waitUntil(() -> !first.equals(account().get("headUrl").getAsString()), profile);
        waitUntil(() -> account().get("headUrl").getAsString().equals(SharedPreferenceHelper.getUserInfo().getHeadUrl()), profile);
    }

    @Test
    public void withoutCameraPermissionTheAvatarStays() {
        // No permissions are granted in this test, so picking the camera asks for them.
        UserInformationActivity profile = openProfile();
        profile.findViewById(R.id.userinformation_usericon_ly).performClick();
        chooseInDialog("拍照");
        // Delivers a denial for both permissions under the request code of the last request.
        profile.onRequestPermissionsResult(shadowOf(profile).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限不通过", ShadowToast.getTextOfLatestToast());
        // Drains every queued start, so none of them may be the camera.
        for (Intent next; (next = shadowOf(profile).getNextStartedActivity()) != null; ) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()));
        }
    }

    @Test
    public void changeNicknameGenderAndAgeGroup() {
        UserInformationActivity profile = openProfile();
        assertEquals("阿伟", text(profile, R.id.userinformation_nicname_txt));
        assertEquals("男", text(profile, R.id.userinformation_gender_txt));

        profile.findViewById(R.id.userinformation_nicname_ly).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        // Confirming the empty box is refused with a toast, and the dialog stays for the next
        // attempt.
        nickname.findViewById(R.id.tv_quit_btn).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) nickname.findViewById(R.id.et_content)).setText(" 伟哥 ");
        nickname.findViewById(R.id.tv_quit_btn).performClick();
        waitUntil(() -> "伟哥".equals(text(profile, R.id.userinformation_nicname_txt)), profile);

        profile.findViewById(R.id.userinformation_gender_ly).performClick();
        chooseInDialog("女");
        waitUntil(() -> "女".equals(text(profile, R.id.userinformation_gender_txt)), profile);

        profile.findViewById(R.id.userinformation_age_ly).performClick();
        chooseInDialog("90后");
        waitUntil(() -> "90后".equals(text(profile, R.id.userinformation_age_txt)), profile);

        JsonObject account = account();
        assertEquals("伟哥", Core.str(account, "nickName"));
        assertEquals("Female", Core.str(account, "sexType"));
        assertEquals("90后", Core.str(account, "ageGroup"));
        // The real name is not touched by the profile edits.
        assertEquals("张伟", Core.str(account, "realName"));
    }

    /** Opens the phone change: the middle digits of the bound phone, then the new-phone dialog. */
    private static Dialog toNewPhone(UserInformationActivity profile, String middle) {
        profile.findViewById(R.id.userinformation_account_ly).performClick();
        Dialog digits = ShadowDialog.getLatestDialog();
        assertEquals("138", text(digits, R.id.tv1));
        assertEquals("0001", text(digits, R.id.tv2));
        int[] boxes = {R.id.et_content1, R.id.et_content2, R.id.et_content3, R.id.et_content4};
        for (int i = 0; i < 4; i++) {
            ((TextView) digits.findViewById(boxes[i])).setText(middle.substring(i, i + 1));
        }
        digits.findViewById(R.id.tv_quit_btn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void changeTheBoundPhone() {
        UserInformationActivity profile = openProfile();
        assertEquals("138****0001", text(profile, R.id.userinformation_account_txt));
        Dialog change = toNewPhone(profile, "0000");
        ((TextView) change.findViewById(R.id.et_phone_number)).setText("13500000009");
        change.findViewById(R.id.login_send_sms_code_txt).performClick();
        waitForToast("验证码已发送，请注意查收", profile);
        ((TextView) change.findViewById(R.id.et_code)).setText(lastCode("13500000009"));
        change.findViewById(R.id.tv_quit_btn).performClick();
        waitUntil(() -> "135****0009".equals(text(profile, R.id.userinformation_account_txt)), profile);
        // Read by open id, since a lookup by the old phone no longer finds the account.
        assertEquals("13500000009", Core.str(account("u-1001"), "phone"));
        assertEquals("13500000009", SharedPreferenceHelper.getUserInfo().getPhone());
    }

    private static JsonObject account(String openId) {
        return StubBackend.running().core().account(openId);
    }

    @Test
    public void thePhoneChangeChecksTheDigitsTheNewPhoneAndTheCode() {
        UserInformationActivity profile = openProfile();
        // Wrong middle digits are refused with a toast.
        toNewPhone(profile, "1234");
        assertEquals("手机号验证错误", ShadowToast.getTextOfLatestToast());

        Dialog change = toNewPhone(profile, "0000");
        ((TextView) change.findViewById(R.id.et_phone_number)).setText("13800000002");
        change.findViewById(R.id.login_send_sms_code_txt).performClick();
        waitForToast("该手机号已注册,请联系物业修改", profile);
        assertTrue(StubBackend.running().core().smsLog().isEmpty());

        ((TextView) change.findViewById(R.id.et_phone_number)).setText("13500000009");
        change.findViewById(R.id.login_send_sms_code_txt).performClick();
        waitForToast("验证码已发送，请注意查收", profile);
        ((TextView) change.findViewById(R.id.et_code)).setText(wrongCode(lastCode("13500000009")));
        change.findViewById(R.id.tv_quit_btn).performClick();
        waitForToast("验证码错误或已过期", profile);
        assertEquals(ZHANG_WEI, Core.str(account("u-1001"), "phone"));
        assertEquals("138****0001", text(profile, R.id.userinformation_account_txt));
    }

    @Test
    public void cancelMyAccountOpensTheNotice() {
        UserInformationActivity profile = openProfile();
        // Cancelling the account first opens a notice screen, and the test asserts nothing beyond
        // it.
        profile.findViewById(R.id.userinformation_unsubscribe_ly).performClick();
        Activity notice = started(UnsubscribePersonInfoActivity.class);
        assertTrue(visibleTexts(notice).contains("注销账号"));
        assertTrue(visibleTexts(notice).stream().anyMatch(t -> t.contains("物业服务中心")));
    }
}
