/*
 * Carries one door-opening report: a status, a time and a device serial number, each a String with
 * no parsing or validation.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;

public class OpenDoorInfoRequestBean implements Serializable {

    /**
     * Unlike the other beans in this package, these fields use camelCase names, and the accessors
     * mirror them.
     */
    private String openStatus;
    private String openAt;
    private String deviceSerialNumber;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getOpenAt() {
        return openAt;
    }

    public void setOpenAt(String openAt) {
        this.openAt = openAt;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }
}
