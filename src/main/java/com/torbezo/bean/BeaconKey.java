package com.torbezo.bean;

/**
 * describe: 开门钥匙
 * deviceUid: the name the door advertises (hex, also the MAC payload of protocol 171);
 * type: "BEACON" selects protocol 171, any other value protocol 161;
 * bluetoothKey: hex 3DES key used by protocol 161.
 */
public class BeaconKey {
    private String deviceUid;
    private String type;
    private String bluetoothKey;

    public BeaconKey() {
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBluetoothKey() {
        return bluetoothKey;
    }

    public void setBluetoothKey(String bluetoothKey) {
        this.bluetoothKey = bluetoothKey;
    }
}
