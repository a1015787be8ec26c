/*
 * Wraps a BluetoothGatt service discovery request as a retryable operation. execute only starts
 * discovery, and a false return from discoverServices becomes a GattOperationException.
 */
package com.torbezo.core.operation;

import android.bluetooth.BluetoothGatt;

public class GattDiscoveryOperation extends GattOperation{


    public GattDiscoveryOperation(BluetoothGatt gatt, int retryNum) {
        super(gatt,retryNum);
    }

    @Override
    public void execute() throws GattOperationException{
        if(!gatt.discoverServices()){
            throw new GattOperationException("discovery services failure.");
        }
    }

    @Override
    public String getTag() {
        return GattDiscoveryOperation.class.getSimpleName();
    }
}
