/*
 * Helpers for checking a phone number, reading the version name through the application context,
 * turning a picked Uri into a File, and launching a map app by deep link. Each map method builds
 * its Uri and hands it to openMap, which shows a toast when that app cannot be started.
 */
package com.meltavel.sc.baselibrary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.meltavel.sc.baselibrary.app.FraApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

public class FraCommUtil {
    /** An 11-digit mainland mobile number. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private FraCommUtil() {
    }

    /** True for an 11-digit mobile number; spaces in the input are ignored. */
    public static boolean checkPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Only spaces are removed; e.g. "138 1234 5678" passes, while dashes or a leading +86
        // fail.
        return PHONE.matcher(phone.replace(" ", "")).matches();
    }

    /** The app's version name, "" when it cannot be read. */
    public static String getVersionName() {
        Context context = FraApplication.appContext;
        // appContext is null until the Application's onCreate has run.
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing versionName is mapped to "", the same as the failure case.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The file behind a picked Uri: a file Uri gives its path; content is copied into the app's
     * cache directory.
     */
    public static File getUriToFile(Context context, Uri uri) {
        // A file Uri is returned as its path, with nothing copied.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The name comes from the current time, so each call writes a new file, always with a .jpg
        // suffix whatever the content is.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // A null stream skips the loop and leaves the file empty.
            while (in != null && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // An I/O failure is only logged, and the file is still returned as far as it was
            // written.
            LogUtils.e(e.getMessage(), e);
        }
        return file;
    }

    /** Opens AMap navigation to the (GCJ-02) point. */
    public static void goGaodeMap(Activity activity, double lat, double lng, String address) {
        // The package name and address are URI-encoded; lat and lon are appended in Java's default
        // double format.
        Uri uri = Uri.parse("androidamap://navi?sourceApplication=" + Uri.encode(activity.getPackageName())
                + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&dev=0&style=2");
        openMap(activity, uri, "com.autonavi.minimap", "请先安装高德地图");
    }

    /** Opens Baidu Map directions to the point, given in GCJ-02 coordinates. */
    public static void goBaiduMap(Activity activity, double lat, double lng, String address) {
        // coord_type=gcj02 tells the map which coordinate system the point uses.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving&src="
                + Uri.encode(activity.getPackageName()));
        openMap(activity, uri, "com.baidu.BaiduMap", "请先安装百度地图");
    }

    private static void openMap(Activity activity, Uri uri, String mapPackage, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the intent to one package avoids a chooser; if that app is absent, startActivity
        // throws and the toast is shown instead.
        intent.setPackage(mapPackage);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showContentToast(activity, notInstalled);
        }
    }
}
