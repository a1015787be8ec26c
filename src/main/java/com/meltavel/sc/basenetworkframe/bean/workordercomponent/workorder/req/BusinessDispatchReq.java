/*
 * A request body for handing a business order to another repair worker. It carries the area and
 * order, the target worker's open id, name and phone, and a selection flag, all set through
 * setters without validation. businessOrderId is a primitive int, so an unset order id reads as 0
 * rather than null.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.req;

import java.io.Serializable;

/**
 * 转单请求
 */
public class BusinessDispatchReq implements Serializable {
    private String areaId;
    private int businessOrderId;
    //维修人OpenId
    private String  repairUserOpenId;
    //维修人名字
    private String repairUserName;
    //电话号码
    private String repairPhone;
    //是否选中
    private boolean isForwardSend;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(int businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public String getRepairUserOpenId() {
        return repairUserOpenId;
    }

    public void setRepairUserOpenId(String repairUserOpenId) {
        this.repairUserOpenId = repairUserOpenId;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getRepairPhone() {
        return repairPhone;
    }

    public void setRepairPhone(String repairPhone) {
        this.repairPhone = repairPhone;
    }

    /**
     * The getter is named isIsForwardSend because the field itself starts with "is". Renaming
     * either one changes the property name that accessor-based tools derive.
     */
    public boolean isIsForwardSend() {
        return isForwardSend;
    }

    public void setIsForwardSend(boolean isForwardSend) {
        this.isForwardSend = isForwardSend;
    }
}
