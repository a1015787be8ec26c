/*
 * Works on house certification through the MyFamilyModel held in mModel: two requests load
 * certified and uncertified houses, and a third cancels a certification described by a map. Each
 * reply goes unchanged to its own show method on mView, so the two lists arrive independently and
 * in no fixed order. An ApiException from any of them goes to mView.showError, and other failures
 * are only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class MyFamilyPresenterImpl extends AppContract.MyFamilyPresenter {
    @Override
    public void getCertifiedHouses() {
        // Both house lists share the MineMyHouseRsp type; only the show method that is called
        // tells the view which list it received.
        mRxManager.add(((AppContract.MyFamilyModel) mModel).getCertifiedHouses().subscribe(new Action1<MineMyHouseRsp>() {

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
    public void getUncertifiedHouses() {
        mRxManager.add(((AppContract.MyFamilyModel) mModel).getUncertifiedHouses().subscribe(new Action1<MineMyHouseRsp>() {

            @Override
            public void call(MineMyHouseRsp mineMyHouseRsp) {
                mView.showGetUncertifiedHouses(mineMyHouseRsp);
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
    public void putCancelCertifyHouse(Map map) {
        // A successful cancel does not reload either list here; the view gets only the cancel
        // result, and any refresh comes from calling the list methods again.
        mRxManager.add(((AppContract.MyFamilyModel) mModel).putCancelCertifyHouse(map).subscribe(new Action1<BaseCommonBean>() {

            @Override
            public void call(BaseCommonBean baseCommonBean) {
                mView.showPutCancelCertifyHouse(baseCommonBean);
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
