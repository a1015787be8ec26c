/*
 * Lists communities as id and name pairs; neither the list nor its items have getters, so they are
 * read by field.
 */
package com.meltavel.smart_sdk.networkframe.bean.egsbean;

import java.io.Serializable;
import java.util.List;

/**
 * Communities with doors of the user.
 */
public class AccessProjectBean implements Serializable {
    private List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        private String id;
        private String name;
    }
}
