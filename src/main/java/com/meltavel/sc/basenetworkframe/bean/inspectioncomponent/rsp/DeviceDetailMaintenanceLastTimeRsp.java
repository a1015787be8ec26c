/*
 * Wraps one DataBean of maintenance details and an md5 string, on top of the shared fields of
 * BaseCommonBean. DataBean keeps a first-maintenance flag plus remark, target-name and target-rate
 * text exactly as they are set. No method in either class checks, converts or derives any value,
 * so every field is plain storage read back unchanged.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class DeviceDetailMaintenanceLastTimeRsp extends BaseCommonBean {

    /**
     * data : {"firstMaintenance":false,"maintenanceRemark":"2231","maintenanceTargetName":"1123","maintenanceTargetRate":"000"}
     * md5 : 422b9d4595f2d1208ddd75bbb839f4c7
     */

    private DataBean data;
    /**
     * Only stored and returned; nothing in this class computes it or compares it against the data.
     */
    private String md5;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Matches the object under the data key in the sample above; every value is held without any
     * validation.
     */
    public static class DataBean {
        /**
         * firstMaintenance : false
         * maintenanceRemark : 2231
         * maintenanceTargetName : 1123
         * maintenanceTargetRate : 000
         */

        private boolean firstMaintenance;
        private String maintenanceRemark;
        private String maintenanceTargetName;
        /**
         * Kept as String so a value such as 000 keeps its leading zeros, which a numeric field
         * would reduce to 0.
         */
        private String maintenanceTargetRate;

        /**
         * Uses the is prefix because the field is a primitive boolean; it stays false unless a
         * setter or parser sets it.
         */
        public boolean isFirstMaintenance() {
            return firstMaintenance;
        }

        public void setFirstMaintenance(boolean firstMaintenance) {
            this.firstMaintenance = firstMaintenance;
        }

        public String getMaintenanceRemark() {
            return maintenanceRemark;
        }

        public void setMaintenanceRemark(String maintenanceRemark) {
            this.maintenanceRemark = maintenanceRemark;
        }

        public String getMaintenanceTargetName() {
            return maintenanceTargetName;
        }

        public void setMaintenanceTargetName(String maintenanceTargetName) {
            this.maintenanceTargetName = maintenanceTargetName;
        }

        public String getMaintenanceTargetRate() {
            return maintenanceTargetRate;
        }

        public void setMaintenanceTargetRate(String maintenanceTargetRate) {
            this.maintenanceTargetRate = maintenanceTargetRate;
        }
    }
}
