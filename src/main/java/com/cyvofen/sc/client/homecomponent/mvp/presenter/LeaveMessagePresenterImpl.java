/*
 * Submits feedback: feedbackSave passes the caller's map to the LeaveMessageModel held in mModel,
 * subscribes, and registers the subscription with mRxManager. A successful reply goes to
 * mView.showPostFeedbackSave, an ApiException goes to mView.showError, and any other failure is
 * only logged.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

public class LeaveMessagePresenterImpl extends AppContract.LeaveMessagePresenter {
    @Override
    public void feedbackSave(Map map) {
        // The map is not copied or checked here, so whatever the view put in it is what the model
        // receives.
        mRxManager.add(((AppContract.LeaveMessageModel) mModel).feedbackSave(map).subscribe(new Action1<BaseCommonBean>() {

                           @Override
                           public void call(BaseCommonBean baseCommonBean) {
                               mView.showPostFeedbackSave(baseCommonBean);
                           }

                       }, new Action1<Throwable>() {
                           @Override
                           public void call(Throwable throwable) {
                               if (throwable instanceof ApiException)
                                   mView.showError((ApiException) throwable);
                               else
                                   LogUtils.e(throwable.getMessage(), throwable);
                           }
                       }


        ));

    }

    @Override
    public void onStart() {
    }

}
