/*
 * Carries one Data object and an md5 string. Data holds two boolean flags, a callTime string and
 * fdelay, which its comment marks as the total late-fee amount. Every member is a plain getter or
 * setter with no checks.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class BusinessHouseBillSumRsp extends BaseCommonBean {

    private Data data;
    private String md5;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public static class Data {

        private boolean ownerRelation;
        private boolean yhRelation;
        private String callTime;
        private double fdelay;//违约金总金额

        /**
         * The ownerRelation getter uses a get prefix while yhRelation's uses is; both return the
         * stored boolean, which defaults to false.
         */
        public boolean getOwnerRelation() {
            return ownerRelation;
        }

        public void setOwnerRelation(boolean ownerRelation) {
            this.ownerRelation = ownerRelation;
        }

        public String getCallTime() {
            return callTime;
        }

        public void setCallTime(String callTime) {
            this.callTime = callTime;
        }

        public double getFdelay() {
            return fdelay;
        }

        public void setFdelay(double fdelay) {
            this.fdelay = fdelay;
        }

        public boolean isYhRelation() {
            return yhRelation;
        }

        public void setYhRelation(boolean yhRelation) {
            this.yhRelation = yhRelation;
        }
    }
}
