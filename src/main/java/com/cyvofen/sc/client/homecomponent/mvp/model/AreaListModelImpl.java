/*
 * Wraps the community-selection calls as Observables. Each method creates the API through
 * RxService.createApi and composes RxUtil.handleRestfullResult onto a single endpoint call. The
 * class has no fields, so its methods hold no state between calls.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.Observable;

public class AreaListModelImpl implements AppContract.AreaListModel {

    @Override
    public Observable<ChooseCommunityRsp> getCommunityGetChoose() {
        return RxService.createApi(ApiInterface.class).getCommunityGetChoose().compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<AuthCommunityListRsp> getAuthCommunityList() {
        return RxService.createApi(ApiInterface.class).getAuthCommunityList().compose(RxUtil.handleRestfullResult());
    }

    /**
     * The int communityId is passed through without a range check. HomeModelImpl and
     * SearchAreaListModelImpl make the same call.
     */
    @Override
    public Observable<BaseCommonStringBean> putCurrentCommunity(int communityId) {
        return RxService.createApi(ApiInterface.class).putCurrentCommunity(communityId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * location is forwarded as one String, so the caller must already have it in the form the
     * endpoint takes.
     */
    @Override
    public Observable<AuthCommunityListRsp> getNearCommunityList(String location) {
        return RxService.createApi(ApiInterface.class).getNearCommunityList(location).compose(RxUtil.handleRestfullResult());
    }
}
