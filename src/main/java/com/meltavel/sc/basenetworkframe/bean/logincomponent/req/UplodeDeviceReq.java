package com.meltavel.sc.basenetworkframe.bean.logincomponent.req;

import com.meltavel.sc.basenetworkframe.bean.logincomponent.JpushRegistEntity;

/**
 * Body of postUplodeDevice (authentication/api/device/upload): this device and the push
 * registration it received, so the server can push to it.
 */
public class UplodeDeviceReq {
    private String deviceId;
    private String deviceModel;
    private String osVersion;
    private String appVersion;
    private JpushRegistEntity pushRegist;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public JpushRegistEntity getPushRegist() {
        return pushRegist;
    }

    public void setPushRegist(JpushRegistEntity pushRegist) {
        this.pushRegist = pushRegist;
    }
}
