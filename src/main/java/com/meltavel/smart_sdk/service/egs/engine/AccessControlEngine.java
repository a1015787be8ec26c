/*
 * Sends door-access requests to the backend and hands the answers to a ServiceCallback as strings.
 * Each method builds an EGSApi client on egsService.HOST_PRO_APP_API with the "component_egs" tag
 * and filters the reply through RxUtil.handleRestfullResult. The network work runs on the io
 * scheduler and results arrive on the Android main thread. Successes are passed on as JSON, or as
 * an empty string for the two upload calls, and each method's error action goes to
 * egsService.handlerThrowable. Two calls also touch SmartSdkSpHelper storage: the
 * authorized-device query can save the item list that BleEngine scans against, and the batch
 * upload drops the current temporary user's cached open-door records once the server accepts them.
 */
package com.meltavel.smart_sdk.service.egs.engine;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.api.EGSApi;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.AccessProjectBean;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.AccessRegionsListBean;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.AuthDeviceListBean;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.OpenDoorEntity;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.OpenDoorInfoRequestBean;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.smart_sdk.networkframe.net.rx.RxService;
import com.meltavel.smart_sdk.networkframe.net.rx.RxUtil;
import com.meltavel.smart_sdk.service.egs.EGSService;
import com.meltavel.smart_sdk.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * tips:门禁相关
 */
public class AccessControlEngine {
    /**
     * Created on the first getInstance call and then reused, so it stays bound to the EGSService
     * given that first time.
     */
    private static AccessControlEngine mInstance;
    private EGSService egsService;

    private AccessControlEngine(EGSService egsService) {
        this.egsService = egsService;
    }

    /**
     * Once the instance exists, later calls ignore their egsService argument.
     */
    public static AccessControlEngine getInstance(EGSService egsService) {
        if(mInstance == null) {
            mInstance = new AccessControlEngine(egsService);
        }
        return mInstance;
    }

