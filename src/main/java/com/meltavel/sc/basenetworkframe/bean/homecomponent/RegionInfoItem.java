package com.meltavel.sc.basenetworkframe.bean.homecomponent;

import java.io.Serializable;

/**
 * One row of the city list: a one-letter group header or a city. A row whose pinYinName is ""
 * ignores taps.
 */
public class RegionInfoItem implements Serializable {
    private String name;
    private String pinYinName;
    private String cityCode;
    private String regionId;

    public RegionInfoItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYinName() {
        return pinYinName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
