/*
 * Robolectric tests of Bluetooth door opening through the OpenDoorService singleton. The doors are
 * simulated, and a stub backend collects the uploaded open records. Each test first stores the
 * authorised door list, then drives the service in a set order: initBle checks that doors can be
 * opened, registStateReceiver starts a scan session, advertisements are matched against the list,
 * and openDoorBySerialNumber or openListByScan connects. Results either reach the backend or are
 * cached under the temporary user name for saveOpenDoorInfoBatch to send later. The events list
 * records BLE state and open outcomes in the order they arrive.
 */
package com.meltavel.sc.componentservice.utils.opendoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cyvofen.sc.client.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meltavel.sc.basenetworkframe.bean.app.req.UplodeRecodeReq;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.BackendRedirectInterceptor;
import com.meltavel.smart_sdk.callback.BleCallback;
import com.meltavel.smart_sdk.callback.OpenDoorCallback;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.torbezo.BleLibraryTest;
import com.torbezo.BleLibraryTest.Door;
import com.torbezo.util.BeaconUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.StubBackend;

/**
 * Bluetooth door opening through OpenDoorService: the doors are played by the test (see
 * BleLibraryTest.Door), the authorised list is stored as EGS's getAuthDeviceList stores it, and
 * the open records go to the stub backend.
 */
public class OpenDoorJobsTest extends AppTestSupport {

    /**
     * Entries read "open", "close <code>", "opened <serial>" or "failed <serial>".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void bluetoothOn() throws Exception {
        BleLibraryTest.resetBle();
        // This temporary user name is the key under which cachedRecords later looks up cached open
        // records.
        SharedPreferenceHelper.setTempUserName("13800000001");
    }

    /** The authorised doors as the SDK stores them: the backend's regions with their doors. */
    private static void authoriseDoors() {
        // Only the regions part of the backend fixture is stored, as a JSON string.
        SmartSdkSpHelper.saveAuthDeviceList(data("access").get("regions").toString());
    }

    private static JsonArray records() {
        // Read afresh on each call, so waitUntil loops see records uploaded since the last check.
        return data("access").getAsJsonArray("records");
    }

    private BleCallback bleCallback() {
        return new BleCallback() {
            @Override
            public void onBleOpen() {
                events.add("open");
            }

            @Override
            public void onBleClose(int code) {
                events.add("close " + code);
            }
        };
    }

    private OpenDoorCallback openCallback() {
        return new OpenDoorCallback() {
            @Override
            public void onSuccess(String serialNum) {
                events.add("opened " + serialNum);
            }

            @Override
            public void onFailure(String serialNum) {
                events.add("failed " + serialNum);
            }
        };
    }

    /** initBle + registStateReceiver, as the door screen does; returns the doors reported. */
    private List<BluetoothListRsp.DataBean> startScanning() {
        List<BluetoothListRsp.DataBean> scanned = new ArrayList<>();
        // initBle must come before registStateReceiver; each reported door is added to the
        // returned list through scanned::add.
        OpenDoorService.getInstance().initBle(bleCallback(), scanned::add);
        OpenDoorService.getInstance().registStateReceiver();
        return scanned;
    }

    @Test
    public void initBleTellsWhyDoorsCannotBeOpened() {
        // Each initBle call fails one check in turn: no BLE feature, then no stored authorised
        // list, then Bluetooth off. Before each next call, the previous condition is put right so
        // that only the new one fails, giving codes 1001, 1002 and 1003 in that order.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        authoriseDoors();
        OpenDoorService.getInstance().initBle(bleCallback(), d -> { });
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SmartSdkSpHelper.clearAuthDeviceList();
        OpenDoorService.getInstance().initBle(bleCallback(), d -> { });
        authoriseDoors();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        OpenDoorService.getInstance().initBle(bleCallback(), d -> { });
        assertEquals(Arrays.asList("close 1001", "close 1002", "close 1003"), events);
    }

