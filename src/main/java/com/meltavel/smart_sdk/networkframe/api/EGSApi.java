package com.meltavel.smart_sdk.networkframe.api;

import com.meltavel.smart_sdk.networkframe.bean.egsbean.AccessProjectBean;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.AccessRegionsListBean;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.AuthDeviceListBean;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.OpenDoorEntity;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.OpenDoorInfoRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <p>Description:门禁接口类</p >
 * Paths are relative to the pro_app_api/ base; the caller's token is that of the ACS component.
 */
public interface EGSApi {

    /**
     * 用户有权限的门禁设备
     */
    @GET("access/auth_devices")
    Observable<AuthDeviceListBean> getAuthDeviceList(@Query("filter_name") String filterName, @Query("filter_params") String filterParams);

    /**
     * 上报开门记录
     */
    @POST("access/open_records")
    Observable<Object> saveOpenDoorInfo(@Body OpenDoorInfoRequestBean requestBean);

    /**
     * 批量上报开门记录
     */
    @POST("access/open_records/batch")
    Observable<Object> saveOpenDoorInfoBatch(@Body List<OpenDoorInfoRequestBean> requestBeans);

    /**
     * 用户有门禁的小区/项目
     */
    @GET("access/communities")
    Observable<AccessProjectBean> getCommunityListPersonal(@Query("filter_name") String filterName, @Query("filter_params") String filterParams);

    /**
     * 小区内用户可开的门，按区域分组
     */
    @GET("access/regions")
    Observable<AccessRegionsListBean> getDoorListPersonal(@Query("filter_name") String filterName, @Query("filter_params") String filterParams);

    /**
     * 2G远程开门
     */
    @POST("access/devices/{serial_number}/remote_open")
    Observable<OpenDoorEntity> get2GOpenDoor(@Path("serial_number") String serialNo, @Query("type") String type);
}
