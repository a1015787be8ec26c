/*
 * Loads data for a payment screen through the LivingPaymentModel held in mModel: one call lists
 * certified houses and another fetches pay info for an id. Each request is subscribed and
 * registered with mRxManager, and its reply is passed unchanged to mView. An ApiException goes to
 * showError, while other failures are only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.LivingPaymentRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class LivingPaymentPresenterImpl extends AppContract.LivingPaymentPresenter {
    @Override
    public void getCertifiedHouses() {
        mRxManager.add(((AppContract.LivingPaymentModel) mModel).getCertifiedHouses().subscribe(new Action1<MineMyHouseRsp>() {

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

    @Override
    public void getPayInfo(String parkingId, int type) {
        mRxManager.add(((AppContract.LivingPaymentModel) mModel).getPayInfo(parkingId).subscribe(new Action1<LivingPaymentRsp>() {

            @Override
            public void call(LivingPaymentRsp livingPaymentRsp) {
                mView.showGetPayInfo(livingPaymentRsp, type);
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
