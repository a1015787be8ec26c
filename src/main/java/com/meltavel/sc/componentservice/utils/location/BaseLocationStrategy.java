/*
 * Strategy contract for getting a location: start with a callback, stop the request, and release
 * the underlying client.
 */
package com.meltavel.sc.componentservice.utils.location;

public interface BaseLocationStrategy {
    /**
     * 开始定位
     */
    void startGetLocation(IGetLocationCallBack callBack);


    /**
     * 停止定位
     */
    void cancelGetLoaction();

    /**
     * 销毁定位
     */
    void destroyLocation();

}
