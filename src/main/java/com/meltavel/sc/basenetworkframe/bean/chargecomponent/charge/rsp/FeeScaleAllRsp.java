/*
 * Response carrying an md5 string and a list of fee scales. Each DataBean ties a scale to a fee
 * through feeId, to another scale through parentScaleId and to an area through areaId. Every
 * scalar field is a String, prices included, so arithmetic on them needs parsing by the caller,
 * and the address info list is untyped. No method validates, converts or links records; they only
 * store and return what they are given.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class FeeScaleAllRsp extends BaseCommonBean {


    private String md5;

    /**
     * May be null or empty; no default list is created.
     */
    private List<DataBean> data;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, one element per scale, and instances can be built without an enclosing
     * FeeScaleAllRsp.
     */
    public static class DataBean {
        /**
         * A String, matching CreateTemporaryBean and CashPayReq but not the int areaId in
         * ChargeTaskDetailRsp's SchemeYear.
         */
        private String areaId;
        private String chargeUnitTimeCycle;
        private String costingObjectType;
        /**
         * Links the scale to a fee; as a String it matches FeeListRsp's DataBean id type but not
         * OrderDetailListBean's int feeId.
         */
        private String feeId;
        private String splitType;
        private String operateMode;
        /**
         * Price-like values are text: a stored "12.50" must go through new BigDecimal or
         * Double.parseDouble before use, and a null or non-numeric value throws at that point.
         */
        private String chargeUnitPrice;
        private String attachFee;
        private String createdAt;
        /**
         * Stored as text; this class applies no rounding based on it.
         */
        private String keepFigures;
        private String price;
        private String name;
        /**
         * Refers to another scale by id; nothing here resolves the reference or checks that the
         * target exists in the same list.
         */
        private String parentScaleId;
        private String chargeObjectType;
        private String deleteStatus;
        private String id;
        /**
         * A String flag paired with attachFee; the two are set independently, so one can be filled
         * while the other is not.
         */
        private String isHasAttachFee;
        private String billCycleSettingType;
        private String updatedAt;
        private String chargeUnit;
        private String chargeCycle;
        /**
         * With a wildcard element type, elements come back as Object and must be cast, and nothing
         * but null can be added through this reference.
         */
        private List<?> bppRefScaleAddressInfoList;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAttachFee() {
            return attachFee;
        }

        public void setAttachFee(String attachFee) {
            this.attachFee = attachFee;
        }

        public String getBillCycleSettingType() {
            return billCycleSettingType;
        }

        public void setBillCycleSettingType(String billCycleSettingType) {
            this.billCycleSettingType = billCycleSettingType;
        }

        public String getChargeCycle() {
            return chargeCycle;
        }

        public void setChargeCycle(String chargeCycle) {
            this.chargeCycle = chargeCycle;
        }

        public String getChargeObjectType() {
            return chargeObjectType;
        }

        public void setChargeObjectType(String chargeObjectType) {
            this.chargeObjectType = chargeObjectType;
        }

        public String getChargeUnit() {
            return chargeUnit;
        }

        public void setChargeUnit(String chargeUnit) {
            this.chargeUnit = chargeUnit;
        }

        public String getChargeUnitPrice() {
            return chargeUnitPrice;
        }

        public void setChargeUnitPrice(String chargeUnitPrice) {
            this.chargeUnitPrice = chargeUnitPrice;
        }

        public String getChargeUnitTimeCycle() {
            return chargeUnitTimeCycle;
        }

        public void setChargeUnitTimeCycle(String chargeUnitTimeCycle) {
            this.chargeUnitTimeCycle = chargeUnitTimeCycle;
        }

        public String getCostingObjectType() {
            return costingObjectType;
        }

        public void setCostingObjectType(String costingObjectType) {
            this.costingObjectType = costingObjectType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(String deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public String getFeeId() {
            return feeId;
        }

        public void setFeeId(String feeId) {
            this.feeId = feeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsHasAttachFee() {
            return isHasAttachFee;
        }

        public void setIsHasAttachFee(String isHasAttachFee) {
            this.isHasAttachFee = isHasAttachFee;
        }

        public String getKeepFigures() {
            return keepFigures;
        }

        public void setKeepFigures(String keepFigures) {
            this.keepFigures = keepFigures;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperateMode() {
            return operateMode;
        }

        public void setOperateMode(String operateMode) {
            this.operateMode = operateMode;
        }

        public String getParentScaleId() {
            return parentScaleId;
        }

        public void setParentScaleId(String parentScaleId) {
            this.parentScaleId = parentScaleId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSplitType() {
            return splitType;
        }

        public void setSplitType(String splitType) {
            this.splitType = splitType;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Returns the stored list itself, not a copy, so caller changes show up in this bean.
         */
        public List<?> getBppRefScaleAddressInfoList() {
            return bppRefScaleAddressInfoList;
        }

        public void setBppRefScaleAddressInfoList(List<?> bppRefScaleAddressInfoList) {
            this.bppRefScaleAddressInfoList = bppRefScaleAddressInfoList;
        }
    }
}
