/*
 * Fetches announcement content through queryCms and composes RxUtil.handleRestfullResult onto the
 * result. No state is kept.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class CommuniyAnnoncementModelImpl implements AppContract.CommunityAnnouncementModel {

    /**
     * type and params are passed on as given. HomeModelImpl makes the same call.
     */
    @Override
    public Observable<CommunityAnnouncementRsp> queryCms(String type, Map params) {
        return RxService.createApi(ApiInterface.class).queryCms(type,params).compose(RxUtil.handleRestfullResult());
    }
}
