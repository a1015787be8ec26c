/*
 * Finds a characteristic by a fixed UUID among the services the BluetoothGatt has discovered and
 * asks the stack to read it. The value read arrives later through the GATT callback, not from
 * execute.
 */
package com.torbezo.core.operation;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class GattReadCharacteristicOperation extends GattOperation{
    private static final String TAG = GattReadCharacteristicOperation.class.getSimpleName();

    public GattReadCharacteristicOperation(BluetoothGatt gatt, int retryNum) {
        super(gatt, retryNum);
    }

    @Override
    public void execute() throws GattOperationException {
        BluetoothGattCharacteristic tmpCharacteristic = null;
        // getServices reflects only completed discovery, so this must run after
        // GattDiscoveryOperation succeeds. An empty list leads to the not-found exception below.
        List<BluetoothGattService> serviceList = gatt.getServices();
        // Stops at the first service that has the UUID, so later services with the same UUID are
        // ignored.
        for(BluetoothGattService service: serviceList){
            tmpCharacteristic = service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
            if(tmpCharacteristic != null){
                break;
            }
        }
        if(tmpCharacteristic == null){
            throw new GattOperationException("not found the characteristic for listen");
        }

        if(!gatt.readCharacteristic(tmpCharacteristic)){
            throw new GattOperationException("read characteristic failed");
        }
    }

    @Override
    public String getTag() {
        return GattReadCharacteristicOperation.class.getSimpleName();
    }
}
