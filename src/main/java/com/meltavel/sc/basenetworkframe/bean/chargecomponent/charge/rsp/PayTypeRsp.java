/*
 * Response carrying an md5 string and a DataBean of five booleans, one per payment channel, each
 * independently true or false.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class PayTypeRsp extends BaseCommonBean {

    private String md5;
    private DataBean data;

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
     * Static nested holder; a new instance starts with every channel false, so a flag that was
     * never set reads as disabled.
     */
    public static class DataBean {

        /**
         * Each flag has its own setter and getter, and nothing enforces that at least one channel
         * is on.
         */
        private boolean transfer;
        private boolean alipay;
        private boolean dingyuanPay;
        private boolean offline;
        private boolean wechatPay;

        public boolean isTransfer() {
            return transfer;
        }

        public void setTransfer(boolean transfer) {
            this.transfer = transfer;
        }

        public boolean isAlipay() {
            return alipay;
        }

        public void setAlipay(boolean alipay) {
            this.alipay = alipay;
        }

        public boolean isDingyuanPay() {
            return dingyuanPay;
        }

        public void setDingyuanPay(boolean dingyuanPay) {
            this.dingyuanPay = dingyuanPay;
        }

        public boolean isOffline() {
            return offline;
        }

        public void setOffline(boolean offline) {
            this.offline = offline;
        }

        public boolean isWechatPay() {
            return wechatPay;
        }

        public void setWechatPay(boolean wechatPay) {
            this.wechatPay = wechatPay;
        }
    }
}
