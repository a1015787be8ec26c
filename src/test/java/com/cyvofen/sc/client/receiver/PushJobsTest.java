/*
 * Drives the app's push receiver by broadcasting the intents the push SDK would send, then checks
 * what follows: the device record the backend stores, the notification channel, which activity
 * starts, and the events posted on the EventBus. Each test sets a fixed ANDROID_ID first, and
 * deviceRecord() reads the backend's record back under that same key. Every intent goes through
 * broadcast(), which idles the main looper so the receiver has finished before any assertion runs.
 * notification() builds the EXTRA JSON the receiver parses, with forward() supplying the target
 * fields.
 */
package com.cyvofen.sc.client.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.LeaveMessageActivity;
import com.cyvofen.sc.client.logincomponent.activity.LoginActivity;
import com.cyvofen.sc.client.logincomponent.activity.WebViewActivity;
import com.google.gson.JsonObject;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push jobs: the broadcasts JPush sends, delivered to the manifest's JpushReceiver. */
public class PushJobsTest extends AppTestSupport {

    /**
     * The ANDROID_ID the device reports; deviceRecord() looks up the backend record under this
     * same value, so the two must stay equal.
     */
    private static final String DEVICE = "5f2a9c1e7b3d4a60";
    private Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Written before every test so that each upload from the receiver is filed under DEVICE.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver and
        // anything it posts there, so callers can assert straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A notification's broadcast, its EXTRA as the push server fills it. */
    private void notification(String action, String isJump, JSONObject forward) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("is_jump", isJump);
            // forward_value is the target serialized to a string, not a nested object; a null
            // forward, or a null isJump, leaves that key out, because put with a null value
            // removes the name.
            extra.put("forward_value", forward == null ? null : forward.toString());
        } catch (org.json.JSONException e) {
            // JSONException is checked, so it is rethrown as an AssertionError: the helpers need
            // no throws clause and a bad build still fails the test.
            throw new AssertionError(e);
        }
        broadcast(new Intent(action)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 30)
                .putExtra("cn.jpush.android.EXTRA", extra.toString()));
    }

    /**
     * Takes alternating key and value strings, e.g. forward("type", "LOCAL_APP") gives
     * {"type":"LOCAL_APP"}; an odd count throws at pairs[i + 1].
     */
    private static JSONObject forward(String... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                o.put(pairs[i], pairs[i + 1]);
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return o;
    }

    private JsonObject deviceRecord() {
        JsonObject devices = data("devices");
        // Reads under the shared object's monitor, and deepCopy hands back a snapshot, so later
        // changes to the stored record cannot alter what the test asserts on; null until the
        // device has been recorded.
        synchronized (devices) {
            return devices.has(DEVICE) ? devices.getAsJsonObject(DEVICE).deepCopy() : null;
        }
    }

    private void registration(String id) {
        broadcast(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", id));
    }

    @Test
    public void registrationUploadsTheDeviceAndItsPushId() {
        registration("1a0018970af0e2b5c3d");
        // Waits for both the backend record and the locally stored id before reading either.
        waitUntil(() -> deviceRecord() != null && "1a0018970af0e2b5c3d".equals(SharedPreferenceHelper.getRegistrationId()));
        JsonObject record = deviceRecord();
        assertEquals("1a0018970af0e2b5c3d", record.getAsJsonObject("pushRegist").get("pushRegistrationId").getAsString());
        assertEquals("JPUSH", record.getAsJsonObject("pushRegist").get("pushServer").getAsString());
        // A guest: the app fetched an anonymous token for this device to upload with.
        assertEquals(guestSubject(), record.get("subject").getAsString());

        // The same registration again is not uploaded; a new one is.
        registration("1a0018970af0e2b5c3d");
        // The repeated id above is skipped and this new one is sent, so the count below is 2
        // (first id plus new id) rather than 3.
        registration("140fe1da9e8c2b7a411");
        waitUntil(() -> "140fe1da9e8c2b7a411".equals(SharedPreferenceHelper.getRegistrationId()));
        assertEquals(2, deviceRecord().get("uploads").getAsInt());
    }

    @Test
    public void arrivingNotificationSetsUpItsChannel() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No target, or an empty EXTRA: nothing to set up.
        notification("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "YES", forward("type", "LOCAL_APP"));
        // An EXTRA that is an empty string rather than JSON must be ignored without a crash.
        broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", ""));
        // Neither broadcast had a targetValue, so no channel exists yet.
        assertNull(manager.getNotificationChannel("MyChannelId"));

        // Only once the target carries a targetValue is the channel created.
        notification("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "YES", forward("type", "LOCAL_APP", "targetValue", "liu_yan_ban"));
        NotificationChannel channel = manager.getNotificationChannel("MyChannelId");
        assertNotNull(channel);
        assertEquals("自定义通知", channel.getName().toString());
        // The channel is created at high importance, inside the group checked below.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("MyGroupId", channel.getGroup());
        assertEquals("自定义通知组", manager.getNotificationChannelGroup("MyGroupId").getName().toString());
        // Receiving opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tappedNotificationOpensItsTarget() {
        // isNeedLogin NO with a LOCAL_APP target opens that target's screen directly.
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "YES",
                forward("isNeedLogin", "NO", "type", "LOCAL_APP", "targetValue", "liu_yan_ban", "filledMap", "{}"));
        assertEquals(LeaveMessageActivity.class.getName(), startedIntent().getComponent().getClassName());

        // The community id is set before the tap because the web page's url is built from it: 101
        // appears as checkCommunityId=101.
        SharedPreferenceHelper.setID(101);
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "YES",
                forward("isNeedLogin", "NO", "type", "LOCAL_HTML5", "targetValue", "bao_shi_bao_xiu", "filledMap", ""));
        Intent page = startedIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("报事报修", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").contains("checkCommunityId=101"));
    }

    @Test
    public void tappedNotificationThatNeedsLoginOpensLoginForAGuestOnly() {
        // One target sent twice; only the login state differs between the two taps.
        JSONObject target = forward("isNeedLogin", "YES", "type", "LOCAL_APP", "targetValue", "liu_yan_ban", "filledMap", "{}");
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "YES", target);
        // A guest is sent to the login screen instead of the target.
        assertEquals(LoginActivity.class.getName(), startedIntent().getComponent().getClassName());

        // Once logged in, the same target opens directly.
        SharedPreferenceHelper.setLoginStatus(true);
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "YES", target);
        assertEquals(LeaveMessageActivity.class.getName(), startedIntent().getComponent().getClassName());
    }

    @Test
    public void tappedNotificationWithoutAnAppTargetOpensHomeOrNothing() {
        // A remote page is not opened by the app.
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "YES",
                forward("isNeedLogin", "NO", "type", "REMOTE_HTML5", "targetValue", "https://h5.example/a", "filledMap", "{}"));
        // No jump: the home screen.
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "NO", forward("isNeedLogin", "NO"));
        assertEquals(HomeActivity.class.getName(), startedIntent().getComponent().getClassName());
        // With null, null the EXTRA is just {}, with no is_jump, and it is handled like "NO".
        notification("cn.jpush.android.intent.NOTIFICATION_OPENED", null, null);
        assertEquals(HomeActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Filled by onEvent while this instance is registered; JUnit builds a new instance per test,
     * so the list starts empty each time.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(CommonAction action) {
        // Records type and data joined by "=", so order and payload are checked in one list
        // comparison.
        posted.add(action.getType() + "=" + action.getData());
    }

    @Test
    public void connectionStateIsPostedOnTheEventBus() {
        // Registered only around the broadcasts; unregistering in finally keeps a failed broadcast
        // from leaving this instance on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            broadcast(new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
            broadcast(new Intent("cn.jpush.android.intent.CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", false));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Checked after unregistering: both events were already delivered during the broadcasts,
        // in the order they were sent.
        assertEquals(List.of("net_connected_change=true", "net_connected_change=false"), posted);
    }
}
