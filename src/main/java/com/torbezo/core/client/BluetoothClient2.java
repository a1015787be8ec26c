/*
 * Runs one GATT conversation with a device as a chain of callbacks: connect, discover services,
 * enable notifications, write the protocol's discover command, then answer each notification with
 * the protocol's next command until the protocol reports it is done. connect blocks its caller on
 * this object's monitor for up to five seconds, and callbacks on the Bluetooth thread end that
 * wait through deliveryResult. Each step goes through GattOperationEnginne via drive, and an
 * operation that fails past its retries ends the conversation as a failure. After the wait the
 * connection is disconnected and closed, so each connect starts fresh.
 */
package com.torbezo.core.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.torbezo.core.operation.GattDiscoveryOperation;
import com.torbezo.core.operation.GattFinalOperationException;
import com.torbezo.core.operation.GattOperation;
import com.torbezo.core.operation.GattSetNotificationOperation;
import com.torbezo.core.operation.GattWriteCharacteristicOperation;
import com.torbezo.core.protocol.BeaconProtocol;
import com.torbezo.util.BeaconUtils;

import java.lang.reflect.Method;

/**
 * describe: no 离线缓存机制,每往设备写入一次指令就需要等待全部确定ok
 */

class BluetoothClient2 extends BluetoothGattCallback {
    private static final String TAG = BluetoothClient2.class.getSimpleName();

    private final BluetoothAdapter adapter;
    private BluetoothGatt mBluetoothGatt;
    private final Context mContext;
    /**
     * Supplies the commands and judges the replies for the current connection; cleared by release.
     */
    private BeaconProtocol<?> mBeaconProtocol;
    /**
     * Result returned by connect; reset to false at each connect and set by deliveryResult.
     */
    private volatile boolean mIsSuccess;
    private final GattOperationEnginne mGattOperationEnginne;    //执行者
    
    BluetoothClient2(Context context) {
        BluetoothManager manager = (BluetoothManager)
                context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        mContext = context;
        mGattOperationEnginne = new GattOperationEnginne();
    }

    /**
     * Returns true only if a notification was judged done within five seconds; a timeout, an
     * interrupt or a failure returns false.
     */
    boolean connect(BeaconProtocol<?> beaconProtocol) {
        mBeaconProtocol = beaconProtocol;
        mIsSuccess = false;
        // autoConnect false asks for a direct connection; this object receives its callbacks.
        mBluetoothGatt = adapter.getRemoteDevice(beaconProtocol.getAddress()).connectGatt(mContext, false, this);
        synchronized (this) {
            try {
                //等待至多5s
                wait(5000);
            } catch (InterruptedException e) {
                Log.w(TAG, "bluetoothClient2-->", e);
            }
            // Runs after the wait whatever the outcome, before the result is returned.
            release();
            return mIsSuccess;
        }
    }
    
    private void release() {
        mBluetoothGatt.disconnect();
        try {
            // Gives the disconnect time to take effect before close frees the GATT client.
            Thread.sleep(500);   //duo si yi xia
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        mBeaconProtocol = null;
        Log.i(TAG, "release");
    }

    /**
     * Logs, then wakes connect. Once a success is recorded later results are ignored, so a
     * following failure cannot turn it back to false.
     */
    private void deliveryResult(boolean isSuc, String msg) {
        if (isSuc) {
            Log.w(TAG, msg);
        } else {
            Log.e(TAG,msg);
        }
        if (mIsSuccess) {
            return;
        }
        synchronized (this) {
            mIsSuccess = isSuc;
            notify();
        }
    }
    
    private boolean refreshDeviceCache(BluetoothGatt gatt) {
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt)).booleanValue();
                return bool;
            }
        } catch (Exception localException) {
            Log.e(TAG, "An exception occured while refreshing device");
        }
        return false;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // A failed status or any state other than connected ends the attempt; a connection starts
        // service discovery.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                drive(new GattDiscoveryOperation(gatt, 1));
            } else {
                deliveryResult(false, "the connection not connected-->" + newState);
            }
        } else {
            deliveryResult(false, "the connection operation failed-->" + status);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            //service 发现
            //接下来配置
            drive(new GattSetNotificationOperation(gatt, 1, true));
        } else {
            deliveryResult(false, "the service discovered operation failed-->" + status);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte value[] = descriptor.getValue();
            Log.w(TAG, "onDescriptorWrite " + gatt.getDevice().getName() + " write " + descriptor.getUuid().toString()
                    + " -> " + BeaconUtils.bytesToHexString(value));
            //配置完成，写一条指令【获取-把自己发现出去--向外广播】
            drive(new GattWriteCharacteristicOperation(gatt, 1, mBeaconProtocol.discoverCmd()));
        } else {
            deliveryResult(false, "the descriptor write operation failed-->" + status);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        // A successful write does not finish anything; the conversation moves on when the device
        // notifies.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            //写成功，回调onCharacteristicChanged会到来
            byte value[] = characteristic.getValue();
            Log.w(TAG, "onCharacteristicWrite " + gatt.getDevice().getName() + " write "
                    + characteristic.getUuid().toString() + " -> " + BeaconUtils.bytesToHexString(value));
        } else {
            deliveryResult(false, "the characteristic write failed-->" + status);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        byte value[] = characteristic.getValue();
        Log.w(TAG, "onCharacteristicChange ---> receive data:" + BeaconUtils.bytesToHexString(value));
        // Each notification either is the final reply, giving success, or yields the next command;
        // a null next command counts as a protocol failure.
        if (mBeaconProtocol.checkIsDone(value)) {   //直接收到,结束了
            deliveryResult(true, "success");
        } else {
            byte newValue[] = mBeaconProtocol.characteristicChangedCmd(value);
            if (newValue == null) {     //协议问题
                deliveryResult(false, "protocol error");
            } else {
                //继续下一条指令
                drive(new GattWriteCharacteristicOperation(gatt, 1, newValue));
            }
        }
    }

    /**
     * Turns an operation's final failure into a failed result; mIsSuccess is false here unless
     * success was already delivered, in which case deliveryResult ignores the call.
     */
    private void drive(GattOperation operation) {
        try {
            mGattOperationEnginne.drive(operation);
        } catch (GattFinalOperationException e) {
            deliveryResult(mIsSuccess, e.getMessage());
        }
    }
}
