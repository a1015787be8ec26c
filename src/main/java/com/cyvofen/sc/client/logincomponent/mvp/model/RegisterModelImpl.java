/*
 * Wraps the registration screen's requests: SMS message code, registration, login, phone-number
 * check and password change. Each method creates the ApiInterface client through RxService and
 * composes RxUtil.handleRestfullResult() onto the call. Only postToLogin transforms its arguments,
 * encrypting and signing them the same way as the account-login model. The others pass theirs
 * straight through, including the raw Map for register and password change.
 */
package com.cyvofen.sc.client.logincomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.net.encrypts.MyEncryUtils;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;

import java.util.Map;

import rx.Observable;

/**
 * 注册页面 model
 */
public class RegisterModelImpl implements AppContract.RegisterModel {

    @Override
    public Observable<BaseCommonStringBean> getMessageCode(String mobile, String type) {
        return RxService.createApi(ApiInterface.class).getMessageCode(mobile, type).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonStringBean> postRegister(Map params) {
        // params is a raw Map sent as it is; its keys and values are whatever the caller put in,
        // and nothing is checked or added here.
        return RxService.createApi(ApiInterface.class).postRegister(params).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<LoginRsp> postToLogin(String mobile, String password, String type) {
        //加密
        MyEncryUtils encryUtils = new MyEncryUtils();
        // The key is drawn fresh per call and used for both ciphertexts; the order key,
        // ciphertexts, timestamp, token, wrapped key follows what each step needs from the ones
        // before.
        String key = encryUtils.getRandomString16();
        String mobiled = encryUtils.getStringByAes(key, password);
        String passwordd = encryUtils.getStringByAes(key, type);

        String timestamp = encryUtils.getTimestamp();
        String token = encryUtils.getStatusContentMd5(timestamp, mobiled, passwordd);
        String encodeKey = encryUtils.getEncryptKeyByRSA(key);
        // The request has the same shape as the account-login postLogin: wrapped key, timestamp,
        // token, plain mobile, then the encrypted password and type.
        return RxService.createApi(ApiInterface.class).postLogin(encodeKey, timestamp, token, mobile, mobiled, passwordd).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonBooleanBean> postCheckRegisterPhone(String registerPhone) {
        return RxService.createApi(ApiInterface.class).postCheckRegisterPhone(registerPhone).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<BaseCommonBean> postChangePassWord(Map params) {
        return RxService.createApi(ApiInterface.class).postChangePassWord(params).compose(RxUtil.handleRestfullResult());
    }
}
