/*
 * Request body with only an order number and a pay channel type; unlike BarReq it has no auth code
 * field.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.req;

public class CodePayReq {

    /**
     * No constructor fills the fields, so both stay null until set.
     */
    private String orderNumber;
    private String payChannelType;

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
}
