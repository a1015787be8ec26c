/*
 * Turns notifications for one characteristic on or off in two steps. First it sets the local
 * Android flag through setCharacteristicNotification, then it writes the matching value to that
 * characteristic's descriptor so the remote device learns the setting. The characteristic is found
 * the same way as for reads, by a fixed UUID in the discovered services, so discovery must finish
 * first. A missing characteristic or any false return becomes a GattOperationException.
 */
package com.torbezo.core.operation;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class GattSetNotificationOperation extends GattOperation{
    private static final String TAG = GattSetNotificationOperation.class.getSimpleName();

    /**
     * Drives both the local flag and the descriptor value: true writes ENABLE_NOTIFICATION_VALUE
     * and false writes DISABLE_NOTIFICATION_VALUE.
     */
    private final boolean isEnable;//是否允许接收通知

    public GattSetNotificationOperation(BluetoothGatt gatt, int retryNum, boolean isEnable) {
        super(gatt, retryNum);
        this.isEnable = isEnable;
    }

    @Override
    public void execute() throws GattOperationException {
        BluetoothGattCharacteristic tmpCharacteristic = null;
        List<BluetoothGattService> serviceList = gatt.getServices();
        for(BluetoothGattService service: serviceList){
            tmpCharacteristic = service.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"));
            if(tmpCharacteristic != null){
                break;
            }
        }
        if(tmpCharacteristic == null){
            throw new GattOperationException("not found the characteristic for listen");
        }

        if(!gatt.setCharacteristicNotification(tmpCharacteristic,isEnable)){
            throw new GattOperationException("set characteristic notication failed");
        }


        // setValue only stores the bytes in the descriptor object; nothing reaches the device
        // until writeDescriptor below.
        BluetoothGattDescriptor clientConfigDescriptor = tmpCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if(!clientConfigDescriptor.setValue(isEnable ?
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE :
                                BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)){
            throw new GattOperationException("set value failure");
        }

        if(!gatt.writeDescriptor(clientConfigDescriptor)){
            throw new GattOperationException("write descriptor failed");
        }
    }

    @Override
    public String getTag() {
        return GattSetNotificationOperation.class.getSimpleName();
    }
}
