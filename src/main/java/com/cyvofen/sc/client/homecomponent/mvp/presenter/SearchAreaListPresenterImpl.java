/*
 * Searches communities and sets the current one through the SearchAreaListModel held in mModel.
 * getSearchCommunity sends a query map and delivers the list to showGetSearchCommunity.
 * putCurrentCommunity sends a community id and delivers the reply to showPutCurrentCommunity. The
 * two calls share no state, so their order is set by the view. Both register their subscriptions
 * with mRxManager; ApiException goes to showError and other failures are only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class SearchAreaListPresenterImpl extends AppContract.SearchAreaListPresenter{


    @Override
    public void putCurrentCommunity(int communityId) {
        mRxManager.add(((AppContract.SearchAreaListModel) mModel).putCurrentCommunity(communityId).subscribe(new Action1<BaseCommonStringBean>() {

            @Override
            public void call(BaseCommonStringBean baseCommonStringBean) {
                mView.showPutCurrentCommunity(baseCommonStringBean);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void getSearchCommunity(Map map) {
        mRxManager.add(((AppContract.SearchAreaListModel) mModel).getSearchCommunity(map).subscribe(new Action1<AuthCommunityListRsp>() {

            @Override
            public void call(AuthCommunityListRsp authCommunityListRsp) {
                mView.showGetSearchCommunity(authCommunityListRsp);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void onStart() {

    }

}
