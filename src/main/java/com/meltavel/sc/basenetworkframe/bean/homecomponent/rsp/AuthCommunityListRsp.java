/*
 * Wraps a community list in the shared success and errorMsg envelope. The list and every row field
 * have setters, so an instance can be built locally as well as parsed, as the search history
 * needs.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * A list of communities (the user's bound ones, nearby ones or search results). Also kept, whole,
 * as the community search history.
 */
public class AuthCommunityListRsp extends BaseCommonBean {
    /**
     * Null when the reply has no data key, which callers must tell apart from an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The community's id.
         */
        private int id;
        /**
         * A primitive int, so an absent areaId reads 0.
         */
        private int areaId;
        private String name;
        private String fullAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }
    }
}
