package com.cyvofen.sc.client;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The AMap location client on this host: the test hands its listeners a fix. */
@Implements(AMapLocationClient.class)
public class ShadowLocationClient {
    public static final Set<AMapLocationListener> LISTENERS = new LinkedHashSet<>();

    /** Hands the fix to every listener set so far, as the device's client would. */
    public static void deliver(AMapLocation fix) {
        for (AMapLocationListener listener : new ArrayList<>(LISTENERS)) {
            listener.onLocationChanged(fix);
        }
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        LISTENERS.add(listener);
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
    }

    @Implementation
    protected void stopLocation() {
    }
}
