package com.cyvofen.sc.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.meltavel.sc.basenetworkframe.net.BackendRedirectInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Core;
import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app: a fresh stub backend for each test, the app pointed at it
 * by the one setting, and helpers to wait for the screens' network replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @Before
    public void startBackend() throws Exception {
        // FileProvider keeps the roots of its first use (the app dirs of an earlier test) in statics.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // RxService keeps a fetched token for 5 s in statics, which outlive the app of the last test.
        for (String stamp : new String[]{"endTime", "noStatusEndTime"}) {
            java.lang.reflect.Field f = com.meltavel.sc.basenetworkframe.net.rx.RxService.class.getDeclaredField(stamp);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        // The compressor keeps the cache folder of its first app.
        java.lang.reflect.Field compressor = id.zelory.compressor.Compressor.class.getDeclaredField("INSTANCE");
        compressor.setAccessible(true);
        compressor.set(null, null);
        // The SDK keeps its user's systems and doors in statics too; the app's start (MyApplication)
        // sets up the rest of it.
        com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper.userTenantMap = null;
        com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper.authDeviceList = null;
        System.setProperty(BackendRedirectInterceptor.PROPERTY, StubBackend.start(0));
        // ARouter keeps the Application of its first init (once per process); routes of this test
        // must start from this test's application.
        java.lang.reflect.Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        arouterContext.set(null, RuntimeEnvironment.getApplication());
        // ShadowLocationClient keeps the listeners of earlier tests' screens in a static.
        ShadowLocationClient.LISTENERS.clear();
    }

    @After
    @SuppressWarnings("deprecation")
    public void stopBackend() {
        StubBackend.stop();
        System.clearProperty(BackendRedirectInterceptor.PROPERTY);
        // The screens' Timers (SMS countdowns, auto-paging) tick on and would post to this test's
        // views while the next test's app is being set up.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                thread.stop();
            }
        }
    }

    /** The backend's data of one area (data.json's key), to set up or read what calls changed. */
    protected static JsonObject data(String area) {
        return StubBackend.running().core().data(area);
    }

    /** The subject under which the backend keeps a guest's state: this device. */
    protected static String guestSubject() {
        String id = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return "device:" + (id == null ? "" : id);
    }

    /**
     * Logs a user in the way the app does: the password login screen (AccountLoginActivity) with
     * the agreement ticked, phone and password typed and 登录 clicked; returns once LoginManager
     * has stored the tokens and the user's details and marked the user logged in. The screen is
     * closed and the home screen it opened is taken off the started-activity queue.
     */
    protected static void loginAs(String phone, String password) {
        org.robolectric.android.controller.ActivityController<com.cyvofen.sc.client.logincomponent.activity.AccountLoginActivity> c =
                org.robolectric.Robolectric.buildActivity(com.cyvofen.sc.client.logincomponent.activity.AccountLoginActivity.class).setup();
        Activity screen = c.get();
        screen.findViewById(com.cyvofen.sc.client.logincomponent.R.id.iv_check).performClick();
        ((TextView) screen.findViewById(com.cyvofen.sc.client.logincomponent.R.id.et_phone_number)).setText(phone);
        ((TextView) screen.findViewById(com.cyvofen.sc.client.logincomponent.R.id.et_password)).setText(password);
        screen.findViewById(com.cyvofen.sc.client.logincomponent.R.id.tv_login).performClick();
        waitUntil(com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper::getLoginStatus, screen);
        c.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main looper (where Rx delivers replies) until the condition holds, or fails. */
    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, null);
    }

    /** The same, naming the screen whose texts a failure reports. */
    protected static void waitUntil(BooleanSupplier condition, Activity screen) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen"
                        + (screen == null ? "" : ", which shows " + visibleTexts(screen))
                        + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        waitForToast(text, null);
    }

    /** The same, naming the screen whose texts a failure reports. */
    protected static void waitForToast(String text, Activity screen) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), screen);
    }

    /** The Intent of the screen the app started next (by an Intent or an ARouter route). */
    protected static Intent startedIntent() {
        // ARouter runs its interceptors off the main thread, then starts the activity on it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity the app started next, checked to be of the type, created and shown. */
    protected static <T extends Activity> T started(Class<T> type) {
        Intent intent = startedIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code of the last SMS that the backend's SMS gateway sent to the phone. */
    protected static String smsCode(String phone) {
        return smsCode(phone, null);
    }

    /** The same, of the SMS of that type (REGISTER, USER_AUTH_HOUSE, ...) only. */
    protected static String smsCode(String phone, String type) {
        List<Core.Sms> log = StubBackend.running().core().smsLog();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).phone.equals(phone) && (type == null || log.get(i).type.equals(type))) {
                return log.get(i).code;
            }
        }
        throw new AssertionError("no SMS was sent to " + phone);
    }

    /** A six-digit code that is not this one. */
    protected static String wrongCode(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** The pager of the home screen's banner. */
    protected static ViewPager bannerPager(Activity home) {
        ViewGroup banner = home.findViewById(com.cyvofen.sc.client.homecomponent.R.id.banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }

    /** The texts the screen shows, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts shown under a view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the first shown view with this text, or its nearest clickable parent (a list row). */
    protected static void tapText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable parent of the first shown text (a row, a tile, a button). */
    protected static void clickText(View root, String text) {
        View view = findShownText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + visibleTexts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.performClick()) {
            throw new AssertionError("nothing to click at \"" + text + "\"");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findShownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findShownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks a row, by its text, of the list dialog (HomeDialog's bottom sheet) that is showing. */
    protected static void chooseInDialog(String row) {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView list = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.meltavel.sc.componentservice.R.id.za_dialog_collection);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + row + " in the dialog");
    }

    /**
     * In the image picker that the screen started for its result (camera mode), the user takes a
     * photo with the camera app; the picker's result then goes back to the screen. Returns the photo.
     */
    protected static java.io.File takePhotoFor(Activity screen) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = org.robolectric.Robolectric.buildActivity(com.lzy.imagepicker.ui.ImageGridActivity.class, pick.intent).setup().get();
        android.content.Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        java.io.File photo = com.lzy.imagepicker.ImagePicker.getInstance().getTakeImageFile();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return photo;
    }

    /** At the system's prompt the user allows what the screen asked for last. */
    protected static void allowAtPrompt(Activity screen) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat's SDK was asked to send a request and answered that WeChat is not installed. */
    protected static boolean weChatRefused() {
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }
}