    @Test
    public void scanningReportsEachAuthorisedDoorOnce() {
        authoriseDoors();
        // This door never answers a message; here only its advertising matters.
        Door east = new Door("D0:0D:00:00:00:01", "20190001", msg -> null);
        Door stranger = new Door("D0:0D:00:00:00:09", "20199999", msg -> null);
        List<BluetoothListRsp.DataBean> scanned = startScanning();
        assertEquals(Collections.singletonList("open"), events);
        east.advertise();
        stranger.advertise();
        east.advertise();
        // The door outside the authorised list is ignored, and the second advertisement of the
        // same door is not reported again in the same session.
        assertEquals(1, scanned.size());
        // The region id comes from the authorised region that lists this door.
        assertEquals("201", scanned.get(0).getRegionId());
        assertEquals(east.device, scanned.get(0).getBluetoothDevice());

        // A new session reports the door again.
        OpenDoorService.getInstance().unregistStateReceiver();
        // Unregistering ends the session and leaves no scan running.
        assertTrue(BleLibraryTest.scans().isEmpty());
        OpenDoorService.getInstance().registStateReceiver();
        east.advertise();
        assertEquals(2, scanned.size());
        OpenDoorService.getInstance().unregistStateReceiver();
    }

    @Test
    public void scanningStopsWhileBluetoothIsOffAndRestartsWhenItIsOn() {
        authoriseDoors();
        startScanning();
        assertEquals(1, BleLibraryTest.scans().size());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Turning the adapter off and then broadcasting STATE_OFF stops the scan; the later
        // STATE_ON starts exactly one scan again.
        bluetoothState(BluetoothAdapter.STATE_OFF);
        assertTrue(BleLibraryTest.scans().isEmpty());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bluetoothState(BluetoothAdapter.STATE_ON);
        assertEquals(1, BleLibraryTest.scans().size());
        OpenDoorService.getInstance().unregistStateReceiver();
        assertTrue(BleLibraryTest.scans().isEmpty());
    }

    private static void bluetoothState(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        // The broadcast is delivered on the main looper, so the idle is needed for the receiver to
        // run before the scan count is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void openOneScannedDoorAndUploadTheRecord() {
        authoriseDoors();
        // The door answers every message with the same two bytes, which the service accepts as a
        // successful opening.
        Door east = new Door("D0:0D:00:00:00:01", "20190001", msg -> new byte[]{0x06, 0x00});
        List<BluetoothListRsp.DataBean> scanned = startScanning();
        east.advertise();
        OpenDoorService.getInstance().openDoorBySerialNumber(scanned.get(0), openCallback());
        // The record upload is asynchronous, so the test polls until the backend holds exactly one
        // record.
        waitUntil(() -> records().size() == 1);
        assertTrue(events.contains("opened 20190001"));
        JsonObject record = records().get(0).getAsJsonObject();
        assertEquals("20190001", record.get("serialNumber").getAsString());
        assertEquals("201", record.get("regionId").getAsString());
        // Status is stored as the string "true", not as a boolean.
        assertEquals("true", record.get("status").getAsString());
        assertEquals(guestSubject(), record.get("subject").getAsString());
        // Only the first 14 hex characters, 7 bytes, of the first message the door received are
        // compared.
        assertEquals("06020031321217", BeaconUtils.bytesToHexString(east.received.get(0)).substring(0, 14));
    }

