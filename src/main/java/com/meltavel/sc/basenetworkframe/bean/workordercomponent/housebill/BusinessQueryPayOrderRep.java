/*
 * Has the same shape as the order lookup: a Data object plus md5, with Data holding order
 * identifiers, address and bill text, a payon amount, status text and a list of Item lines. Unlike
 * BusinessQueryOrderRep.Data, this Data has no int status, QR code, expiry, orderAmount, name,
 * houseAddress or orderNo. Its Item also stores lread and nread as double and has no consumption.
 * Every member is a plain field with a getter and setter; nothing validates or derives values, and
 * the item list is kept by reference.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class BusinessQueryPayOrderRep  extends BaseCommonBean {

    /**
     * Null until setData is called; check getData() before reading through it.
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
     * Order-level record. Status exists only as the String orderstatus, with no int code as in
     * BusinessQueryOrderRep.Data.
     */
    public static class Data {

        private String address;
        private String billname;
        private String billno;
        /**
         * curday and orderdate are Strings stored as given; no date format is parsed or checked.
         */
        private String curday;
        private String idhouse;
        private String idreceipt;
        private String idusers;
        private String notes;
        private String orderdate;
        private String orderstatus;
        private String payway;
        private String username;
        private List<Item> item;
        /**
         * The only amount on Data; it is not computed from the items' payon values, so a total of,
         * say, two lines at 50.0 each is 100.0 only if whoever sets it makes it so.
         */
        private double payon;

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
         * Stores the caller's list reference without copying.
         */
        public void setItem(List<Item> item) {
            this.item = item;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One line of a pay order. It matches BusinessQueryOrderRep.Data.Item except that lread
         * and nread are doubles, so a value such as 12.5 keeps its fraction, and there is no
         * consumption field.
         */
        public static class Item {

            private double attach;
            private double baseprice;
            private String baseunit;
            private String idchild;
            private String idhouse;
            private String idusers;
            private String msg;
            private String objcode;
            private String objname;
            /**
             * curpay is a String while the other amounts are doubles; it is not parsed or checked
             * here.
             */
            private String curpay;
            /**
             * Month and year fields are plain ints with no range check, so a month of 0 or 13 is
             * stored as given.
             */
            private int curmonth;
            private int curyear;
            private int how;
            private int locked;
            private int paymonth;
            private int payyear;
            /**
             * Both times are longs, and no ordering between startime and endtime is enforced.
             */
            private long endtime;
            private long startime;
            private double fdelay;
            private double fine;
            private double lread;
            private double nread;
            private double payoff;
            private double payon;
            private double reduce;
            /**
             * Defaults to false and changes only through setSelect.
             */
            private boolean select;

            public String getCurpay() {
                return curpay;
            }

            public void setCurpay(String curpay) {
                this.curpay = curpay;
            }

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

            public int getCurmonth() {
                return curmonth;
            }

            public void setCurmonth(int curmonth) {
                this.curmonth = curmonth;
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

            /**
             * The item's idhouse and idusers are independent of Data's fields of the same name;
             * setting one leaves the other unchanged.
             */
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

            /**
             * Returns the stored double, 0.0 if never set.
             */
            public double getLread() {
                return lread;
            }

            public void setLread(double lread) {
                this.lread = lread;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public double getNread() {
                return nread;
            }

            public void setNread(double nread) {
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

            /**
             * payoff and payon are separate doubles with no relation enforced between them.
             */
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
             * Stored as given; nothing subtracts it from payon or payoff.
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
