/*
 * Executes a GATT operation and, while the operation reports retries left, runs it again after a
 * 100 ms pause each time it throws. When none are left it throws GattFinalOperationException
 * carrying the last error message. drive is synchronized, so operations from different threads on
 * one engine run one at a time.
 */
package com.torbezo.core.client;

import android.util.Log;

import com.torbezo.core.operation.GattFinalOperationException;
import com.torbezo.core.operation.GattOperation;
import com.torbezo.core.operation.GattOperationException;

class GattOperationEnginne {
    private static final String TAG = GattOperationEnginne.class.getSimpleName();

    synchronized void drive(GattOperation operation) throws GattFinalOperationException {
        try {
            operation.execute();
        } catch (GattOperationException e) {
            String msg = operation.getTag() + ":" + e.getMessage();
            Log.e(TAG, msg);
            checkRetry(operation, msg);
        }
    }

    /**
     * Recurses once per failed retry; how many attempts happen depends on hasRetryNum, which the
     * operation itself controls.
     */
    private void checkRetry(GattOperation operation, String msg) throws GattFinalOperationException {
        if (operation.hasRetryNum()) {
            try {
                //休息一下
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                operation.execute();
            } catch (GattOperationException e) {
                String catchMsg = operation.getTag() + ":" + e.getMessage();
                Log.e(TAG, catchMsg);
                checkRetry(operation, catchMsg);
            }
        } else {
            throw new GattFinalOperationException(operation.getTag() + "--->reason:" + msg + " and do not have retry number");
        }
    }
}
