package com.meltavel.smart_sdk.networkframe.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.util.List;

/**
 * Authorised doors: each region with its entrance devices. The list of DataBean is what
 * SmartSdkSpHelper stores as JSON; the scanned BluetoothDevice is kept only in memory.
 */
public class BluetoothListRsp implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String regionId;
        private String regionName;
        private List<EntranceDeviceListBean> entranceDeviceList;
        private transient BluetoothDevice bluetoothDevice;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public List<EntranceDeviceListBean> getEntranceDeviceList() {
            return entranceDeviceList;
        }

        public void setEntranceDeviceList(List<EntranceDeviceListBean> entranceDeviceList) {
            this.entranceDeviceList = entranceDeviceList;
        }

        public BluetoothDevice getBluetoothDevice() {
            return bluetoothDevice;
        }

        public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
            this.bluetoothDevice = bluetoothDevice;
        }

        public static class EntranceDeviceListBean implements Serializable {
            private String serialNumber;
            private String blueKey;
            private String name;

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getBlueKey() {
                return blueKey;
            }

            public void setBlueKey(String blueKey) {
                this.blueKey = blueKey;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
