/*
 * Sends one byte array to a characteristic found by a fixed UUID among the discovered services.
 * The bytes are first stored on the characteristic object with setValue, then writeCharacteristic
 * starts the transfer to the device. Discovery must have completed, and a failure at any step
 * raises GattOperationException.
 */
package com.torbezo.core.operation;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class GattWriteCharacteristicOperation extends GattOperation {
    /**
     * Kept by reference, not copied, so changes the caller makes to this array before execute runs
     * change what is sent.
     */
    private final byte[] msg;

    public GattWriteCharacteristicOperation(BluetoothGatt gatt, int retryNum, byte[] msg) {
        super(gatt, retryNum);
        this.msg = msg;
    }

    @Override
    public void execute() throws GattOperationException {
        BluetoothGattCharacteristic characteristic = null;
        List<BluetoothGattService> serviceList = gatt.getServices();
        // The first matching service wins, as in the read and notification operations.
        for (BluetoothGattService service : serviceList) {
            characteristic = service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
            if (characteristic != null) {
                break;
            }
        }
        if (characteristic == null) {
            throw new GattOperationException("not found the characteristic that is writeable");
        }
        if (!characteristic.setValue(msg)) {
            throw new GattOperationException("set value failed for characteristic");
        }

        if (!gatt.writeCharacteristic(characteristic)) {
            throw new GattOperationException("write characteristic failed");
        }
    }

    @Override
    public String getTag() {
        return GattWriteCharacteristicOperation.class.getSimpleName();
    }
}
