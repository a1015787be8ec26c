/*
 * Wraps the community lookups used while picking a community to certify: search, nearby and tree.
 * Each method returns the composed Observable of one ApiInterface call, and the class keeps no
 * state.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class AuthenticationAreaListModelImpl implements AppContract.AuthenticationAreaListModel {

    /**
     * Backed by ApiInterface.getCommunityList, which has a different name. The caller's raw Map
     * becomes the query unchanged.
     */
    @Override
    public Observable<AuthCommunityListRsp> getSearchCommunity(Map param) {
        return RxService.createApi(ApiInterface.class).getCommunityList(param).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<AuthCommunityListRsp> getNearCommunityList(String location) {
        return RxService.createApi(ApiInterface.class).getNearCommunityList(location).compose(RxUtil.handleRestfullResult());
    }

    /**
     * communityId is a String here, while putCurrentCommunity elsewhere takes an int.
     */
    @Override
    public Observable<CommunityTreeRsp> getCommunityTree(String communityId) {
        return RxService.createApi(ApiInterface.class).getCommunityTree(communityId).compose(RxUtil.handleRestfullResult());
    }
}
