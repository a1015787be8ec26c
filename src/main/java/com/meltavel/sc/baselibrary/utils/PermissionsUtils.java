/*
 * A singleton built lazily holds one pending callback between a request and its answer. A second
 * request made before the answer replaces it, so only the later callback is told. Answers with
 * another request code, or arriving with nothing pending, are ignored.
 */
package com.meltavel.sc.baselibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. When all are granted the callback passes at once; otherwise the missing
 * ones are requested, and the screens' base (MvpBaseActivity) forwards its
 * onRequestPermissionsResult here with the answer.
 */
public class PermissionsUtils {
    /**
     * Fixed code that marks this class's own requests among the other results the activity
     * forwards.
     */
    private static final int REQUEST_CODE = 0x5A1;
    private static PermissionsUtils instance;
    private IPermissionsResult pendingResult;

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }

    private PermissionsUtils() {
    }

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        // Below Android 6.0 permissions are granted at install, so the callback passes without any
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result.passPermissions();
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.passPermissions();
            return;
        }
        pendingResult = result;
        // Only the missing permissions are requested; e.g. if camera is granted and storage is
        // not, only storage is asked for.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Passes when every requested permission was granted, forbids otherwise. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingResult == null) {
            return;
        }
        IPermissionsResult result = pendingResult;
        // The callback is cleared before it runs, so a callback that starts a new check keeps its
        // own pending callback.
        pendingResult = null;
        // An empty result, as from an interrupted request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            result.passPermissions();
        } else {
            result.forbidPermissions();
        }
    }
}
