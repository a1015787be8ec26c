/*
 * Request body carrying an area id, an order number and a pay channel type as plain strings with
 * no validation.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.req;

public class CashPayReq {

    /**
     * A String here but an int in ChargeTaskDetailRsp's SchemeYear, so moving a value between the
     * two needs parsing or formatting.
     */
    private String areaId;
    private String orderNumber;
    private String payChannelType;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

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
