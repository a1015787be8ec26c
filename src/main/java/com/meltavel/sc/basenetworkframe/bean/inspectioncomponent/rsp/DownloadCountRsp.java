/*
 * Holds a data object with three lists of record id strings, one each for quality tasks, rechecks
 * and rectifications, plus an md5 string, over BaseCommonBean. The lists are stored and returned
 * as they are. Counting their entries is left to callers, and any list is null until it is set.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class DownloadCountRsp extends BaseCommonBean {

    /**
     * data : {"qualityTaskRecordList":["206179653666590720"],"recheckRecordList":["212879366002208768"],"rectificationRecordList":["212879366002208768"]}
     * md5 : 6bf89ce8f88a4798f8153335c53f3e2e
     */

    private DataBean data;
    private String md5;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Each id is a long digit string such as 206179653666590720, kept as text so no digit is lost
     * or rounded.
     */
    public static class DataBean {
        /**
         * Nothing here keeps ids unique across the three lists; the sample above carries the same
         * id in both the recheck list and the rectification list.
         */
        private List<String> qualityTaskRecordList;
        private List<String> recheckRecordList;
        private List<String> rectificationRecordList;

        public List<String> getQualityTaskRecordList() {
            return qualityTaskRecordList;
        }

        public void setQualityTaskRecordList(List<String> qualityTaskRecordList) {
            this.qualityTaskRecordList = qualityTaskRecordList;
        }

        public List<String> getRecheckRecordList() {
            return recheckRecordList;
        }

        public void setRecheckRecordList(List<String> recheckRecordList) {
            this.recheckRecordList = recheckRecordList;
        }

        public List<String> getRectificationRecordList() {
            return rectificationRecordList;
        }

        public void setRectificationRecordList(List<String> rectificationRecordList) {
            this.rectificationRecordList = rectificationRecordList;
        }
    }
}
