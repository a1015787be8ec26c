package com.torbezo.util;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * describe: 3DES 加密 (DESede, ECB, PKCS5 padding)
 */
public class ThreeDes {
    private static final String TAG = ThreeDes.class.getSimpleName();
    private static final String ALGORITHM = "DESede";

    /**
     * Encrypts src with a 24-byte key, or a 16-byte key used as K1 K2 K1. Returns null when the key
     * or the data cannot be used.
     */
    public static byte[] encryptMode(byte[] keyBytes, byte[] src) {
        try {
            byte[] key = keyBytes;
            if (keyBytes.length == 16) {
                key = new byte[24];
                System.arraycopy(keyBytes, 0, key, 0, 16);
                System.arraycopy(keyBytes, 0, key, 16, 8);
            }
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, ALGORITHM));
            return cipher.doFinal(src);
        } catch (Exception e) {
            Log.e(TAG, "encrypt failed", e);
        }
        return null;
    }
}
