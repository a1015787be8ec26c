/*
 * Wraps four bill-related requests on AppContract.BillHistoryModel for one view: each method casts
 * mModel, subscribes, and adds the subscription to mRxManager. Replies are passed unchanged to a
 * show method on mView named after the request. ApiException failures go to mView.showError, and
 * all others are only logged. No fields are kept, so each call stands alone and its inputs come
 * entirely from the view.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class BillHistoryPresenterImpl extends AppContract.BillHistoryPresenter
{
    /**
     * Empty; in this class, history is loaded only when the view calls postBillHistory or
     * getPayOrderList.
     */
    @Override
    public void onStart()
    {

    }

    /**
     * 获取账单列表
     *
     */
    @Override
    public void postBillHistory(Map params)
    {
        // The map is forwarded unchanged, so any paging or filter keys must be set by the caller.
        mRxManager.add(((AppContract.BillHistoryModel)mModel).postBillHistory(params).subscribe(new Action1<BillHistoryRsp>()
        {
            @Override
            public void call(BillHistoryRsp objBaseRsp)
            {
                mView.showPostBillHistory(objBaseRsp);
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
    public void getPayOrderList(Map params)
    {
        // Uses the same raw-Map pattern as postBillHistory, but replies with a PayOrderListRsp
        // through showGetPayOrderList.
        mRxManager.add(((AppContract.BillHistoryModel)mModel).getPayOrderList(params).subscribe(new Action1<PayOrderListRsp>()
        {
            @Override
            public void call(PayOrderListRsp objBaseRsp)
            {
                mView.showGetPayOrderList(objBaseRsp);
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
    public void getCancelBill(String id)
    {
        // The id is forwarded as given and the BaseCommonBean reply reaches showGetCancelBill. Any
        // list refresh afterwards is left to the view, since this presenter reloads nothing.
        mRxManager.add(((AppContract.BillHistoryModel)mModel).getCancelBill(id).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean objBaseRsp)
            {
                mView.showGetCancelBill(objBaseRsp);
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
    public void getSendInvoiceToMail(String billId, String email)
    {
        // billId and email are forwarded unchanged with no format check on the address here. A
        // rejection reaches the view through showError only if it arrives as an ApiException.
        mRxManager.add(((AppContract.BillHistoryModel)mModel).getSendInvoiceToMail(billId, email).subscribe(new Action1<BaseCommonBean>()
        {
            @Override
            public void call(BaseCommonBean objBaseRsp)
            {
                mView.showGetSendInvoiceToMail(objBaseRsp);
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
