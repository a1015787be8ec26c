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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPushRegist(JpushRegistEntity pushRegist) {
        this.pushRegist = pushRegist;
    }
}
