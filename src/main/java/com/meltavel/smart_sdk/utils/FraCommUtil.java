package com.meltavel.smart_sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.meltavel.smart_sdk.SmartSdk;

public class FraCommUtil {

    /**
     * This device's id (ANDROID_ID), sent as the client id of the SDK's requests.
     */
    public static String getUniqueID() {
        return Settings.Secure.getString(SmartSdk.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
