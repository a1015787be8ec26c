/*
 * Read-only list of billable houses, each with an int houseId and display text for address, owners
 * and area. acreage arrives as a String, so any arithmetic on it needs parsing first, and that
 * parse can fail on non-numeric text.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * The user's houses that have bills (group/finance/api/bill/house/my-house-list).
 */
public class MyHouseListRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int houseId;
        private String roomAddress;
        private String ownerNames;
        private String acreage;

        public int getHouseId() {
            return houseId;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public String getOwnerNames() {
            return ownerNames;
        }

        public String getAcreage() {
            return acreage;
        }
    }
}
