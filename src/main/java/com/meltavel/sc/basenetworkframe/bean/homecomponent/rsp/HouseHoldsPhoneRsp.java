package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * The owners of a house, with the phone an authentication code goes to.
 */
public class HouseHoldsPhoneRsp extends BaseCommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private int propertyRightOwnerId;

        public String getPhone() {
            return phone;
        }

        public int getPropertyRightOwnerId() {
            return propertyRightOwnerId;
        }
    }
}
