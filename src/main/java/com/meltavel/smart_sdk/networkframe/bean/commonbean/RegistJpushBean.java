/*
 * Carries the result of getRegistJpush as a success flag plus the raw response JSON text, exposed
 * through plain getters and setters.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * <p>Description:注册极光id</p >
 */


public class RegistJpushBean implements Serializable {

    /**
     * 请求是否成功
     */
    private boolean resStatus;
    /**
     *网络请求返回的JSON
     */
    private String responseStr;

    public boolean isResStatus() {
        return resStatus;
    }

    public void setResStatus(boolean resStatus) {
        this.resStatus = resStatus;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }
}
