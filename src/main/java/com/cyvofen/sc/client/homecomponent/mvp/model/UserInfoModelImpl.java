/*
 * Wraps the account calls: profile update, logout, SMS code, the registered-phone check and the
 * phone change. Each method creates the API with RxService.createApi and composes
 * RxUtil.handleRestfullResult onto one endpoint call. The class has no fields, so calls that must
 * run in order, such as requesting a code before updatePhone uses it, are sequenced by the caller.
 */
package com.cyvofen.sc.client.homecomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.UpdataUserInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;

import rx.Observable;

public class UserInfoModelImpl implements AppContract.UserInfoModel {

    /**
     * The whole MineBean object is passed on as the request argument, with no field selection
     * here.
     */
    @Override
    public Observable<UpdataUserInfoRsp> putUserInfor(MineBean param) {
        return RxService.createApi(ApiInterface.class).putUserInfor(param).compose(RxUtil.handleRestfullResult());
    }

    /**
     * Takes no arguments, so it acts on whatever session the API layer carries.
     */
    @Override
    public Observable<BaseCommonBean> logout() {

        return RxService.createApi(ApiInterface.class).logout().
                compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonStringBean> getMessageCode(String phone, String openType) {
        return RxService.createApi(ApiInterface.class)
                .getMessageCode(phone, openType)
                .compose(RxUtil.handleRestfullResult());
    }

    /**
     * The reply comes back as a BaseCommonBooleanBean rather than the string or plain beans used
     * by the other calls.
     */
    @Override
    public Observable<BaseCommonBooleanBean> postCheckRegisterPhone(String phone) {
        return RxService.createApi(ApiInterface.class)
                .postCheckRegisterPhone(phone)
                .compose(RxUtil.handleRestfullResult());
    }

    /**
     * phone and authCode are both Strings and are sent in this order. Swapping them compiles but
     * sends the wrong values.
     */
    @Override
    public Observable<BaseCommonBean> updatePhone(String phone, String authCode) {
        return RxService.createApi(ApiInterface.class).updatePhone(phone,authCode).
                compose(RxUtil.handleRestfullResult());
    }
}
