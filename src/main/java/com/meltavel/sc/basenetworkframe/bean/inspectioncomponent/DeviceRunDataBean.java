/*
 * Holds one named reading as four strings: a display name, a key, a value and a unit. It is the
 * element type of the parameter lists in the device room beans.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class DeviceRunDataBean implements Serializable {

    /**
     * series_name : 摄像头1
     * series_key : CAM_PAT_PRE_SETS
     * series_value : 00:00:00
     * series_unit : m
     */

    private String series_name;
    private String series_key;
    /**
     * The value is text, not a number, so the caller decides how to read it together with
     * series_unit.
     */
    private String series_value;
    private String series_unit;

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getSeries_key() {
        return series_key;
    }

    public void setSeries_key(String series_key) {
        this.series_key = series_key;
    }

    public String getSeries_value() {
        return series_value;
    }

    public void setSeries_value(String series_value) {
        this.series_value = series_value;
    }

    public String getSeries_unit() {
        return series_unit;
    }

    public void setSeries_unit(String series_unit) {
        this.series_unit = series_unit;
    }
}
