/*
 * Wraps one nested ManageDeviceInfo record, which holds a full name, a health value and two device
 * counts behind plain getters and setters. Both classes are Serializable, so the wrapper can be
 * serialized together with its record.
 */
package com.meltavel.smart_sdk.networkframe.bean.fmpbean;

import java.io.Serializable;

public class ProtalDeviceInfo implements Serializable {

    private ManageDeviceInfo deviceInfo;

    public ManageDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(ManageDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * This class is static, so it can be created and serialized without an outer instance. Its int
     * fields stay 0 until they are set.
     */
    public static class ManageDeviceInfo implements Serializable {
        private String fullName;
        private int health;
        private int device_count;
        private int smart_device_count;
        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getHealth() {
            return health;
        }

        public void setHealth(int health) {
            this.health = health;
        }

        public int getDevice_count() {
            return device_count;
        }

        public void setDevice_count(int device_count) {
            this.device_count = device_count;
        }

        public int getSmart_device_count() {
            return smart_device_count;
        }

        public void setSmart_device_count(int smart_device_count) {
            this.smart_device_count = smart_device_count;
        }
    }
}
