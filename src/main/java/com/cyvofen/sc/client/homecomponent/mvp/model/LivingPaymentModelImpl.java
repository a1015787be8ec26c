/*
 * Loads the certified houses, then the payment info for one house. Each call is composed with
 * RxUtil.handleRestfullResult.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.LivingPaymentRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.Observable;

public class LivingPaymentModelImpl implements AppContract.LivingPaymentModel {

    /**
     * This is the same call that MineModelImpl and MyFamilyModelImpl make.
     */
    @Override
    public Observable<MineMyHouseRsp> getCertifiedHouses() {
        return RxService.createApi(ApiInterface.class).getCertifiedHouses().compose(RxUtil.handleRestfullResult());

    }

    /**
     * houseId is forwarded unchanged.
     */
    @Override
    public Observable<LivingPaymentRsp> getPayInfo(String houseId) {
        return RxService.createApi(ApiInterface.class).getPayInfo(houseId).compose(RxUtil.handleRestfullResult());
    }
}
