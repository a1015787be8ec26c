package com.torbezo.callback;

/**
 * describe: 开门结果回调, called on the main thread with the serial number of the door.
 */
public interface OnRemoteOpenDoorStatusCallBack {
    void onSuccess(String serialNum);

    void onFailure(String serialNum);
}
