/*
 * Fetches the certified houses as an Observable, composed with RxUtil.handleRestfullResult.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.Observable;

public class MineModelImpl implements AppContract.MineModel {


    @Override
    public Observable<MineMyHouseRsp> getCertifiedHouses() {
        return RxService.createApi(ApiInterface.class).getCertifiedHouses().compose(RxUtil.handleRestfullResult());
    }
}
