/*
 * Serves the home screen: the chosen community, banners, switching the current community and
 * announcement queries. Each method composes RxUtil.handleRestfullResult onto one ApiInterface
 * call, and no state is held.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeBannerRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class HomeModelImpl implements AppContract.HomeModel {
    @Override
    public Observable<ChooseCommunityRsp> getCommunityGetChoose() {
        return RxService.createApi(ApiInterface.class).getCommunityGetChoose().compose(RxUtil.handleRestfullResult());
    }

    /**
     * The banner query is the caller's raw Map, passed through unchanged.
     */
    @Override
    public Observable<HomeBannerRsp> getCmsBanner(Map params) {
        return RxService.createApi(ApiInterface.class).getCmsBanner(params).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonStringBean> putCurrentCommunity(int communityId) {
        return RxService.createApi(ApiInterface.class).putCurrentCommunity(communityId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * This is the same call as CommuniyAnnoncementModelImpl.queryCms, so the two stay
     * interchangeable.
     */
    @Override
    public Observable<CommunityAnnouncementRsp> queryCms(String type, Map params) {
        return RxService.createApi(ApiInterface.class).queryCms(type,params).compose(RxUtil.handleRestfullResult());
    }
}
