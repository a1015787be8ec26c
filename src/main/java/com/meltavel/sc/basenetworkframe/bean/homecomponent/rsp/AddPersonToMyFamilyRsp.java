package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Family circle of a house: the members (data, commonData/api/myfamily/members) or the
 * applications waiting for the owner's audit (listData, paged, .../getUnAuditList).
 */
public class AddPersonToMyFamilyRsp extends BaseCommonBean {
    private List<DataBean> data;
    private List<DataBean> listData;

    public List<DataBean> getData() {
        return data;
    }

    public List<DataBean> getListData() {
        return listData;
    }

    /**
     * A member, or an application when applyTime is above 0. Times are milliseconds since the epoch.
     */
    public static class DataBean {
        private int id;
        private int householdsId;
        private String name;
        private String userName;
        private String mobile;
        /**
         * OWNER, TENANT, RELATIVE... (the names of BeanEnum.Identity).
         */
        private String identifyType;
        /**
         * "YES" when the member is the user.
         */
        private String isMine;
        /**
         * "NO" when the member cannot be removed.
         */
        private String isCanDelete;
        private long applyTime;
        private long rentStartTime;
        private long rentEndTime;
        private long createTime;

        public int getId() {
            return id;
        }

        public int getHouseholdsId() {
            return householdsId;
        }

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdentifyType() {
            return identifyType;
        }

        public String getIsMine() {
            return isMine;
        }

        public String getIsCanDelete() {
            return isCanDelete;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public long getRentStartTime() {
            return rentStartTime;
        }

        public long getRentEndTime() {
            return rentEndTime;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
