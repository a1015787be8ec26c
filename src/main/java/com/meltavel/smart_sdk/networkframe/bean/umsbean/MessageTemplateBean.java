package com.meltavel.smart_sdk.networkframe.bean.umsbean;

import java.io.Serializable;

/**
 * The Android view of a message; fileName names its UI file.
 */
public class MessageTemplateBean implements Serializable {
    private String id;
    private String fileName;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
