/*
 * Holds one page of payment-order records returned by a query, adding paging fields to the base
 * response fields of BaseCommonBean. Each ListDataBean is one order with its house, owner and
 * amount data, a status string, and a summaryList that splits the order into fee items. Each fee
 * item is a SummaryListBean with a start value, a deadline value and a total. Apart from the open
 * flag, the field names match the keys in the sample JSON kept in the doc comments, so those
 * samples show the shape expected for each value.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * 临时：查询缴费记录 响应
 */

public class PayOrderListRsp extends BaseCommonBean{

    /**
     * listData : [{"areaId":51,"cancelTime":0,"createdTime":1554860038000,"houseId":63,"houseOwnerId":45,"houseOwnerName":"","householdsId":9,"id":21,"orderAmount":10220.00,"orderNo":"TZ2019041020003804600","payOrderDetailList":[],"payOrderStatus":"CANCELED","receiveAmount":0,"summaryList":[{"feeDeadlineDate":1579036800000,"feeStartDate":1572537600000,"groupFeeItemId":7,"groupFeeItemName":"认养车位年费","totalAmount":4320},{"feeDeadlineDate":1579036800000,"feeStartDate":1572537600000,"groupFeeItemId":1,"groupFeeItemName":"物业管理费","totalAmount":2800},{"feeDeadlineDate":1579036800000,"feeStartDate":1572537600000,"groupFeeItemId":8,"groupFeeItemName":"车位管理费","totalAmount":3100}],"thirdPartyOrderNo":"0","updatedTime":0,"userOpenId":""}]
     * md5 :
     * pageIndex : 1
     * pageSize : 10
     * scope : userOpenId
     * totalCount : 0
     * totalPage : 0
     */

    private String md5;
    /**
     * Paging values of the returned page; the sample shows pageIndex 1 with pageSize 10, and these
     * plain int fields stay 0 if never set.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Echoes the query scope; in the sample its value is userOpenId, which is also the name of a
     * field on each order.
     */
    private String scope;
    /**
     * Kept apart from listData and never derived from it, so totalCount and listData.size() are
     * separate values that the code does not reconcile.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Stays null if never set, so callers that iterate it should check for null first.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Static nested, so an order can be created without an outer PayOrderListRsp instance.
     */
    public static class ListDataBean {
        /**
         * areaId : 51
         * cancelTime : 0
         * createdTime : 1554860038000
         * houseId : 63
         * houseOwnerId : 45
         * houseOwnerName :
         * householdsId : 9
         * id : 21
         * orderAmount : 10220.00
         * orderNo : TZ2019041020003804600
         * payOrderDetailList : []
         * payOrderStatus : CANCELED
         * receiveAmount : 0
         * summaryList : [{"feeDeadlineDate":1579036800000,"feeStartDate":1572537600000,"groupFeeItemId":7,"groupFeeItemName":"认养车位年费","totalAmount":4320},{"feeDeadlineDate":1579036800000,"feeStartDate":1572537600000,"groupFeeItemId":1,"groupFeeItemName":"物业管理费","totalAmount":2800},{"feeDeadlineDate":1579036800000,"feeStartDate":1572537600000,"groupFeeItemId":8,"groupFeeItemName":"车位管理费","totalAmount":3100}]
         * thirdPartyOrderNo : 0
         * updatedTime : 0
         * userOpenId :
         */
        private boolean open;
        private int areaId;
        /**
         * The time fields are long because sample values such as 1554860038000 exceed the int
         * maximum of 2147483647; cancelTime and updatedTime are 0 in the sample.
         */
        private long cancelTime;
        private long createdTime;
        private int houseId;
        private int houseOwnerId;
        private String houseOwnerName;
        private int householdsId;
        private long id;
        /**
         * A double. In the sample it equals the sum of the summary totals, 4320 + 2800 + 3100 =
         * 10220, matching orderAmount 10220.00, but nothing in this class computes or checks that
         * sum.
         */
        private double orderAmount;
        private String orderNo;
        /**
         * Held as free text, such as CANCELED in the sample, so any test against it is a
         * case-sensitive string comparison.
         */
        private String payOrderStatus;
        /**
         * An int, unlike the double orderAmount; the sample reports 0 for its cancelled order.
         */
        private int receiveAmount;
        /**
         * A string even where it holds digits, as in the sample value "0", so it must be compared
         * as text.
         */
        private String thirdPartyOrderNo;
        private long updatedTime;
        private String userOpenId;
        /**
         * Declared with a wildcard element type because the sample only shows an empty array;
         * readers get elements as Object and must cast them.
         */
        private List<?> payOrderDetailList;
        /**
         * The fee breakdown of the order, one entry per fee item and period; it stays null if
         * never set.
         */
        private List<SummaryListBean> summaryList;


