/*
 * Groups one fee item of a multi-fee order: its name, a paid amount and the OrderDetailListBean
 * lines under it.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge;

import java.io.Serializable;
import java.util.List;

//多费项中每个费项信息
public class OrderInfoListBean implements Serializable {

    private String feeName;

    /**
     * Stored apart from the detail lines; nothing here sums orderDetailBean into it, so the two
     * can disagree if they are set separately.
     */
    private double paidAmount;

    /**
     * Serializing this bean also serializes the list and its elements, so the List implementation
     * passed in must be serializable; OrderDetailListBean already is.
     */
    private List<OrderDetailListBean> orderDetailBean;

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public List<OrderDetailListBean> getOrderDetailBean() {
        return orderDetailBean;
    }

    public void setOrderDetailBean(List<OrderDetailListBean> orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }
}
