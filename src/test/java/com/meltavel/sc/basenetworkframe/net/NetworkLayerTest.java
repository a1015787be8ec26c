/*
 * Runs real Retrofit calls built by RxService against the stub backend and inspects the outcome:
 * the token a guest receives, the logout path after a refused refresh, how failures arrive as
 * ApiException, and that MyEncryUtils' keys, ciphertexts and signatures are accepted by the
 * backend's Core. call() composes each request with RxUtil.handleRestfullResult as the models do
 * and hands back whichever of bean or error arrives. ExceptionEngine is also called directly with
 * built exceptions, and the crypto checks call Core without any network.
 */
package com.meltavel.sc.basenetworkframe.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.logincomponent.activity.LoginActivity;
import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.encrypts.MyEncryUtils;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.basenetworkframe.net.exception.ExceptionEngine;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import backend.Core;
import backend.StubBackend;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/** RxService's token handling, ExceptionEngine and MyEncryUtils, against the stub backend. */
public class NetworkLayerTest extends AppTestSupport {

    /** Calls on the app's host that the backend does not serve as JSON. */
    interface OddCalls {
        /**
         * Absolute URLs override the base URL; this path is not served, so the call fails with
         * 404.
         */
        @GET("https://api.portal.example/authentication/api/no-such-call")
        Observable<BaseCommonBean> missing();

        /**
         * Serves a file, so a png name returns image bytes where JSON is parsed.
         */
        @GET("https://api.portal.example/files/{name}")
        Observable<BaseCommonBean> file(@Path("name") String name);
    }

