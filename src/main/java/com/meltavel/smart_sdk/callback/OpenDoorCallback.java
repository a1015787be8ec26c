package com.meltavel.smart_sdk.callback;

/**
 * Outcome of opening one door over Bluetooth, by the door's serial number.
 */
public interface OpenDoorCallback {
    void onSuccess(String serialNum);

    void onFailure(String serialNum);
}