    /**
     * The callback receives the whole AuthDeviceListBean as Gson JSON; any device cache write
     * happens just before that, in the same main-thread action.
     */
    public void getAuthDeviceList(String projectId, String userOpenId, final ServiceCallback callback) {
        RxService.createApi(EGSApi.class, egsService.HOST_PRO_APP_API, "component_egs")
                .getAuthDeviceList(projectId, userOpenId)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AuthDeviceListBean>() {
                    @Override
                    public void call(AuthDeviceListBean result) {
                        Gson gson = new Gson();
                        // Only a query of Bluetooth doors is the list the door scan reads.
                        if (userOpenId.contains("BLUE_TOOTH")) {
                            // Only getItems() is stored, not the wrapper bean that the callback
                            // receives.
                            SmartSdkSpHelper.saveAuthDeviceList(gson.toJson(result.getItems()));
                        }
                        // Sent for every query, whether or not the cache was written.
                        callback.onSuccess(gson.toJson(result));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Both network failures and results rejected by handleRestfullResult
                        // arrive here and are passed on with the callback.
                        egsService.handlerThrowable(throwable, callback);
                    }
                });

    }

    /**
     * Wraps one open event in an OpenDoorInfoRequestBean; the three strings are sent exactly as
     * given, with no parsing or checks here.
     */
    public void saveOpenDoorInfo(String openAt, String openStatus, String deviceSerialNumber, final ServiceCallback callback) {

        OpenDoorInfoRequestBean requestBean = new OpenDoorInfoRequestBean();
        requestBean.setOpenAt(openAt);
        requestBean.setDeviceSerialNumber(deviceSerialNumber);
        requestBean.setOpenStatus(openStatus);
        RxService.createApi(EGSApi.class, egsService.HOST_PRO_APP_API, "component_egs")
                .saveOpenDoorInfo(requestBean)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Object>() {
                            @Override
                            public void call(Object result) {

                                // The reply body is ignored; the empty string only signals that
                                // the upload was accepted.
                                callback.onSuccess("");
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                egsService.handlerThrowable(throwable, callback);
                            }
                        });

    }

    /**
     * 批量上报开锁信息
     */
    public void saveOpenDoorInfoBatch(List<OpenDoorInfoRequestBean> requestBeans, final ServiceCallback callback) {
        // Uploads the whole list in one request; the local cache is pruned only in the success
        // action, so a failed upload leaves the cached records untouched.
        RxService.createApi(EGSApi.class, egsService.HOST_PRO_APP_API, "component_egs")
                .saveOpenDoorInfoBatch(requestBeans)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Object>() {
                            @Override
                            public void call(Object result) {
                                String jsonOpenDoorInfo = SmartSdkSpHelper.getUserOpenDoorInfoCache();
                                Gson gson = new Gson();
                                // The cache maps a user name to that user's pending records; a
                                // null cache string gives a null map, which the check below allows
                                // for.
                                Map<String, List<OpenDoorInfoRequestBean>> tempList = gson.fromJson(jsonOpenDoorInfo, new TypeToken<Map<String, List<OpenDoorInfoRequestBean>>>() {
                                }.getType());
                                // Only the current temporary user's entry is removed and other
                                // users' records stay; storage is rewritten only when that entry
                                // existed. The entry dropped is whatever is cached when the reply
                                // arrives, not necessarily the list that was sent.
                                if (tempList != null && tempList.containsKey(SmartSdkSpHelper.getTempUserName())) {
                                    tempList.remove(SmartSdkSpHelper.getTempUserName());
                                    SmartSdkSpHelper.saveUserOpenDoorInfoCache(gson.toJson(tempList));
                                }
                                // Success is reported even when there was no cache entry to drop.
                                callback.onSuccess("");
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                egsService.handlerThrowable(throwable, callback);
                            }
                        });
    }

    //获取小区/项目列表
    public void getCommunityList(String userOpenId, final ServiceCallback callback) {
        // The filter is sent as a field-name key plus a comma-joined value string, in the key's
        // order: no community, then the user, so userOpenId "u1" is sent as ",u1".
        RxService.createApi(EGSApi.class, egsService.HOST_PRO_APP_API, "component_egs")
                .getCommunityListPersonal("community_id_eq_user_open_id_eq", "," + userOpenId)
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AccessProjectBean>() {
                    @Override
                    public void call(AccessProjectBean responseTBean) {
                        // GsonUtil serializes the bean unchanged for the caller.
                        callback.onSuccess(GsonUtil.toJson(responseTBean));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        egsService.handlerThrowable(throwable, callback);
                    }
                });

    }

    /**
     * The values are comma-joined in the order given. controlRegionType goes as a JSON list, the
     * form of an "in" value (as UserEngine sends roles), so projectId "p1", regionId 3 and types
     * [A, B] give "p1,3,["A","B"],". The trailing comma is part of the value.
     */
    public void getDoorList(String projectId, int regionId, List<String> controlRegionType, final ServiceCallback callback) {
        // Read against the key, the four slots are community_id, project_id, control_region_type
        // and user_open_id, and the last one is left empty.
        RxService.createApi(EGSApi.class, egsService.HOST_PRO_APP_API, "component_egs")
                .getDoorListPersonal("community_id_eq_project_id_eq_control_region_type_in_user_open_id_eq",
                        projectId + "," + regionId + "," + GsonUtil.toJson(controlRegionType) + ",")
                .compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AccessRegionsListBean>() {
                    @Override
                    public void call(AccessRegionsListBean accessRegionsListBean) {
                        callback.onSuccess(GsonUtil.toJson(accessRegionsListBean));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        egsService.handlerThrowable(throwable, callback);
                    }
                });
    }

    /**
     * Sends the serial number and type as given and returns the OpenDoorEntity reply as JSON; like
     * most methods here it touches no local storage.
     */
    public void getOpen2gDoor(String serialNo, String type, ServiceCallback callback) {
        RxService.createApi(EGSApi.class, egsService.HOST_PRO_APP_API, "component_egs")
                .get2GOpenDoor(serialNo, type).compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OpenDoorEntity>() {
                    @Override
                    public void call(OpenDoorEntity response) {
                        callback.onSuccess(GsonUtil.toJson(response));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        egsService.handlerThrowable(throwable, callback);
                    }
                });
    }
}
