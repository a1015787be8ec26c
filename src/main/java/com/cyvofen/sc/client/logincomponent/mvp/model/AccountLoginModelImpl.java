/*
 * Builds the network calls behind account login. Password login and SMS login each draw a fresh
 * random key, encrypt the password and type arguments with it, sign the two ciphertexts together
 * with a timestamp, wrap the key with getEncryptKeyByRSA and post all of it. Fetching a message
 * code posts its arguments as given. Every method returns the ApiInterface Observable with
 * RxUtil.handleRestfullResult() composed onto it, for a presenter to subscribe to.
 */
package com.cyvofen.sc.client.logincomponent.mvp.model;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.net.encrypts.MyEncryUtils;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;

import rx.Observable;

public class AccountLoginModelImpl implements AppContract.AccountLoginModel {
    @Override
    public Observable<LoginRsp> postToLogin(String mobile, String password, String type) {
        //加密
        MyEncryUtils encryUtils = new MyEncryUtils();
        // A new MyEncryUtils and a new 16-character random key on every call, so each request uses
        // its own key; the key has to exist before the encryption and wrapping steps that use it.
        String key = encryUtils.getRandomString16();
        // The password argument is encrypted into mobiled, and on the next line the type argument
        // into passwordd; the names are kept as the code has them.
        String mobiled = encryUtils.getStringByAes(key, password);
        String passwordd = encryUtils.getStringByAes(key, type);
        String timestamp = encryUtils.getTimestamp();
        // The token is built from the timestamp and both ciphertexts, so it can only be computed
        // after them; the same timestamp is sent next to it.
        String token = encryUtils.getStatusContentMd5(timestamp, mobiled, passwordd);
        String encodeKey = encryUtils.getEncryptKeyByRSA(key);
        // mobile goes out unencrypted, while the wrapped key, timestamp, token and the two
        // ciphertexts travel beside it in that parameter order.
        return RxService.createApi(ApiInterface.class).postLogin(encodeKey, timestamp, token, mobile, mobiled, passwordd).compose(RxUtil.handleRestfullResult());
    }

    @Override
    public Observable<LoginRsp> postToLoginBySms(String mobile, String password, String type) {
        //加密
        MyEncryUtils encryUtils = new MyEncryUtils();
        String key = encryUtils.getRandomString16();
        String mobiled = encryUtils.getStringByAes(key, password);
        String passwordd = encryUtils.getStringByAes(key, type);
        String timestamp = encryUtils.getTimestamp();
        String token = encryUtils.getStatusContentMd5(timestamp, mobiled, passwordd);
        String encodeKey = encryUtils.getEncryptKeyByRSA(key);
        // The steps are the same as in postToLogin; only the endpoint differs, postLoginBySms
        // instead of postLogin.
        return RxService.createApi(ApiInterface.class).postLoginBySms(encodeKey, timestamp, token, mobile, mobiled, passwordd).compose(RxUtil.handleRestfullResult());
    }


    @Override
    public Observable<BaseCommonStringBean> getMessageCode(String mobile, String type) {
        return RxService.createApi(ApiInterface.class).getMessageCode(mobile, type).compose(RxUtil.handleRestfullResult());
    }
}
