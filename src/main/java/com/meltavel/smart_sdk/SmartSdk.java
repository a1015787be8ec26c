/*
 * Keeps the SDK's setup in static fields: init or initForZh stores the context, build type,
 * resolved host, environment name, app version and client code, and starts BleManager with 2
 * retries. The object from getInstance reads that shared state through instance getters and hands
 * out the service singletons. Since every field is static, all instances see the same values, and
 * the getters return null until an init method has run.
 */
package com.meltavel.smart_sdk;

import android.content.Context;
import android.text.TextUtils;

import com.torbezo.BleManager;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonBean;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.smart_sdk.service.common.CommonService;
import com.meltavel.smart_sdk.service.egs.EGSService;
import com.meltavel.smart_sdk.service.fmp.FMPService;
import com.meltavel.smart_sdk.service.ums.UMSService;
import com.meltavel.smart_sdk.utils.NetworkCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class SmartSdk {
    private static Context mContext;
    private static String hostUrl;
    /**
     * Starts as the new login version; both init methods read it to choose between getHost and
     * getHostOld, so a setVerisonType call made before init decides which host init picks.
     */
    private static String verisonTpye = Constants.LOGIN_VERISON_NEW;
    private static String buildTypeName;
    private static String mBuildType;
    private static String appVerisonName;
    private static String mClientCode;
    private static NetworkListener networkListener;
    private static SmartSdk mInstance;

    /**
     * An empty client code falls back to CLIENT_CODE_MAINSIAPPB; unlike initForZh, this method
     * does not build commonBean.
     */
    public static void init(Context mContext, String mBuildType, String appVerisonName, String mClientCode) {
        SmartSdk.mContext = mContext;
        SmartSdk.mBuildType = mBuildType;
        if (TextUtils.equals(Constants.LOGIN_VERISON_NEW, verisonTpye)) {
            hostUrl = NetworkCommonUtils.getHost(SmartSdk.mBuildType);
        } else {
            hostUrl = NetworkCommonUtils.getHostOld(SmartSdk.mBuildType);
        }
        buildTypeName = NetworkCommonUtils.getBuildTypeName(SmartSdk.mBuildType);
        SmartSdk.appVerisonName = appVerisonName;
        if (TextUtils.isEmpty(mClientCode)) {
            SmartSdk.mClientCode = Constants.CLIENT_CODE_MAINSIAPPB;
        } else {
            SmartSdk.mClientCode = mClientCode;
        }
        BleManager.init(mContext);
        BleManager.getInstance(mContext).setRetryNum(2);
    }

    /**
     * Works like init, except that a non-empty activityHost takes the host from getHostForZH
     * whatever the login version, and commonBean is built at the end.
     */
    public static void initForZh(Context mContext, String mBuildType, String appVerisonName, String mClientCode, String activityHost) {
        SmartSdk.mContext = mContext;
        SmartSdk.mBuildType = mBuildType;
        if (TextUtils.isEmpty(activityHost)) {
            if (TextUtils.equals(Constants.LOGIN_VERISON_NEW, verisonTpye)) {
                hostUrl = NetworkCommonUtils.getHost(SmartSdk.mBuildType);
            } else {
                hostUrl = NetworkCommonUtils.getHostOld(SmartSdk.mBuildType);
            }
        } else {
            hostUrl = NetworkCommonUtils.getHostForZH(SmartSdk.mBuildType,activityHost);
        }


        buildTypeName = NetworkCommonUtils.getBuildTypeName(SmartSdk.mBuildType);
        SmartSdk.appVerisonName = appVerisonName;
        if (TextUtils.isEmpty(mClientCode)) {
            SmartSdk.mClientCode = Constants.CLIENT_CODE_MAINSIAPPB;
        } else {
            SmartSdk.mClientCode = mClientCode;
        }
        BleManager.init(mContext);
        BleManager.getInstance(mContext).setRetryNum(2);
        SmartSdk.initCommonBean();
    }

    /**
     * Recomputes the host from the stored build type, so after init the host switches at once;
     * before init mBuildType is still null, and init later overwrites hostUrl.
     */
    public void setVerisonType(boolean isNewVerison) {
        if (isNewVerison) {
            verisonTpye = Constants.LOGIN_VERISON_NEW;
            hostUrl = NetworkCommonUtils.getHost(mBuildType);
        } else {
            verisonTpye = Constants.LOGIN_VERISON_OLD;
            hostUrl = NetworkCommonUtils.getHostOld(mBuildType);
        }
    }

    public String getVerisonType() {
        return verisonTpye;
    }

    private static CommonBean commonBean;

    /**
     * Builds a fresh bean with one "PORTAL" entry holding an empty AppKeyInfoBean and the user
     * token read from SmartSdkSpHelper at that moment.
     */
    private static void initCommonBean() {
        commonBean = new CommonBean();
        Map<String, CommonBean.AppKeyInfoBean> map = new HashMap<>();
        CommonBean.AppKeyInfoBean appKeyInfoBean = new CommonBean.AppKeyInfoBean();
        map.put("PORTAL", appKeyInfoBean);
        commonBean.setMap(map);
        commonBean.setxUserToken(SmartSdkSpHelper.getXUserToken());
    }


    /**
     * Null until initForZh or clearCommonBean has run.
     */
    public CommonBean getCommonBean() {
        return SmartSdk.commonBean;
    }

    /**
     * Replaces the bean and reads the stored token again, so a token saved after init shows up
     * here.
     */
    public void clearCommonBean() {
        SmartSdk.initCommonBean();
    }

    public void setNetworkLinstener(NetworkListener networkListener) {
        SmartSdk.networkListener = networkListener;
    }

    public NetworkListener getNetworkListener() {
        return SmartSdk.networkListener;
    }

    public static Context getContext() {
        return mContext;
    }

    public interface NetworkListener {
        void onInvalid(ApiException e);

        void onError();
    }


    /**
     * Created on the first call and reused after that.
     */
    public static SmartSdk getInstance() {
        if (mInstance == null) {
            mInstance = new SmartSdk();
        }
        return mInstance;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getBuildTypeName() {
        return buildTypeName;
    }

    public String getAppVerisonName() {
        return appVerisonName;
    }

    public String getClientCode() {
        return mClientCode;
    }

    /**
     * Each service getter returns that service's own getInstance result.
     */
    public CommonService getCommonService() {
        return CommonService.getInstance();
    }

    public EGSService getEGSService() {
        return EGSService.getInstance();
    }

    public FMPService getFMPServcice() {
        return FMPService.getInstance();
    }

    public UMSService getUMSService() {
        return UMSService.getInstance();
    }

}
