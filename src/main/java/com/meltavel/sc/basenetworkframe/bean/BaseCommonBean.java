package com.meltavel.sc.basenetworkframe.bean;

import java.io.Serializable;

/**
 * Envelope of every server reply: {"code":"SUCCESS","success":true,"errorMsg":...}; only success
 * and errorMsg are kept. It declares no data field; each subclass declares its own data of its
 * own type.
 */
public class BaseCommonBean implements Serializable {
    private boolean success;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
