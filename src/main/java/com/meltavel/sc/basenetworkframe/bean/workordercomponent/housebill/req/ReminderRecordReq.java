/*
 * Holds the fields of a reminder record request (area, bill number, expiry date, house and
 * reminder type) as five strings, each with a plain getter and setter and no checks or conversion.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.req;

public class ReminderRecordReq {

    private String areaId;
    private String billNumber;
    /**
     * The expiry date is held as text, so whatever format the caller sets is stored as given and
     * nothing here parses it.
     */
    private String expireDate;
    private String houseId;
    private String reminderType;

    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
