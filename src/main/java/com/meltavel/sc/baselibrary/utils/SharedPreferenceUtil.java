package com.meltavel.sc.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltavel.sc.baselibrary.app.FraApplication;

/**
 * The app's one preference store (all keys share one namespace), opened from the application
 * context on first use. Writes use apply(): visible to reads at once, on disk later.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "fra_shared_preference";

    private SharedPreferenceUtil() {
    }

    public static SharedPreferences getSharedPreferences() {
        return FraApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when there is none. */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    /** Stores the value; null removes the key. */
    public static void putString(String key, String value) {
        if (value == null) {
            getSharedPreferences().edit().remove(key).apply();
        } else {
            getSharedPreferences().edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }
}
