/*
 * Wraps user-account and image-upload requests as RxJava calls that run on an IO thread and report
 * back on the Android main thread through a ServiceCallback. Each request method builds a
 * CommonApi proxy against one of the CommonService host URLs and applies
 * RxUtil.handleRestfullResult where used. It then either passes the result to onSuccess, usually
 * as JSON, or hands the Throwable to CommonService.handlerThrowable. The Aliyun OSS path has two
 * stages: uploadImagesToALiYun fetches an upload policy into the shared policies field and only
 * then calls uploadImagesToOss. That method posts each image as its own request and reports the
 * collected URLs once every request has ended.
 */
package com.meltavel.smart_sdk.service.common.engine;

import com.alibaba.fastjson.JSON;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.api.CommonApi;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageOssEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.OssPoliciesBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.SecretCodesUpdateEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TollCollectorsBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.UserEntity;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.smart_sdk.networkframe.net.rx.RxService;
import com.meltavel.smart_sdk.networkframe.net.rx.RxUtil;
import com.meltavel.smart_sdk.service.common.CommonService;
import com.meltavel.smart_sdk.utils.FraCommUtil;
import com.meltavel.smart_sdk.utils.GsonUtil;
import com.meltavel.sc.baselibrary.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserEngine {

    private CommonService commonService;
    private UserEngine(CommonService commonService) {
        this.commonService = commonService;
    }

    private static UserEngine mInstance;
    /**
     * Lazily creates one shared instance; the CommonService passed on the first call is kept, and
     * the argument has no effect on later calls.
     */
    public static UserEngine getInstance(CommonService commonService) {
        if (mInstance == null) {
            mInstance = new UserEngine(commonService);
        }
        return mInstance;
    }

    public void getAreaList(String appId, String xUserToken,String userOpenId,String role, ServiceCallback callback) {
        // The filter key names three conditions, and the value packs their operands
        // comma-separated in the same order; for example userOpenId "u1", appId "a9" and role
        // "admin" give u1,a9,["admin"], with the role wrapped as a one-element array for the
        // roles_in condition.
        Observable<TollCollectorsBean> observable = RxService.createApi(CommonApi.class, commonService.HOST_PRO_APP_API, xUserToken)
                .getCommunityList("user_open_id_eq_application_id_eq_roles_in",userOpenId+","+appId+",[\""+role+"\"]","0","1000");
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TollCollectorsBean>() {
                    @Override
                    public void call(TollCollectorsBean tollCollectorsBeans) {
                        // The bean is serialized back to a JSON string, so callers receive text
                        // rather than a typed object.
                        callback.onSuccess(GsonUtil.toJson(tollCollectorsBeans));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * Only success or failure matters here: the response body is discarded and onSuccess receives
     * an empty string.
     */
    public void getSecretCode(String phoneNumber,String xUserToken,String type,ServiceCallback callback){
        Observable<Object> observable = RxService.createApi(CommonApi.class, commonService.HOST_OAUTH)
                .getSecretCodes(phoneNumber, xUserToken, type);
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        callback.onSuccess("");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    public void checkSecretCode(String phoneNumber,String xUserToken,String secretCode,ServiceCallback callback){
        Observable<SecretCodesUpdateEntity> observable = RxService.createApi(CommonApi.class, commonService.HOST_OAUTH)
                .checkSecretCodes(phoneNumber, xUserToken, secretCode);
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SecretCodesUpdateEntity>() {
                    @Override
                    public void call(SecretCodesUpdateEntity updateEntity) {
                        // The checked result is returned to the caller as JSON, unlike
                        // getSecretCode and resetPassword, which return an empty string.
                        callback.onSuccess(GsonUtil.toJson(updateEntity));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    public void resetPassword(String phoneNumber,String xUserToken,String secretCode,String newPassword,ServiceCallback callback){
        // A fixed empty string is passed between the secret code and the new password.
        Observable<Object> observable = RxService.createApi(CommonApi.class, commonService.HOST_OAUTH)
                .updatePassword(phoneNumber, xUserToken, secretCode, "", newPassword);
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        callback.onSuccess("");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * The user token comes from SmartSdk's current common bean rather than a parameter, so that
     * bean must hold the token before this is called; two fixed empty strings precede the secret
     * code.
     */
    public void modifyPassword(String secretCode,String newPassword,ServiceCallback callback){
        Observable<Object> observable = RxService.createApiDefault(CommonApi.class, commonService.HOST_API_BBP)
                .modifyPassword(SmartSdk.getInstance().getCommonBean().getxUserToken(), "","",secretCode,newPassword );
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        callback.onSuccess("");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    public void updateUserInfo(String header, String nickname,String avatar_url,String gender, ServiceCallback callback) {
        Observable<UserEntity> observable = RxService.createApi(CommonApi.class, commonService.HOST_OAUTH)
                .updateUserInfoMe(header,nickname,avatar_url,gender,"");
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity userEntity) {
                        // The returned user is handed to SmartSdkSpHelper.saveUserInfo before the
                        // callback, so that step has finished by the time onSuccess runs.
                        SmartSdkSpHelper.saveUserInfo(userEntity);
                        callback.onSuccess(GsonUtil.toJson(userEntity));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    public void uploadImages(List<String> images, ServiceCallback callback) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (String image : images) {
            File file = new File(image);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every file goes under the same field name "resources", named after the last segment
            // of its path.
            MultipartBody.Part part = MultipartBody.Part.createFormData("resources", file.getName(), requestBody);
            partList.add(part);
        }
        // Besides the files, the request carries a fixed client string, a unique device ID, the
        // session access token and two fixed text fields built by toRequestBody.
        Observable<ImageOssEntity> observable = RxService.createApi(CommonApi.class, commonService.HOST_PRO_APP_API_OSS)
                .uploadImages("prop-pro-android", FraCommUtil.getUniqueID(), SmartSdkSpHelper.getSessionAccessToken(),
                        toRequestBody("PROPERTY_USER"), toRequestBody("PROPERTY_USER_AVATAR"), partList);
        observable.compose(RxUtil.handleRestfullResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ImageOssEntity>() {
                    @Override
                    public void call(ImageOssEntity imageOssEntity) {
                        callback.onSuccess(GsonUtil.toJson(imageOssEntity));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * Holds the most recent OSS upload policy; it is written on the main thread by
     * uploadImagesToALiYun and read by uploadImagesToOss.
     */
    private OssPoliciesBean policies;
    public void uploadImagesToALiYun(List<ImageItemBean> paths, ServiceCallback callback) {
        // The policy is an instance field shared across calls, so it is reset before every batch;
        // each batch's uploads keep the policy they started with.
        policies = null;
        // No handleRestfullResult step is applied, so the raw policy bean arrives here and a null
        // bean has to be checked by hand.
        Observable<OssPoliciesBean> observable = RxService.createApiDefault(CommonApi.class, commonService.HOST_API_BPP_USERS_ALIYUN_OSS).getOssPolicies(SmartSdk.getInstance().getCommonBean().getxUserToken());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OssPoliciesBean>() {
                    @Override
                    public void call(OssPoliciesBean ossPoliciesBean) {
                        policies = ossPoliciesBean;
                        if (policies != null) {
                            uploadImagesToOss(paths, callback);
                        } else {
                            // A null policy is reported through onError with code -1, so callers
                            // handle it on the same path as request failures.
                            ApiException apiException  = new ApiException();
                            apiException.errorInfo.code = -1;
                            apiException.errorInfo.error = "策略获取失败";
                            callback.onError(apiException);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commonService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * Precondition: policies must already hold a policy, as uploadImagesToALiYun ensures before
     * calling this.
     */
    public void uploadImagesToOss(List<ImageItemBean> itemBeans, ServiceCallback callback) {
        OssPoliciesBean batchPolicies = policies;
        List<String> imageUrlList = new ArrayList<>();
        // The counter lives in a one-element array so the anonymous callbacks can increment it;
        // all requests in this batch share it.
        int[] currentNum = {0};
        // An empty list is reported at once as an empty JSON array; the loop then never runs, so
        // no second callback follows.
        if (itemBeans.isEmpty()) {
            callback.onSuccess(JSON.toJSONString(imageUrlList));
        }
        for (int i = 0; i < itemBeans.size(); i++) {
            ImageItemBean imageItem = itemBeans.get(i);
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(imageItem.path);
            RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The object key is the policy directory plus the item name; for example dir "img/"
            // and name "a.jpg" give "img/a.jpg", the same path used to build the URL on success.
            bodyBuilder.addFormDataPart("key", policies.getDir() + imageItem.name);
            bodyBuilder.addFormDataPart("policy", policies.getPolicy());
            bodyBuilder.addFormDataPart("OSSAccessKeyId", policies.getAccessid());
            bodyBuilder.addFormDataPart("signature", policies.getSignature());
            bodyBuilder.addFormDataPart("file", file.getName(), fileRQ);
            MultipartBody multipartBody = bodyBuilder.build();
            // postImages receives the list of parts rather than the built body.
            List<MultipartBody.Part> part = multipartBody.parts();
            String host = policies.getHost();
            // The host is prefixed with "https:", so it is expected to start with "//". Each image
            // is sent as a separate request; results arrive one at a time on the main thread, which
            // keeps this batch's URL list and counter consistent. Completions can come in any order.
            RxService.createApiDefault(CommonApi.class,"https:"+host).postImages(part).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            LogUtils.d("图片上传成功");
                            imageUrlList.add("https:"+batchPolicies.getHost()+"/"+batchPolicies.getDir()+imageItem.name);
                            processImageUrl(itemBeans.size(), callback, currentNum, imageUrlList);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures also count toward the total, so the callback still fires
                            // once every request has ended, but the list then holds only the
                            // successful URLs; callers can compare its length with the input size.
                            processImageUrl(itemBeans.size(), callback, currentNum, imageUrlList);
                            LogUtils.e(imageItem.name + " 上传失败");
                        }
                    });
        }
    }

    /**
     * Because the count only rises by one per finished request, onSuccess fires exactly once per
     * non-empty batch; with a total of 3, the third completion raises the count to 3 and reports
     * whatever URLs were collected.
     */
    private void processImageUrl(int total,ServiceCallback callback, int[] currentNum, List<String> imageUrlList) {
        currentNum[0]++;
        if (currentNum[0] == total) {
            callback.onSuccess(JSON.toJSONString(imageUrlList));
        }
        LogUtils.d("已上传图片数量 ---> " + currentNum[0]+"/"+total);
    }
    /**
     * Wraps a plain string as a form-data part body for the multipart upload fields.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        return body;
    }
}
