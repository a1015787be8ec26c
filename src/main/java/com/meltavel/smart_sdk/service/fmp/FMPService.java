/*
 * Entry point for device-management calls: one lazily created instance builds its gateway URLs
 * from SmartSdk's host URL when constructed, and each public method forwards to the
 * InspectionEngine singleton bound to this service.
 */
package com.meltavel.smart_sdk.service.fmp;

import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.service.BaseService;
import com.meltavel.smart_sdk.service.fmp.engine.InspectionEngine;

import java.util.List;

public class FMPService extends BaseService {
    private static FMPService mInstance;
    //动态apiGateway地址
    public String HOST_GP_NODE_API = SmartSdk.getInstance().getHostUrl() + "api/apps/fmp/json-rpc/";//设备服务
    /**
     * Like HOST_GP_NODE_API, this is fixed when the instance is made, so a later host change in
     * SmartSdk does not reach it.
     */
    public String HOST_PRO_APP_API = SmartSdk.getInstance().getHostUrl() + "pro_app_api/";

    public static FMPService getInstance() {
        if (mInstance == null) {
            mInstance = new FMPService();
        }
        return mInstance;
    }


    /**
     * 获取设备类型列表
     */
    public void getDeviceCategory(ServiceCallback callback) {
        InspectionEngine.getInstance(this).getDeviceCategory(callback);
    }


    /**
     * 根据“设备类型id”获取对应图标地址
     *
     * @param categoryIds 设备类型id的集合
     */
    public void getIconByCategoryId(List<Long> categoryIds, ServiceCallback callback) {
        // The ids reach the server as one positional argument; see InspectionEngine for the
        // request shape.
        InspectionEngine.getInstance(this).getIconByCategoryId(categoryIds, callback);
    }

    /**
     * 根据“设备id”获取设备信息
     */
    public void getManageDeviceInfo(String deviceIds, ServiceCallback callback) {
        InspectionEngine.getInstance(this).getManageDeviceInfo(deviceIds, callback);
    }


}
