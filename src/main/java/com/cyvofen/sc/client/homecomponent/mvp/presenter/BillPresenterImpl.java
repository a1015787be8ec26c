/*
 * Loads the caller's house list and bill lists from AppContract.BillModel and hands each reply to
 * mView, registering every subscription with mRxManager. The bill request carries an index that is
 * echoed back with its result. Errors from either request go to mView.showError when they are
 * ApiException and are otherwise only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MyHouseListRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class BillPresenterImpl extends AppContract.BillPresenter
{
    @Override
    public void onStart()
    {
    }

    @Override
    public void getMyHouseList(String communityId)
    {
        mRxManager.add(((AppContract.BillModel)mModel)
                .getMyHouseList(communityId).subscribe(new Action1<MyHouseListRsp>()
        {
            @Override
            public void call(MyHouseListRsp myHouseListRsp)
            {
                mView.showGetMyHouseList(myHouseListRsp);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if (throwable instanceof ApiException)
                {
                    mView.showError((ApiException) throwable);
                } else
                {
                    LogUtils.e(throwable.getMessage(), throwable);
                }
            }
        }));
    }

    /**
     * 账单列表
     *
     * @param params
     */
    @Override
    public void postBilList(Map<String, Object> params, final int index)
    {
        // index is final so the anonymous success action can capture it. For example, calling with
        // index 2 leads to showPostBilList(rsp, 2), letting the view match replies to requests
        // when several are in flight.
        mRxManager.add(((AppContract.BillModel)mModel)
                .postBilList(params).subscribe(new Action1<BillBusinessHouseBillRsp>()
        {
            @Override
            public void call(BillBusinessHouseBillRsp billBusinessHouseBillRsp)
            {
                mView.showPostBilList(billBusinessHouseBillRsp, index);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                if (throwable instanceof ApiException)
                {
                    // The error path carries no index, so a failed request cannot be tied back to
                    // the index it was made with.
                    mView.showError((ApiException) throwable);
                } else
                {
                    LogUtils.e(throwable.getMessage(), throwable);
                }
            }
        }));
    }
}
