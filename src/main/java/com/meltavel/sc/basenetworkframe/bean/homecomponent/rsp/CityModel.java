package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

/**
 * The city picked in the city list, sent with the "select_city" event.
 */
public class CityModel {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
