/*
 * Carries the carousel list; each banner holds an image address, an id and an ordered list of
 * key/value extraParams. The nested ExtraParamsBean is also the parent of ServiceStationRsp's
 * extra-parameter type, so a field added or renamed there changes both replies. Apart from id and
 * extraParams, every field has a setter, so banners can be rewritten in place before they are
 * shown.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Home page carousel (commonData/api/cms/banner).
 */
public class HomeBannerRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One banner. The carouselJump2* values and key are filled on the client from extraParams.
     */
    public static class DataBean {
        private int id;
        private String fileUrl;
        /**
         * Finding one value means scanning for a matching resourcesParamKey; nothing here prevents
         * two entries with the same key.
         */
        private List<ExtraParamsBean> extraParams;
        /**
         * Stays null until setKey runs, because nothing in this class derives it.
         */
        private String key;
        private String carouselJump2Type;
        private String carouselJump2TypeValue;
        private String carouselJump2App;

        public int getId() {
            return id;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * Lets the client replace the image address in place before display.
         */
        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public List<ExtraParamsBean> getExtraParams() {
            return extraParams;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getCarouselJump2Type() {
            return carouselJump2Type;
        }

        public void setCarouselJump2Type(String carouselJump2Type) {
            this.carouselJump2Type = carouselJump2Type;
        }

        public String getCarouselJump2TypeValue() {
            return carouselJump2TypeValue;
        }

        public void setCarouselJump2TypeValue(String carouselJump2TypeValue) {
            this.carouselJump2TypeValue = carouselJump2TypeValue;
        }

        public String getCarouselJump2App() {
            return carouselJump2App;
        }

        public void setCarouselJump2App(String carouselJump2App) {
            this.carouselJump2App = carouselJump2App;
        }

        /**
         * Read-only pair with no setters. A subclass elsewhere adds no members, so both share
         * exactly these two fields.
         */
        public static class ExtraParamsBean {
            private String resourcesParamKey;
            private String resourcesExtraParamValue;

            public String getResourcesParamKey() {
                return resourcesParamKey;
            }

            public String getResourcesExtraParamValue() {
                return resourcesExtraParamValue;
            }
        }
    }
}
