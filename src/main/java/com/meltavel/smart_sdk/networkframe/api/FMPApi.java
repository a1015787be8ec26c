/*
 * Declares one Retrofit call: a POST to "views" with the token in an x-user-token header,
 * returning the raw ResponseBody for the caller to parse.
 */
package com.meltavel.smart_sdk.networkframe.api;

import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeArrObjectRequestBean;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface FMPApi {


    /**
     * version: v2_fmp_viewsBase
     *
     * @param apiToken
     */
    @POST("views")
    Observable<ResponseBody> commonViewsBase(@Header("x-user-token") String apiToken, @Body CommonNodeArrObjectRequestBean json);
}
