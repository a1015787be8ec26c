/*
 * Runs a one-shot location request with the AMap client. The constructor builds the client and
 * binds the listener. startGetLocation stores the callback, reapplies the default options and
 * starts the client. On a fix whose error code is zero, the listener stops the client, copies
 * coordinates, codes and names into a LocationBean and reports success. A nonzero code reports the
 * client's error text, and a null fix reports a fixed failure text. destroyLocation releases the
 * client and sets the field to null, so no start or cancel may follow it.
 */
package com.meltavel.sc.componentservice.utils.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationStrategy implements BaseLocationStrategy {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private IGetLocationCallBack callBack;

    public AMapLocationStrategy(Context context) {
        // The application context is passed so the client does not keep the caller's Activity or
        // other short-lived context.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Each call builds a new option object. setLocationProtocol is a static call, so it applies to
     * every AMap client in the process and not only to mOption.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(15000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //可选， 设置网络请求的协议

        return mOption;
    }

    @Override
    public void startGetLocation(IGetLocationCallBack callBack) {
        this.callBack = callBack;
        // Options and listener are applied again on every start. A start after cancelGetLoaction
        // therefore runs with the defaults and with the callback stored just above.
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    public void cancelGetLoaction() {
        locationClient.stopLocation();
    }

    @Override
    public void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (callBack != null) {
                    int errorCode = location.getErrorCode();
                    // Zero is the success code. The client is stopped before the bean is built,
                    // which ends this request before the caller is told.
                    if (errorCode == 0) {
                        cancelGetLoaction();
                        LocationBean bean = new LocationBean();
                        bean.setGeoLat(location.getLatitude());//获取纬度
                        bean.setGeoLng(location.getLongitude());//获取经度
                        bean.setAdCode(location.getAdCode());//获取地址编码

                        bean.setCityName(location.getCity());//城市名称
                        bean.setCityCode(location.getCityCode());//城市编码
                        bean.setPoiName(location.getPoiName());//地址
                        callBack.getLocationSuccess(bean);
                        Log.e("Location", location.toString());
                    } else {
                        // A nonzero code leaves the client running, so the caller may receive more
                        // than one failure for a single start.
                        callBack.getLocationFail(location.getErrorInfo());
                    }
                }
            } else {
                if (callBack != null) {
                    callBack.getLocationFail("定位失败");
                }
            }
        }
    };

}
