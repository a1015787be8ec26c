/*
 * Loads a list of entries for a given type through the ServiceStationModel held in mModel and
 * sends the reply to mView.showGetCustomList. The subscription goes to mRxManager; an ApiException
 * reaches mView.showError, and other failures are only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class ServiceStationPresenterImpl extends AppContract.ServiceStationPresenter {
    @Override
    public void getCustomList(String type, Map map) {
        mRxManager.add(((AppContract.ServiceStationModel) mModel).getCustomList(type, map).subscribe(new Action1<ServiceStationRsp>() {

            @Override
            public void call(ServiceStationRsp serviceStationRsp) {
                mView.showGetCustomList(serviceStationRsp);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void onStart() {

    }

}
