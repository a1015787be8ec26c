/*
 * Carries one device binding result as plain fields: a device uuid, an area id, a password, a
 * device type code and a numeric region id, each read and written by an unchecked getter and
 * setter pair.
 */
package com.meltavel.sc.basenetworkframe.bean.app.rsp;

public class FaceDeviceBindRsp {

    private String deviceUuid;
    private String areaId;
    private String password;
    private String deviceTypeCode;
    /**
     * Unlike the string ids beside it, this is an int, so an unset value reads as 0 rather than
     * null.
     */
    private int regionId;

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }


}
