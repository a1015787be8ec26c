package com.meltavel.sc.basenetworkframe.net.encrypts;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The signing and encryption of the token requests (login, SMS login, anonymous token), all in
 * one place. The forms, which the server side (stubs/backend Core) mirrors:
 * <ul>
 * <li>key: 16 random characters [A-Za-z0-9], used as an AES-128 key (its UTF-8 bytes);</li>
 * <li>timestamp: milliseconds since the epoch, as text;</li>
 * <li>AES: AES/ECB/PKCS5Padding of the UTF-8 text, Base64 (standard alphabet, no line breaks);</li>
 * <li>RSA: RSA/ECB/PKCS1Padding of the key with the server's public key below, Base64;</li>
 * <li>content MD5: lower-case hex MD5 of the UTF-8 concatenation, in argument order.</li>
 * </ul>
 */
public class MyEncryUtils {

    /** The server's RSA public key (X.509 SubjectPublicKeyInfo, Base64). */
    public static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtTloxAIkb1w+DO+9LP1HPziwNOA0YRkkPcM42aoNkRWV5hyyMjH9moQQC2DJDceAlz3r6bTQ/GAPRecNcFGUVw4BOFt/y/D4izOQ/ABQh3y28FJmXhslFzCLOu7VZrKumas0ixqWA33XXmOHz9Q9jn6+oi+EPqGGbciKLPI/1CBAKiAbf9hqociumY8TKaZTVhMTazbW1gptgNg2Q9nQXU4cWcfZpoiG0wKPQo2/4KyOsCfSS85guBXQEMpXFH+rzZeMmdSHnEod/FVlvn6dXbL/jbfgdazomAUF0Sixclq1bRJpB4yC/HNAJ6fx7rXUrEZRum++RpnIIm2jakGnvQIDAQAB";

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public String getRandomString16() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public String getStringByAes(String key, String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getEncryptKeyByRSA(String key) {
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(SERVER_PUBLIC_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** content-md5 of a login request: md5(timestamp + encrypted account + encrypted secret). */
    public String getStatusContentMd5(String timestamp, String username, String password) {
        return md5(timestamp + username + password);
    }

    /** content-md5 of the anonymous token request: md5(appkey + timestamp). */
    public String getNoStatusContentMd5(String appkey, String timestamp) {
        return md5(appkey + timestamp);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
