package com.meltavel.sc.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltavel.sc.baselibrary.app.FraApplication;

public class NetUtils {

    private NetUtils() {
    }

    /** Whether the app's active network is connected. */
    public static boolean isConnected() {
        return isConnected(FraApplication.appContext);
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
