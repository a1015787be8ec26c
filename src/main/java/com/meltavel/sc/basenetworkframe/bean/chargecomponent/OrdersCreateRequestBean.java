/*
 * Builds an order-creation request: an isPush int, a propertyRightId, an overall discount and a
 * list of StandardListBean entries. Each entry has a standard id, an otherStandardName, a
 * shouldCharge amount, charging start and end times, a discountReason and a reduce amount. Unlike
 * the line-item class in CreateOrderBean, the nested class here is static, so entries can be
 * created without an enclosing request. All values are stored as given; nothing computes the
 * discount from the per-entry reduce values.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

import java.io.Serializable;
import java.util.List;

public class OrdersCreateRequestBean implements Serializable {

    /**
     * An int rather than a boolean, so any number is accepted; the class gives 0 no special
     * meaning beyond being the default.
     */
    private int isPush;
    private int propertyRightId;
    private double discount;
    private List<StandardListBean> standardList;

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getPropertyRightId() {
        return propertyRightId;
    }

    public void setPropertyRightId(int propertyRightId) {
        this.propertyRightId = propertyRightId;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public List<StandardListBean> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<StandardListBean> standardList) {
        this.standardList = standardList;
    }

    /**
     * Implements Serializable on its own, so an entry can be serialized without its request.
     */
    public static class StandardListBean implements Serializable {

        private int standardId;
        private String otherStandardName;
        private double shouldCharge;
        /**
         * Times are strings, and no format is checked here.
         */
        private String startChargingTime;
        private String endChargingTime;
        private String discountReason;

        public String getDiscountReason() {
            return discountReason;
        }

        public void setDiscountReason(String discountReason) {
            this.discountReason = discountReason;
        }

        public double getReduce() {
            return reduce;
        }

        public void setReduce(double reduce) {
            this.reduce = reduce;
        }

        /**
         * Declared after its accessors; it defaults to 0.0 and is independent of shouldCharge and
         * of the outer discount.
         */
        private double reduce;

        public int getStandardId() {
            return standardId;
        }

        public void setStandardId(int standardId) {
            this.standardId = standardId;
        }

        public String getOtherStandardName() {
            return otherStandardName;
        }

        public void setOtherStandardName(String otherStandardName) {
            this.otherStandardName = otherStandardName;
        }

        public double getShouldCharge() {
            return shouldCharge;
        }

        public void setShouldCharge(double shouldCharge) {
            this.shouldCharge = shouldCharge;
        }

        public String getStartChargingTime() {
            return startChargingTime;
        }

        public void setStartChargingTime(String startChargingTime) {
            this.startChargingTime = startChargingTime;
        }

        public String getEndChargingTime() {
            return endChargingTime;
        }

        public void setEndChargingTime(String endChargingTime) {
            this.endChargingTime = endChargingTime;
        }
    }
}
