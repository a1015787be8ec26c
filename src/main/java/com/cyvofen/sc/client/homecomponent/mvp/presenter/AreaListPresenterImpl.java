/*
 * Serves a community-choice view by turning four model requests into view callbacks. Each method
 * casts mModel to AppContract.AreaListModel, subscribes to the returned stream and registers the
 * subscription with mRxManager. A success is passed untouched to the matching show method on
 * mView; an ApiException goes to mView.showError, and any other error is only written to the log.
 * The presenter holds no fields of its own, so requests are independent and may run side by side.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class AreaListPresenterImpl extends AppContract.AreaListPresenter
{
    /**
     * Does nothing, so no community data is fetched until the view asks for it.
     */
    @Override
    public void onStart()
    {

    }

    @Override
    public void getCommunityGetChoose() {
        // Takes no arguments, so the request depends only on what the model already has; its reply
        // arrives as a ChooseCommunityRsp.
        mRxManager.add(((AppContract.AreaListModel)mModel).getCommunityGetChoose().subscribe(new Action1<ChooseCommunityRsp>()
        {
            @Override
            public void call(ChooseCommunityRsp chooseCommunityRsp)
            {
                mView.showGetCommunityGetChoose(chooseCommunityRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    @Override
    public void getAuthCommunityList()
    {
        mRxManager.add(((AppContract.AreaListModel)mModel).getAuthCommunityList().subscribe(new Action1<AuthCommunityListRsp>()
        {
            @Override
            public void call(AuthCommunityListRsp authCommunityListRsp)
            {
                mView.showGetAuthCommunityList(authCommunityListRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    /**
     * Unlike the other ids in this class, communityId is an int here, so a String id must be
     * parsed by the caller before this call.
     */
    @Override
    public void putCurrentCommunity(int communityId)
    {
        mRxManager.add(((AppContract.AreaListModel)mModel).putCurrentCommunity(communityId).subscribe(new Action1<BaseCommonStringBean>()
        {
            @Override
            public void call(BaseCommonStringBean objBaseCommonBeanBase)
            {
                mView.showPutCurrentCommunity(objBaseCommonBeanBase);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }

    @Override
    public void getNearCommunityList(String areaId)
    {
        // Both getAuthCommunityList and this method yield AuthCommunityListRsp, but each reports
        // through its own show method, so the view can tell the two lists apart by callback rather
        // than by type.
        mRxManager.add(((AppContract.AreaListModel)mModel).getNearCommunityList(areaId).subscribe(new Action1<AuthCommunityListRsp>()
        {
            @Override
            public void call(AuthCommunityListRsp objBaseBaseRsp)
            {
                mView.showGetNearCommunityList(objBaseBaseRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // Non-API failures stop at the log, so the view is told of no error for them.
                if(throwable instanceof ApiException)
                {
                    mView.showError((ApiException)throwable);
                }else {
                    LogUtils.e(throwable.getMessage(),throwable);
                }
            }
        }));
    }
}
