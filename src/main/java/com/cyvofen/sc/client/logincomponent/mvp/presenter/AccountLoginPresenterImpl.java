/*
 * Drives the account-login screen. Each request method subscribes to the matching mModel
 * Observable, registers the Subscription with mRxManager and forwards a successful result to
 * mView. Errors split two ways: an ApiException is shown through mView.showError, while any other
 * throwable is only logged, so the view gets no callback for it. Password login and SMS login
 * share one success path, mView.showPostToLogin.
 */
package com.cyvofen.sc.client.logincomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class AccountLoginPresenterImpl extends AppContract.AccountLoginPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void postToLogin(String account, String password, String type) {
        // The Subscription is handed to mRxManager instead of being kept in a field; encryption
        // and signing of the arguments happen in the model, not here.
        mRxManager.add(mModel.postToLogin(account, password, type)
                .subscribe(new Action1<LoginRsp>() {
                    @Override
                    public void call(LoginRsp loginRsp) {
                        mView.showPostToLogin(loginRsp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only an ApiException reaches the view; a throwable of any other type
                        // goes to the log alone.
                        if (throwable instanceof ApiException) {
                            mView.showError((ApiException) throwable);
                        } else {
                            // getMessage() can be null for some throwables; it is passed to the
                            // log as it is, together with the throwable itself.
                            LogUtils.e(throwable.getMessage(), throwable);
                        }
                    }
                })
        );
    }

    @Override
    public void postToLoginBySms(String account, String password, String type) {
        mRxManager.add(mModel.postToLoginBySms(account, password, type)
                .subscribe(new Action1<LoginRsp>() {
                    @Override
                    public void call(LoginRsp loginRsp) {
                        // SMS login reports through showPostToLogin, the same view callback that
                        // password login uses.
                        mView.showPostToLogin(loginRsp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            mView.showError((ApiException) throwable);
                        } else {
                            LogUtils.e(throwable.getMessage(), throwable);
                        }
                    }
                })
        );
    }

    @Override
    public void getMessageCode(String mobile, String type) {
        // The message-code result goes to showGetMessageCode; failures take the same
        // ApiException-or-log split as the login calls.
        mRxManager.add(mModel.getMessageCode(mobile, type)
                .subscribe(new Action1<BaseCommonStringBean>() {
                    @Override
                    public void call(BaseCommonStringBean baseCommonStringBean) {
                        mView.showGetMessageCode(baseCommonStringBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            mView.showError((ApiException) throwable);
                        } else {
                            LogUtils.e(throwable.getMessage(), throwable);
                        }
                    }
                })
        );
    }
}
