/*
 * Sends feedback through feedbackSave and composes RxUtil.handleRestfullResult onto the result.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

public class LeaveMessageModelImpl implements AppContract.LeaveMessageModel {

    /**
     * The raw Map goes through unchecked as the whole feedback body.
     */
    @Override
    public Observable<BaseCommonBean> feedbackSave(Map params) {
        return RxService.createApi(ApiInterface.class).feedbackSave(params).compose(RxUtil.handleRestfullResult());
    }
}
