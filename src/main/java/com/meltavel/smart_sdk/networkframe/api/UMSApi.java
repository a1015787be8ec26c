package com.meltavel.smart_sdk.networkframe.api;

import com.meltavel.smart_sdk.networkframe.bean.umsbean.DymaticButtonDataBean;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.MessageBean;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.MessageListBean;
import com.meltavel.smart_sdk.networkframe.bean.umsbean.MessageTemplateBean;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>Description:消息和推送接口类</p >
 */
public interface UMSApi {


    /**
     * version: v2_app_get_listMessage
     *
     * @param apiToken
     */
    @GET("message")
    Observable<MessageListBean> getMessageList(@Header("x-user-token") String apiToken, @Query("filter_name") String filterName,
                                               @Query("filter_params") String filterParams, @Query("$page") String page, @Query("$page_size") String pageSize);


    /**
     * version: v2_app_get_message
     *
     * @param apiToken
     * @param msgId
     */
    @GET("message/msgId/{msgId}")
    Observable<MessageBean> getMessage(@Header("x-user-token") String apiToken, @Path("msgId") String msgId);

    /**
     * version: v2_get_view
     *
     * @param apiToken
     * @param viewId
     */
    @GET("messageView/{viewId}/ANDROID")
    Observable<MessageTemplateBean> getMessageTemplate(@Header("x-user-token") String apiToken, @Path("viewId") String viewId);

    /**
     * version: v2.1_common_get_resJSON
     *
     * @param apiToken
     * @param viewId   user/ApiConfig.json,user/headerConfig.json
     */
    @GET("{fileName}")
    Observable<ResponseBody> getMessageResJson(@Header("x-user-token") String apiToken, @Path("fileName") String viewId);

    /**
     * version: v2_common_getViewData
     *
     * @param url
     */
    @GET
    Observable<DymaticButtonDataBean> getViewApiData(@Header("x-user-token") String apiToken, @Url String url);

}
