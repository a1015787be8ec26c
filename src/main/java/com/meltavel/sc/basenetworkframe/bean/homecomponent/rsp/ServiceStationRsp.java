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

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public List<ExtraParamsBean> getExtraParams() {
            return extraParams;
        }

        public void setExtraParams(List<ExtraParamsBean> extraParams) {
            this.extraParams = extraParams;
        }

        public static class ExtraParamsBean {
            private String resourcesParamKey;
            private String resourcesExtraParamValue;

            public String getResourcesParamKey() {
                return resourcesParamKey;
            }

            public void setResourcesParamKey(String resourcesParamKey) {
                this.resourcesParamKey = resourcesParamKey;
            }

            public String getResourcesExtraParamValue() {
                return resourcesExtraParamValue;
            }

            public void setResourcesExtraParamValue(String resourcesExtraParamValue) {
                this.resourcesExtraParamValue = resourcesExtraParamValue;
            }
        }
    }
}
