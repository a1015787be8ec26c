/*
 * Drives login and logout state for the app. After login, saveLoginInfo stores the tokens and ids
 * from the reply, then getUserInfor fetches the account details asynchronously. On success,
 * saveUserInfo marks the user as logged in, saves the details, broadcasts a login action and opens
 * the home screen. logout and logoutNew both wipe stored state through cleanAllInfo and broadcast
 * a logout action; they differ in where they navigate and in the order of those steps.
 */
package com.meltavel.sc.basenetworkframe.login;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.UserEntity;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.UserPermissionEntity;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.SessionEntity;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UserInfoBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UserInfoRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 业务高层，管理用户锁，登录状态等
 */
public class LoginManager {

    private static LoginManager mInstance;
    private SessionEntity session;
    private UserEntity userEntity;
    private UserPermissionEntity userPermissionEntity;

    /**
     * Creates the single instance lazily. The method is synchronized so that two threads calling
     * at once cannot each build their own instance.
     */
    public static synchronized LoginManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoginManager();
        }
        return mInstance;
    }

    private Observable<SessionEntity> tokenApi(Map<String, Object> params) {
        return null;
    }

    /**
     * 保存登录用户信息
     */
    public void saveLoginInfo(Activity activity, LoginRsp rsp) {

        // The tokens and ids are stored before getUserInfor starts its request. The login status
        // flag is not set here; it is set later in saveUserInfo, once the account details arrive.
        SharedPreferenceHelper.setAccessToken(rsp.getAccess_token());
        SharedPreferenceHelper.setRefreshToken(rsp.getRefresh_token());
        SharedPreferenceHelper.setUserOpenId(rsp.getUserOpenId());
        SharedPreferenceHelper.setThirdOpenId(rsp.getThirdOpenId());
        getUserInfor(activity);

    }


    /**
     * 获得用户信息
     */
    public static void getUserInfor(Context context) {
        // The request runs on a new thread and the callback on the main thread, where the toast
        // and navigation happen. Account details are saved only when the reply succeeds and both
        // data and its account details are non-null. A failed reply shows the server's error
        // message. A thrown error shows a short failure message and changes nothing else.
        RxService.createApi(ApiInterface.class)
                .getUserInfor("ALL", true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoRsp>() {
                    @Override
                    public void call(UserInfoRsp rsp) {
                        if (rsp.isSuccess()) {
                            if (rsp.getData() != null && rsp.getData().getUserAccountDetailsResponse() != null) {
                                saveUserInfo(context, rsp.getData().getUserAccountDetailsResponse());
                            }
                        } else {
                            ToastUtils.showNormalShortToast(rsp.getErrorMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showNormalShortToast("获取用户信息失败");
                    }
                });

    }


    /**
     * 保存用户信息各个模块
     */
    private static void saveUserInfo(Context context, UserInfoBean.UserAccountDetailsResponseBean userAccountDetailsResponse) {

        // Repeats the caller's null check, so a direct call with null leaves the login status and
        // stored details untouched.
        if (userAccountDetailsResponse == null) {
            return;
        }
        // The flag is set before the details are saved and before the login action is sent.
        // Listeners that read the flag when the action arrives therefore already find it true.
        SharedPreferenceHelper.setLoginStatus(true);
        SharedPreferenceHelper.saveUserInfo(userAccountDetailsResponse);

        DataTransmissionProvider.getInstance()
                .sendMessage(new CommonAction("login", null));
        ARouter.getInstance().build("/home/HomeActivity").navigation();//跳转首页

    }

    /**
     * 退出登录
     */
    public void logout() {
        // Stored state is wiped before the logout action goes out, so any listener that reads
        // stored data on that action finds it already cleared.
        cleanAllInfo();
        DataTransmissionProvider.getInstance()
                .sendMessage(new CommonAction("logout", null));
        ARouter.getInstance().build("/home/HomeActivity").navigation();//跳转首页
    }

    /**
     * 清除缓存数据
     */
    public void cleanAllInfo() {
        // Clears the session and user data together with the search history and the chosen search
        // area, so both logout paths leave the same stored state.
        SharedPreferenceHelper.setAccessToken(null);
        SharedPreferenceHelper.setRefreshToken(null);
        SharedPreferenceHelper.setLoginStatus(false);
        SharedPreferenceHelper.clearUserInfo();
        SharedPreferenceHelper.setUserOpenId(null);
        //清空当前搜索数据
        SharedPreferenceHelper.setSearchHistoryList(null);
        //当前全局定位地址
        SharedPreferenceHelper.setSearchArea(null);
    }


    /**
     * 退出登陆，跳转新的登陆页面
     */
    public void logoutNew() {
        // Unlike logout, this goes to the login screen, and it sends the logout action after
        // navigating rather than before.
        cleanAllInfo();
        ARouter.getInstance().build("/login/LoginActivity").navigation();//登录界面
        DataTransmissionProvider.getInstance()
                .sendMessage(new CommonAction("logout", null));
    }




}
