/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Each method becomes a request whose
 * path is resolved against the base URL of the Retrofit instance that creates it. Each returns an
 * RxJava 1 Observable of the decoded body, or of the raw ResponseBody where the caller parses the
 * body itself. Form-encoded methods bind each argument to the field named in its annotation, so
 * arguments must follow the declared order; signIn, for example, takes tenantId before username.
 * Retrofit leaves out any @Field or @Query whose value is null, while a null @Path value makes the
 * call fail, and commonGetJsonFile marks its path as encoded so a slash in the file name is kept.
 * Both commonGetToken and getToken post to "token" and decode a SessionEntity, one from fixed
 * fields and one from a caller-built field map, and only some methods take a token header
 * argument, so this interface adds no authorization header to the others.
 */
package com.meltavel.smart_sdk.networkframe.api;

import com.meltavel.smart_sdk.networkframe.bean.commonbean.AccountListBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeArrObjectRequestBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.DeviceInfoBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageOssEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.OssPoliciesBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.RegistJpushBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.RegistJpushRequestBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.SecretCodesUpdateEntity;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.SessionEntity;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.TenantEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantListEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantSystemListBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TollCollectorsBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.UserEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <p>Description:后端服务接口类</p >
 */

public interface CommonApi {

    /**
     * version: v2_sign_in
     *
     * @param provider
     * @param username
     * @param password
     * @param tenantId
     */
    @FormUrlEncoded
    @POST("sign_in")
    Observable<Object> signIn(@Field("provider") String provider, @Field("tenant_id") String tenantId, @Field("username") String username,
                              @Field("password") String password);

    /**
     * version: v2_logout
     *
     * @param contentType
     * @param appId
     * @param clientId
     */
    @DELETE("devices")
    Observable<Object> logout(@Header("Authorization") String contentType, @Header("app_id") String appId,
                              @Header("client_id") String clientId);

    /**
     * version: v2_update_Password
     *
     * @param username
     * @param userGroup
     * @param secretCode
     * @param password
     * @param newPassword
     */
    @FormUrlEncoded
    @PUT("users/me/credentials")
    Observable<Object> updatePassword(@Field("username") String username, @Field("secret_code") String secretCode,
                                      @Field("user_group") String userGroup, @Field("password") String password, @Field("new_password") String newPassword);

    /**
     * version: v2_modify_password
     *
     * @param apiToken
     * @param username
     * @param secretCode
     * @param password
     * @param newPassword
     */
    @FormUrlEncoded
    @PUT("users/me/credentials")
    Observable<Object> modifyPassword(@Header("x-user-token") String apiToken, @Field("username") String username,
                                      @Field("secret_code") String secretCode, @Field("password") String password, @Field("new_password") String newPassword);

    /**
     * version: v2_refresh_token
     */
    @PUT("user/session/refresh")
    Observable<Object> refreshToken();

    /**
     * version: v2_secret_codes
     *
     * @param code
     * @param phoneNumber
     * @param codeType
     */
    @FormUrlEncoded
    @PUT("secret_codes")
    Observable<SecretCodesUpdateEntity> checkSecretCodes(@Field("phone_number") String phoneNumber, @Field("code_value") String code,
                                                         @Field("code_type") String codeType);

    /**
     * version: v2_secret_codes
     */
    @FormUrlEncoded
    @POST("secret_codes")
    Observable<Object> getSecretCodes(@Field("phone_number") String phoneNumber, @Field("user_group") String userGroup,
                                      @Field("code_type") String codeType);

    /**
     * version: v2.1_upload_image
     *
     * @param appId
     * @param clientId
     * @param oAuthToken
     * @param objectType
     * @param usageType
     * @param files
     */
    @Multipart
    @POST("upload")
    Observable<ImageOssEntity> uploadImages(@Header("API-APP-ID") String appId, @Header("API-Client-ID") String clientId, @Header
            ("API-PRO-APP-OAUTH-TOKEN") String oAuthToken, @Part("objectType") RequestBody objectType,
                                            @Part("usageType") RequestBody usageType, @Part List<MultipartBody.Part> files);


    /**
     * Sends the given parts as one multipart POST. Because the path starts with a slash, Retrofit
     * resolves it against the host root and drops any path that the base URL carries. The parts
     * have no name here, so each MultipartBody.Part must already hold its own Content-Disposition.
     * Unlike uploadImages, this method adds no app, client or token headers.
     */
    @Multipart
    @POST("/")
    Observable<Object> postImages(@Part List<MultipartBody.Part> files);

