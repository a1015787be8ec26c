/*
 * Maps a build-type string to a base URL or display name by comparing it with Constants, and lists
 * the keys of a JSON object.
 */
package com.meltavel.smart_sdk.utils;

import android.text.TextUtils;

import com.meltavel.smart_sdk.Constants;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The SDK's host by build type (release, beta, debug; anything else is taken as debug). Every host
 * ends with "/", since the services append their paths to it.
 */
public class NetworkCommonUtils {

    /**
     * TextUtils.equals treats a null build type as unequal to any non-null constant, so null falls
     * through to the debug host.
     */
    public static String getHost(String buildType) {
        if (TextUtils.equals(Constants.BUILD_TYPE_RELEASE, buildType)) {
            return Constants.ROOT_URL_RELEASE;
        } else if (TextUtils.equals(Constants.BUILD_TYPE_BETA, buildType)) {
            return Constants.ROOT_URL_BETA;
        }
        return Constants.ROOT_URL_DEBUG;
    }

    /**
     * Compares only against the _OLD build-type constants; a value equal to none of them gets
     * ROOT_URL_DEBUG_OLD.
     */
    public static String getHostOld(String buildType) {
        if (TextUtils.equals(Constants.BUILD_TYPE_RELEASE_OLD, buildType)) {
            return Constants.ROOT_URL_RELEASE_OLD;
        } else if (TextUtils.equals(Constants.BUILD_TYPE_BETA_OLD, buildType)) {
            return Constants.ROOT_URL_BETA_OLD;
        }
        return Constants.ROOT_URL_DEBUG_OLD;
    }

    /**
     * The caller's own host, whatever the build type.
     */
    public static String getHostForZH(String buildType, String activityHost) {
        // buildType is not read; "h" becomes "h/" while "h/" is returned unchanged, and a null
        // activityHost throws NullPointerException.
        return activityHost.endsWith("/") ? activityHost : activityHost + "/";
    }

    /**
     * Uses the same branches as getHost, so each name matches the host chosen for that build type.
     */
    public static String getBuildTypeName(String buildType) {
        if (TextUtils.equals(Constants.BUILD_TYPE_RELEASE, buildType)) {
            return Constants.BUILD_TYPE_RELEASE_NAME;
        } else if (TextUtils.equals(Constants.BUILD_TYPE_BETA, buildType)) {
            return Constants.BUILD_TYPE_BETA_NAME;
        }
        return Constants.BUILD_TYPE_DEBUG_NAME;
    }

    /**
     * Keys come in the order JSONObject.keys yields them; an empty object gives an empty list.
     */
    public static List<String> getAllKeys(JSONObject jsonObject) {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }
}
