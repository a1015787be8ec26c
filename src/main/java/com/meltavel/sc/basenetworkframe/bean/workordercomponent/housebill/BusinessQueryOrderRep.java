/*
 * Holds one Data object for an order lookup and an md5 string. Data carries the order's
 * identifiers, address and bill text, amounts, payment status, a QR code with its expiry, and a
 * list of Item lines. Each member is a plain field with a getter and setter; nothing validates,
 * converts or derives values, so what a caller sets is what it reads back. Numeric fields stay 0
 * and references null until set, and the item list is kept by reference rather than copied.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * 查询物业费订单信息（网络订单）
 */

public class BusinessQueryOrderRep extends BaseCommonBean {

    /**
     * Null until setData is called, so reading fields through getData() without a check can throw
     * NullPointerException.
     */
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

    /**
     * Order-level record. curday and orderdate are kept as Strings while the item time range uses
     * longs, so comparing the two needs a conversion the class does not provide.
     */
    public static class Data {

        private String address;
        private String billname;
        private String billno;
        private String curday;
        private String houseAddress;
        private String idhouse;
        private String idreceipt;
        private String idusers;
        private String name;
        private String notes;
        private String orderNo;
        private String orderdate;
        private String orderstatus;
        private String payway;
        private String qrCode;
        private String username;
        /**
         * Null until set; an empty list is stored as given.
         */
        private List<Item> item;
        /**
         * payon and orderAmount are separate doubles, and neither is computed from the item lines
         * or from the other. Being binary floating point, sums of amounts drift: 0.1 + 0.2 gives
         * 0.30000000000000004 rather than 0.3.
         */
        private double payon;
        private double orderAmount;
        /*
        * 0-订单未支付 1-订单支付超时 2-订单支付成功
        * */
        private int status;
        //二维码失效时间
        private long qrCodeInvalidTime;


