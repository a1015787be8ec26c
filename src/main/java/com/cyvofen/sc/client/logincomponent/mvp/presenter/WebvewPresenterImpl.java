/*
 * Loads custom CMS view content for a web view. getCmsCustomView subscribes to the model call,
 * registers the Subscription with mRxManager and gives the response to mView.showGetCmsCustomView.
 * An ApiException goes to mView.showError, and any other error is only logged.
 */
package com.cyvofen.sc.client.logincomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.CmsCustomRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class WebvewPresenterImpl extends AppContract.WebviewPresenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getCmsCustomView(int point_id) {
        // Each call starts a separate request and adds one more Subscription to mRxManager; a
        // repeated point_id is not deduplicated here.
        mRxManager.add(mModel.getCmsCustomView(point_id)
                .subscribe(new Action1<CmsCustomRsp>() {
                    @Override
                    public void call(CmsCustomRsp cmsCustomRsp) {
                        mView.showGetCmsCustomView(cmsCustomRsp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            mView.showError((ApiException) throwable);
                        } else {
                            // A failure that is not an ApiException leaves the view without any
                            // callback; only the log records it, with a message that may be null.
                            LogUtils.e(throwable.getMessage(), throwable);
                        }
                    }
                })
        );
    }
}
