/*
 * Read-only message record; all eight fields are strings with getters only, so only a deserializer
 * that writes fields directly can fill it.
 */
package com.meltavel.smart_sdk.networkframe.bean.umsbean;

import java.io.Serializable;

/**
 * A message.
 */
public class MessageBean implements Serializable {
    private String id;
    private String category;
    private String uniqueId;
    private String title;
    private String content;
    /**
     * The read flag is a string, not a boolean, so callers must compare its text rather than test
     * it as true or false.
     */
    private String isread;
    private String viewId;
    /**
     * The creation time stays a raw string, so the caller must parse it before sorting by date.
     */
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIsread() {
        return isread;
    }

    public String getViewId() {
        return viewId;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
