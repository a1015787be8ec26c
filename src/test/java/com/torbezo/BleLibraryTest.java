package com.torbezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.cyvofen.sc.client.AppTestSupport;
import com.meltavel.sc.componentservice.utils.opendoor.AccessControlEngine;
import com.meltavel.sc.componentservice.utils.opendoor.BleEngine;
import com.meltavel.sc.componentservice.utils.opendoor.OpenDoorService;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.torbezo.bean.BeaconKey;
import com.torbezo.core.client.AccessControlTask;
import com.torbezo.core.client.PeripheryConfigTask;
import com.torbezo.core.client.Task;
import com.torbezo.core.client.TaskDispatcher;
import com.torbezo.core.protocol.ProtocolUtil;
import com.torbezo.core.protocol.impl.BeaconProtocol_161;
import com.torbezo.core.protocol.impl.BeaconProtocol_171;
import com.torbezo.core.protocol.impl.IntervalTimeProtocol;
import com.torbezo.core.protocol.impl.PowerProtocol;
import com.torbezo.core.protocol.impl.SetDeviceIdProtocol;
import com.torbezo.core.protocol.impl.SetTimeProtocol;
import com.torbezo.core.protocol.impl.ZYOpenDoorProtocol;
import com.torbezo.util.BeaconUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The BLE library: protocols and checksums, the two tasks against a door the test plays, the queue. */
public class BleLibraryTest extends AppTestSupport {

    static final String KEY = "c0a1b2c3d4e5f60718293a4b5c6d7e8f";
    private final List<TaskDispatcher> dispatchers = new ArrayList<>();

    @Before
    public void bluetoothOn() throws Exception {
        resetBle();
    }

    @After
    public void quitDispatchers() {
        for (TaskDispatcher d : dispatchers) {
            d.quit();
        }
    }

    // ---- the door and the Bluetooth stand-ins, shared with OpenDoorJobsTest ----

    /**
     * Fresh BLE state for a test: the device has Bluetooth LE and it is on; the static singletons
     * (BleManager with its dispatcher thread, the door service and its engines, the cached
     * authorised list) are dropped, and BleManager is set up as SmartSdk.init does.
     */
    public static void resetBle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager old = (BleManager) field(BleManager.class, "mInstance").get(null);
        if (old != null) {
            // The thread of an earlier test's app: TaskDispatcher.quit() without its main-thread check.
            TaskDispatcher d = (TaskDispatcher) field(BleManager.class, "mTaskDispatcher").get(old);
            field(TaskDispatcher.class, "mQuit").set(d, true);
            d.interrupt();
        }
        for (Class<?> c : new Class<?>[]{BleManager.class, OpenDoorService.class, BleEngine.class, AccessControlEngine.class}) {
            field(c, "mInstance").set(null, null);
        }
        SmartSdkSpHelper.clearAuthDeviceList();
        BleManager.init(app);
        BleManager.getInstance().setRetryNum(2);
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The scans running now (the LE scanner's callbacks). */
    public static List<ScanCallback> scans() {
        while (true) {
            try {
                return new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks());
            } catch (ConcurrentModificationException e) {
                // A worker thread started or stopped a scan meanwhile: read again.
            }
        }
    }

    /**
     * A door in range: it advertises its name and, once a client connects, offers the GATT service
     * (notify 0000fff4 with its CCCD, write 0000fff1) and answers each write with what answer
     * gives (null: no answer). A door that refuses connections fails each one with status 133.
     */
    public static final class Door {
        static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
        static final UUID NOTIFY = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
        static final UUID WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
        static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

        public final BluetoothDevice device;
        /** What clients wrote, in order. */
        public final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
        public volatile int connections;
        private final Function<byte[], byte[]> answer;
        private final boolean refuses;

        public Door(String address, String name, Function<byte[], byte[]> answer) {
            this(address, name, answer, false);
        }

        public static Door refusing(String address, String name) {
            return new Door(address, name, msg -> null, true);
        }

        private Door(String address, String name, Function<byte[], byte[]> answer, boolean refuses) {
            this.answer = answer;
            this.refuses = refuses;
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            shadowOf(device).setName(name);
            shadowOf(device).setGattConnectionInterceptor(this::accept);
        }

        /** One advertisement, received by every running scan. */
        public void advertise() {
            ScanResult result = new ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos());
            for (ScanCallback scan : scans()) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        /** Advertises once a scan runs (a worker thread starts it). */
        public void advertiseWhenScanned() {
            waitUntil(() -> !scans().isEmpty());
            advertise();
        }

