package com.cyvofen.sc.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.meltavel.sc.basenetworkframe.net.BackendRedirectInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        // RxService keeps a fetched token for 5 s in statics, which outlive the app of the last test.
        for (String stamp : new String[]{"endTime", "noStatusEndTime"}) {
            java.lang.reflect.Field f = com.meltavel.sc.basenetworkframe.net.rx.RxService.class.getDeclaredField(stamp);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        System.setProperty(BackendRedirectInterceptor.PROPERTY, StubBackend.start(0));
    }

    @After
    public void stopBackend() {
        StubBackend.stop();
        System.clearProperty(BackendRedirectInterceptor.PROPERTY);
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

    /** The texts the screen shows, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
}
