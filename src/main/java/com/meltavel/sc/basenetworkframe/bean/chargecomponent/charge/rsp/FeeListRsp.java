/*
 * Response holding an md5 string and a list of fee definitions, each a DataBean of string fields
 * such as id, name, billing cycle, timestamps and flags. Every field, including those named like
 * flags or dates, is typed as String, so callers parse or compare text themselves. The classes
 * only store and return values.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class FeeListRsp extends BaseCommonBean {


    private String md5;
    /**
     * Null until set, which differs from an empty list; callers iterating getData() need to handle
     * both.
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
     * Static nested, so instances exist without a FeeListRsp; each element describes one fee.
     */
    public static class DataBean {


        /**
         * A String here, while OrderDetailListBean carries feeId as an int, so joining the two
         * needs a conversion.
         */
        private String id;
        private String name;
        private String chargeObjectType;
        private String billCycle;
        /**
         * Timestamps are kept as raw text; no parsing or format is imposed here.
         */
        private String createdAt;
        /**
         * The status and the isHas flags are Strings, not booleans, and no accepted values are
         * defined, so a comparison must match exactly the text that was set.
         */
        private String deleteStatus;
        private String description;
        /**
         * Because the field itself is named isHasBill and typed String, its accessors become
         * getIsHasBill and setIsHasBill rather than a boolean-style isX.
         */
        private String isHasBill;
        private String sourceApp;
        private String isHasFeeScale;
        /**
         * Stored with each fee; nothing here filters or groups by it.
         */
        private String tenantCode;
        private String categoryId;
        private String feeKey;
        private String updatedAt;

        public String getBillCycle() {
            return billCycle;
        }

        public void setBillCycle(String billCycle) {
            this.billCycle = billCycle;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getChargeObjectType() {
            return chargeObjectType;
        }

        public void setChargeObjectType(String chargeObjectType) {
            this.chargeObjectType = chargeObjectType;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFeeKey() {
            return feeKey;
        }

        public void setFeeKey(String feeKey) {
            this.feeKey = feeKey;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsHasBill() {
            return isHasBill;
        }

        public void setIsHasBill(String isHasBill) {
            this.isHasBill = isHasBill;
        }

        public String getIsHasFeeScale() {
            return isHasFeeScale;
        }

        public void setIsHasFeeScale(String isHasFeeScale) {
            this.isHasFeeScale = isHasFeeScale;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSourceApp() {
            return sourceApp;
        }

        public void setSourceApp(String sourceApp) {
            this.sourceApp = sourceApp;
        }

        public String getTenantCode() {
            return tenantCode;
        }

        public void setTenantCode(String tenantCode) {
            this.tenantCode = tenantCode;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