        private void accept(BluetoothGatt gatt) {
            connections++;
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            service.addCharacteristic(notify);
            service.addCharacteristic(write);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            BluetoothGattCallback client = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    client.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    client.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    client.onDescriptorWrite(g, d, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    client.onCharacteristicWrite(g, c, status);
                    byte[] msg = c.getValue().clone();
                    received.add(msg);
                    byte[] reply = answer.apply(msg);
                    if (reply != null) {
                        notify.setValue(reply);
                        client.onCharacteristicChanged(g, notify, reply);
                    }
                }
            });
            // The client waits (up to 5 s) after asking for the connection; the door answers then,
            // from its own thread as the Bluetooth stack would.
            Thread caller = Thread.currentThread();
            new Thread(() -> {
                while (caller.getState() != Thread.State.TIMED_WAITING) {
                    Thread.yield();
                }
                if (refuses) {
                    shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
                } else {
                    gatt.connect();
                }
            }).start();
        }
    }

    static byte[] bytes(String hex) {
        return BeaconUtils.HexStringToByteArray(hex);
    }

    static String hex(byte[] b) {
        return BeaconUtils.bytesToHexString(b);
    }

    /** The door's side of the 3DES step: its 16-byte key used as K1 K2 K1. */
    static byte[] doorEncrypt(String key, byte[] challenge) {
        try {
            byte[] k = bytes(key + key.substring(0, 16));
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
            return cipher.doFinal(challenge);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String tomorrowClock() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat("HHmmss", Locale.CHINA).format(c.getTime());
    }

    /** frame = head + the clock ("hhmmss" as BCD, read before or after the frame was built) + checksum. */
    private static void assertTimedFrame(String head, String before, byte[] frame, String after) {
        String h = hex(frame);
        String clock = h.substring(head.length(), h.length() - 2);
        assertEquals(head, h.substring(0, head.length()));
        assertTrue(clock, clock.equals(before) || clock.equals(after));
        assertEquals(ProtocolUtil.caculateCheckSum(Arrays.copyOf(frame, frame.length - 1)), frame[frame.length - 1]);
    }

    private static BeaconKey key(String uid, String type) {
        BeaconKey k = new BeaconKey();
        k.setDeviceUid(uid);
        k.setType(type);
        k.setBluetoothKey(KEY);
        return k;
    }

    // ---- protocols ----

    @Test
    public void protocolFramesAndChecksums() {
        // The checksum is the low byte of the sum of the signed bytes.
        assertEquals((byte) 0x03, ProtocolUtil.caculateCheckSum(new byte[]{0x01, 0x02}));
        assertEquals((byte) 0x7D, ProtocolUtil.caculateCheckSum(new byte[]{0x7F, 0x7F, 0x7F}));   // 0x17D
        assertEquals((byte) 0xDE, ProtocolUtil.caculateCheckSum(new byte[]{(byte) 0xCC, 0x12})); // -0x22
        assertArrayEquals(new byte[]{0x01, (byte) 0xA3}, BeaconUtils.HexStringToByteArray("1a3"));

        assertEquals("ff0a1b0529", hex(new IntervalTimeProtocol("0a1b", 5, "A").discoverCmd()));
        assertEquals("ee0a1b0417", hex(new PowerProtocol(new PowerProtocol.PowerData("0a1b", 4), "A").discoverCmd()));
        assertEquals("dd0a1b12304589", hex(new SetTimeProtocol(new byte[]{0x12, 0x30, 0x45}, "0a1b", "A").discoverCmd()));
        String before = tomorrowClock();
        byte[] setId = new SetDeviceIdProtocol("0a1b", "A").discoverCmd();
        BeaconProtocol_171 p171 = new BeaconProtocol_171(key("a1b2c3d4e5f6", "BEACON"), "A");
        byte[] mac = p171.discoverCmd();
        // ZY: the serial number plus 11131216, in decimal digits read as hex: 20190001 -> 0031321217.
        byte[] zy = new ZYOpenDoorProtocol("20190001", "A").discoverCmd();
        String after = tomorrowClock();
        assertTimedFrame("420a1b", before, setId, after);
        assertTimedFrame("cca1b2c3d4e5f6", before, mac, after);
        assertSame(mac, p171.discoverCmd());
        assertTimedFrame("06020031321217", before, zy, after);

        // Each protocol is done on its own two-byte answer only.
        assertTrue(p171.checkIsDone(bytes("cc00")));
        assertFalse(p171.checkIsDone(bytes("cc01")));
        assertFalse(p171.checkIsDone(bytes("cc0000")));
        assertNull(p171.characteristicChangedCmd(bytes("cc01")));
        assertTrue(new IntervalTimeProtocol("0a1b", 5, "A").checkIsDone(bytes("ff00")));
        assertTrue(new PowerProtocol(new PowerProtocol.PowerData("0a1b", 1), "A").checkIsDone(bytes("ee00")));
        assertTrue(new SetTimeProtocol(new byte[3], "0a1b", "A").checkIsDone(bytes("dd00")));
        assertTrue(new SetDeviceIdProtocol("0a1b", "A").checkIsDone(bytes("cc11")));
        assertFalse(new SetDeviceIdProtocol("0a1b", "A").checkIsDone(bytes("cc00")));
        assertTrue(new ZYOpenDoorProtocol("20190001", "A").checkIsDone(bytes("0600")));

        // 161: BB, the door's challenge "BB 00 <challenge>", then CC + 3DES(key, challenge); done on CC 00.
        BeaconProtocol_161 p161 = new BeaconProtocol_161(key("a1b2c3d4e5f6", "DOOR"), "A");
        assertEquals("bb", hex(p161.discoverCmd()));
        byte[] challenge = bytes("0102030405060708");
        byte[] reply = p161.characteristicChangedCmd(bytes("bb000102030405060708"));
        assertEquals("cc" + hex(doorEncrypt(KEY, challenge)), hex(reply));
        assertTrue(p161.checkIsDone(bytes("cc00")));
        assertNull(p161.characteristicChangedCmd(bytes("bb01")));
        BeaconKey noKey = key("a1b2c3d4e5f6", "DOOR");
        noKey.setBluetoothKey("");
        assertNull(new BeaconProtocol_161(noKey, "A").characteristicChangedCmd(bytes("bb000102030405060708")));
        noKey.setBluetoothKey("0102");   // a key 3DES cannot use
        assertNull(new BeaconProtocol_161(noKey, "A").characteristicChangedCmd(bytes("bb000102030405060708")));
    }

    // ---- AccessControlTask ----

    private TaskDispatcher dispatcher() {
        TaskDispatcher d = new TaskDispatcher(RuntimeEnvironment.getApplication());
        d.start();
        dispatchers.add(d);
        return d;
    }

    /** Runs the task on a dispatcher and returns its response, delivered on the main thread. */
    private Task.Response run(Task task, Door door) {
        List<Task.Response> done = new ArrayList<>();
        task.setOnTaskDoneListener(done::add);
        dispatcher().add(task);
        if (door != null) {
            door.advertiseWhenScanned();
        }
        waitUntil(() -> !done.isEmpty());
        return done.get(0);
    }

    @Test
    public void accessControlTaskOpensABeaconDoorWith171AndADoorWith161() {
        Context app = RuntimeEnvironment.getApplication();
        // A beacon (type BEACON): one 171 frame, answered CC 00.
        Door beacon = new Door("D0:0D:00:00:01:71", "a1b2c3d4e5f6", msg -> bytes("cc00"));
        BeaconKey beaconKey = key("a1b2c3d4e5f6", "BEACON");
        Task.Response r = run(new AccessControlTask(app, Arrays.asList(key("ffff", "DOOR"), beaconKey), "open"), beacon);
        assertTrue(r.isSuc);
        assertSame(beaconKey, r.arg);
        assertEquals(1, beacon.received.size());
        assertEquals("cca1b2c3d4e5f6", hex(beacon.received.get(0)).substring(0, 14));

        // A door of another type: 161 with the challenge and its 3DES answer.
        byte[] challenge = bytes("1122334455667788");
        Door door = new Door("D0:0D:00:00:01:61", "0a0b0c", msg -> {
            if (hex(msg).equals("bb")) {
                return bytes("bb00" + hex(challenge));
            }
            return hex(msg).equals("cc" + hex(doorEncrypt(KEY, challenge))) ? bytes("cc00") : bytes("cc01");
        });
        BeaconKey doorKey = key("0a0b0c", "DOOR");
        r = run(new AccessControlTask(app, Collections.singletonList(doorKey), "open"), door);
        assertTrue(r.isSuc);
        assertSame(doorKey, r.arg);
        assertEquals(2, door.received.size());
    }

    @Test
    public void accessControlTaskFailsWithNoDoorInRangeAndRetriesAWrongAnswer() {
        Context app = RuntimeEnvironment.getApplication();
        // No door advertises: each scan gives up after a second, with no key in the response.
        BleManager.getInstance().setRetryNum(0);
        Task.Response r = run(new AccessControlTask(app, Collections.singletonList(key("a1b2c3d4e5f6", "BEACON")), "open"), null);
        assertFalse(r.isSuc);
        assertNull(r.arg);

        // A door that answers the wrong bytes: the task tries again (retry number 2: three tries).
        BleManager.getInstance().setRetryNum(2);
        Door wrong = new Door("D0:0D:00:00:01:72", "a1b2c3", msg -> bytes("cc01"));
        List<Task.Response> done = new ArrayList<>();
        AccessControlTask task = new AccessControlTask(app, Collections.singletonList(key("a1b2c3", "BEACON")), "open");
        task.setOnTaskDoneListener(done::add);
        dispatcher().add(task);
        for (int i = 1; i <= 3; i++) {
            int n = i;
            wrong.advertiseWhenScanned();
            waitUntil(() -> wrong.connections == n);
        }
        waitUntil(() -> !done.isEmpty());
        assertFalse(done.get(0).isSuc);
        assertEquals(3, wrong.connections);
    }

    // ---- PeripheryConfigTask ----

    @Test
    public void peripheryConfigTaskConfiguresABeacon() {
        Context app = RuntimeEnvironment.getApplication();
        Door beacon = new Door("D0:0D:00:00:00:02", "0a1b", msg -> hex(msg).startsWith("ff0a1b") ? bytes("ff00") : null);
        assertTrue(run(new PeripheryConfigTask(app, new IntervalTimeProtocol("0a1b", 5, beacon.device.getAddress())), null).isSuc);
        assertEquals("ff0a1b0529", hex(beacon.received.get(0)));
    }

    @Test
    public void peripheryConfigTaskFailsWhenTheDoorNeverAnswers() {
        Context app = RuntimeEnvironment.getApplication();
        // Connected but silent: the client gives up after 5 s.
        BleManager.getInstance().setRetryNum(0);
        Door silent = new Door("D0:0D:00:00:00:04", "0a1c", msg -> null);
        long start = System.currentTimeMillis();
        assertFalse(run(new PeripheryConfigTask(app, new PowerProtocol(new PowerProtocol.PowerData("0a1c", 3), silent.device.getAddress())), null).isSuc);
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertEquals(1, silent.received.size());
    }

    // ---- TaskDispatcher ----

    @Test
    public void taskDispatcherQueuesSkipsDuplicatesCancelsByTagAndQuits() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BleManager.getInstance().setRetryNum(0);
        TaskDispatcher d = dispatcher();
        List<Task> anyDone = new ArrayList<>();
        d.setTaskDispatcherListener((task, response) -> anyDone.add(task));
        List<Task.Response> done = new ArrayList<>();
        List<BeaconKey> keys = Collections.singletonList(key("a1b2c3d4e5f6", "BEACON"));
        AccessControlTask first = new AccessControlTask(app, keys, "gate-A");
        AccessControlTask second = new AccessControlTask(app, keys, "gate-B");
        first.setOnTaskDoneListener(done::add);
        second.setOnTaskDoneListener(done::add);
        assertTrue(d.add(first));
        assertTrue(d.add(second));
        // first runs: it finds a door that never answers, and waits for it (5 s) while second waits in the queue.
        Door silent = new Door("D0:0D:00:00:00:06", "a1b2c3d4e5f6", msg -> null);
        silent.advertiseWhenScanned();
        waitUntil(() -> silent.received.size() == 1);
        assertFalse(d.addIfNotExist(new AccessControlTask(app, keys, "gate-C")));
        assertTrue(d.isExistTask(AccessControlTask.class));
        assertFalse(d.isExistTask(PeripheryConfigTask.class));

        d.cancelAll("gate-B");   // queued: removed
        d.cancelAll("gate-A");   // running: cancelled, and cancelAll waits for its end
        assertTrue(first.isEnd());
        waitUntil(() -> !d.isExistTask(AccessControlTask.class));

        Door zy = new Door("D0:0D:00:00:00:05", "20190005", msg -> bytes("0600"));
        PeripheryConfigTask open = new PeripheryConfigTask(app, new ZYOpenDoorProtocol("20190005", zy.device.getAddress()));
        assertTrue(d.addIfNotExist(open));
        assertFalse(d.addIfNotExist(new PeripheryConfigTask(app, new ZYOpenDoorProtocol("20190005", zy.device.getAddress()))));
        waitUntil(() -> !anyDone.isEmpty());
        // Neither cancelled task is delivered; the door task is, to the dispatcher's listener too.
        assertEquals(Collections.singletonList(open), anyDone);
        assertTrue(done.isEmpty());
        assertEquals(1, zy.connections);

        d.quit();
        d.join(2000);
        assertFalse(d.isAlive());
    }
}
