/*
 * Drives the login component's screens under Robolectric the way a user would, by typing into
 * fields and clicking views and agreement links. It checks each outcome in three places: the
 * latest toast, the login state kept by SharedPreferenceHelper, and the running StubBackend's
 * Core, which holds sessions, accounts and the SMS log. Tests build screens with open, and
 * sendCode and submitWithCode wrap the repeated steps of asking for an SMS code and submitting a
 * form with it. Checks the screen makes locally are read from ShadowToast straight after the
 * click, while answers from the backend arrive later and are awaited with waitUntil or
 * waitForToast.
 */
package com.cyvofen.sc.client.logincomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.UserInformationActivity;
import com.cyvofen.sc.client.logincomponent.activity.AccountLoginActivity;
import com.cyvofen.sc.client.logincomponent.activity.LoginActivity;
import com.cyvofen.sc.client.logincomponent.activity.LoginBySmsActivity;
import com.cyvofen.sc.client.logincomponent.activity.RegisterActivity;
import com.cyvofen.sc.client.logincomponent.activity.WebViewActivity;
import com.cyvofen.sc.client.logincomponent.utils.SmsCodeTextView;
import com.google.gson.JsonObject;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;

import backend.Core;
import backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in (password, SMS), register, reset the password, read the agreements, log out. */
public class LoginJobsTest extends AppTestSupport {

    /**
     * Phone and password of an account the stub backend knows; logging in with them yields open id
     * u-1001, as the password-login test checks.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc12345";

    // ---- helpers: the screens as a user drives them ----

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and their listeners are set before the test touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Casting to TextView lets one helper fill both edit fields and plain text views; an id that
     * is not in the screen's layout makes findViewById return null, and the cast call then throws
     * NullPointerException.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // performClick runs the view's click listener synchronously on the test thread, which is
        // why the tests can read a local validation toast right after it returns.
        screen.findViewById(id).performClick();
    }

    /** Clicks the agreement text's link number i, as a tap on it does. */
    private static void clickLink(Activity screen, int i) {
        // The links are the ClickableSpans in the agreement text, and calling onClick on one acts
        // as a tap would; the tests rely on index 0 being the service agreement and 1 the privacy
        // policy, and an index past the last span throws ArrayIndexOutOfBoundsException.
        TextView agreement = screen.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[i].onClick(agreement);
    }

    /** On a screen that logs in, registers or resets by SMS: asks for a code, which is sent. */
    private static void sendCode(Activity screen, String phone) {
        type(screen, R.id.et_phone_number, phone);
        click(screen, R.id.login_send_sms_code_txt);
        // Sending the code is a network call, so the confirmation toast is awaited; without this
        // wait a later smsCode(phone) could run before the backend has issued any code.
        waitForToast("验证码已发送，请注意查收");
    }

    /** Then types the code sent, the password twice, accepts the agreement and submits. */
    private static void submitWithCode(RegisterActivity screen, String phone, String password) {
        // Reads the code issued for this phone, so sendCode must already have run on this screen.
        type(screen, R.id.et_code, smsCode(phone));
        type(screen, R.id.et_password, password);
        // Both password fields get the same value so that the mismatch check passes; the refusal
        // test types two different values to reach that check.
        type(screen, R.id.et_re_set_password, password);
        click(screen, R.id.iv_check);
        // On the register and reset screen the button with id tv_login is the submit button.
        click(screen, R.id.tv_login);
    }

    private static String loadedUrl(WebViewActivity page) {
        // Gives the URL that the shadow recorded from the last loadUrl call, not what a real
        // WebView would have rendered.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static void assertLoggedInAndHome(String openId) {
        // The login state is written only when the asynchronous answer arrives, so it is awaited
        // before any stored value is compared.
        waitUntil(SharedPreferenceHelper::getLoginStatus);
        assertEquals(openId, SharedPreferenceHelper.getUserOpenId());
        // Checks that the stored access token names a session the backend's Core knows, not merely
        // that some token was stored.
        assertNotNull(StubBackend.running().core().sessionByAccessToken(SharedPreferenceHelper.getAccessToken()));
        started(HomeActivity.class);
    }

    // ---- jobs ----

