package com.torbezo;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.torbezo.callback.OnRemoteOpenDoorStatusCallBack;
import com.torbezo.core.client.PeripheryConfigTask;
import com.torbezo.core.client.Task;
import com.torbezo.core.client.TaskDispatcher;
import com.torbezo.core.protocol.impl.ZYOpenDoorProtocol;
import com.torbezo.scanner.BluetoothScanner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * describe: 蓝牙开门入口. Owns the task queue (one TaskDispatcher thread, started by init) and
 * turns open requests into tasks. init and the open calls must run on the main thread; results
 * arrive on the main thread.
 */
public class BleManager {
    private static final String TAG = BleManager.class.getSimpleName();
    private static BleManager mInstance;

    private final Context mContext;
    private final TaskDispatcher mTaskDispatcher;
    private final Handler mMainHandler;
    private int mRetryNum;

    private BleManager(Context context) {
        mContext = context;
        mMainHandler = new Handler(context.getMainLooper());
        mTaskDispatcher = new TaskDispatcher(context);
        mTaskDispatcher.start();
    }

    /**
     * Creates the manager and starts its dispatcher once; later calls keep the first one.
     */
    public static void init(Context context) {
        if (mInstance == null) {
            mInstance = new BleManager(context);
        }
    }

    public static BleManager getInstance(Context context) {
        init(context);
        return mInstance;
    }

    /**
     * The manager made by init; null before init.
     */
    public static BleManager getInstance() {
        return mInstance;
    }

    /**
     * Extra attempts a task makes after a failed one.
     */
    public void setRetryNum(int retryNum) {
        mRetryNum = retryNum;
    }

    public int getRetryNum() {
        return mRetryNum;
    }

    /**
     * 单个开门: opens the scanned door at macAddress with the ZY open-door protocol.
     *
     * @param tag the caller's label for the request, written to the log
     */
    public void openSingleBySerialNumber(final String serialNumber, String macAddress, String tag, final OnRemoteOpenDoorStatusCallBack callBack) {
        Log.i(TAG, tag + " open " + serialNumber + " at " + macAddress);
        openDoor(serialNumber, macAddress, callBack);
    }

    /**
     * 批量开门: scans for at most timeout ms and opens each door whose advertised name is in
     * serialNumbers, up to count doors, each once; the result of each door opened is reported with
     * its serial number. Nothing happens on a device without Bluetooth LE.
     *
     * @param tag the caller's label for the request, written to the log
     */
    public void openListByScan(final int count, long timeout, String tag, final List<String> serialNumbers, final OnRemoteOpenDoorStatusCallBack callBack) {
        final BluetoothScanner scanner = BluetoothScanner.BluetoothScannerFactory.createBluetoothScanner(mContext);
        if (scanner == null) {
            return;
        }
        Log.i(TAG, tag + " open list by scan, count:" + count + " timeout:" + timeout);
        final Set<String> found = new HashSet<>();
        scanner.setOnScannerListener(new BluetoothScanner.OnScannerListener() {
            @Override
            public void onScanner(final BluetoothDevice device, int rssi) {
                final String name = device.getName();
                final String address = device.getAddress();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (name == null || scanner.isStop() || found.size() >= count
                                || !serialNumbers.contains(name) || !found.add(name)) {
                            return;
                        }
                        if (found.size() >= count) {
                            scanner.stopScan();
                        }
                        openDoor(name, address, callBack);
                    }
                });
            }
        });
        scanner.startScan();
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanner.stopScan();
            }
        }, timeout);
    }

    private void openDoor(final String serialNumber, String macAddress, final OnRemoteOpenDoorStatusCallBack callBack) {
        PeripheryConfigTask task = new PeripheryConfigTask(mContext, new ZYOpenDoorProtocol(serialNumber, macAddress));
        task.setOnTaskDoneListener(new Task.OnTaskDoneListener() {
            @Override
            public void onTaskDone(Task.Response response) {
                if (response.isSuc) {
                    callBack.onSuccess(serialNumber);
                } else {
                    callBack.onFailure(serialNumber);
                }
            }
        });
        mTaskDispatcher.add(task);
    }
}
