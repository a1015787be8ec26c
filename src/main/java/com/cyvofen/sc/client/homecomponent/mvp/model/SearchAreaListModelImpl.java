/*
 * Searches communities and sets the current one. Each call is composed with
 * RxUtil.handleRestfullResult, and no state is kept.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class SearchAreaListModelImpl implements AppContract.SearchAreaListModel {
    @Override
    public Observable<BaseCommonStringBean> putCurrentCommunity(int communityId) {
        return RxService.createApi(ApiInterface.class).putCurrentCommunity(communityId).compose(RxUtil.handleRestfullResult());
    }

    /**
     * Backed by ApiInterface.getCommunityList, the same call AuthenticationAreaListModelImpl uses.
     */
    @Override
    public Observable<AuthCommunityListRsp> getSearchCommunity(Map param) {
        return RxService.createApi(ApiInterface.class).getCommunityList(param).compose(RxUtil.handleRestfullResult());

    }
}
