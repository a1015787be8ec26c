package com.meltavel.sc.baselibrary.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal progress dialog for the whole app, shown and closed on the main thread.
 */
public class DialogHelper {
    private static ProgressDialog progressDialog;
    private static Context dialogContext;

    private DialogHelper() {
    }

    /** Shows the progress dialog with the message; an open one is moved to the new screen. */
    public static void showProgressMD(Context context, String msg) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (progressDialog != null && dialogContext != context) {
            stopProgressMD();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            dialogContext = context;
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Closes the dialog; does nothing when none is open. */
    public static void stopProgressMD() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window's screen is already gone
            }
            progressDialog = null;
            dialogContext = null;
        }
    }

    /** Closes the dialog only if it was opened on this screen (a screen going away). */
    public static void stopProgressMD(Context context) {
        if (progressDialog != null && dialogContext == context) {
            stopProgressMD();
        }
    }
}
