/*
 * Both the certified and the waiting-for-audit replies use this one bean shape. Once loaded, the
 * type field is the only thing that tells the two kinds apart, and it has the only setter here.
 */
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

    /**
     * A house. type is set on the client to UNCENTIFIED for houses still waiting for audit.
     */
    public static class DataBean {
        /**
         * Compared with type to mark a waiting house, so the writing side and the reading side
         * must use this exact spelling.
         */
        public static final String UNCENTIFIED = "UNCENTIFIED";

        /**
         * id, houseId and propertyRightId are three separate numbers, so do not assume id is the
         * house's id.
         */
        private int id;
        private int houseId;
        private int propertyRightId;
        private String displayName;
        private String houseCode;
        /**
         * A String, not a boolean, so readers compare its text rather than test a flag.
         */
        private String isHasAdd;
        private String type;

        public int getId() {
            return id;
        }

        public int getHouseId() {
            return houseId;
        }

        public int getPropertyRightId() {
            return propertyRightId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public String getIsHasAdd() {
            return isHasAdd;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
