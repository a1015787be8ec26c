package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * The user's houses: certified (commonData/api/myfamily/myhouse) or waiting for audit
 * (.../getMyUnAudit).
 */
public class MineMyHouseRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A house. type is set on the client to UNCENTIFIED for houses still waiting for audit.
     */
    public static class DataBean {
        public static final String UNCENTIFIED = "UNCENTIFIED";

        private int id;
        private int houseId;
        private int propertyRightId;
        private String displayName;
        private String houseCode;
        private String isHasAdd;
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getPropertyRightId() {
            return propertyRightId;
        }

        public void setPropertyRightId(int propertyRightId) {
            this.propertyRightId = propertyRightId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getIsHasAdd() {
            return isHasAdd;
        }

        public void setIsHasAdd(String isHasAdd) {
            this.isHasAdd = isHasAdd;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
