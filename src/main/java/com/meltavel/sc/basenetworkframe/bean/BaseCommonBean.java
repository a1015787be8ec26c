package com.meltavel.sc.basenetworkframe.bean;

import java.io.Serializable;

/**
 * Envelope of every server reply: {"code":"SUCCESS","success":true,"errorMsg":...}. It declares no
 * data field; each subclass declares its own data of its own type.
 */
public class BaseCommonBean implements Serializable {
    private boolean success;
    private String code;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
