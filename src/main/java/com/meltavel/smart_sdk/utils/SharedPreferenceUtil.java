package com.meltavel.smart_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltavel.smart_sdk.SmartSdk;

/**
 * The SDK's own preferences file, on the context given to SmartSdk.init. It is kept apart from the
 * app's file because both use keys such as "access_token" for different tokens.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "smart_sdk_sp";

    public static SharedPreferences getSharedPreferences() {
        return SmartSdk.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }
}
