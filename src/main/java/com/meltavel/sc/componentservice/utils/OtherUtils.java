/*
 * Reports whether the GPS or the network location provider is switched on. It uses the
 * application-wide context, so callers pass none.
 */
package com.meltavel.sc.componentservice.utils;

import android.content.Context;
import android.location.LocationManager;

import com.meltavel.sc.baselibrary.app.FraApplication;

public class OtherUtils {

    private OtherUtils() {
    }

    /** Whether the device's location service (GPS or network) is switched on. */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) FraApplication.appContext.getSystemService(Context.LOCATION_SERVICE);
        // If no LocationManager is returned, location counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
