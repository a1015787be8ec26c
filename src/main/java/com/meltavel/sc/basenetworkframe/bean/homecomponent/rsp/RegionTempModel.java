package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.meltavel.sc.baselibrary.utils.SharedPreferenceUtil;

/**
 * The city last picked in the city list, kept in the preferences.
 */
public class RegionTempModel {
    private static final String TEMP_REGION_ID = "temp_region_id";
    private static final String TEMP_CITY_NAME = "temp_city_name";

    public static void savaTempCityInfo(String regionId, String cityName) {
        SharedPreferenceUtil.putString(TEMP_REGION_ID, regionId);
        SharedPreferenceUtil.putString(TEMP_CITY_NAME, cityName);
    }
}
