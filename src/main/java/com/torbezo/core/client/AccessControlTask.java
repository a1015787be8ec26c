/*
 * Scans for nearby BLE devices and picks the first one whose name equals a device UID in the given
 * key list. It then connects to that device through BluetoothClient2, using a protocol chosen by
 * the key's type. perform runs on the dispatcher thread: it starts the scanner and waits up to one
 * second on this object's monitor. onScanner is called by the scanner; on a match it stops
 * scanning, records the protocol and notifies the waiting thread. The volatile cancel and
 * isRunning flags let another thread cancel the task and poll for its end.
 */
package com.torbezo.core.client;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torbezo.BleManager;
import com.torbezo.bean.BeaconKey;
import com.torbezo.core.protocol.BeaconProtocol;
import com.torbezo.core.protocol.impl.BeaconProtocol_161;
import com.torbezo.core.protocol.impl.BeaconProtocol_171;
import com.torbezo.scanner.BluetoothScanner;

import java.util.List;

/**
 * describe: 门禁点
 */

public class AccessControlTask extends Task implements BluetoothScanner.OnScannerListener {
    private static final String TAG = AccessControlTask.class.getSimpleName();

    /**
     * Matched by device UID against scanned device names; when null, no device ever matches.
     */
    private final List<BeaconKey> mBeaconKeys;    //开门钥匙串
    private volatile boolean cancel;        //任务是否取消,中断
    /**
     * Written by onScanner on the scanner's callback and read by perform after its wait; reset at
     * the start of each perform so a retry never reuses an earlier match.
     */
    private BeaconProtocol<BeaconKey> mTargetBeaconProtocol;

    private volatile boolean isRunning;          //是否在运行着
    private BluetoothClient2 mBluetoothClient;    //客户端协议
    private BluetoothScanner mScanner;          //蓝牙扫描器

    public AccessControlTask(Context context, List<BeaconKey> keys, String tag) {
        super(context, BleManager.getInstance().getRetryNum(), tag);
        mBeaconKeys = keys;
        mBluetoothClient = new BluetoothClient2(context);
        mScanner = BluetoothScanner.BluetoothScannerFactory.createBluetoothScanner(context);
        mScanner.setOnScannerListener(this);
    }

    @Override
    public void cancel() {
        // Only sets the flag; perform checks it after scanning, so a cancelled run skips
        // connecting and returns isSuc false and arg null.
        cancel = true;
    }

    @Override
    public boolean isCancel() {
        return cancel;
    }

    @Override
    public boolean isEnd() {
        // isRunning is true only while perform runs, so a task that was never performed also
        // counts as ended.
        return !isRunning;
    }

    @Override
    Response perform() {
        Log.i(TAG, "<----------------------perform---------------------->");
        isRunning = true;
        mTargetBeaconProtocol = null;
        //开始扫描
        mScanner.startScan();
        synchronized (this) {
            try {
                // Waits at most 1000 ms; a matching device ends the wait early through onScanner's
                // notify. With no match, mTargetBeaconProtocol stays null and the response reports
                // failure.
                wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Needed on timeout; after a match onScanner has already stopped the scan.
        if (!mScanner.isStop()) {
            mScanner.stopScan();
        }

        Log.i(TAG, "address--------------------------------------->" + (mTargetBeaconProtocol == null ? "" : mTargetBeaconProtocol.getAddress()));
        Response response = new Response();
        if (!cancel) {
            if (mTargetBeaconProtocol != null) {
                // Blocks until BluetoothClient2 reports a result or its own five second limit
                // passes.
                response.isSuc = mBluetoothClient.connect(mTargetBeaconProtocol);   //连接
                response.arg = mTargetBeaconProtocol.getData();
            } else {
                response.isSuc = false;
                response .arg = null;
            }
        }
        isRunning = false;
        return response;
    }

    @Override
    public void onScanner(BluetoothDevice device, int rssi) {
        String name = device.getName();
        Log.i(TAG, "name:" + name);
        if (!TextUtils.isEmpty(name)) {
            BeaconKey beaconKey = findBeaconKey(name);
            if (beaconKey != null) {
                mScanner.stopScan();
                // Type "BEACON" selects BeaconProtocol_171; any other type, null included, selects
                // BeaconProtocol_161.
                mTargetBeaconProtocol = "BEACON".equals(beaconKey.getType()) ?
                        new BeaconProtocol_171(beaconKey, device.getAddress()) : new BeaconProtocol_161(beaconKey, device.getAddress());
                synchronized (this) {
                    notify();
                }
            }
        }
    }

    /**
     * Returns the first key whose UID equals the name, so with duplicate UIDs the earlier key
     * wins.
     */
    private BeaconKey findBeaconKey(String deviceUid) {
        if (mBeaconKeys == null) {
            return null;
        }
        Log.i(TAG, "beacon key size:" + mBeaconKeys.size());
        for (BeaconKey beaconKey : mBeaconKeys) {
            if (beaconKey.getDeviceUid().equals(deviceUid)) {
                return beaconKey;
            }
        }
        return null;
    }
}
