package com.meltavel.sc.componentservice.utils.geohash;

import java.io.Serializable;

/**
 * An entry of the geohash prefix tree, filed under its geohash.
 */
public class GeoHashBean implements Serializable {
    private String geoHash;

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }
}
