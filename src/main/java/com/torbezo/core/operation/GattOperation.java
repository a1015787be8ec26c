/*
 * Base for the GATT commands. It holds the BluetoothGatt that execute acts on, plus a
 * per-operation retry budget that callers draw down through hasRetryNum.
 */
package com.torbezo.core.operation;

import android.bluetooth.BluetoothGatt;

public abstract class GattOperation {
    protected static final String TAG = GattOperation.class.getSimpleName();
    protected final BluetoothGatt gatt;
    private int hasRetryNum;

    /**
     * 执行当前操作
     */
    public abstract void execute()throws GattOperationException;

    /**
     * 获得操作的标识
     */
    public abstract String getTag();

    GattOperation(BluetoothGatt gatt){
        this(gatt,0);
    }

    GattOperation(BluetoothGatt gatt,int retryNum){
        this.hasRetryNum = retryNum;
        this.gatt = gatt;
    }

    /**
     * The decrement runs after the comparison, so every call spends one retry, even a call that
     * returns false. With a budget of 2 the calls return true, true, then false, leaving the
     * counter at -1.
     */
    public boolean hasRetryNum(){
        return hasRetryNum-- > 0 ? true : false;
    }

}
