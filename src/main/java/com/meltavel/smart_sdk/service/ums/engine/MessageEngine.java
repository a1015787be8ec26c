/*
 * Sends the message requests behind UMSService and turns each reply into a string for a
 * ServiceCallback. Every method builds a UMSApi client against one of the service's base URLs,
 * attaches the current user token from SmartSdk's common bean, runs the call on the IO scheduler
 * and delivers on the Android main thread. Replies pass through RxUtil.handleRestfullResult first;
 * beans are then serialized to JSON with fastjson, while the UI resource reply is passed on as raw
 * text. Errors from the request chain go to the UMSService's handlerThrowable with the same
 * callback.
 */
package com.meltavel.smart_sdk.service.ums.engine;

import com.alibaba.fastjson.JSON;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.api.UMSApi;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.DymaticButtonDataBean;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.MessageBean;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.MessageListBean;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.MessageTemplateBean;
import com.meltavel.smart_sdk.networkframe.net.rx.RxService;
import com.meltavel.smart_sdk.networkframe.net.rx.RxUtil;
import com.meltavel.smart_sdk.service.ums.UMSService;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageEngine {
    private static MessageEngine mInstance;
    /**
     * Source of the base URLs and of error handling, fixed by the first getInstance call.
     */
    private UMSService umsService;

    private MessageEngine(UMSService aboutUsService) {
        this.umsService = aboutUsService;
    }

    /**
     * Only the first call stores its service; later arguments are ignored, which matches
     * UMSService always passing its own single instance.
     */
    public static MessageEngine getInstance(UMSService aboutUsService) {
        if (mInstance == null) {
            mInstance = new MessageEngine(aboutUsService);
        }
        return mInstance;
    }

    /**
     * 获取消息列表
     * @param category
     * @param uniqueId
     * @param page
     * @param pageSize
     * @param callback
     */
    public void getMessageList(String category, String uniqueId, String page, String pageSize,final ServiceCallback callback) {
        // The filter value joins category and uniqueId with a comma, so category "notice" and
        // uniqueId "7" send "notice,7"; page and pageSize go through as the given strings.
        RxService.createApi(UMSApi.class, umsService.HOST_API_BPP_UMS)
                .getMessageList(SmartSdk.getInstance().getCommonBean().getxUserToken(),
                        "category_in_and_uniqueId_in_isread_in", category+","+uniqueId, page, pageSize)
                .compose(RxUtil.<MessageListBean>handleRestfullResult())//处理返回结果
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageListBean>() {
                    @Override
                    public void call(MessageListBean data) {
                        // The callback receives the list bean as a JSON string, not the bean
                        // itself.
                        callback.onSuccess(JSON.toJSONString(data));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures from the request or from result handling end here, so the
                        // callback learns of them only through handlerThrowable.
                        umsService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * 获取消息详情bean
     * @param messageId
     * @param callback
     */
    public void getMessage(String messageId, final ServiceCallback callback){
        // Same flow as getMessageList, with only the token and messageId as request arguments.
        RxService.createApi(UMSApi.class, umsService.HOST_API_BPP_UMS)
                .getMessage(SmartSdk.getInstance().getCommonBean().getxUserToken(), messageId)
                .compose(RxUtil.<MessageBean>handleRestfullResult())//处理返回结果
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageBean>() {
                    @Override
                    public void call(MessageBean data) {
                        callback.onSuccess(JSON.toJSONString(data));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        umsService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * 获取页面JsonString
     * @param messageId
     * @param callback
     */
    public void getMessageUiRes(String messageId, final ServiceCallback callback){
        // Uses the views base URL instead of the ums API base, and keeps the reply as an undecoded
        // ResponseBody.
        RxService.createApi(UMSApi.class, umsService.HOST_VIEWS_ANDROID)
                .getMessageResJson(SmartSdk.getInstance().getCommonBean().getxUserToken(),messageId)
                .compose(RxUtil.<ResponseBody>handleRestfullResult())//处理返回结果
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody data) {
                        try {
                            // bytes() reads the whole body into memory, and the String constructor
                            // decodes it with the platform default charset.
                            String jsonStr = new String(data.bytes());
                            callback.onSuccess(jsonStr);
                        } catch (IOException e) {
                            // If reading the body throws, the exception is only printed, and
                            // neither onSuccess nor handlerThrowable is called.
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        umsService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * 获取模板详情bean
     * @param messageId
     * @param callback
     */
    public void getMessageTemplate(String messageId, final ServiceCallback callback){
        // Same flow as getMessage, returning the template bean as JSON.
        RxService.createApi(UMSApi.class, umsService.HOST_API_BPP_UMS)
                .getMessageTemplate(SmartSdk.getInstance().getCommonBean().getxUserToken(), messageId)
                .compose(RxUtil.<MessageTemplateBean>handleRestfullResult())//处理返回结果
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageTemplateBean>() {
                    @Override
                    public void call(MessageTemplateBean data) {
                        callback.onSuccess(JSON.toJSONString(data));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        umsService.handlerThrowable(throwable,callback);
                    }
                });
    }

    /**
     * 获取动态状态
     * @param apiParam
     * @param callback
     */
    public void getViewApiData(String apiParam, final ServiceCallback callback){
        // Uses the bare host URL as its base, unlike the other bean requests.
        RxService.createApi(UMSApi.class, umsService.HOST_URL)
                .getViewApiData(SmartSdk.getInstance().getCommonBean().getxUserToken(), apiParam)
                .compose(RxUtil.<DymaticButtonDataBean>handleRestfullResult())//处理返回结果
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DymaticButtonDataBean>() {
                    @Override
                    public void call(DymaticButtonDataBean data) {
                        // Serializes the DymaticButtonDataBean reply to JSON before handing it to
                        // the callback.
                        callback.onSuccess(JSON.toJSONString(data));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        umsService.handlerThrowable(throwable,callback);
                    }
                });
    }
}
