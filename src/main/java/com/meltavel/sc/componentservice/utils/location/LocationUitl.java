/*
 * Facade over BaseLocationStrategy. The constructor fixes the implementation to
 * AMapLocationStrategy, built from the given context, and each of the three methods forwards its
 * call unchanged to that strategy. Changing the provider only needs this constructor.
 */
package com.meltavel.sc.componentservice.utils.location;

import android.content.Context;

public class LocationUitl implements BaseLocationStrategy {
    private  LocationUitl locationUitlInstance;
    private Context context;
    private BaseLocationStrategy strategy;

    public LocationUitl(Context context){
        strategy = new AMapLocationStrategy(context);
        this.context = context;
    }

    @Override
    public void startGetLocation(IGetLocationCallBack callBack) {
        strategy.startGetLocation(callBack);
    }

    @Override
    public void cancelGetLoaction() {
        strategy.cancelGetLoaction();
    }

    @Override
    public void destroyLocation() {
        strategy.destroyLocation();
    }
}
