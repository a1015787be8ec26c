/*
 * Carries the house list of one search answer; entries are typed Object, so each reader must cast
 * or convert them.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of ALL:MAINAPPB:SelectHouse:SearchHouses.
 */
public class PageHousesBean implements Serializable {
    private List<Object> houses;

    public List<Object> getHouses() {
        return houses;
    }

    public void setHouses(List<Object> houses) {
        this.houses = houses;
    }
}
