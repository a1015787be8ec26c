/*
 * Holds device, community and address ids, a validity flag and a nullable Long category id.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class InspectionQRBean implements Serializable {
    private int device_id;
    private int community_id;
    private int address_id;
    private boolean is_valid;
    private Long category_id;

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    /**
     * getIs_valid and isIs_valid both return the same is_valid field, so either getter name reads
     * the one value set by setIs_valid; it is false until set.
     */
    public boolean getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    /**
     * Returns null when no category was set.
     */
    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }
}
