package com.meltavel.smart_sdk.callback;

/**
 * Whether Bluetooth door opening can start. onBleClose codes: 1001 the device has no BLE, 1002 the
 * user has no authorised door, 1003 Bluetooth is off.
 */
public interface BleCallback {
    void onBleOpen();

    void onBleClose(int code);
}
