/*
 * Exposes message operations through a lazily created shared service that forwards each call,
 * along with itself, to the shared MessageEngine, which sends the request and reports the result
 * through the given ServiceCallback. The three base URLs are fixed when the instance is built, so
 * SmartSdk must already supply its host URL by the first getInstance call.
 */
package com.meltavel.smart_sdk.service.ums;

import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.service.BaseService;
import com.meltavel.smart_sdk.service.ums.engine.MessageEngine;

public class UMSService extends BaseService{

    private static UMSService mInstance;
    public String HOST_URL = SmartSdk.getInstance().getHostUrl();
    /**
     * Base for the list, detail and template requests; getViewApiData uses HOST_URL and
     * getMessageUiRes uses HOST_VIEWS_ANDROID instead.
     */
    public String HOST_API_BPP_UMS = SmartSdk.getInstance().getHostUrl() + "api/bbp/ums/";
    public String HOST_VIEWS_ANDROID = "https://cdn.example/views/android/";

    public static UMSService getInstance() {
        if (mInstance == null) {
            mInstance = new UMSService();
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
    public void getMessageList(String category, String uniqueId, String page, String pageSize, ServiceCallback callback) {
        // Returns at once; the result reaches the callback later, on the Android main thread.
        MessageEngine.getInstance(this).getMessageList(category, uniqueId, page, pageSize, callback);
    }


    /**
     * 获取消息详情bean
     * @param messageId
     * @param callback
     */
    public void getMessage(String messageId, ServiceCallback callback){
        MessageEngine.getInstance(this).getMessage(messageId,callback);
    }

    /**
     * 获取页面信息
     * @param messageId
     * @param callback
     */
    public void getMessageUiRes(String messageId, ServiceCallback callback){
        MessageEngine.getInstance(this).getMessageUiRes(messageId,callback);
    }

    /**
     * 获取模板详情bean
     * @param messageId
     * @param callback
     */
    public void getMessageTemplate(String messageId, ServiceCallback callback){
        MessageEngine.getInstance(this).getMessageTemplate(messageId,callback);
    }

    /**
     * 获取动态状态
     * @param apiParam
     * @param callback
     */
    public void getViewApiData(String apiParam, ServiceCallback callback){
        // apiParam is handed to the engine unchanged and travels as a request argument next to the
        // user token.
        MessageEngine.getInstance(this).getViewApiData(apiParam,callback);
    }
}
