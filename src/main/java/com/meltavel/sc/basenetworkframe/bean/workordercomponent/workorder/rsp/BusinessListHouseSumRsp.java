/*
 * Maps the reply for the house-payment order counts. BaseCommonBean supplies the shared reply
 * fields, and this class adds an md5 string and a nested DataBean with six int counters. A caller
 * reads getData() first and then the counter it needs. data stays null until it is set, so check
 * it before reading any counter.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

/**
 * 房款工单
 */
public class BusinessListHouseSumRsp extends BaseCommonBean {

    /**
     * data : {"complaintCount":0,"lrCount":0,"oneCreateCount":4,"sumCount":4,"twoLrCount":0,"ucCount":0}
     * md5 : b2c45834df0c24de03b998ff2723fc7e
     */

    private DataBean data;
    /**
     * Kept as an opaque string; this class neither computes nor checks it.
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
     * The counters are primitive ints, so a counter that is never set reads as 0 rather than null.
     * That makes a missing value look the same as a real zero.
     */
    public static class DataBean {
        /**
         * complaintCount : 0
         * lrCount : 0
         * oneCreateCount : 4
         * sumCount : 4
         * twoLrCount : 0
         * ucCount : 0
         */

        private int complaintCount;
        private int lrCount;
        private int oneCreateCount;
        private int sumCount;
        private int twoLrCount;
        private int ucCount;

        public int getComplaintCount() {
            return complaintCount;
        }

        public void setComplaintCount(int complaintCount) {
            this.complaintCount = complaintCount;
        }

        public int getLrCount() {
            return lrCount;
        }

        public void setLrCount(int lrCount) {
            this.lrCount = lrCount;
        }

        public int getOneCreateCount() {
            return oneCreateCount;
        }

        public void setOneCreateCount(int oneCreateCount) {
            this.oneCreateCount = oneCreateCount;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public int getTwoLrCount() {
            return twoLrCount;
        }

        public void setTwoLrCount(int twoLrCount) {
            this.twoLrCount = twoLrCount;
        }

        public int getUcCount() {
            return ucCount;
        }

        public void setUcCount(int ucCount) {
            this.ucCount = ucCount;
        }
    }
}
