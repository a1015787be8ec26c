/*
 * Carries the result of a complaint order's return visit: the order id, a satisfaction code, a
 * reason and a phone record id. All four are strings set through plain setters.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.req;

/**
 * 回访
 */
public class ComplaintOrderReturnVisitReq {

    private String orderId;
    //是否满意 1 不满意 2满意
    private String isSatisfied;
    //不满意原因
    private String reason;
    //回访电话记录id
    private String returnVisitPhoneRecordId;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIsSatisfied() {
        return isSatisfied;
    }

    public void setIsSatisfied(String isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReturnVisitPhoneRecordId() {
        return returnVisitPhoneRecordId;
    }

    public void setReturnVisitPhoneRecordId(String returnVisitPhoneRecordId) {
        this.returnVisitPhoneRecordId = returnVisitPhoneRecordId;
    }
}
