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

    public void setData(DataBean data) {
        this.data = data;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBulletinLabelName() {
            return bulletinLabelName;
        }

        public void setBulletinLabelName(String bulletinLabelName) {
            this.bulletinLabelName = bulletinLabelName;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }
    }
}
