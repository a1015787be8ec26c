/*
 * Holds one CMS article as a single data object rather than a list. Every field is read-only
 * through this class.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * One CMS article (commonData/api/cms/custom-view/{id}).
 */
public class CmsCustomRsp extends BaseCommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * HTML body.
         */
        private String content;
        private String bulletinLabelName;
        /**
         * Number of views.
         */
        private int views;
        /**
         * Milliseconds since the epoch.
         */
        private long publishTime;

        public String getTitle() {
            return title;
        }

        /**
         * Returns markup, so it needs an HTML renderer, or stripping, before it is shown as plain
         * text.
         */
        public String getContent() {
            return content;
        }

        public String getBulletinLabelName() {
            return bulletinLabelName;
        }

        public int getViews() {
            return views;
        }

        /**
         * Pass to a formatter that takes milliseconds; an API that takes seconds needs the value
         * divided by 1000.
         */
        public long getPublishTime() {
            return publishTime;
        }
    }
}
