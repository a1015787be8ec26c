/*
 * Runs once per process before any activity: it stores itself for getInstance, then sets the
 * current app constant, starts ARouter and initialises SmartSdk for release with the app's version
 * name.
 */
package com.cyvofen.sc.client;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.componentservice.constant.BaseConstant;
import com.meltavel.smart_sdk.Constants;
import com.meltavel.smart_sdk.SmartSdk;

/**
 * The app's Application: sets up what the screens read before any of them runs.
 */
public class MyApplication extends FraApplication {

    private static MyApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The superclass's setup runs first, before this class's own steps.
        super.onCreate();
        instance = this;
        BaseConstant.setCurrentApp();
        ARouter.init(this);
        SmartSdk.initForZh(this, Constants.BUILD_TYPE_RELEASE, FraCommUtil.getVersionName(), null, null);
    }
}
