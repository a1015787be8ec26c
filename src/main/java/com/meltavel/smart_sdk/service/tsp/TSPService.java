/*
 * Lazily creates one shared TSPService whose pro_app_api base URL is built from the SmartSdk host
 * URL when that instance is constructed.
 */
package com.meltavel.smart_sdk.service.tsp;

import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.service.BaseService;

public class TSPService extends BaseService {

    private static TSPService mInstance;
    public String HOST_PRO_APP_API = SmartSdk.getInstance().getHostUrl() + "pro_app_api/";

    public static TSPService getInstance() {
        if (mInstance == null) {
            mInstance = new TSPService();
        }
        return mInstance;
    }
}
