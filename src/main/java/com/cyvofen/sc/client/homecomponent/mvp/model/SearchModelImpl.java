/*
 * Runs the home search and composes RxUtil.handleRestfullResult onto the result.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeSearchRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.Observable;

public class SearchModelImpl implements AppContract.SearchModel {
    /**
     * Maps to ApiInterface.getSearch. keyWord is sent as given, without trimming.
     */
    @Override
    public Observable<HomeSearchRsp> getSearchList(String keyWord) {
        return RxService.createApi(ApiInterface.class).getSearch(keyWord).compose(RxUtil.handleRestfullResult());
    }
}
