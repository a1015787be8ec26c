package com.meltavel.sc.basenetworkframe.bean.app.req;

/**
 * One door-open record sent to the access log (and kept in the local cache while it cannot be
 * sent).
 */
public class UplodeRecodeReq {
    private String serialNumber;
    private String openTime;
    private String regionId;
    /**
     * "true" when the door opened, "false" when it did not.
     */
    private String status;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
