/*
 * Holds the search result as rows that carry only an app key, so anything else about a matched app
 * must be looked up elsewhere by that key.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Keys of the apps matching a search word.
 */
public class HomeSearchRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String appKey;

        public String getAppKey() {
            return appKey;
        }
    }
}
