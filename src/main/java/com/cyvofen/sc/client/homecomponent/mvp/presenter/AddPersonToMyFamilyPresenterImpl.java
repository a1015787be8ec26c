/*
 * Connects the family-member screen to its model. Each public method takes the model from mModel,
 * cast to AppContract.AddPersonToMyFamilyModel, calls the matching request, and subscribes with a
 * success action and an error action. Each subscription is registered with mRxManager, so its
 * lifetime follows whatever that manager does with the subscriptions it holds. Successful results
 * go to a dedicated show method on mView, and every failure goes through the same split: an
 * ApiException reaches mView.showError and anything else is only logged. No state is kept between
 * calls, so the methods can be called in any order and more than once.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AddPersonToMyFamilyRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class AddPersonToMyFamilyPresenterImpl extends AppContract.AddPersonToMyFamilyPresenter
{
    /**
     * Empty, so starting the presenter sends no request; every load here happens only when the
     * view calls one of the methods below.
     */
    @Override
    public void onStart()
    {

    }

    @Override
    public void getMyFamily(String communityId)
    {
        // The cast assumes mModel holds an AppContract.AddPersonToMyFamilyModel; any other type
        // fails here with a ClassCastException before a request is made.
        mRxManager.add(((AppContract.AddPersonToMyFamilyModel)mModel).getMyFamily(communityId).subscribe(new Action1<AddPersonToMyFamilyRsp>()
        {
            @Override
            public void call(AddPersonToMyFamilyRsp addPersonToMyFamilyRsp)
            {
                mView.showGetMyFamily(addPersonToMyFamilyRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // Only ApiException reaches the view; any other Throwable is just logged, so the
                // view gets no callback for it and cannot rely on one to end a loading state.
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
    public void getMyAuditFamily(String communityId, String userId, String auditId)
    {
        // The three ids are passed on unchanged in the order communityId, userId, auditId. The
        // result comes back through showGetMyAuditFamily, a separate callback from showGetMyFamily
        // even though both carry AddPersonToMyFamilyRsp.
        mRxManager.add(((AppContract.AddPersonToMyFamilyModel)mModel).getMyAuditFamily(communityId,userId, auditId).subscribe(new Action1<AddPersonToMyFamilyRsp>()
        {
            @Override
            public void call(AddPersonToMyFamilyRsp addPersonToMyFamilyRsp)
            {
                mView.showGetMyAuditFamily(addPersonToMyFamilyRsp);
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
    public void putAddMyFamily(Map params)
    {
        // The raw Map is handed to the model as is, with no key checks here, so whatever keys the
        // request needs must already be set by the caller.
        mRxManager.add(((AppContract.AddPersonToMyFamilyModel)mModel).putAddMyFamily(params).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean baseCommonBean)
            {
                mView.showPutAddMyFamily(baseCommonBean);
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
    public void putRemoveMyFamily(String auditId)
    {
        mRxManager.add(((AppContract.AddPersonToMyFamilyModel)mModel).putRemoveMyFamily(auditId).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean baseCommonBean)
            {
                mView.showPutRemoveMyFamily(baseCommonBean);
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
    public void putAuditMyFamily(Map params)
    {
        mRxManager.add(((AppContract.AddPersonToMyFamilyModel)mModel).putAuditMyFamily(params).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean baseCommonBean)
            {
                mView.showPutAuditMyFamily(baseCommonBean);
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
