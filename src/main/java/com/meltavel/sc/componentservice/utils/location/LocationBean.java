/*
 * Holds one location fix as plain fields with getters and setters. adCode can be set but has no
 * getter to read it back.
 */
package com.meltavel.sc.componentservice.utils.location;

/**
 * One location fix: coordinates, area code, city and the nearest place name.
 */
public class LocationBean {
    /**
     * The coordinates are primitives, so an unset fix reads as 0.0, 0.0 rather than null.
     */
    private double geoLat;
    private double geoLng;
    private String adCode;
    private String cityName;
    /**
     * The String fields stay null until their setters are called.
     */
    private String cityCode;
    private String poiName;

    public double getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(double geoLat) {
        this.geoLat = geoLat;
    }

    public double getGeoLng() {
        return geoLng;
    }

    public void setGeoLng(double geoLng) {
        this.geoLng = geoLng;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
