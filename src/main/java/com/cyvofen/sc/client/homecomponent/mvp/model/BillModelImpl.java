/*
 * Loads the user's houses and their bills, each call composed with RxUtil.handleRestfullResult,
 * with no state kept.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MyHouseListRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class BillModelImpl implements AppContract.BillModel {

    /**
     * appId is forwarded unchanged.
     */
    @Override
    public Observable<MyHouseListRsp> getMyHouseList(String appId) {
        return RxService.createApi(ApiInterface.class).getMyHouseList(appId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * Unlike the raw Maps used elsewhere, this one is typed Map<String, Object>, so values may be
     * of any type.
     */
    @Override
    public Observable<BillBusinessHouseBillRsp> postBilList(Map<String, Object> params) {
        return RxService.createApi(ApiInterface.class).postBilList(params).compose(RxUtil.handleRestfullResult());
    }
}
