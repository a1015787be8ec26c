package com.meltavel.sc.basenetworkframe.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.JpushRegistEntity;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.req.UplodeDeviceReq;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UplodeDeviceRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.encrypts.MyEncryUtils;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.basenetworkframe.net.rx.RxUtil;

import rx.functions.Action1;

/**
 * Business calls shared by the network layer and the push receiver.
 */
public class CommonBusinessUtils {

    /** The app's client id, which the server knows for the device_client_credentials grant. */
    public static final String CLIENT_ID = "sc-client-android";

    /**
     * The "token" field of the anonymous (device_client_credentials) token request: the client id
     * and this device's id, "clientId:deviceId", AES-encrypted with the request's appkey (the key
     * that goes RSA-wrapped in its encryptkey header).
     */
    public static String getDefineToken(String appkey) {
        return new MyEncryUtils().getStringByAes(appkey, CLIENT_ID + ":" + getDeviceUid(FraApplication.appContext));
    }

    /**
     * Uploads this device and its push registration id, unless the same information was already
     * uploaded (its MD5 is kept in the preferences).
     */
    public static void upLoadDeviceInfor(Context context, final String registrationId) {
        UplodeDeviceReq req = new UplodeDeviceReq();
        req.setDeviceId(getDeviceUid(context));
        req.setDeviceModel(Build.MODEL);
        req.setOsVersion(Build.VERSION.RELEASE);
        req.setAppVersion(FraCommUtil.getVersionName());
        JpushRegistEntity pushRegist = new JpushRegistEntity();
        pushRegist.setPushServer("JPUSH");
        pushRegist.setPushRegistrationId(registrationId);
        req.setPushRegist(pushRegist);
        final String md5 = MyEncryUtils.md5(new Gson().toJson(req));
        if (md5.equals(SharedPreferenceHelper.getDeviceInforMd5())) {
            return;
        }
        RxService.createApi(ApiInterface.class).postUplodeDevice(req)
                .compose(RxUtil.<UplodeDeviceRsp>handleRestfullResult())
                .subscribe(new Action1<UplodeDeviceRsp>() {
                    @Override
                    public void call(UplodeDeviceRsp rsp) {
                        SharedPreferenceHelper.setDeviceInforMd5(md5);
                        SharedPreferenceHelper.setRegistrationId(registrationId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e(throwable.getMessage(), throwable);
                    }
                });
    }

    private static String getDeviceUid(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
