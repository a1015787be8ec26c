/*
 * Carries the inputs for one request: lists of address ids and scale ids plus an area id. Setters
 * store these values and getters return them unchanged, with no checks.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge;

import java.util.ArrayList;

public class CreateTemporaryBean {

    /**
     * Typed as ArrayList rather than List, so a caller holding another List implementation must
     * copy it into an ArrayList before calling the setter.
     */
    private ArrayList<String> addressIds;
    private ArrayList<String> scaleIds;
    private String areaId;

    public ArrayList<String> getAddressIds() {
        return addressIds;
    }

    public void setAddressIds(ArrayList<String> addressIds) {
        this.addressIds = addressIds;
    }

    public ArrayList<String> getScaleIds() {
        return scaleIds;
    }

    public void setScaleIds(ArrayList<String> scaleIds) {
        this.scaleIds = scaleIds;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