    /**
     * version: v4_common_getToken
     *
     * @param grantType
     * @param clientID
     * @param access_token
     */
    @FormUrlEncoded
    @POST("token")
    Observable<SessionEntity> commonGetToken(@Field("grant_type") String grantType, @Field("client_id") String clientID,
                                             @Field("user_token") String access_token);

    /**
     * version: v2_common_getUserInfo
     */
    @GET("users/me")
    Observable<UserEntity> getUserInfo();


    /**
     * version: v2_getPolicies
     */
    @POST("policies")
    Observable<OssPoliciesBean> getOssPolicies(@Header("x-user-token") String apiToken);

    /**
     * version: v2_get_registJpush
     *
     * @param apiToken
     * @param json
     * @return RegistJpushBean
     */
    @POST("user_device")
    Observable<RegistJpushBean> getRegistJpush(@Header("x-user-token") String apiToken, @Body RegistJpushRequestBean json);

    /**
     * version: v2_commonViewsBase
     *
     * @param apiToken
     */
    @POST("views")
    Observable<ResponseBody> commonViewsBase(@Header("x-user-token") String apiToken, @Body CommonNodeArrObjectRequestBean json);

    /**
     * 根据租户名筛选出小区列表
     *
     * @param page
     * @param pageSize
     * @param filterName
     * @param filterParams
     */
    @GET("tenant/loginName")
    Observable<TenantListEntity> getTenantInfoList(@Query("$page") int page, @Query("$page_size") int pageSize, @Query("filter_name") String filterName, @Query("filter_params") String filterParams);


    /**
     * 获取tenant_id数据
     *
     * @param unique_code 通过此tenant_code去请求tenant_id
     */
    @GET("tenant/{unique_code}")
    Observable<TenantEntity> getTenantInfo(@Path("unique_code") String unique_code);

    /**
     * 获取功能模块
     */
    @GET("tenant_systems")
    Observable<TenantSystemListBean> getTenantSystems(@Query("filter_name") String filter_name, @Query("filter_params") String filter_params);


    /**
     * 获取主账号或子账号
     *
     * @param session_id
     */
    @GET("users/me/accounts")
    Observable<AccountListBean> getAccounts(@Query("device_token") String session_id);

    /**
     * 登录
     *
     * @param queryParames
     */
    @FormUrlEncoded
    @POST("token")
    Observable<SessionEntity> getToken(@FieldMap Map<String, Object> queryParames);

    /**
     * Lists areas that match filter_name and filter_params, one page at a time, and decodes the
     * reply as TollCollectorsBean. Here page and page size are strings, whereas getTenantInfoList
     * takes ints, so callers pass text such as "1" and "20". A null argument drops that query key
     * from the URL.
     */
    @GET("areas")
    Observable<TollCollectorsBean> getCommunityList(@Query("filter_name") String filter_name, @Query(
            "filter_params") String filter_params, @Query("$page") String page, @Query("$page_size") String page_size);

    /**
     * Sends a PATCH to devices with six form fields and decodes the reply as DeviceInfoBean. Every
     * field is a string, so the caller must turn the trusted flag and the settings value into text
     * first. Any null argument is left out of the form body, so only the non-null fields reach the
     * server.
     */
    @FormUrlEncoded
    @PATCH("devices")
    Observable<DeviceInfoBean> getDeviceInfo(@Field("device_id") String device_id, @Field("tenant_id") String tenant_id, @Field
            ("username") String username, @Field("password") String password, @Field("trusted") String trusted, @Field("settings") String settings);


    /**
     * Updates the current user with a form-encoded PUT to users/me and decodes the returned
     * UserEntity. A null argument is left out of the body rather than sent empty, so a caller can
     * send only the fields it sets, for example just name and avatar.
     */
    @FormUrlEncoded
    @PUT("users/me")
    Observable<UserEntity> updateUserInfoMe(@Field("avatar") String avatar, @Field("gender") String gender, @Field("birthdate") String birthdate, @Field("name") String name,
                                            @Field("settings") String settings);

    /**
     * 获取公共的 JSON 文件
     *
     * @param fileName user/ApiConfig.json,property_manage/ApiConfig.json,property_manage/headerConfig.json
     */
    @GET("apps/{fileName}")
    Observable<ResponseBody> commonGetJsonFile(@Path(value = "fileName", encoded = true) String fileName);


}
