/*
 * Presenter behind a home screen: each request method asks the HomeModel held in mModel for an
 * RxJava Observable and subscribes with one handler for the reply and one for failure. It then
 * registers the subscription with mRxManager. Replies go unchanged to the matching show method on
 * mView. An ApiException goes to mView.showError, and any other throwable is only logged. No state
 * is kept between calls, so requests can be issued in any order and nothing stops several from
 * being in flight together.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeBannerRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class HomePresenterImpl extends AppContract.HomePresenter {

    @Override
    public void getCommunityGetChoose() {
        // The cast assumes mModel holds an AppContract.HomeModel; any other model type throws
        // ClassCastException here before a request is made. The Subscription returned by subscribe
        // is kept by mRxManager instead of being dropped.
        mRxManager.add(((AppContract.HomeModel) mModel).getCommunityGetChoose().subscribe(new Action1<ChooseCommunityRsp>() {

            @Override
            public void call(ChooseCommunityRsp chooseCommunityRsp) {
                // Runs for each item the Observable emits; the response is passed through without
                // checks, so empty or missing content is left to the view.
                mView.showGetCommunityGetChoose(chooseCommunityRsp);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only ApiException reaches the view; for any other throwable the message and the
                // throwable are logged, and the view receives no call at all.
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void getCmsBanner(Map map) {
        mRxManager.add(((AppContract.HomeModel) mModel).getCmsBanner(map).subscribe(new Action1<HomeBannerRsp>() {

            @Override
            public void call(HomeBannerRsp homeBannerRsp) {
                mView.showGetCmsBanner(homeBannerRsp);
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
    public void putCurrentCommunity(int id) {
        mRxManager.add(((AppContract.HomeModel) mModel).putCurrentCommunity(id).subscribe(new Action1<BaseCommonStringBean>() {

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
    public void queryCms(String classId, Map map) {
        mRxManager.add(((AppContract.HomeModel) mModel).queryCms(classId, map).subscribe(new Action1<CommunityAnnouncementRsp>() {

            @Override
            public void call(CommunityAnnouncementRsp rsp) {
                mView.showGetQueryCms(rsp);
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

    /**
     * Empty, so the presenter starts no request by itself; each one runs only when the view calls
     * a request method.
     */
    @Override
    public void onStart() {

    }
}