        /**
         * Not one of the sample's keys: a boolean that starts false and changes only through
         * setOpen, so a caller can keep its own per-order state alongside the response data.
         */
        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public long getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getHouseOwnerId() {
            return houseOwnerId;
        }

        public void setHouseOwnerId(int houseOwnerId) {
            this.houseOwnerId = houseOwnerId;
        }

        public String getHouseOwnerName() {
            return houseOwnerName;
        }

        public void setHouseOwnerName(String houseOwnerName) {
            this.houseOwnerName = houseOwnerName;
        }

        public int getHouseholdsId() {
            return householdsId;
        }

        public void setHouseholdsId(int householdsId) {
            this.householdsId = householdsId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public List<?> getPayOrderDetailList() {
            return payOrderDetailList;
        }

        public void setPayOrderDetailList(List<?> payOrderDetailList) {
            this.payOrderDetailList = payOrderDetailList;
        }

        public String getPayOrderStatus() {
            return payOrderStatus;
        }

        public void setPayOrderStatus(String payOrderStatus) {
            this.payOrderStatus = payOrderStatus;
        }

        public int getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(int receiveAmount) {
            this.receiveAmount = receiveAmount;
        }

        public List<SummaryListBean> getSummaryList() {
            return summaryList;
        }

        public void setSummaryList(List<SummaryListBean> summaryList) {
            this.summaryList = summaryList;
        }

        public String getThirdPartyOrderNo() {
            return thirdPartyOrderNo;
        }

        public void setThirdPartyOrderNo(String thirdPartyOrderNo) {
            this.thirdPartyOrderNo = thirdPartyOrderNo;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUserOpenId() {
            return userOpenId;
        }

        public void setUserOpenId(String userOpenId) {
            this.userOpenId = userOpenId;
        }



        /**
         * Static nested, one fee line of an order; the sample order lists three such entries, with
         * groupFeeItemId 7, 1 and 8.
         */
        public static class SummaryListBean {
            /**
             * feeDeadlineDate : 1579036800000
             * feeStartDate : 1572537600000
             * groupFeeItemId : 7
             * groupFeeItemName : 认养车位年费
             * totalAmount : 4320.00
             */

            private long feeDeadlineDate;
            /**
             * Start and deadline are long for the same reason as the order times, and in the
             * sample all three entries share the same pair of values.
             */
            private long feeStartDate;
            private long groupFeeItemId;
            private String groupFeeItemName;
            /**
             * A double: the doc comment above writes 4320.00 while the order sample writes 4320,
             * and both read into this field as the same value.
             */
            private double totalAmount;

            public long getFeeDeadlineDate() {
                return feeDeadlineDate;
            }

            public void setFeeDeadlineDate(long feeDeadlineDate) {
                this.feeDeadlineDate = feeDeadlineDate;
            }

            public long getFeeStartDate() {
                return feeStartDate;
            }

            public void setFeeStartDate(long feeStartDate) {
                this.feeStartDate = feeStartDate;
            }

            public long getGroupFeeItemId() {
                return groupFeeItemId;
            }

            public void setGroupFeeItemId(long groupFeeItemId) {
                this.groupFeeItemId = groupFeeItemId;
            }

            public String getGroupFeeItemName() {
                return groupFeeItemName;
            }

            public void setGroupFeeItemName(String groupFeeItemName) {
                this.groupFeeItemName = groupFeeItemName;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
