/*
 * Handles account actions through the UserInfoModel held in mModel: saving profile data, logging
 * out, requesting a message code, checking a phone number and changing the phone. Each method
 * subscribes to the model's Observable and registers the subscription with mRxManager. It then
 * forwards the reply unchanged to its own show method on mView; an ApiException goes to
 * mView.showError and any other throwable is only logged. The methods keep no state between calls,
 * so a sequence such as checking a phone, requesting a code, then updating is driven entirely by
 * the view.
 */
package com.cyvofen.sc.client.homecomponent.mvp.presenter;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.UpdataUserInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.functions.Action1;

public class UserInfoPresenterImpl extends AppContract.UserInfoPresenter {

    @Override
    public void putUserInfor(MineBean mineBean) {
        mRxManager.add(((AppContract.UserInfoModel) mModel).putUserInfor(mineBean).subscribe(new Action1<UpdataUserInfoRsp>() {

            @Override
            public void call(UpdataUserInfoRsp updataUserInfoRsp) {
                mView.showPutUserInfor(updataUserInfoRsp);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void logout() {
        mRxManager.add(((AppContract.UserInfoModel) mModel).logout().subscribe(new Action1<BaseCommonBean>() {

            @Override
            public void call(BaseCommonBean baseCommonBean) {
                mView.showPutLogout(baseCommonBean);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void getMessageCode(String phone, String type) {
        mRxManager.add(((AppContract.UserInfoModel) mModel).getMessageCode(phone, type).subscribe(new Action1<BaseCommonStringBean>() {

            @Override
            public void call(BaseCommonStringBean baseCommonStringBean) {
                mView.showGetMessageCode(baseCommonStringBean);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void postCheckRegisterPhone(String phone) {
        mRxManager.add(((AppContract.UserInfoModel) mModel).postCheckRegisterPhone(phone).subscribe(new Action1<BaseCommonBooleanBean>() {

            @Override
            public void call(BaseCommonBooleanBean baseCommonBooleanBean) {
                mView.showPostCheckRegisterPhone(baseCommonBooleanBean);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void updatePhone(String phone, String code) {
        mRxManager.add(((AppContract.UserInfoModel) mModel).updatePhone(phone, code).subscribe(new Action1<BaseCommonBean>() {

            @Override
            public void call(BaseCommonBean baseCommonBean) {
                mView.showUpdatePhone(baseCommonBean);
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof ApiException)
                    mView.showError((ApiException) throwable);
                else
                    LogUtils.e(throwable.getMessage(), throwable);
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
