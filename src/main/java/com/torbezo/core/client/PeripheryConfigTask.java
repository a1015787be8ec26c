/*
 * Runs one BluetoothClient2 conversation with a protocol fixed at construction and reports only
 * whether it succeeded, leaving arg null. It cannot be cancelled: isCancel always returns false,
 * and cancel keeps Task's throwing version.
 */
package com.torbezo.core.client;

import android.content.Context;
import android.util.Log;

import com.torbezo.BleManager;
import com.torbezo.core.protocol.BeaconProtocol;

/**
 * describe: 外设配置任务
 */

public class PeripheryConfigTask extends Task {
    private static final String TAG = PeripheryConfigTask.class.getSimpleName();
    private final BeaconProtocol<?> mBeaconProtocol;
    private final BluetoothClient2 mBluetoothClient2;
    private volatile boolean isRunning;

    public PeripheryConfigTask(Context context, BeaconProtocol<?> protocol) {
        // The tag is the class's simple name, which TaskDispatcher.cancelAll compares against.
        super(context, BleManager.getInstance().getRetryNum(), TAG);
        mBluetoothClient2 = new BluetoothClient2(context);
        mBeaconProtocol = protocol;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public boolean isEnd() {
        // isRunning brackets perform, so a wait for this task's end finishes when connect returns.
        return !isRunning;
    }

    @Override
    Response perform() {
        isRunning = true;
        Log.i(TAG, "<----------------------perform---------------------->");
        Response response = new Response();
        response.isSuc = mBluetoothClient2.connect(mBeaconProtocol);
        isRunning = false;
        return response;
    }


}
