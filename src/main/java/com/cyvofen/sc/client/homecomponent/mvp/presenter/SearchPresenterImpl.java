/*
 * Runs a text search through the SearchModel held in mModel and passes the HomeSearchRsp reply to
 * mView.showGetSearchList. The subscription is registered with mRxManager; an ApiException goes to
 * mView.showError and other failures are only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeSearchRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class SearchPresenterImpl extends AppContract.SearchPresenter{
    @Override
    public void getSearchList(String searchContent) {
        mRxManager.add(((AppContract.SearchModel) mModel).getSearchList(searchContent).subscribe(new Action1<HomeSearchRsp>() {

            @Override
            public void call(HomeSearchRsp rsp) {
                mView.showGetSearchList(rsp);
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
