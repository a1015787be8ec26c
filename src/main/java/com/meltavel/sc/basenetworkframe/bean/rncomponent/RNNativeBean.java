/*
 * Carries a message between RN and native code: a type string plus a RnDataBean payload with an
 * area id, a phone and an order item. Both classes are Serializable so the whole tree can go
 * through Java serialization.
 */
package com.meltavel.sc.basenetworkframe.bean.rncomponent;

import com.meltavel.sc.basenetworkframe.bean.chargecomponent.OrdersBean;

import java.io.Serializable;

/**
 *  RN与Native交互
 */
public class RNNativeBean implements Serializable {

    /**
     * rnType is a free-form string; nothing here restricts its values, so each consumer decides
     * how to handle them.
     */
    private String rnType;
    private RnDataBean rnData;

    public String getRnType() {
        return rnType;
    }

    public void setRnType(String rnType) {
        this.rnType = rnType;
    }

    public RnDataBean getRnData() {
        return rnData;
    }

    public void setRnData(RnDataBean rnData) {
        this.rnData = rnData;
    }

    public static class RnDataBean implements Serializable {
        /**
         * areaId is a primitive int, so an unset value reads as 0.
         */
        private int areaId;
        private String phone;
        /**
         * Java serialization of RnDataBean also writes detailInfo, so OrdersBean.ItemsBean must be
         * Serializable or serializing a non-null detailInfo throws NotSerializableException.
         */
        private OrdersBean.ItemsBean detailInfo;

        public OrdersBean.ItemsBean getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(OrdersBean.ItemsBean detailInfo) {
            this.detailInfo = detailInfo;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
