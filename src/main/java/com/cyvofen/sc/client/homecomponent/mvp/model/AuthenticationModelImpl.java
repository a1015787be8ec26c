/*
 * Wraps the house-certification calls: building and unit lists, the owner check, the application,
 * household phones, auth-code verification and the SMS code request. Each method creates the API
 * with RxService.createApi, calls one endpoint and composes RxUtil.handleRestfullResult. The class
 * holds no fields, so any step the caller needs first must be sequenced by the caller.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AreaBuildingRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HouseHoldsPhoneRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class AuthenticationModelImpl implements AppContract.AuthenticationModel {

    @Override
    public Observable<AreaBuildingRsp> getAreaBuildingList(String communityId) {
        return RxService.createApi(ApiInterface.class).getAreaBuildingList(communityId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * Takes a floorId, whereas getAreaBuildingList takes a communityId. Each id goes through
     * unchanged.
     */
    @Override
    public Observable<AreaBuildingRsp> getUnits(String floorId) {
        return RxService.createApi(ApiInterface.class).getUnits(floorId).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonStringBean> checkOwnerExistedAuth(String houseId) {
        return RxService.createApi(ApiInterface.class).checkOwnerExistedAuth(houseId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * The application body is the caller's raw Map, passed on without validation.
     */
    @Override
    public Observable<BaseCommonBean> applyCertifyHouse(Map param) {
        return RxService.createApi(ApiInterface.class).applyCertifyHouse(param).compose(RxUtil.handleRestfullResult());
    }

    /**
     * communityId and floorId are both Strings and are sent in this order. Swapping them compiles
     * but queries the wrong ids.
     */
    @Override
    public Observable<HouseHoldsPhoneRsp> getHouseholdsPhones(String communityId, String floorId) {
        return RxService.createApi(ApiInterface.class).getHouseholdsPhones(communityId, floorId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * The verification body is a raw Map forwarded as given.
     */
    @Override
    public Observable<BaseCommonBean> verifyHouseAuthCode(Map param) {
        return RxService.createApi(ApiInterface.class).verifyHouseAuthCode(param).compose(RxUtil.handleRestfullResult());
    }

    /**
     * This is the same getMessageCode call as UserInfoModelImpl's. phone and openType go through
     * in that order.
     */
    @Override
    public Observable<BaseCommonStringBean> getMessageCode(String phone, String openType) {
        return RxService.createApi(ApiInterface.class).getMessageCode(phone, openType).compose(RxUtil.handleRestfullResult());
    }

}
