/*
 * Loads a custom list for the service station as an Observable, composed with
 * RxUtil.handleRestfullResult.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class ServiceStationModelImpl implements AppContract.ServiceStationModel {
    /**
     * type and the raw param Map go through in this order, unchanged.
     */
    @Override
    public Observable<ServiceStationRsp> getCustomList(String type, Map param) {
        return RxService.createApi(ApiInterface.class).getCustomList(type,param)
                .compose(RxUtil.handleRestfullResult());
    }
}