        /**
         * Returns 0 when status was never set, which matches the first code in the field's
         * comment, so an unset status cannot be told apart from that code.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBillname() {
            return billname;
        }

        public void setBillname(String billname) {
            this.billname = billname;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getCurday() {
            return curday;
        }

        public void setCurday(String curday) {
            this.curday = curday;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public String getIdhouse() {
            return idhouse;
        }

        public void setIdhouse(String idhouse) {
            this.idhouse = idhouse;
        }

        public String getIdreceipt() {
            return idreceipt;
        }

        public void setIdreceipt(String idreceipt) {
            this.idreceipt = idreceipt;
        }

        public String getIdusers() {
            return idusers;
        }

        public void setIdusers(String idusers) {
            this.idusers = idusers;
        }

        public List<Item> getItem() {
            return item;
        }

        /**
         * Stores the caller's list itself; later changes to that list, or to the one getItem
         * returns, change this Data.
         */
        public void setItem(List<Item> item) {
            this.item = item;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        /**
         * orderstatus is a String separate from the int status; each setter changes only its own
         * field, so the two are not kept in step.
         */
        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public double getPayon() {
            return payon;
        }

        public void setPayon(double payon) {
            this.payon = payon;
        }

        public String getPayway() {
            return payway;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        /**
         * Returned as stored; nothing here compares a current time with qrCodeInvalidTime, so any
         * expiry check happens in the caller.
         */
        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * Returns 0 when never set, so a caller comparing it with a current timestamp treats an
         * unset expiry as long past.
         */
        public long getQrCodeInvalidTime() {
            return qrCodeInvalidTime;
        }

        public void setQrCodeInvalidTime(long qrCodeInvalidTime) {
            this.qrCodeInvalidTime = qrCodeInvalidTime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One order line. It repeats idhouse and idusers from Data; the copies are separate
         * fields, and setting one does not update the other. Its amounts (attach, baseprice,
         * fdelay, fine, payoff, payon, reduce) are independent doubles with no derived total.
         */
        public static class Item {

            private String idhouse;
            private String idusers;
            private String idchild;
            /**
             * consumption is an int, and so are lread and nread below, whereas the Item in
             * BusinessQueryPayOrderRep declares lread and nread as double. A fractional reading
             * cannot be held in this class.
             */
            private int consumption;
            private String curpay;
            private double attach;
            private double baseprice;
            private String baseunit;
            private int curmonth;
            private int curyear;
            /**
             * Both times are longs, and nothing checks that startime is not after endtime.
             */
            private long endtime;
            private long startime;
            private double fdelay;
            private double fine;
            private int how;
            private int locked;
            private int lread;
            private int nread;
            private double payoff;
            private double payon;
            private int paymonth;
            private int payyear;
            private double reduce;
            private String msg;
            private String objcode;
            private String objname;
            /**
             * Defaults to false, unlike ListBean.selected in the house-bill response, which starts
             * true.
             */
            private boolean select;

            public double getAttach() {
                return attach;
            }

            public void setAttach(double attach) {
                this.attach = attach;
            }

            public double getBaseprice() {
                return baseprice;
            }

            public void setBaseprice(double baseprice) {
                this.baseprice = baseprice;
            }

            public String getBaseunit() {
                return baseunit;
            }

            public void setBaseunit(String baseunit) {
                this.baseunit = baseunit;
            }

            public int getConsumption() {
                return consumption;
            }

            public void setConsumption(int consumption) {
                this.consumption = consumption;
            }

            public int getCurmonth() {
                return curmonth;
            }

            public void setCurmonth(int curmonth) {
                this.curmonth = curmonth;
            }

            public String getCurpay() {
                return curpay;
            }

            public void setCurpay(String curpay) {
                this.curpay = curpay;
            }

            public int getCuryear() {
                return curyear;
            }

            public void setCuryear(int curyear) {
                this.curyear = curyear;
            }

            public long getEndtime() {
                return endtime;
            }

            public void setEndtime(long endtime) {
                this.endtime = endtime;
            }

            public double getFdelay() {
                return fdelay;
            }

            public void setFdelay(double fdelay) {
                this.fdelay = fdelay;
            }

            public double getFine() {
                return fine;
            }

            public void setFine(double fine) {
                this.fine = fine;
            }

            /**
             * Any int is stored for how and locked; there is no range check.
             */
            public int getHow() {
                return how;
            }

            public void setHow(int how) {
                this.how = how;
            }

            public String getIdchild() {
                return idchild;
            }

            public void setIdchild(String idchild) {
                this.idchild = idchild;
            }

            public String getIdhouse() {
                return idhouse;
            }

            public void setIdhouse(String idhouse) {
                this.idhouse = idhouse;
            }

            public String getIdusers() {
                return idusers;
            }

            public void setIdusers(String idusers) {
                this.idusers = idusers;
            }

            public int getLocked() {
                return locked;
            }

            public void setLocked(int locked) {
                this.locked = locked;
            }

            public int getLread() {
                return lread;
            }

            public void setLread(int lread) {
                this.lread = lread;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getNread() {
                return nread;
            }

            public void setNread(int nread) {
                this.nread = nread;
            }

            public String getObjcode() {
                return objcode;
            }

            public void setObjcode(String objcode) {
                this.objcode = objcode;
            }

            public String getObjname() {
                return objname;
            }

            public void setObjname(String objname) {
                this.objname = objname;
            }

            public int getPaymonth() {
                return paymonth;
            }

            public void setPaymonth(int paymonth) {
                this.paymonth = paymonth;
            }

            public double getPayoff() {
                return payoff;
            }

            public void setPayoff(double payoff) {
                this.payoff = payoff;
            }

            public double getPayon() {
                return payon;
            }

            public void setPayon(double payon) {
                this.payon = payon;
            }

            public int getPayyear() {
                return payyear;
            }

            public void setPayyear(int payyear) {
                this.payyear = payyear;
            }

            /**
             * Stored as given, sign included; nothing subtracts it from payon or payoff here.
             */
            public double getReduce() {
                return reduce;
            }

            public void setReduce(double reduce) {
                this.reduce = reduce;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public long getStartime() {
                return startime;
            }

            public void setStartime(long startime) {
                this.startime = startime;
            }


        }
    }
}
