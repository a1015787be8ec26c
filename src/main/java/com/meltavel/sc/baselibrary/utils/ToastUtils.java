package com.meltavel.sc.baselibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.meltavel.sc.baselibrary.app.FraApplication;

/**
 * Toasts; the forms without a Context use the application context. Called on the main thread.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showNormalShortToast(String msg) {
        showContentToast(FraApplication.appContext, msg);
    }

    public static void showToastNormal(String msg) {
        showContentToast(FraApplication.appContext, msg);
    }

    /** A short toast in the middle of the screen. */
    public static void showCenterToast(String msg) {
        if (FraApplication.appContext == null) {
            return;
        }
        Toast toast = Toast.makeText(FraApplication.appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showContentToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
