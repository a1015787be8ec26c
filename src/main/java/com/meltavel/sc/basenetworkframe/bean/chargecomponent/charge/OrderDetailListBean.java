/*
 * Holds one bill line of an order: bill and fee names, a fee id, and paid, payable and discount
 * amounts, stored and returned as given with no arithmetic between them.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape; adding, removing or retyping a field makes previously serialized instances fail to
 * deserialize.
 */
public class OrderDetailListBean implements Serializable {

    private String billName;
    /**
     * Amounts are doubles, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3, and
     * any total built from these fields carries binary rounding.
     */
    private double paidAmount;
    private double payableAmount;
    private double discountAmount;
    private String feeName;
    /**
     * An int here, while feeId in FeeScaleAllRsp and the fee id in FeeListRsp are Strings, so
     * matching them needs a conversion.
     */
    private int feeId;

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public int getFeeId() {
        return feeId;
    }

    public void setFeeId(int feeId) {
        this.feeId = feeId;
    }
}
