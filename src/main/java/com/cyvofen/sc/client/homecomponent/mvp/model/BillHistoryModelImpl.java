/*
 * Wraps the bill-history calls. Every method puts BaseConstant.currentApp3 and
 * BaseConstant.IS_PROJECT_MODEL ahead of the caller's own arguments. Each method then composes
 * RxUtil.handleRestfullResult onto the Observable the endpoint returns. No state is kept between
 * calls.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.meltavel.sc.componentservice.constant.BaseConstant;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class BillHistoryModelImpl implements AppContract.BillHistoryModel {
    /**
     * The caller supplies only params. The two BaseConstant values come from shared static
     * members, so any other code that changes them changes what this request sends.
     */
    @Override
    public Observable<BillHistoryRsp> postBillHistory(Map params) {
        return RxService.createApi(ApiInterface.class)
                .postBillHistory(BaseConstant.currentApp3, BaseConstant.IS_PROJECT_MODEL,params)
                .compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<PayOrderListRsp> getPayOrderList(Map params) {
        return RxService.createApi(ApiInterface.class)
                .getPayOrderList(BaseConstant.currentApp3, BaseConstant.IS_PROJECT_MODEL,params)
                .compose(RxUtil.handleRestfullResult());
    }

    /**
     * billId goes through as a String, after the two shared BaseConstant values.
     */
    @Override
    public Observable<BaseCommonBean> getCancelBill(String billId) {
        return RxService.createApi(ApiInterface.class)
                .getCancelBill(BaseConstant.currentApp3, BaseConstant.IS_PROJECT_MODEL,billId)
                .compose(RxUtil.handleRestfullResult());
    }

    /**
     * billId and email are both Strings and are sent in this order. Swapping them still compiles.
     */
    @Override
    public Observable<BaseCommonBean> getSendInvoiceToMail(String billId, String email) {
        return RxService.createApi(ApiInterface.class)
                .getSendInvoiceToMail(BaseConstant.currentApp3, BaseConstant.IS_PROJECT_MODEL,billId,email)
                .compose(RxUtil.handleRestfullResult());
    }
}
