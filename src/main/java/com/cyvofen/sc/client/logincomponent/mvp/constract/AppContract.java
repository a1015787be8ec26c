/*
 * Declares the MVP contracts for three screens: account login, registration and the web view. Each
 * screen has a View callback interface, a Model returning RxJava Observables, and an abstract
 * Presenter tied to both through MvpBasePresenter. Methods line up by name; for example, presenter
 * getCmsCustomView(int) pairs with model getCmsCustomView returning Observable<CmsCustomRsp> and
 * view showGetCmsCustomView(CmsCustomRsp), which WebViewActivity implements.
 */
package com.cyvofen.sc.client.logincomponent.mvp.constract;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.CmsCustomRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.componentservice.base.MvpBaseModel;
import com.meltavel.sc.componentservice.base.MvpBasePresenter;
import com.meltavel.sc.componentservice.base.MvpBaseView;

import java.util.Map;

import rx.Observable;

public interface AppContract {

    interface AccountLoginView extends MvpBaseView {
        void showGetMessageCode(BaseCommonStringBean baseCommonBoo);
        void showPostToLogin(LoginRsp loginRsp);
    }

    /**
     * Password login and SMS-code login both produce a LoginRsp, so the view needs only one
     * showPostToLogin.
     */
    interface AccountLoginModel extends MvpBaseModel {
        Observable<BaseCommonStringBean> getMessageCode(String accountNo,String codeType);
        Observable<LoginRsp> postToLogin(String username, String password, String clientId);
        Observable<LoginRsp> postToLoginBySms(String phone, String captcha, String clientId);
    }

    abstract class AccountLoginPresenter extends MvpBasePresenter<AccountLoginModel, AccountLoginView> {
        protected abstract void getMessageCode(String accountNo,String codeType);
        protected abstract void postToLogin(String username, String password, String clientId);
        protected abstract void postToLoginBySms(String phone, String captcha, String clientId);

    }


    //注册
    interface RegisterView extends MvpBaseView {
        void showGetMessageCode(BaseCommonStringBean baseCommonBoo);
        void showPostRegister(BaseCommonStringBean baseCommonBoo);
        void showPostCheckRegisterPhone(BaseCommonBooleanBean baseCommonBoo);
        void showPostToLogin(LoginRsp loginRsp);
        void showPostChangePassWord(BaseCommonBean baseCommonBoo);


    }

    /**
     * Registration bundles its fields into a parameter map, as does the password change; phone
     * checking takes only the account number.
     */
    interface RegisterModel extends MvpBaseModel {
        Observable<BaseCommonStringBean> getMessageCode(String accountNo,String codeType);
        Observable<BaseCommonStringBean> postRegister(Map<String, Object> paramMap);
        Observable<BaseCommonBooleanBean> postCheckRegisterPhone(String accountNo);
        Observable<LoginRsp> postToLogin(String username, String password, String clientId);
        Observable<BaseCommonBean> postChangePassWord(Map<String, Object> paramMap);

    }

    abstract class RegisterPresenter extends MvpBasePresenter<RegisterModel, RegisterView> {
        protected abstract void getMessageCode(String accountNo,String phone);
        protected abstract void postRegister(Map<String, Object> paramMap);
        protected abstract void postCheckRegisterPhone(String accountNo);
        protected abstract void postToLogin(String username, String password, String clientId);
        protected abstract void postChangePassWord(Map<String, Object> paramMap);

    }

    /**
     * Single callback for the article response; errors arrive through the base view, as
     * WebViewActivity's showError shows.
     */
    interface WebviewView extends MvpBaseView {
        void showGetCmsCustomView(CmsCustomRsp cmsCustomRsp);

    }
    interface WebviewModel extends MvpBaseModel {
        Observable<CmsCustomRsp> getCmsCustomView(int detailId);

    }
    abstract class WebviewPresenter extends MvpBasePresenter<WebviewModel, WebviewView> {
        protected abstract void getCmsCustomView(int detailId);
    }
}