    @Test
    public void aDoorOutOfReachIsReportedAsFailedAndRecordedSo() {
        authoriseDoors();
        // A refusing door rejects every connection.
        Door north = Door.refusing("D0:0D:00:00:00:02", "20190002");
        List<BluetoothListRsp.DataBean> scanned = startScanning();
        north.advertise();
        OpenDoorService.getInstance().openDoorBySerialNumber(scanned.get(0), openCallback());
        waitUntil(() -> records().size() == 1);
        // subList(1, …) skips the "open" that startScanning produced, leaving only the open
        // outcome.
        assertEquals(Collections.singletonList("failed 20190002"), events.subList(1, events.size()));
        assertEquals(3, north.connections);   // SmartSdk's retry number 2
        // A failed attempt is still uploaded, with status "false" and the failed door's own
        // region.
        assertEquals("false", records().get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("202", records().get(0).getAsJsonObject().get("regionId").getAsString());
    }

    @Test
    public void openAllNearbyAuthorisedDoors() {
        authoriseDoors();
        Door east = new Door("D0:0D:00:00:00:01", "20190001", msg -> new byte[]{0x06, 0x00});
        Door north = Door.refusing("D0:0D:00:00:00:02", "20190002");
        Door stranger = new Door("D0:0D:00:00:00:09", "20199999", msg -> new byte[]{0x06, 0x00});
        // No initBle or registStateReceiver here: openListByScan runs its own scan and opens
        // authorised doors as they advertise.
        OpenDoorService.getInstance().openListByScan(10000, openCallback());
        east.advertise();
        stranger.advertise();
        north.advertise();
        east.advertise();
        // Waits for one outcome per authorised door; the stranger yields none.
        waitUntil(() -> events.size() == 2);
        assertTrue(events.containsAll(Arrays.asList("opened 20190001", "failed 20190002")));
        // The second advertisement of the door that opened does not cause a second connection.
        assertEquals(1, east.connections);
        assertEquals(0, stranger.connections);
        // Both doors found: the scan ends. Openings of the batch carry no region: nothing is sent.
        assertTrue(BleLibraryTest.scans().isEmpty());
        assertEquals(0, records().size());
    }

    @Test
    public void aRecordThatCannotBeSentIsCachedAndSentLater() throws Exception {
        authoriseDoors();
        Door east = new Door("D0:0D:00:00:00:01", "20190001", msg -> new byte[]{0x06, 0x00});
        List<BluetoothListRsp.DataBean> scanned = startScanning();
        east.advertise();
        // With the backend stopped, the upload after the opening cannot be delivered.
        StubBackend.stop();   // the network is down while the door opens
        OpenDoorService.getInstance().openDoorBySerialNumber(scanned.get(0), openCallback());
        // The cache entry appears only once the upload has failed.
        waitUntil(() -> cachedRecords() != null);
        // The caller still sees a plain success; the failed upload produces no extra event.
        assertEquals(Arrays.asList("open", "opened 20190001"), events);
        assertEquals("20190001", cachedRecords().get(0).getSerialNumber());
        assertEquals("201", cachedRecords().get(0).getRegionId());

        // Restarts the stub backend and points the redirect interceptor's system property at the
        // address it returns, so the batch upload can reach it.
        System.setProperty(BackendRedirectInterceptor.PROPERTY, StubBackend.start(0));
        List<String> sent = new ArrayList<>();
        OpenDoorService.getInstance().saveOpenDoorInfoBatch(new ServiceCallback() {
            @Override
            public void onSuccess(String s) {
                sent.add("sent");
            }

            @Override
            public void onError(ApiException e) {
                sent.add("error");
            }

            @Override
            public void onInvalid() {
            }
        });
        // Waits for success or error only; onInvalid adds nothing, so an invalid answer would
        // leave this wait unmet.
        waitUntil(() -> !sent.isEmpty());
        assertEquals(Collections.singletonList("sent"), sent);
        // The single record on the backend is the cached one, delivered late with its original
        // status.
        assertEquals(1, records().size());
        assertEquals("true", records().get(0).getAsJsonObject().get("status").getAsString());
        assertNull(cachedRecords());   // the user's entry is gone
    }

    private static List<UplodeRecodeReq> cachedRecords() {
        // The cache is a JSON map from user name to that user's records; Gson returns null for a
        // null string, so the method gives null when nothing is cached or when this user has no
        // entry.
        Map<String, List<UplodeRecodeReq>> cache = new Gson().fromJson(SmartSdkSpHelper.getUserOpenDoorInfoCache(),
                new TypeToken<Map<String, List<UplodeRecodeReq>>>() {
                }.getType());
        return cache == null ? null : cache.get("13800000001");
    }
}
