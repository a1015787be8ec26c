/*
 * Drives the registration screen and, through the same contract, login and password change. Its
 * five request methods each subscribe to the matching mModel call, register the Subscription with
 * mRxManager and pass a successful result to their own mView callback. Every error handler sends
 * an ApiException to mView.showError and only logs other throwables. postRegister and
 * postChangePassWord pass their Map through untouched, and postToLogin relies on the model to
 * encrypt.
 */
package com.cyvofen.sc.client.logincomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.functions.Action1;

/**
 * 注册页面 注册Presenter
 */
public class RegisterPresenterImpl extends AppContract.RegisterPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void getMessageCode(String mobile, String type) {
        // The response is a BaseCommonStringBean handed straight to showGetMessageCode; the
        // presenter does not read it.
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
                            // getMessage() may be null for some throwables and is logged as it is;
                            // the view is not told about this failure.
                            LogUtils.e(throwable.getMessage(), throwable);
                        }
                    }
                })
        );
    }

    @Override
    public void postRegister(Map params) {
        // Registration reports through showPostRegister with a BaseCommonStringBean: the same bean
        // type as the message-code request, but a different callback.
        mRxManager.add(mModel.postRegister(params)
                .subscribe(new Action1<BaseCommonStringBean>() {
                    @Override
                    public void call(BaseCommonStringBean baseCommonStringBean) {
                        mView.showPostRegister(baseCommonStringBean);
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
    public void postToLogin(String mobile, String password, String type) {
        // Follows the same flow as the account-login presenter; the model draws a new key and
        // timestamp for every call.
        mRxManager.add(mModel.postToLogin(mobile, password, type)
                .subscribe(new Action1<LoginRsp>() {
                    @Override
                    public void call(LoginRsp loginRsp) {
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
    public void postCheckRegisterPhone(String registerPhone) {
        // The presenter does not read the boolean in the response; the view decides what to do
        // with it in showPostCheckRegisterPhone.
        mRxManager.add(mModel.postCheckRegisterPhone(registerPhone)
                .subscribe(new Action1<BaseCommonBooleanBean>() {
                    @Override
                    public void call(BaseCommonBooleanBean baseCommonBooleanBean) {
                        mView.showPostCheckRegisterPhone(baseCommonBooleanBean);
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
    public void postChangePassWord(Map params) {
        // The password-change result comes back as a plain BaseCommonBean and goes to
        // showPostChangePassWord unread.
        mRxManager.add(mModel.postChangePassWord(params)
                .subscribe(new Action1<BaseCommonBean>() {
                    @Override
                    public void call(BaseCommonBean baseCommonBean) {
                        mView.showPostChangePassWord(baseCommonBean);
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
