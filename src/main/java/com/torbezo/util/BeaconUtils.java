package com.torbezo.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class BeaconUtils {

    /**
     * Hex string of the bytes, two lower-case digits a byte; null for null.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : src) {
            builder.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return builder.toString();
    }

    /**
     * Two hex digits a byte; an odd-length string is read as if it had a leading "0" ("1a3" → 01 A3),
     * so a number written in hex keeps its value.
     */
    public static byte[] HexStringToByteArray(String hexString) {
        if (hexString.length() % 2 != 0) {
            hexString = "0" + hexString;
        }
        byte[] data = new byte[hexString.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int high = Character.digit(hexString.charAt(2 * i), 16);
            int low = Character.digit(hexString.charAt(2 * i + 1), 16);
            data[i] = (byte) ((high << 4) | low);
        }
        return data;
    }

    /**
     * 是否支持低功耗蓝牙
     */
    public static boolean hasBeaconFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
