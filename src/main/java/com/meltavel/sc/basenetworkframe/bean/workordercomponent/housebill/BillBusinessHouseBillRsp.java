/*
 * Models a house-bill response: a list of fee groups (DataBean), each holding bill entries
 * (ListBean), plus an md5 string, with expand and selection flags kept beside the bill fields. The
 * outer object and each group are Parcelable, but only scalars cross a Parcel. The outer object
 * writes md5 alone, and a group writes its scalars in a fixed order that its Parcel constructor
 * reads back. Neither data nor a group's list is written, so both are null after a round trip.
 * Nothing here recomputes a group's selectedState or selectedFeeTotal from its entries.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

public class BillBusinessHouseBillRsp extends BaseCommonBean implements Parcelable {
    /**
     * The Parcel constructor does not read this field, so an instance built by CREATOR returns
     * null from getData until setData is called.
     */
    private List<DataBean> data;
    private String md5;

    /**
     * This is the only constructor and it is protected, so code outside the package and its
     * subclasses obtains instances through CREATOR. It reads back md5, the one value writeToParcel
     * writes.
     */
    protected BillBusinessHouseBillRsp(Parcel in) {
        md5 = in.readString();
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes md5 and nothing else; the groups in data stay behind.
        dest.writeString(md5);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<BillBusinessHouseBillRsp> CREATOR = new Creator<BillBusinessHouseBillRsp>() {
        @Override
        public BillBusinessHouseBillRsp createFromParcel(Parcel in) {
            return new BillBusinessHouseBillRsp(in);
        }

        @Override
        public BillBusinessHouseBillRsp[] newArray(int size) {
            return new BillBusinessHouseBillRsp[size];
        }
    };

    /**
     * One fee group with its totals, frozen and paid flags, date range and entries; open, enable
     * and selectedState are its display flags.
     */
    public static class DataBean implements Parcelable {

        private long startDate;
        private long endDate;
        private double feeTotal;
        /**
         * The initializer runs while feeTotal still holds its default 0.0, so selectedFeeTotal
         * starts at 0.0 and does not follow later setFeeTotal calls. For example,
         * setFeeTotal(120.5) leaves getSelectedFeeTotal() at 0.0 until setSelectedFeeTotal is
         * called.
         */
        private double selectedFeeTotal = feeTotal;
        private int frozenReason;
        private long groupFeeItemId;
        private String groupFeeItemName;
        private int isFrozen;
        private int isPay;
        private boolean open; //是否展开
        private boolean enable = true; //是否可选
        /**
         * Defaults to 2 (no selection) and is not derived from the entries' selected flags, which
         * start true.
         */
        private int selectedState = 2; // 0.全选 1.部分选择 2.未选择
        private List<ListBean> list;

        public DataBean() {
        }

        /**
         * Reads fields in the order writeToParcel writes them, from feeTotal through endDate;
         * changing one method without the other shifts every later read onto the wrong bytes.
         */
        public DataBean(Parcel in) {
            feeTotal = in.readDouble();
            selectedFeeTotal = in.readDouble();
            frozenReason = in.readInt();
            groupFeeItemId = in.readLong();
            groupFeeItemName = in.readString();
            isFrozen = in.readInt();
            isPay = in.readInt();
            // Booleans travel as one byte each; any nonzero byte reads back as true.
            open = in.readByte() != 0;
            enable = in.readByte() != 0;
            selectedState = in.readInt();
            startDate = in.readLong();
            endDate = in.readLong();
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public double getSelectedFeeTotal() {
            return selectedFeeTotal;
        }

        public void setSelectedFeeTotal(double selectedFeeTotal) {
            this.selectedFeeTotal = selectedFeeTotal;
        }

        public int getSelectedState() {
            return selectedState;
        }

        public void setSelectedState(int selectedState) {
            this.selectedState = selectedState;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public double getFeeTotal() {
            return feeTotal;
        }

        public void setFeeTotal(double feeTotal) {
            this.feeTotal = feeTotal;
        }

        public int getFrozenReason() {
            return frozenReason;
        }

        public void setFrozenReason(int frozenReason) {
            this.frozenReason = frozenReason;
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

        public int getIsFrozen() {
            return isFrozen;
        }

        public void setIsFrozen(int isFrozen) {
            this.isFrozen = isFrozen;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The twelve scalars go out in the order DataBean(Parcel) reads them, with booleans
         * written as 1 or 0. list is not written, so the entries and their selected and enable
         * flags are lost when a group is parceled.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(feeTotal);
            dest.writeDouble(selectedFeeTotal);
            dest.writeInt(frozenReason);
            dest.writeLong(groupFeeItemId);
            dest.writeString(groupFeeItemName);
            dest.writeInt(isFrozen);
            dest.writeInt(isPay);
            dest.writeByte((byte) (open ? 1 : 0));
            dest.writeByte((byte) (enable ? 1 : 0));
            dest.writeInt(selectedState);
            dest.writeLong(startDate);
            dest.writeLong(endDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One bill entry; it is not Parcelable, and its frozenReason is a String where the group's
         * is an int.
         */
        public static class ListBean {

            private long accountingDate;
            private long billId;
            private long feeDeadLineDate;
            private long feeStartDate;
            private String frozenReason;
            private int isFrozen;
            private int isPay;
            /**
             * Nothing in these classes sums the entries' owedAmount into the group's feeTotal or
             * selectedFeeTotal.
             */
            private double owedAmount;

            /**
             * New entries start selected and enabled.
             */
            private boolean selected = true;
            private boolean enable = true;


            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public long getAccountingDate() {
                return accountingDate;
            }

            public void setAccountingDate(long accountingDate) {
                this.accountingDate = accountingDate;
            }

            public long getBillId() {
                return billId;
            }

            public void setBillId(long billId) {
                this.billId = billId;
            }

            public long getFeeDeadLineDate() {
                return feeDeadLineDate;
            }

            public void setFeeDeadLineDate(long feeDeadLineDate) {
                this.feeDeadLineDate = feeDeadLineDate;
            }

            public long getFeeStartDate() {
                return feeStartDate;
            }

            public void setFeeStartDate(long feeStartDate) {
                this.feeStartDate = feeStartDate;
            }

            public String getFrozenReason() {
                return frozenReason;
            }

            public void setFrozenReason(String frozenReason) {
                this.frozenReason = frozenReason;
            }

            public int getIsFrozen() {
                return isFrozen;
            }

            public void setIsFrozen(int isFrozen) {
                this.isFrozen = isFrozen;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public double getOwedAmount() {
                return owedAmount;
            }

            public void setOwedAmount(double owedAmount) {
                this.owedAmount = owedAmount;
            }

        }
    }
}
