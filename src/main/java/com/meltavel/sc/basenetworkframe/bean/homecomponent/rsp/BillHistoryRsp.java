/*
 * Models a page of payments, each with its fee lines, in the shared envelope. Everything is
 * read-only except open, which defaults to false, so each row starts collapsed unless the reply
 * sets it.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * One page of paid bills (group/finance/api/app/bill/history).
 */
public class BillHistoryRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A payment with its fee lines. open is the row's expanded state on screen.
     */
    public static class DataBean {
        private String keyNo;
        private long dealTime;
        /**
         * Held as a double; nothing here checks that it equals the sum of the lines' feeTotal.
         */
        private double total;
        private String payMode;
        private String invoiceId;
        private List<ListBean> list;
        private boolean open;

        public String getKeyNo() {
            return keyNo;
        }

        public long getDealTime() {
            return dealTime;
        }

        public double getTotal() {
            return total;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * Changes the bean in place, so every holder of this DataBean sees the new expanded state.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }

        public static class ListBean {
            private String groupFeeItemName;
            /**
             * Start and deadline of the fee period as long timestamps, 0 when absent; their order
             * is not checked.
             */
            private long feeStartDate;
            private long feeDeadLineDate;
            private double feeTotal;

            public String getGroupFeeItemName() {
                return groupFeeItemName;
            }

            public long getFeeStartDate() {
                return feeStartDate;
            }

            public long getFeeDeadLineDate() {
                return feeDeadLineDate;
            }

            public double getFeeTotal() {
                return feeTotal;
            }
        }
    }
}
