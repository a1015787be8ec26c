/*
 * Holds one facility device category as a numeric id and a name.
 */
package com.meltavel.smart_sdk.networkframe.bean.fmpbean;

import java.io.Serializable;

/**
 * A facility device category.
 */
public class DeviceCategoryBean implements Serializable {
    /**
     * This is a long, the same type as categoryId in IconByCategoryIdBean, so the two can be
     * matched directly.
     */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
