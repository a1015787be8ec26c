/*
 * Forwards one content query to AppContract.CommunityAnnouncementModel and shows its result:
 * queryCms casts mModel, subscribes, and registers the subscription with mRxManager. A
 * CommunityAnnouncementRsp goes to mView.showGetQueryCms, an ApiException goes to mView.showError,
 * and any other error is only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class CommunityAnnoncementPresenterImpl extends AppContract.CommunityAnnouncementPresenter
{
    @Override
    public void onStart()
    {

    }

    @Override
    public void queryCms(String instance, Map params)
    {
        // instance and params are both passed through unchanged, so what is queried depends
        // entirely on the caller's values.
        mRxManager.add(((AppContract.CommunityAnnouncementModel)mModel).queryCms(instance, params).subscribe(new Action1<CommunityAnnouncementRsp>()
        {
            @Override
            public void call(CommunityAnnouncementRsp communityAnnouncementRsp)
            {
                mView.showGetQueryCms(communityAnnouncementRsp);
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
}
