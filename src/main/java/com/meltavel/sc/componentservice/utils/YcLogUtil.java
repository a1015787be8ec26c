package com.meltavel.sc.componentservice.utils;

import android.util.Log;

/**
 * Push log lines (JpushReceiver) under one tag. A null message is logged as "null".
 */
public class YcLogUtil {
    private static final String TAG = "YcLog";

    private YcLogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
