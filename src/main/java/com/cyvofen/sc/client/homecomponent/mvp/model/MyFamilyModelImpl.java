/*
 * Lists certified and uncertified houses and cancels a certification. Each method wraps one
 * ApiInterface call and composes RxUtil.handleRestfullResult onto it, with no shared state.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class MyFamilyModelImpl implements AppContract.MyFamilyModel {
    @Override
    public Observable<MineMyHouseRsp> getCertifiedHouses() {
        return RxService.createApi(ApiInterface.class).getCertifiedHouses().compose(RxUtil.handleRestfullResult());
    }

    /**
     * Returns the same MineMyHouseRsp type as getCertifiedHouses, but from a separate endpoint.
     */
    @Override
    public Observable<MineMyHouseRsp> getUncertifiedHouses() {
        return RxService.createApi(ApiInterface.class).getUncertifiedHouses().compose(RxUtil.handleRestfullResult());
    }

    /**
     * Maps to ApiInterface.cancelCertifyHouse and passes the raw Map through.
     */
    @Override
    public Observable<BaseCommonBean> putCancelCertifyHouse(Map param) {
        return RxService.createApi(ApiInterface.class).cancelCertifyHouse(param).compose(RxUtil.handleRestfullResult());
    }
}
