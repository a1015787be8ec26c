/*
 * Fetches certified houses through the MineModel held in mModel, registers the subscription with
 * mRxManager, and passes the reply to mView.showGetCertifiedHouses. An ApiException reaches
 * mView.showError and other failures are only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class MinePresenterImpl extends AppContract.MinePresenter {

    @Override
    public void getCertifiedHouses() {
        mRxManager.add(((AppContract.MineModel) mModel).getCertifiedHouses().subscribe(new Action1<MineMyHouseRsp>() {

            @Override
            public void call(MineMyHouseRsp mineMyHouseRsp) {
                mView.showGetCertifiedHouses(mineMyHouseRsp);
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

    /**
     * No request is made here; getCertifiedHouses has to be called explicitly.
     */
    @Override
    public void onStart() {

    }

}
