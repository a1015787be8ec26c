/*
 * Models a charge-task detail response as a small tree: the top level holds an md5 string and one
 * Data object, and Data holds a single SchemeYear summary, a list of Months rows and an untyped
 * buildingManagers list. Every class is a plain holder with getters and setters. None of them
 * computes, checks or links one value to another, so totals and rates arrive already filled in,
 * and keeping the year and month figures consistent is left to whoever sets them. The nested
 * classes are static, so each can be built on its own without an enclosing instance.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class ChargeTaskDetailRsp extends BaseCommonBean {

    /**
     * Only stored and returned; nothing in this class computes it or compares it against data.
     */
    private String md5;
    /**
     * Null until setData is called, so a chain such as getData().getMonths() must first handle a
     * missing Data.
     */
    private Data data;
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
     * Static nested class, so it can be instantiated without a ChargeTaskDetailRsp and passed
     * around as the payload alone.
     */
    public static class Data {
        private SchemeYear schemeYear;
        private List<Months> months;
        /**
         * With a wildcard element type, readers get elements only as Object and must cast them,
         * and nothing except null can be added through this reference.
         */
        private List<?> buildingManagers;

        public List<?> getBuildingManagers() {
            return buildingManagers;
        }

        public void setBuildingManagers(List<?> buildingManagers) {
            this.buildingManagers = buildingManagers;
        }

        public SchemeYear getSchemeYear() {
            return schemeYear;
        }

        public void setSchemeYear(SchemeYear schemeYear) {
            this.schemeYear = schemeYear;
        }

        /**
         * Returns the stored list itself, so changes a caller makes through it are visible to
         * every other holder of this Data.
         */
        public List<Months> getMonths() {
            return months;
        }

        public void setMonths(List<Months> months) {
            this.months = months;
        }

        /**
         * Yearly roll-up for one area: planned and actual amounts, collection rates, and creator
         * and updater fields, all independent of one another.
         */
        public static class SchemeYear {

            /**
             * Stored separately from the Months amounts; nothing here sums the monthly rows into
             * it.
             */
            private double sumAmount;
            private double sumPlanAmount;
            private double beforeOweCollectionRate;
            private double planBeforeOweAmount;
            private double planAmountAfter;
            private double beforeOweAmount;
            /**
             * A plain int with no range check; a never-set year reads as 0.
             */
            private int year;
            /**
             * Held as a raw long alongside createTime; this class applies no unit or time zone and
             * enforces no ordering between the two.
             */
            private long updateTime;
            /**
             * Rates are stored as given; no code here derives them from the amount fields, so
             * their scale is whatever the producer used.
             */
            private double sumRate;
            private double planReceivableAmount;
            /**
             * An int here, while CreateTemporaryBean, CashPayReq and FeeScaleAllRsp carry areaId
             * as a String.
             */
            private int areaId;
            private long createTime;
            private double receivableCollectionRate;
            private double receivableAmount;
            private String creatorId;
            private String updateId;
            private String creatorName;
            private double planAmountPre;
            /**
             * Primitive int, so an unset id reads as 0 rather than null and cannot be told apart
             * from a real id of 0.
             */
            private int id;
            /**
             * A free-form String; no allowed values are defined here.
             */
            private String status;
            private String areaName;
            private String updateName;
            /**
             * Also present on each Months row; nothing here keeps the yearly value equal to the
             * sum of the monthly ones.
             */
            private double prePaymentAmount;

            public double getPrePaymentAmount() {
                return prePaymentAmount;
            }

            public void setPrePaymentAmount(double prePaymentAmount) {
                this.prePaymentAmount = prePaymentAmount;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public double getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(double sumAmount) {
                this.sumAmount = sumAmount;
            }

            public double getSumPlanAmount() {
                return sumPlanAmount;
            }

            public void setSumPlanAmount(double sumPlanAmount) {
                this.sumPlanAmount = sumPlanAmount;
            }

            public double getBeforeOweCollectionRate() {
                return beforeOweCollectionRate;
            }

            public void setBeforeOweCollectionRate(double beforeOweCollectionRate) {
                this.beforeOweCollectionRate = beforeOweCollectionRate;
            }

            public double getPlanBeforeOweAmount() {
                return planBeforeOweAmount;
            }

            public void setPlanBeforeOweAmount(double planBeforeOweAmount) {
                this.planBeforeOweAmount = planBeforeOweAmount;
            }

            public double getPlanAmountAfter() {
                return planAmountAfter;
            }

            public void setPlanAmountAfter(double planAmountAfter) {
                this.planAmountAfter = planAmountAfter;
            }

            public double getBeforeOweAmount() {
                return beforeOweAmount;
            }

            public void setBeforeOweAmount(double beforeOweAmount) {
                this.beforeOweAmount = beforeOweAmount;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public double getSumRate() {
                return sumRate;
            }

            public void setSumRate(double sumRate) {
                this.sumRate = sumRate;
            }

            public double getPlanReceivableAmount() {
                return planReceivableAmount;
            }

            public void setPlanReceivableAmount(double planReceivableAmount) {
                this.planReceivableAmount = planReceivableAmount;
            }

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getReceivableCollectionRate() {
                return receivableCollectionRate;
            }

            public void setReceivableCollectionRate(double receivableCollectionRate) {
                this.receivableCollectionRate = receivableCollectionRate;
            }

            public double getReceivableAmount() {
                return receivableAmount;
            }

            public void setReceivableAmount(double receivableAmount) {
                this.receivableAmount = receivableAmount;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getUpdateId() {
                return updateId;
            }

            public void setUpdateId(String updateId) {
                this.updateId = updateId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public double getPlanAmountPre() {
                return planAmountPre;
            }

            public void setPlanAmountPre(double planAmountPre) {
                this.planAmountPre = planAmountPre;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateName() {
                return updateName;
            }

            public void setUpdateName(String updateName) {
                this.updateName = updateName;
            }
        }
        /**
         * One month's row: planned and actual amounts, rates, and two flags, checked and
         * emptyData, that have no behavior in this class.
         */
        public static class Months {

            private double planBeforeOweAmount;
            /**
             * False on a new instance; only setChecked changes it, and nothing in this class reads
             * it.
             */
            private boolean checked;
            private double beforeOweAmount;
            private double beforeOweRate;
            private double planReceivableAmount;
            /**
             * A plain int with no range enforcement: 0 when unset, and values outside 1 to 12 are
             * stored as given.
             */
            private int month;
            private double planAmount;
            /**
             * rate and receivableRate are independent fields; neither is recomputed when amount or
             * planAmount changes.
             */
            private double rate;
            private double receivableRate;
            private double receivableAmount;
            /**
             * Setting amount to 50 and planAmount to 100 leaves rate as it was (0.0 on a fresh
             * row), since no setter touches any other field.
             */
            private double amount;
            private double prePaymentAmount;
            /**
             * Defaults to false; like checked, it is only stored and returned.
             */
            private boolean emptyData;

            /**
             * The getter uses the is prefix, which the JavaBean convention gives primitive boolean
             * properties.
             */
            public boolean isEmptyData() {
                return emptyData;
            }

            public void setEmptyData(boolean emptyData) {
                this.emptyData = emptyData;
            }

            public double getPlanBeforeOweAmount() {
                return planBeforeOweAmount;
            }

            public void setPlanBeforeOweAmount(double planBeforeOweAmount) {
                this.planBeforeOweAmount = planBeforeOweAmount;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public double getBeforeOweAmount() {
                return beforeOweAmount;
            }

            public void setBeforeOweAmount(double beforeOweAmount) {
                this.beforeOweAmount = beforeOweAmount;
            }

            public double getBeforeOweRate() {
                return beforeOweRate;
            }

            public void setBeforeOweRate(double beforeOweRate) {
                this.beforeOweRate = beforeOweRate;
            }

            public double getPlanReceivableAmount() {
                return planReceivableAmount;
            }

            public void setPlanReceivableAmount(double planReceivableAmount) {
                this.planReceivableAmount = planReceivableAmount;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public double getPlanAmount() {
                return planAmount;
            }

            public void setPlanAmount(double planAmount) {
                this.planAmount = planAmount;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public double getReceivableRate() {
                return receivableRate;
            }

            public void setReceivableRate(double receivableRate) {
                this.receivableRate = receivableRate;
            }

            public double getReceivableAmount() {
                return receivableAmount;
            }

            public void setReceivableAmount(double receivableAmount) {
                this.receivableAmount = receivableAmount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getPrePaymentAmount() {
                return prePaymentAmount;
            }

            public void setPrePaymentAmount(double prePaymentAmount) {
                this.prePaymentAmount = prePaymentAmount;
            }
        }
    }
}
