/*
 * Gathers order header values, namely propertyRightId, owenName, owenPhone, address, countMonery
 * and discount, with a list of StandardListBean line items. Each line item has a standard id, name
 * fields, a shouldCharge amount, start and end charging times as strings, and discount fields.
 * Both classes implement Serializable and hold data only. No total or discount is computed, so
 * countMonery and discount keep whatever the caller sets, even when they disagree with the line
 * items.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

import java.io.Serializable;
import java.util.List;

public class CreateOrderBean implements Serializable {

    private int propertyRightId;
    private String owenName;
    private String owenPhone;
    private double countMonery;
    private String address;
    private double discount;
    /**
     * Null until set; each entry has to be created through an existing CreateOrderBean because
     * StandardListBean is an inner class.
     */
    private List<StandardListBean> standardList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwenName() {
        return owenName;
    }

    public void setOwenName(String owenName) {
        this.owenName = owenName;
    }

    public String getOwenPhone() {
        return owenPhone;
    }

    public void setOwenPhone(String owenPhone) {
        this.owenPhone = owenPhone;
    }

    public double getCountMonery() {
        return countMonery;
    }

    public void setCountMonery(double countMonery) {
        this.countMonery = countMonery;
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
     * Not static, so each instance holds a hidden reference to the CreateOrderBean it was created
     * from, written as order.new StandardListBean(). Serializing an item with Java serialization
     * therefore also writes that enclosing order.
     */
    public class StandardListBean implements Serializable{

        private int standardId;
        private String otherStandardName;
        /**
         * A double, while discountAmountMonery and standardPrice are strings, so using them
         * together with this value means converting text to a number first.
         */
        private double shouldCharge;
        /**
         * Charging times are plain strings; no format is checked here, and nothing checks that
         * start comes before end.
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

        public String getDiscountAmountMonery() {
            return discountAmountMonery;
        }

        public void setDiscountAmountMonery(String discountAmountMonery) {
            this.discountAmountMonery = discountAmountMonery;
        }

        /**
         * Public, so code can read or write it directly as well as through its getter and setter.
         */
        public String discountAmountMonery;
        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getStandardDesc() {
            return standardDesc;
        }

        public void setStandardDesc(String standardDesc) {
            this.standardDesc = standardDesc;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(String standardPrice) {
            this.standardPrice = standardPrice;
        }

        /**
         * Declared after the accessors that use them, which Java allows; like the other object
         * fields they stay null until set.
         */
        private String standardName;
        private String standardDesc;
        private String standardPrice;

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