    /** Runs a call as the models do (RxUtil.handleRestfullResult) and returns its bean or error. */
    private static Object call(Observable<?> request) {
        // A one-slot array, because the lambdas below can only write through an effectively final
        // reference.
        Object[] result = new Object[1];
        request.compose(RxUtil.handleRestfullResult()).subscribe(r -> result[0] = r, e -> result[0] = e);
        // Returns as soon as either the success or the error handler has filled the slot.
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    private static Core core() {
        return StubBackend.running().core();
    }

    @Test
    public void aGuestWithoutATokenGetsAnAnonymousOneAndTheCallIsRetried() {
        // No token is set by this test, yet the call succeeds, and the access token stored
        // afterwards maps to a backend session whose subject is the guest subject.
        Object reply = call(RxService.createApi(ApiInterface.class).getCommunityGetChoose());
        assertTrue(((BaseCommonBean) reply).isSuccess());
        String token = SharedPreferenceHelper.getAccessToken();
        assertEquals(guestSubject(), core().sessionByAccessToken(token).subject());
    }

    /**
     * Only the action type is kept; the test looks for LOGOUT among the posted types.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(CommonAction action) {
        posted.add(action.getType());
    }

    @Test
    public void anExpiredTokenWhoseRefreshIsRefusedLogsOut() throws Exception {
        // Issues a real session for user u-1001 under the app's client id and stores its tokens as
        // a logged-in user.
        Core.Session session = core().issue("u-1001", null, CommonBusinessUtils.CLIENT_ID);
        SharedPreferenceHelper.setAccessToken(session.accessToken);
        SharedPreferenceHelper.setRefreshToken(session.refreshToken);
        SharedPreferenceHelper.setUserOpenId("u-1001");
        SharedPreferenceHelper.setLoginStatus(true);
        // The refresh token was used up elsewhere: the access token is expired, the refresh refused.
        core().refresh(session.refreshToken);
        // Registered around the call and unregistered in finally so this instance never stays on
        // the shared default bus.
        EventBus.getDefault().register(this);
        try {
            call(RxService.createApi(ApiInterface.class).getCommunityGetChoose());
            // Logout ends with the login screen being started, so the test waits for any activity
            // start before asserting.
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Logout posts LOGOUT, clears the login flag and empties both tokens and the user open id.
        assertTrue(posted.contains(CommonAction.LOGOUT));
        assertFalse(SharedPreferenceHelper.getLoginStatus());
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getAccessToken()));
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getRefreshToken()));
        assertTrue(TextUtils.isEmpty(SharedPreferenceHelper.getUserOpenId()));
    }

    private static ApiException.ErrorInfo errorOf(Object result) {
        // The message carries the actual result, so a bean that arrived instead shows up in the
        // failure.
        assertTrue("expected an ApiException, got " + result, result instanceof ApiException);
        return ((ApiException) result).errorInfo;
    }

    @Test
    public void failuresReachTheSubscriberAsApiExceptions() {
        OddCalls odd = RxService.createApi(OddCalls.class);
        // The HTTP status becomes the error code, and the message carries it as (404).
        ApiException.ErrorInfo notFound = errorOf(call(odd.missing()));
        assertEquals(404, notFound.code);
        assertEquals("网络请求失败（404）", notFound.error);
        // An image where JSON was expected.
        ApiException.ErrorInfo notJson = errorOf(call(odd.file("banner-blue.png")));
        assertEquals(ExceptionEngine.PARSE_ERROR, notJson.code);
        assertEquals("数据解析错误", notJson.error);

        // With the backend stopped, the connection itself fails and the same call yields
        // NETWORK_ERROR.
        StubBackend.stop();
        ApiException.ErrorInfo down = errorOf(call(odd.missing()));
        assertEquals(ExceptionEngine.NETWORK_ERROR, down.code);
        assertEquals("网络连接失败，请检查网络", down.error);
    }

    @Test
    public void exceptionEngineMapsEachKindOfFailure() {
        // A 503 with an empty body and no media type; a 5xx keeps its status as the code and gets
        // a server-error message.
        HttpException serverError = new HttpException(Response.error(503, ResponseBody.create(null, "")));
        assertEquals(503, errorOf(ExceptionEngine.handleException(serverError)).code);
        assertEquals("服务器异常，请稍后重试", errorOf(ExceptionEngine.handleException(serverError)).error);
        assertEquals(ExceptionEngine.TIMEOUT_ERROR, errorOf(ExceptionEngine.handleException(new SocketTimeoutException())).code);
        assertEquals(ExceptionEngine.SSL_ERROR, errorOf(ExceptionEngine.handleException(new SSLHandshakeException("x"))).code);
        // Any exception type not mapped gets the unknown-error message.
        assertEquals("未知错误", errorOf(ExceptionEngine.handleException(new IllegalStateException())).error);
        ApiException already = new ApiException(null, 7, "已处理");
        // An ApiException is returned as the same instance, not wrapped again.
        assertSame(already, ExceptionEngine.handleException(already));
    }

    @Test
    public void whatTheAppEncryptsAndSignsTheBackendOpensAndVerifies() throws Exception {
        MyEncryUtils utils = new MyEncryUtils();
        // The key is 16 letters or digits.
        String key = utils.getRandomString16();
        assertTrue(key.matches("[A-Za-z0-9]{16}"));
        // The backend decrypts the RSA-wrapped key back to the same 16 characters, so both sides
        // then share it for AES.
        assertEquals(key, core().decryptKey(utils.getEncryptKeyByRSA(key)));
        String phone = utils.getStringByAes(key, "13800000001");
        String password = utils.getStringByAes(key, "密码pass-1");
        assertEquals("13800000001", Core.aesDecrypt(key, phone));
        assertEquals("密码pass-1", Core.aesDecrypt(key, password));

        String timestamp = utils.getTimestamp();
        // Each signature is checked against the timestamp and the fields in the order they were
        // signed: timestamp, phone, password for the status form; key, timestamp for the other.
        Core.checkSignature(timestamp, utils.getStatusContentMd5(timestamp, phone, password), timestamp, phone, password);
        Core.checkSignature(timestamp, utils.getNoStatusContentMd5(key, timestamp), key, timestamp);
        try {
            // The fields swapped: the signature no longer matches.
            Core.checkSignature(timestamp, utils.getStatusContentMd5(timestamp, phone, password), timestamp, password, phone);
            fail("a wrong signature was accepted");
        } catch (Core.Fail e) {
            // The mismatch is reported as a Core.Fail with code INVALID_SIGN.
            assertEquals("INVALID_SIGN", e.code);
        }
    }
}
