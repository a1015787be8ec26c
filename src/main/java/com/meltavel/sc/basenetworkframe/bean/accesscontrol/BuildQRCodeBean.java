/*
 * Carries a community id, an expiry date and a list of Integer values, all set and read through
 * plain accessors.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;
import java.util.List;

public class BuildQRCodeBean implements Serializable {
    private int community_id;
    /**
     * Kept as text; no date format is parsed or checked.
     */
    private String expiry_date;
    /**
     * Holds boxed Integers, so the list can contain null entries.
     */
    private List<Integer> items;

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public List<Integer> getItems() {
        return items;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }

}
