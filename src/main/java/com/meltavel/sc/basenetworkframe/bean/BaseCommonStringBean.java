package com.meltavel.sc.basenetworkframe.bean;

/**
 * Reply whose data is a single string (an uploaded file's URL, "0"/"1" flags, ids).
 */
public class BaseCommonStringBean extends BaseCommonBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
