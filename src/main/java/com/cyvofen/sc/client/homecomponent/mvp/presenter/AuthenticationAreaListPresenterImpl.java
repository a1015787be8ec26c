/*
 * Forwards three community lookups to the model and returns each reply to the view: a search by
 * parameters, a nearby list for an area, and one community's tree. Each method casts mModel to
 * AppContract.AuthenticationAreaListModel, subscribes, and registers the subscription with
 * mRxManager. Results go straight to the matching show method on mView, ApiExceptions go to
 * mView.showError, and other errors go only to the log.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class AuthenticationAreaListPresenterImpl extends AppContract.AuthenticationAreaListPresenter
{
    /**
     * Empty, so the presenter starts without requesting anything.
     */
    @Override
    public void onStart()
    {

    }

    @Override
    public void getSearchCommunity(Map params)
    {
        // params is forwarded without inspection, so this class places no rule on its keys or on
        // an empty map.
        mRxManager.add(((AppContract.AuthenticationAreaListModel)mModel).getSearchCommunity(params).subscribe(new Action1<AuthCommunityListRsp>()
        {
            @Override
            public void call(AuthCommunityListRsp objBaseBaseRsp)
            {
                mView.showGetSearchCommunity(objBaseBaseRsp);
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
        // This has the same shape as getNearCommunityList in AreaListPresenterImpl, but it goes
        // through AuthenticationAreaListModel and reports to this screen's view.
        mRxManager.add(((AppContract.AuthenticationAreaListModel)mModel).getNearCommunityList(areaId).subscribe(new Action1<AuthCommunityListRsp>()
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
    public void getCommunityTree(String communityId)
    {
        // The tree arrives as one CommunityTreeRsp; this presenter does not split or walk it, so
        // any navigation through its levels is left to the view.
        mRxManager.add(((AppContract.AuthenticationAreaListModel)mModel).getCommunityTree(communityId).subscribe(new Action1<CommunityTreeRsp>()
        {
            @Override
            public void call(CommunityTreeRsp communityTreeRsp)
            {
                mView.showGetCommunityTree(communityTreeRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // An ApiException reaches the view for display; any other error is logged and the
                // view hears nothing of it.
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
