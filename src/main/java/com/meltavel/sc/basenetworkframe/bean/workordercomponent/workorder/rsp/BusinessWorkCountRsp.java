/*
 * Maps the reply for work order counts by status. BaseCommonBean supplies the shared reply fields,
 * and this class adds an md5 string and a nested DataBean. That DataBean holds five int counters:
 * accepted, deal, dispatch, return visit and sent. Callers go through getData() before reading any
 * counter, and getData() returns null until the data is set.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class BusinessWorkCountRsp extends BaseCommonBean {

    /**
     * data : {"acceptedCount":0,"dealCount":5,"dispatchCount":0,"returnVisitCount":0,"sentCount":2}
     * md5 : a55836b7edd3e5cccff28e00094a7cae
     */

    private DataBean data;
    /**
     * Stored as given; this class neither computes nor verifies it.
     */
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
     * Each counter is a primitive int that defaults to 0, so an unset count and a true zero look
     * the same to callers.
     */
    public static class DataBean {
        /**
         * acceptedCount : 0
         * dealCount : 5
         * dispatchCount : 0
         * returnVisitCount : 0
         * sentCount : 2
         */

        private int acceptedCount;
        private int dealCount;
        private int dispatchCount;
        private int returnVisitCount;
        private int sentCount;

        public int getAcceptedCount() {
            return acceptedCount;
        }

        public void setAcceptedCount(int acceptedCount) {
            this.acceptedCount = acceptedCount;
        }

        public int getDealCount() {
            return dealCount;
        }

        public void setDealCount(int dealCount) {
            this.dealCount = dealCount;
        }

        public int getDispatchCount() {
            return dispatchCount;
        }

        public void setDispatchCount(int dispatchCount) {
            this.dispatchCount = dispatchCount;
        }

        public int getReturnVisitCount() {
            return returnVisitCount;
        }

        public void setReturnVisitCount(int returnVisitCount) {
            this.returnVisitCount = returnVisitCount;
        }

        public int getSentCount() {
            return sentCount;
        }

        public void setSentCount(int sentCount) {
            this.sentCount = sentCount;
        }
    }
}
