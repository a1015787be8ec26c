package com.meltavel.sc.basenetworkframe.bean;

/**
 * Reply whose data is a boolean (e.g. whether a phone number is already registered).
 */
public class BaseCommonBooleanBean extends BaseCommonBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
