package com.meltavel.sc.baselibrary.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base. {@link #appContext} is the context that the helpers called without a Context
 * (toasts, preferences, network state, version name) use.
 */
public class FraApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
