package com.meltavel.sc.baselibrary.utils;

import android.util.Log;

/**
 * Log lines under one tag. A null message is logged as "null".
 */
public class LogUtils {
    private static final String TAG = "FraLog";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
