/*
 * Holds one page of announcement rows, each with an id, a title and a publish time.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * One page of a CMS list (commonData/api/cms/custom-list/{id}): the community announcements.
 */
public class CommunityAnnouncementRsp extends BaseCommonBean {
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private int id;
        private String title;
        /**
         * Milliseconds since the epoch.
         */
        private long publishTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter in the row, so the title can be replaced in place, while id and
         * publishTime stay read-only through this class.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public long getPublishTime() {
            return publishTime;
        }
    }
}
