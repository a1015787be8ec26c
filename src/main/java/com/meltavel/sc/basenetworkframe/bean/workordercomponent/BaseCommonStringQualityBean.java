/*
 * Extends the common response bean with a raw string payload in data and, per the field comments,
 * the task position and uuid of the image upload it belongs to.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

public class BaseCommonStringQualityBean extends BaseCommonBean {
    /**
     * currentTaskPosition defaults to 0, so an unset value cannot be told apart from position 0.
     */
    private int currentTaskPosition;//当前上传图片的taskPosition
    private String currentUploadId;//当前上传图片的uuid
    String data;

    public String getCurrentUploadId() {
        return currentUploadId;
    }

    public void setCurrentUploadId(String currentUploadId) {
        this.currentUploadId = currentUploadId;
    }

    public int getCurrentTaskPosition() {
        return currentTaskPosition;
    }

    public void setCurrentTaskPosition(int currentTaskPosition) {
        this.currentTaskPosition = currentTaskPosition;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
