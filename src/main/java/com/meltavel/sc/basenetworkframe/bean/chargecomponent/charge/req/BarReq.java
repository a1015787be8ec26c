/*
 * Request body for a payment by scanned code: an order number, a pay channel type and an auth
 * code, all plain strings held as set.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.req;

public class BarReq {
    private String orderNumber;
    private String payChannelType;
    /**
     * Kept exactly as the String given, with no trimming or format check, and null until
     * setAuthCode is called.
     */
    private String authCode;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
