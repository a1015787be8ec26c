/*
 * Calls device-management JSON-RPC 2.0 methods and hands the results to a ServiceCallback as
 * fastjson strings. Each method fills a CommonNodeArrObjectRequestBean with version "2.0", a
 * method name, a positional params list and id 1. It posts this with SmartSdkSpHelper's user token
 * to fmpService.HOST_GP_NODE_API. The body is read after delivery to the main thread and parsed
 * into CommonNodeResponseBaseBean of the expected result type, and a null error field counts as
 * success. An error field goes to the service's response overload of handlerThrowable; a null or
 * unreadable body goes there with null; transport errors go to its Throwable overload.
 */
package com.meltavel.smart_sdk.service.fmp.engine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.api.CommonApi;
import com.meltavel.smart_sdk.networkframe.api.FMPApi;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeArrObjectRequestBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeResponseBaseBean;
import com.meltavel.smart_sdk.networkframe.bean.fmpbean.IconByCategoryIdBean;
import com.meltavel.smart_sdk.networkframe.bean.fmpbean.InspectionBasicsBean;
import com.meltavel.smart_sdk.networkframe.bean.fmpbean.ProtalDeviceInfo;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.smart_sdk.networkframe.net.rx.RxService;
import com.meltavel.smart_sdk.networkframe.net.rx.RxUtil;
import com.meltavel.smart_sdk.service.fmp.FMPService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * tips:设备相关
 */
public class InspectionEngine {
    /**
     * Made by the first getInstance call; later calls keep the FMPService given then.
     */
    private static InspectionEngine mInstance;
    private FMPService fmpService;

    private InspectionEngine(FMPService fmpService) {
        this.fmpService = fmpService;
    }

    public static InspectionEngine getInstance(FMPService fmpService) {
        if (mInstance == null) {
            mInstance = new InspectionEngine(fmpService);
        }
        return mInstance;
    }

    /**
     * 获取设备类型列表
     */
    public void getDeviceCategory(final ServiceCallback callback) {
        CommonNodeArrObjectRequestBean requestBean = new CommonNodeArrObjectRequestBean();
        requestBean.setJsonrpc("2.0");
        requestBean.setMethod("FMP:MAINAPPB:DeviceCategory:GetCategory");
        // GetCategory takes no arguments, so params is sent as an empty list.
        requestBean.setParams(new ArrayList());
        // The id is fixed at 1 for every call.
        requestBean.setId(1);
        // Goes through FMPApi with the "devicescomponent" tag, while getManageDeviceInfo uses the
        // default CommonApi client.
        RxService.createApi(FMPApi.class, fmpService.HOST_GP_NODE_API, "devicescomponent")
                .commonViewsBase(SmartSdkSpHelper.getXUserToken(), requestBean)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                // bytes() reads the whole body and may throw the IOException
                                // caught below; the text is decoded with the platform default
                                // charset.
                                CommonNodeResponseBaseBean<InspectionBasicsBean> response = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<InspectionBasicsBean>>() {
                                });
                                if (response.getError() == null) {
                                    // Only the category part of result is passed on.
                                    callback.onSuccess(JSON.toJSONString(response.getResult().getCategory()));
                                } else {
                                    fmpService.handlerThrowable(response, callback);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The cast picks the response overload of handlerThrowable; a bare
                                // null would match both overloads and not compile.
                                fmpService.handlerThrowable((CommonNodeResponseBaseBean) null, callback);
                            }
                        } else {
                            // A missing body is reported the same way as an unreadable one.
                            fmpService.handlerThrowable((CommonNodeResponseBaseBean) null, callback);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        fmpService.handlerThrowable(throwable, callback);
                    }
                });
    }

    /**
     * 根据“设备类型id”获取对应图标地址
     *
     * @param categoryIds 设备类型id的集合
     */
    public void getIconByCategoryId(List<Long> categoryIds, final ServiceCallback callback) {
        CommonNodeArrObjectRequestBean requestBean = new CommonNodeArrObjectRequestBean();
        requestBean.setJsonrpc("2.0");
        requestBean.setMethod("FMP:COMMON:DeviceCategory:GetCategoryIcon");
        // The id list is one positional argument, so ids 5 and 7 give params [[5,7]] rather than
        // [5,7].
        List<Object> list = new ArrayList();
        list.add(categoryIds);
        requestBean.setParams(list);
        requestBean.setId(1);
        RxService.createApi(FMPApi.class, fmpService.HOST_GP_NODE_API, "devicescomponent")
                .commonViewsBase(SmartSdkSpHelper.getXUserToken(), requestBean)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                CommonNodeResponseBaseBean<IconByCategoryIdBean> response = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<IconByCategoryIdBean>>() {
                                });
                                if (response.getError() == null) {
                                    // Only the category-icon part of result is passed on.
                                    callback.onSuccess(JSON.toJSONString(response.getResult().getCategoryIcon()));
                                } else {
                                    fmpService.handlerThrowable(response, callback);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                fmpService.handlerThrowable((CommonNodeResponseBaseBean) null, callback);
                            }
                        } else {
                            fmpService.handlerThrowable((CommonNodeResponseBaseBean) null, callback);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        fmpService.handlerThrowable(throwable, callback);
                    }
                });
    }

    /**
     * 根据“设备id”获取设备信息
     */
    public void getManageDeviceInfo(String deviceIds, final ServiceCallback callback) {
        CommonNodeArrObjectRequestBean requestBean = new CommonNodeArrObjectRequestBean();
        requestBean.setJsonrpc("2.0");
        requestBean.setMethod("FMP:MAINAPPB:DeviceInfo:GetDeviceInfo");
        List<Object> list = new ArrayList<>();
        // deviceIds goes in as one string argument, so "d1" gives params ["d1"].
        list.add(deviceIds);
        requestBean.setParams(list);
        requestBean.setId(1);
        // The default client, with no component tag, unlike the two calls above.
        RxService.createApiDefault(CommonApi.class, fmpService.HOST_GP_NODE_API)
                .commonViewsBase(SmartSdkSpHelper.getXUserToken(), requestBean)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        if (responseBody != null) {
                            try {
                                CommonNodeResponseBaseBean<ProtalDeviceInfo.ManageDeviceInfo> response = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<ProtalDeviceInfo.ManageDeviceInfo>>() {
                                });
                                if (response.getError() == null) {
                                    // Passes the whole result, where the other two methods pick
                                    // one field of it.
                                    callback.onSuccess(JSON.toJSONString(response.getResult()));
                                } else {
                                    fmpService.handlerThrowable(response, callback);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Same null-response report as for an error-free but unreadable
                                // body in the other two methods.
                                fmpService.handlerThrowable((CommonNodeResponseBaseBean) null, callback);
                            }
                        } else {
                            fmpService.handlerThrowable((CommonNodeResponseBaseBean) null, callback);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        fmpService.handlerThrowable(throwable, callback);
                    }
                });
    }
}
