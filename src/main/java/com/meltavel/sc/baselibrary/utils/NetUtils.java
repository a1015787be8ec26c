/*
 * Connectivity checks with or without a Context, both delegating to NetWorkUtils with the
 * application context; a null context reads as not connected.
 */
package com.meltavel.sc.baselibrary.utils;

import android.content.Context;

import com.dralavel.library.utils.NetWorkUtils;
import com.meltavel.sc.baselibrary.app.FraApplication;

public class NetUtils {

    private NetUtils() {
    }

    /** Whether the app's active network is connected. */
    public static boolean isConnected() {
        return isConnected(FraApplication.appContext);
    }

    public static boolean isConnected(Context context) {
        return context != null && NetWorkUtils.isNetworkConnected(context.getApplicationContext());
    }
}
