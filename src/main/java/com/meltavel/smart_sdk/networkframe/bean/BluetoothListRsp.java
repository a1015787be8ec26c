/*
 * Response model in which each DataBean is a region, with its id, its name and its entrance
 * devices. Each device has a serial number, a Bluetooth key and a name, but only the serial number
 * and the key have getters.
 */
package com.meltavel.smart_sdk.networkframe.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.util.List;

/**
 * Authorised doors: each region with its entrance devices. The list of DataBean is what
 * SmartSdkSpHelper stores as JSON; the scanned BluetoothDevice is kept only in memory.
 */
public class BluetoothListRsp implements Serializable {
    public static class DataBean implements Serializable {
        private String regionId;
        private String regionName;
        private List<EntranceDeviceListBean> entranceDeviceList;
        /**
         * transient keeps the scanned device out of Java serialization. A copy read back from
         * serialized form has null here until it is set again.
         */
        private transient BluetoothDevice bluetoothDevice;

        public String getRegionId() {
            return regionId;
        }

        public List<EntranceDeviceListBean> getEntranceDeviceList() {
            return entranceDeviceList;
        }

        public BluetoothDevice getBluetoothDevice() {
            return bluetoothDevice;
        }

        public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
            this.bluetoothDevice = bluetoothDevice;
        }

        public static class EntranceDeviceListBean implements Serializable {
            /**
             * These fields have no setters, so their values come in only through deserialization.
             */
            private String serialNumber;
            private String blueKey;
            private String name;

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getBlueKey() {
                return blueKey;
            }
        }
    }
}