    @Test
    public void guestMineTabOpensTheHubWhichAsksForTheAgreementBeforeWeChat() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, com.cyvofen.sc.client.homecomponent.R.id.ll_tab_mine);
        LoginActivity hub = started(LoginActivity.class);
        assertTrue(visibleTexts(hub).contains("i容西"));

        // With the agreement box not ticked, this login button only shows a toast; the SMS and
        // account buttons below open their screens whether the box is ticked or not.
        click(hub, R.id.ll_wx_login);
        assertEquals("请阅读并勾选服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(hub, R.id.ll_msg_login);
        started(LoginBySmsActivity.class);
        click(hub, R.id.ll_account_login);
        started(AccountLoginActivity.class);
    }

    @Test
    public void passwordLoginStoresTheSessionAndDetailsAndReturnsHome() {
        AccountLoginActivity screen = open(AccountLoginActivity.class, new Intent());
        // The agreement box is ticked first; the next test shows that without it the login stops
        // at the very first check.
        click(screen, R.id.iv_check);
        type(screen, R.id.et_phone_number, PHONE);
        type(screen, R.id.et_password, PASSWORD);
        click(screen, R.id.tv_login);

        assertLoggedInAndHome("u-1001");
        assertNotNull(SharedPreferenceHelper.getRefreshToken());
        assertEquals("阿伟", SharedPreferenceHelper.getUserInfo().getNickName());
        assertEquals(PHONE, SharedPreferenceHelper.getUserInfo().getPhone());
    }

    @Test
    public void passwordLoginChecksTheAgreementTheFieldsAndThePassword() {
        AccountLoginActivity screen = open(AccountLoginActivity.class, new Intent());
        type(screen, R.id.et_phone_number, PHONE);
        type(screen, R.id.et_password, PASSWORD);
        // The checks run in a fixed order, agreement first, so this toast appears although the
        // phone and password are both valid.
        click(screen, R.id.tv_login);
        assertEquals("请阅读并勾选服务协议和隐私协议", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.iv_check);
        // A seven-digit phone fails the phone check, which comes before the password check.
        type(screen, R.id.et_phone_number, "1380000");
        click(screen, R.id.tv_login);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_phone_number, PHONE);
        type(screen, R.id.et_password, "");
        click(screen, R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // Only a request that passes every local check reaches the backend, and its refusal comes
        // back asynchronously, so it is awaited.
        type(screen, R.id.et_password, "wrong-pass");
        click(screen, R.id.tv_login);
        waitForToast("账号或密码错误");
        // A refused login leaves neither a login flag nor an open id stored.
        assertFalse(SharedPreferenceHelper.getLoginStatus());
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getUserOpenId()));
    }

    @Test
    public void smsLoginSendsACodeCountsDownAndLogsInWithIt() {
        LoginBySmsActivity screen = open(LoginBySmsActivity.class, new Intent());
        // A second account's phone, which logs in as u-1002 below.
        sendCode(screen, "13800000002");
        TextView button = screen.findViewById(R.id.login_send_sms_code_txt);
        // The countdown rewrites the button text over time, so the test waits for the text that
        // ends in the seconds-until-resend suffix, and the button stays disabled meanwhile.
        waitUntil(() -> button.getText().toString().endsWith("秒后重发"));
        assertFalse(button.isEnabled());
        // Reset (as at the countdown's end) it is the button it was: its text, colour and click.
        ((SmsCodeTextView) button).reset();
        // After reset the button has its label, its green colour and its enabled state back.
        assertEquals("获取验证码", button.getText().toString());
        assertEquals(screen.getColor(R.color.common_color_green_68), button.getCurrentTextColor());
        assertTrue(button.isEnabled());

        type(screen, R.id.et_code, smsCode("13800000002"));
        click(screen, R.id.iv_check);
        click(screen, R.id.tv_login);
        assertLoggedInAndHome("u-1002");
    }

    @Test
    public void smsLoginRefusesABadPhoneAShortCodeAndAWrongCode() {
        LoginBySmsActivity screen = open(LoginBySmsActivity.class, new Intent());
        // Ten digits starting with 2 are refused on the device before any request is sent, so the
        // toast can be read at once.
        type(screen, R.id.et_phone_number, "2380000000");
        click(screen, R.id.login_send_sms_code_txt);
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());

        sendCode(screen, PHONE);
        click(screen, R.id.iv_check);
        // A three-digit code fails the local code check, and nothing is sent to the backend.
        type(screen, R.id.et_code, "123");
        click(screen, R.id.tv_login);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        // This code passes the local checks but differs from the issued code, so the backend
        // refuses it and the toast has to be awaited.
        String wrong = wrongCode(smsCode(PHONE));
        type(screen, R.id.et_code, wrong);
        click(screen, R.id.tv_login);
        waitForToast("验证码错误或已过期");
        assertFalse(SharedPreferenceHelper.getLoginStatus());
    }

    @Test
    public void registerChecksThePhoneSendsACodeRegistersAndLogsIn() {
        AccountLoginActivity login = open(AccountLoginActivity.class, new Intent());
        // The register link of the password-login screen opens RegisterActivity, whose title text
        // shows it is in register mode.
        click(login, R.id.tv_register);
        RegisterActivity screen = started(RegisterActivity.class);
        assertTrue(visibleTexts(screen).contains("注册"));

        // A phone that no account has yet, so the send is not refused as already registered.
        String phone = "13900000009";
        sendCode(screen, phone);
        submitWithCode(screen, phone, "new-pass-1");

        // Registering also logs the user in; the new account's password and open id are then read
        // from the backend's Core.
        waitUntil(SharedPreferenceHelper::getLoginStatus);
        JsonObject account = StubBackend.running().core().accountByPhone(phone);
        assertEquals("new-pass-1", Core.str(account, "password"));
        assertEquals(Core.str(account, "userOpenId"), SharedPreferenceHelper.getUserOpenId());
        assertEquals(phone, SharedPreferenceHelper.getUserInfo().getPhone());
        started(HomeActivity.class);
    }

    @Test
    public void registerRefusesARegisteredPhoneDifferentPasswordsAndAWrongCode() {
        // Opens the same register mode directly, through the type extra set to REGISTER, instead
        // of through the login screen.
        Intent intent = new Intent().putExtra("type", "REGISTER");
        RegisterActivity screen = open(RegisterActivity.class, intent);
        type(screen, R.id.et_phone_number, PHONE);
        click(screen, R.id.login_send_sms_code_txt);
        waitForToast("该手机号已注册");
        // The backend refuses the registered phone before any code goes out, which the empty SMS
        // log proves.
        assertTrue(StubBackend.running().core().smsLog().isEmpty());

        String phone = "13900000008";
        sendCode(screen, phone);
        click(screen, R.id.iv_check);
        // The wrong code is typed first on purpose, because the password mismatch is caught on the
        // device before the code is ever sent.
        String wrong = wrongCode(smsCode(phone));
        type(screen, R.id.et_code, wrong);
        type(screen, R.id.et_password, "new-pass-1");
        type(screen, R.id.et_re_set_password, "new-pass-2");
        click(screen, R.id.tv_login);
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_re_set_password, "new-pass-1");
        click(screen, R.id.tv_login);
        waitForToast("验证码错误或已过期");
        // With the code refused, no account is created for the phone.
        assertNull(StubBackend.running().core().accountByPhone(phone));
    }

    @Test
    public void resetPasswordNeedsARegisteredPhoneThenTheNewPasswordLogsIn() {
        AccountLoginActivity login = open(AccountLoginActivity.class, new Intent());
        // The forgotten-password link opens the same RegisterActivity in reset mode, where the
        // phone must already be registered, the opposite of the register rule.
        click(login, R.id.forget_password);
        RegisterActivity screen = started(RegisterActivity.class);
        assertTrue(visibleTexts(screen).contains("忘记密码"));

        type(screen, R.id.et_phone_number, "13900000007");
        click(screen, R.id.login_send_sms_code_txt);
        waitForToast("该手机号未注册");

        sendCode(screen, PHONE);
        submitWithCode(screen, PHONE, "changed-9");
        waitForToast("重置密码成功");
        // On success the reset screen finishes, and the login screen opened before it is used
        // again.
        assertTrue(screen.isFinishing());

        // The old password now fails and the new one logs in to the same account u-1001.
        type(login, R.id.et_phone_number, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.iv_check);
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        type(login, R.id.et_password, "changed-9");
        click(login, R.id.tv_login);
        assertLoggedInAndHome("u-1001");
    }

    @Test
    public void agreementLinksOpenTheServiceAgreementAndThePrivacyPolicy() {
        LoginActivity hub = open(LoginActivity.class, new Intent());
        // On the hub, link 0 loads the service agreement and link 1 the privacy policy, each in a
        // new WebViewActivity.
        clickLink(hub, 0);
        assertEquals("https://portal.example/html/app/service.html", loadedUrl(started(WebViewActivity.class)));
        clickLink(hub, 1);
        assertEquals("https://portal.example/html/app/privacy.html", loadedUrl(started(WebViewActivity.class)));

        AccountLoginActivity login = open(AccountLoginActivity.class, new Intent());
        clickLink(login, 1);
        // The privacy link of the password-login screen points to a different host than the hub's
        // link.
        assertEquals("https://agreements.example/html/docs/privacy.html", loadedUrl(started(WebViewActivity.class)));

        // The Mine tab of a logged-in user links the same pages.
        loginAs(PHONE, PASSWORD);
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, com.cyvofen.sc.client.homecomponent.R.id.ll_tab_mine);
        // The Mine tab's rows appear only after the tab's content loads, so the agreement row is
        // awaited before the click.
        waitUntil(() -> home.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_agreement_service) != null);
        click(home, com.cyvofen.sc.client.homecomponent.R.id.ll_agreement_service);
        assertEquals("https://portal.example/html/app/service.html", loadedUrl(started(WebViewActivity.class)));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndReturnsHomeAsGuest() {
        // The app starts as a guest, whose home asks with an anonymous token.
        HomeActivity guest = open(HomeActivity.class, new Intent());
        // Waiting for the empty-notice text ensures the guest's home request has finished before
        // the login.
        waitUntil(() -> visibleTexts(guest).contains("暂无公告"), guest);
        loginAs(PHONE, PASSWORD);
        // Kept so the test can check afterwards that this session's token was cleared on the
        // device and revoked on the server.
        String token = SharedPreferenceHelper.getAccessToken();
        UserInformationActivity profile = open(UserInformationActivity.class, new Intent());
        click(profile, com.cyvofen.sc.client.homecomponent.R.id.person_out_txt);

        waitUntil(() -> !SharedPreferenceHelper.getLoginStatus());
        // A guest's call may since have stored an anonymous token; the session's tokens are gone.
        assertNotEquals(token, SharedPreferenceHelper.getAccessToken());
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getRefreshToken()));
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getUserOpenId()));
        // The server marks the session revoked instead of deleting it, so it can still be looked
        // up by its old token.
        assertTrue(StubBackend.running().core().sessionByAccessToken(token).revoked);
        started(HomeActivity.class);

        // At once, as a guest, a password-reset code can be asked for.
        AccountLoginActivity login = open(AccountLoginActivity.class, new Intent());
        click(login, R.id.forget_password);
        // Asking for a reset code right after logout shows that guest calls work once the session
        // is cleared.
        sendCode(started(RegisterActivity.class), PHONE);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetriedARevokedOneLogsOut() {
        loginAs(PHONE, PASSWORD);
        Core core = StubBackend.running().core();
        String expired = SharedPreferenceHelper.getAccessToken();
        // Expires every access token in the stub backend, so the next call made with the stored
        // token meets the expired-token answer.
        core.expireAccessTokens();
        // The next call (log out) gets AU0002; RxService gets a new token with the refresh token
        // and retries, so the server logs out the new session and the app returns home.
        UserInformationActivity profile = open(UserInformationActivity.class, new Intent());
        click(profile, com.cyvofen.sc.client.homecomponent.R.id.person_out_txt);
        waitUntil(() -> !SharedPreferenceHelper.getLoginStatus());
        started(HomeActivity.class);
        // The expired session is not revoked, because the retried logout carried the refreshed
        // token and ended the new session instead.
        assertFalse(core.sessionByAccessToken(expired).revoked);

        // Logged in again, the session is ended elsewhere: the server answers AU0001 and the app
        // clears the login and opens the login screen.
        loginAs(PHONE, PASSWORD);
        String revoked = SharedPreferenceHelper.getAccessToken();
        // Revokes the session on the server only; the device still holds the token and believes it
        // is logged in.
        core.revoke(core.sessionByAccessToken(revoked));
        UserInformationActivity again = open(UserInformationActivity.class, new Intent());
        click(again, com.cyvofen.sc.client.homecomponent.R.id.person_out_txt);
        // RxService logs out on its network thread; the route to the login screen is posted to the main thread.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // After a revoked token the login is cleared and the session tokens are gone, and the
        // login screen opens instead of home.
        assertFalse(SharedPreferenceHelper.getLoginStatus());
        assertNotEquals(revoked, SharedPreferenceHelper.getAccessToken());
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getRefreshToken()));
        started(LoginActivity.class);
    }
}
