package com.torbezo.core.protocol;

/**
 * Base of the protocols: keeps the address of the device the protocol talks to.
 */
public abstract class BeaconProtocolAdapter<T> implements BeaconProtocol<T> {
    private final String mDeviceAddress;

    public BeaconProtocolAdapter(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }

    @Override
    public String getAddress() {
        return mDeviceAddress;
    }
}
