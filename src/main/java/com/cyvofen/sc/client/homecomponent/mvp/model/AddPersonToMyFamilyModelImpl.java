/*
 * Exposes the family-member calls of ApiInterface to the presenter as RxJava Observables. Each
 * method builds the API with RxService.createApi, calls one endpoint with the caller's arguments
 * unchanged, and composes RxUtil.handleRestfullResult onto the result. The class has no fields, so
 * the calls share no state and need no fixed order. Nothing here subscribes; that is left to the
 * caller.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AddPersonToMyFamilyRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class AddPersonToMyFamilyModelImpl implements AppContract.AddPersonToMyFamilyModel {
    @Override
    public Observable<AddPersonToMyFamilyRsp> getMyFamily(String houseId) {
        return RxService.createApi(ApiInterface.class).getMyFamily(houseId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * houseId, type and pageNum are all Strings and go through in this order. Swapping two of them
     * still compiles, so keep the order. The page number arrives already formatted, e.g. "1".
     */
    @Override
    public Observable<AddPersonToMyFamilyRsp> getMyAuditFamily(String houseId, String type, String pageNum) {
        return RxService.createApi(ApiInterface.class).getMyAuditFamily(houseId,type,pageNum).compose(RxUtil.handleRestfullResult());
    }

    /**
     * The raw Map goes through exactly as the caller built it, with no key checks here.
     */
    @Override
    public Observable<BaseCommonBean> putAddMyFamily(Map param) {
        return RxService.createApi(ApiInterface.class).addMyFamily(param).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonBean> putRemoveMyFamily(String userId) {
        return RxService.createApi(ApiInterface.class).removeMyFamily(userId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * The audit body is forwarded like the add body, as an unchecked raw Map.
     */
    @Override
    public Observable<BaseCommonBean> putAuditMyFamily(Map param) {
        return RxService.createApi(ApiInterface.class).auditMyFamily(param).compose(RxUtil.handleRestfullResult());
    }
}
