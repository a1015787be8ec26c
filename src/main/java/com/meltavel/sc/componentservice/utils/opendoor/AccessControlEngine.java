/*
 * Uploads door-open records to the server through the Rx API layer, either one record or a list.
 * Each request runs on a new thread, and its result is delivered on the main thread. A response
 * flagged as successful leads to callback.onSuccess(""). A thrown error goes to
 * OpenDoorService.handlerThrowable, which passes only ApiException on to the callback. After a
 * successful batch, the current user's entry is removed from the cached map of unsent records.
 */
package com.meltavel.sc.componentservice.utils.opendoor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.app.req.UplodeRecodeReq;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.componentservice.constant.BaseConstant;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AccessControlEngine {
    private OpenDoorService openDoorService;
    /**
     * Single shared instance. The service passed to the first getInstance call is kept, and
     * arguments to later calls are ignored.
     */
    private static AccessControlEngine mInstance;

    private AccessControlEngine(OpenDoorService s) {
        this.openDoorService = s;
    }

    /**
     * Lazy and unsynchronized, so first use should happen on one thread.
     */
    public static AccessControlEngine getInstance(OpenDoorService s) {
        if (mInstance == null) {
            mInstance = new AccessControlEngine(s);
        }
        return mInstance;
    }

    /**
     * 开门信息上报
     *
     * @param openTime
     * @param status
     * @param serialNumber
     * @param regionId
     * @param callback
     */
    public void saveOpenDoorInfo(String openTime, String status, String serialNumber, String regionId, ServiceCallback callback) {

        UplodeRecodeReq req = new UplodeRecodeReq();
        req.setSerialNumber(serialNumber);
        //开门时间
        req.setOpenTime(openTime);
        //区域id
        req.setRegionId(regionId);
        //开门状态
        req.setStatus(status);

        // With a null or empty regionId nothing is sent and the callback is not invoked. Callers
        // must not wait on it in that case.
        if (!TextUtils.isEmpty(regionId)) {
            // The result handler is composed first. subscribeOn then moves the network call to a
            // fresh thread, and observeOn brings the outcome back to the main thread so callbacks
            // can touch UI.
            RxService.createApi(ApiInterface.class).putUplodeOpenRecord(BaseConstant.currentApp0, BaseConstant.IS_PROJECT_MODEL, req)
                    .compose(RxUtil.<BaseCommonStringBean>handleRestfullResult())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseCommonStringBean>() {
                        @Override
                        public void call(BaseCommonStringBean baseCommonStringBean) {
                            // Only a response flagged as successful reaches the callback.
                            if (baseCommonStringBean.isSuccess()) {
                                callback.onSuccess("");
                                return;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors other than ApiException are only logged by the service, so
                            // the callback hears nothing in that case.
                            openDoorService.handlerThrowable(throwable, callback);
                        }
                    });
        }
    }

    /**
     * Sends the whole list in one request. OpenDoorService.saveOpenDoorInfoBatch supplies it from
     * the current user's cached records.
     */
    public void saveOpenDoorInfoBatch(List<UplodeRecodeReq> list, final ServiceCallback callback) {

        RxService.createApi(ApiInterface.class).putBatchUploadOpenRecord(BaseConstant.currentApp0, BaseConstant.IS_PROJECT_MODEL, list)
                .compose(RxUtil.<BaseCommonStringBean>handleRestfullResult())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseCommonStringBean>() {
                    @Override
                    public void call(BaseCommonStringBean baseCommonStringBean) {
                        if (baseCommonStringBean.isSuccess()) {
                            // On success the cache is read again rather than trusting the sent
                            // list, and only the current user's key is removed. For example, a
                            // cache of {"u1":[r1],"u2":[r2]} with current user "u1" is rewritten
                            // as {"u2":[r2]}.
                            String userOpenDoorInfoCache = SmartSdkSpHelper.getUserOpenDoorInfoCache();
                            Gson gson = new Gson();
                            Map<String, List<UplodeRecodeReq>> map = gson.fromJson(userOpenDoorInfoCache, new TypeToken<Map<String, List<UplodeRecodeReq>>>() {
                            }.getType());
                            if (map != null && map.containsKey(SharedPreferenceHelper.getTempUserName())) {
                                map.remove(SharedPreferenceHelper.getTempUserName());
                                SmartSdkSpHelper.saveUserOpenDoorInfoCache(new Gson().toJson(map));//保存方法
                            }
                            callback.onSuccess("");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        openDoorService.handlerThrowable(throwable, callback);
                    }
                });
    }
}
