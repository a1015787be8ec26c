package com.meltavel.smart_sdk.networkframe.bean.umsbean;

import java.io.Serializable;

/**
 * State of a message's dynamic button, read from its view's API.
 */
public class DymaticButtonDataBean implements Serializable {
    private String status;
    private String text;

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
