/*
 * Holds the sign-off data for a complaint order as four strings with plain getters and setters.
 * The status is a text code rather than a boolean, and nothing here checks that the image URL or
 * the reason is filled in.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.req;

/**
 * 签收请求
 */
public class ComplaintOrderSignReq {

    private String orderId;
    //是否签收 1 已签收 2 未签收
    private String signStatus;
    //签收图片
    private String signUrl;

    //原因
    private String reason;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
