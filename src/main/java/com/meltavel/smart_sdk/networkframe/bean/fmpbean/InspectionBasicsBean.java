/*
 * Serializable holder for a list of DeviceCategoryBean entries; the list stays null until
 * setCategory is called.
 */
package com.meltavel.smart_sdk.networkframe.bean.fmpbean;

import java.io.Serializable;
import java.util.List;

public class InspectionBasicsBean implements Serializable{

    private List<DeviceCategoryBean> category;

    public List<DeviceCategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<DeviceCategoryBean> category) {
        this.category = category;
    }
}
