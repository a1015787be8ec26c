package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * One page of a CMS list (commonData/api/cms/custom-list/{id}): the service stations.
 */
public class ServiceStationRsp extends BaseCommonBean {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * A station; its address, position, hours and phone are extraParams (stationAddress,
     * stationLongitude, stationLatitude, stationServeTimeRange, stationTelephone).
     */
    public static class ListDataBean {
        private String title;
        private String cover;
        private List<ExtraParamsBean> extraParams;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public List<ExtraParamsBean> getExtraParams() {
            return extraParams;
        }

        /**
         * The same key/value pair as a banner's extraParams entry.
         */
        public static class ExtraParamsBean extends HomeBannerRsp.DataBean.ExtraParamsBean {}
    }
}
