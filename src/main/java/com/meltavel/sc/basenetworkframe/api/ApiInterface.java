/*
 * Declares, as a Retrofit service interface, the client's HTTP calls for registration, login and
 * tokens, user and household data, billing and payment, access-control devices, sign-in,
 * inspection tasks and content lists. Each method maps its arguments onto one request: the
 * annotation fixes the verb and URL, and each parameter becomes a header, path segment, query
 * value, form field, multipart part or JSON-style body. Retrofit runs the request through OkHttp
 * and converts the reply into the declared response bean. Many methods share the same two leading
 * headers, current-app and project-model, and several different logins all go through one token
 * endpoint and differ only in their fields.
 */
package com.meltavel.sc.basenetworkframe.api;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.app.req.AppDataReq;
import com.meltavel.sc.basenetworkframe.bean.app.req.UplodeRecodeReq;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.AccessControlDevicesInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.AppHomeDataRsp;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.ControlRegionListRsp;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.FaceDeviceBindRsp;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.FaceDeviceDetailBean;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.FaceDeviceTypeBean;
import com.meltavel.sc.basenetworkframe.bean.app.rsp.RegionGroupRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.ChargeSchemeAppQueryIdentityAdminRangeRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.ChargeSchemeAppQueryIdentityFloorsRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.ChargeSchemeTaskDetailRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.ChargeSchemeTaskListRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.ChargeSchemeUrgeRecordListRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.ChargeTaskDetailRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.RankingListRsp;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.UserQueryIdentityRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AddPersonToMyFamilyRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AreaBuildingRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.BillHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CityGroupReponse;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityTreeRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeBannerRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HomeSearchRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.HouseHoldsPhoneRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.LivingPaymentRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MineMyHouseRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.MyHouseListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.PayOrderListRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.UpdataUserInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req.NearByReq;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.AddLikeRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.CompanyRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.GroupTenantListRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.InspectionDynamicListRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.InspectionTaskRecordReceiveRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.InspectionTaskReformDetailRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.InspectionTaskrecordDetailRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.InspectionTaskrecordListRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.ProjectCircleCommentRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.ProjectInspctionCircleUnreadCountRep;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.PutNearByRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.QualityInspectionRecordOffLineRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.QualityInspectionRecordTaskItemDetailRsp;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.QualityInspectionReformPeopleListRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.req.UpdatePasswordBeanReq;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.req.UpdateVerifyCodeReq;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.req.UplodeDeviceReq;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.AreaOauthRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.ChooseCommunityRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.CmsCustomRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LogoutRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.TenantListRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UplodeDeviceRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UserInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BillBusinessHouseBillRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BusinessAppPayRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BusinessHouseBillSumRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BusinessOrderBusinessListRep;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BusinessPayChargeOrderRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BusinessQueryOrderRep;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.BusinessQueryPayOrderRep;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.CalledHistoryRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.HouseBillListRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.HouseInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.HouseTagCountRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.req.PayBusinessPayReq;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.housebill.req.ReminderRecordReq;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.BusinessListHouseSumRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.HouseListRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.HouseholdRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.OrderHandlerUserRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.ProjectsListRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.SignInAndOutRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.SignManageAreaRsp;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.SignStatusRsp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds an implementation of this interface at runtime, so it holds no state and no code
 * of its own. Each method's annotations are parsed and checked the first time that method is
 * called, and the result is then cached, so a bad annotation fails on first use rather than at
 * startup. Methods that return rx.Observable need an RxJava 1 call adapter on the Retrofit
 * instance. The request is sent only when the Observable is subscribed, and it is sent again on
 * each new subscription. Absolute URLs replace the base URL, and relative ones such as the
 * group/finance paths are resolved against it.
 */
public interface ApiInterface {

    /**
     * Registers a new account by posting the whole map as the request body, so the converter
     * decides the field names from the map keys. Neither current-app nor project-model is sent,
     * unlike most calls in this interface. A map holding a key the server does not expect is still
     * sent as it is, because Retrofit does not check its contents. The reply is read as a
     * BaseCommonStringBean, the same wrapper used by the check and verify-code calls that come
     * before it.
     */
    @POST("https://api.portal.example/authentication/api/register")
    Observable<BaseCommonStringBean> postRegister(@Body Map<String, Object> map);

    /**
     * 校验用户名是否已注册
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/register/check/userKey")
    Observable<BaseCommonBooleanBean> postCheckRegisterPhone(@Field("userKey") String userKey);

    /**
     * 获取验证码
     */
    @GET("https://api.portal.example/authentication/api/verify-code/type/{type}/phone/{phone}")
    Observable<BaseCommonStringBean> getMessageCode(@Path("type") String type, @Path("phone") String phone);

    /**
     * 校验验证码
     */
    @PUT("https://api.portal.example/authentication/api/verify-code/check")
    Observable<BaseCommonStringBean> getVertyCode(@Body UpdateVerifyCodeReq updateVerifyCodeReq);

    /**
     * 找回密码-修改密码
     */
    @POST("https://api.portal.example/authentication/api/register/update-secret")
    Observable<BaseCommonBean> postChangePassWord(@Body Map<String, Object> map);

    /**
     * 修改密码(个人中心)
     */
    @PUT("https://api.portal.example/authentication/api/mine/update-secret")
    Observable<BaseCommonStringBean> putUpdatePassword(@Body UpdatePasswordBeanReq updatePasswordBeanReq);

    /**
     * 登陆--密码
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/oauth/token")
    Observable<LoginRsp> postLogin(@Header("encryptkey") String encryptkey,
                                   @Header("timestamp") String timestamp,
                                   @Header("content-md5") String content_md5,
                                   @Field("grant_type") String grantType,
                                   @Field("username") String username,
                                   @Field("password") String password);

    /**
     * 登陆--短信
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/oauth/token")
    Observable<LoginRsp> postLoginBySms(@Header("encryptkey") String encryptkey,
                                        @Header("timestamp") String timestamp,
                                        @Header("content-md5") String content_md5,
                                        @Field("grant_type") String grantType,
                                        @Field("phone") String phone,
                                        @Field("code") String code);

    /**
     * Refreshes a token through the same token endpoint that the password and SMS logins use. It
     * returns a Call rather than an Observable, so the caller can block on execute() and get the
     * new LoginRsp on the current thread, or use enqueue() to get it by callback. On Android,
     * execute() must not run on the main thread. The parameter named refresh_token carries the
     * grant_type field value, and token carries the refresh_token field. Unlike the login calls,
     * it sends none of the encryptkey, timestamp or content-md5 headers.
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/oauth/token")
    Call<LoginRsp> postRefreshTokenSyc(@Field("grant_type") String refresh_token,@Field("refresh_token") String token);

    /**
     * 获取无状态token
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/oauth/token")
    Observable<LoginRsp> postNoStatusToken(@Header("encryptkey") String encryptkey,
                                                   @Header("timestamp") String timestamp,
                                                   @Header("content-md5") String content_md5,
                                                   @Field("grant_type") String refresh_token,
                                                   @Field("token") String token);

    /**
     * Blocking twin of postNoStatusToken: it has the same URL, the same three signing headers and
     * the same two form fields, but returns a Call so the reply can be awaited with execute().
     * Retrofit leaves out a header whose value is null, so a null encryptkey, timestamp or
     * content-md5 is simply missing from the request rather than sent empty. The header values are
     * passed through exactly as the caller built them, so this call and postNoStatusToken must be
     * given values computed the same way for the server to treat them alike.
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/oauth/token")
    Call<LoginRsp> postNoStatusTokenSyc(@Header("encryptkey") String encryptkey,
                                                @Header("timestamp") String timestamp,
                                                @Header("content-md5") String content_md5,
                                                @Field("grant_type") String refresh_token,
                                                @Field("token") String token);


    /**
     * 获取用户基础信息
     */
    @GET("https://api.portal.example/authentication/api/user/detail")
    Observable<UserInfoRsp> getUserInfor(@Query("type") String type,@Query("isHasAdd") boolean isHasAdd);

    /**
     * 修改用户基础信息
     */
    @PUT("https://api.portal.example/authentication/api/user/detail")
    Observable<UpdataUserInfoRsp> putUserInfor(@Body MineBean mineBean);

    /**
     * 登出
     */
    @PUT("https://api.portal.example/authentication/api/user/logout")
    Observable<BaseCommonBean> logout();

    /**
     * 获取用户身份
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/query/identity")
    Observable<UserQueryIdentityRsp> getUserQueryIdentity(@Header("current-app")String currentApp,
                                                          @Header("project-model") boolean projectModel,
                                                          @QueryMap Map<String, String> map);

    /**
     * 获取用户管辖范围
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/admin-range")
    Observable<ChargeSchemeAppQueryIdentityAdminRangeRsp> getUserQueryIdentityAdminRange(@Header("current-app")String currentApp,
                                                                                         @Header("project-model") boolean projectModel,
                                                                                         @QueryMap Map<String, Object> map);

    /**
     * 获取范围内的楼号
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/query/identity/floors")
    Observable<ChargeSchemeAppQueryIdentityFloorsRsp> getUserQueryIdentityFloors(@Header("current-app")String currentApp,
                                                                                 @Header("project-model") boolean projectModel,
                                                                                 @QueryMap Map<String, String> map);

    /**
     * 查询单个房屋信息
     */
    @GET("https://api.portal.example/commonData/api/house/detail/{id}")
    Observable<HouseInfoRsp> getHouseDetail(@Header("current-app") String currentApp,
                                            @Header("project-model") boolean projectModel,
                                            @Path("id") String id);

    /**
     * 查询楼栋
     */
    @GET("https://api.portal.example/tool/api/property/group/floor/edition/pro/area/{id}")
    Observable<AreaBuildingRsp> getAreaBuildingList(@Path("id") String id);

    /**
     * 查询单元
     */
    @GET("https://api.portal.example/tool/api/property/group/unit/edition/pro/floor/{id}")
    Observable<AreaBuildingRsp> getUnits(@Path("id") String id);

    /**
     * 查询详细户list(by户型)
     */
    @GET("https://api.portal.example/commonData/api/household/list")
    Observable<HouseholdRsp> getHousehold(@Header("current-app") String currentApp,
                                          @Header("project-model") boolean projectModel,
                                          @Query("pageIndex") int pageIndex,
                                          @Query("pageSize") int pageSize,
                                          @Query("positionId") String positionId);

    /**
     * 查询详细户list(by户型)
     *
     */
    @GET("https://api.portal.example/commonData/api/household/list")
    Observable<HouseholdRsp> getHousehold(@Header("current-app") String currentApp,
                                          @Header("project-model") boolean projectModel,
                                          @Query("pageIndex") int pageIndex,
                                          @Query("pageSize") int pageSize,
                                          @Query("positionId") String positionId,
                                          @Query("areaId") String areaId);

    /**
     * 查询详细户list
     */
    @GET("https://api.portal.example/commonData/api/household/list")
    Observable<HouseholdRsp> getHousehold(@Header("current-app") String currentApp,
                                          @Header("project-model") boolean projectModel,
                                          @QueryMap Map<String, String> map);

    /**
     * 查询产权人列表
     */
    @GET("https://api.portal.example/commonData/api/property-right-owner/list")
    Observable<HouseholdRsp> getPropertyRightOwner(@Header("current-app") String currentApp,
                                                   @Header("project-model") boolean projectModel,
                                                   @QueryMap Map<String, String> map);

    /**
     * 查询产权人列表
     */
    @GET("https://api.portal.example/commonData/api/property-right-owner/list")
    Observable<HouseholdRsp> getPropertyRightBusiness(@Header("current-app") String currentApp,
                                                      @Header("project-model") boolean projectModel,
                                                      @QueryMap Map<String, String> map);

    /**
     * 查询房屋列表
     */
    @GET("https://api.portal.example/commonData/api/house/list")
    Observable<HouseListRsp> getHouseList(@Header("current-app") String currentApp,
                                          @Header("project-model") boolean projectModel,
                                          @Query("pageIndex") int pageIndex,
                                          @Query("pageSize") int pageSize,
                                          @Query("positionId") String positionId,
                                          @Query("areaId") String areaId);

    /**
     * 查询房屋列表
     */
    @GET("https://api.portal.example/commonData/api/house/list")
    Observable<HouseListRsp> getHouseList(@Header("current-app") String currentApp,
                                          @Header("project-model") boolean projectModel,
                                          @QueryMap Map<String, String> map);

    /**
     * 查询房屋列表
     */
    @GET("https://api.portal.example/commonData/api/house/list")
    Observable<HouseListRsp> getHouseListGroup(@Header("current-app") String currentApp,
                                               @Header("project-model") boolean projectModel,
                                               @Query("pageIndex") int pageIndex,
                                               @Query("pageSize") int pageSize,
                                               @Query("positionId") String positionId,
                                               @Query("areaId") String areaId);

    /**
     * 查询房屋账单列表
     */
    @GET("https://api.portal.example/commonData/api/house/list-app")
    Observable<HouseBillListRsp> getHouseListApp(@Header("current-app") String currentApp,
                                                 @Header("project-model") boolean projectModel,
                                                 @QueryMap Map<String, Object> map);

    /**
     * 房屋标签数量
     */
    @GET("https://api.portal.example/commonData/api/house/houseTagCount")
    Observable<HouseTagCountRsp> getHouseTagCount(@Header("current-app") String currentApp,
                                                  @Header("project-model") boolean projectModel,
                                                  @QueryMap Map<String, Object> map);

    /**
     * 申请认证房屋
     */
    @POST("https://api.portal.example/commonData/api/auth/house/mobile/apply")
    Observable<BaseCommonBean> applyCertifyHouse(@Body Map<String,Object> map);


    @GET("https://api.portal.example/commonData/api/auth/house/mobile/getHouseholdsPhones")
    Observable<HouseHoldsPhoneRsp> getHouseholdsPhones(@Query("houseId")String houseId,@Query("type")String type);

    /**
     * Submits a house-authentication verification code as a PUT whose body is the caller's map.
     * This pairs with getHouseholdsPhones above, which fetches the numbers a code can be sent to.
     * Only the key-value pairs in the map reach the server, and this method adds no headers of its
     * own, so any house or code identifiers must already be in the map. The reply is the generic
     * BaseCommonBean, so success or failure has to be read from that wrapper's own fields.
     */
    @PUT("https://api.portal.example/commonData/api/auth/house/mobile/verifyCode")
    Observable<BaseCommonBean> verifyHouseAuthCode(@Body Map<String,Object> map);

    /**
     * Asks whether a house already has an authenticated owner. houseId goes as a single query
     * parameter on a GET, and the answer comes back in a BaseCommonStringBean, so the result is a
     * string inside the common wrapper and not a boolean. A null houseId leaves the parameter off
     * the URL entirely. It shares the auth/house/mobile path prefix with the apply, verify, cancel
     * and audit calls around it.
     */
    @GET("https://api.portal.example/commonData/api/auth/house/mobile/check-owners")
    Observable<BaseCommonStringBean> checkOwnerExistedAuth(@Query("houseId")String houseId);

    /**
     * 查询项目list
     */
    @GET("https://api.portal.example/commonData/api/projects/list")
    Observable<ProjectsListRsp> getProjectsList(@Header("current-app") String currentApp,
                                                @Header("project-model") boolean projectModel);

    /**
     * 查询项目列表
     */
    @GET("https://api.portal.example/commonData/api/projects/list")
    Observable<ProjectsListRsp> getProjectsList(@Header("current-app") String currentApp,
                                                @Header("project-model") boolean projectModel,
                                                @Query("areaId") String areaId);

    /**
     * 查询admin项目list
     */
    @POST("https://api.portal.example/commonData/api/projects/admin/list")
    Observable<ProjectsListRsp> getProjectsAdminList(@Header("current-app") String currentApp,
                                                     @Header("project-model") boolean projectModel,
                                                     @Body Map<String, Object> map);

    /**
     * 获取电子发票URL
     */
    @GET("group/finance/api/payOrder/sendInvoiceToMail")
    Observable<BaseCommonBean> getSendInvoiceToMail(@Header("current-app") String currentApp,
                                                    @Header("project-model") boolean projectModel,
                                                    @Query("invoiceId") String invoiceId,
                                                    @Query("mail") String mail);

    /**
     * 获取缴费流水
     */
    @POST("group/finance/api/app/bill/history")
    Observable<BillHistoryRsp> postBillHistory(@Header("current-app") String currentApp,
                                               @Header("project-model") boolean projectModel,
                                               @Body Map<String, Object> map);

    /**
     * 账单
     */
    @POST("group/finance/api/app/bill/list")
    Observable<BillBusinessHouseBillRsp> postBilList(@Body Map<String,Object> map);

    /**
     * 获取当前房屋账单
     */
    @GET("group/finance/api/bill/house/my-house-list")
    Observable<MyHouseListRsp> getMyHouseList(@Query("communityExtId") String communityExtId);

    /**
     * 获取支付信息
     */
    @GET("https://payment.example/api/v1/findPayInfo")
    Observable<LivingPaymentRsp> getPayInfo(@Query("placeId") String placeId);

    /**
     * 服务单号查询订单信息接口
     */
    @GET("https://api.portal.example/bpp/api/pay/business-query-order")
    Observable<BusinessQueryOrderRep> getBusinessQueryOrder(@Header("current-app") String currentApp,
                                                            @Header("project-model") boolean projectModel,
                                                            @QueryMap Map<String, String> map);
    /**
     * 服务单号查询支付单信息接口
     */
    @GET("https://api.portal.example/bpp/api/pay/business-query-pay-order")
    Observable<BusinessQueryPayOrderRep> getBusinessQueryPayOrder(@Header("current-app") String currentApp,
                                                                  @Header("project-model") boolean projectModel,
                                                                  @QueryMap Map<String, String> map);

    /**
     * 未缴费账单列表接口
     */
    @GET("https://api.portal.example/bpp/api/bill/business-house-bill")
    Observable<BillBusinessHouseBillRsp> getBillBusinessHouseBill(@Header("current-app") String currentApp,
                                                                  @Header("project-model") boolean projectModel,
                                                                  @QueryMap Map<String, String> map);

    /**
     * 根据服务单号获取支付信息(获取支付链接)
     */
    @POST("https://api.portal.example/bpp/api/pay/business-app-pay")
    Observable<BusinessAppPayRsp> postPayBusinessAppPay(@Header("current-app") String currentApp,
                                                        @Header("project-model") boolean projectModel,
                                                        @Body PayBusinessPayReq params);

    /**
     * 服务单号获取账单信息
     */
    @GET("https://api.portal.example/bpp/api/bill/business-house-bill-sum")
    Observable<BusinessHouseBillSumRsp> getBusinessHouseBillSum(@Header("current-app") String currentApp,
                                                                @Header("project-model") boolean projectModel,
                                                                @QueryMap Map<String, String> map);

    /**
     * 服务单号列表查询
     */
    @GET("https://api.portal.example/workorder/api/business-order/business-list")
    Observable<BusinessOrderBusinessListRep> getBusinessOrderBusinessList(@Header("current-app") String currentApp,
                                                                          @Header("project-model") boolean projectModel,
                                                                          @QueryMap Map<String, String> map);
    /**
     * 服务单号列表查询新
     */
    @GET("https://api.portal.example/workorder/api/business-order/business-list/v2")
    Observable<BusinessOrderBusinessListRep> getBusinessOrderBusinessListNew(@Header("current-app") String currentApp,
                                                                             @Header("project-model") boolean projectModel,
                                                                             @QueryMap Map<String, String> map);

    /**
     * 服务单号房屋汇总查询
     */
    @GET("https://api.portal.example/workorder/api/business-order/business-list-houseSum ")
    Observable<BusinessListHouseSumRsp> getBusinessOrderBusinessListHouseSum(@Header("current-app") String currentApp,
                                                                             @Header("project-model") boolean projectModel,
                                                                             @QueryMap Map<String, String> map);

    /**
     * 通过服务单号查询费用管理接口
     */
    @GET("https://api.portal.example/bpp/api/order/business-pay-charge-order")
    Observable<BusinessPayChargeOrderRsp> getBusinessPayChargeOrder(@Header("current-app") String currentApp,
                                                                    @Header("project-model") boolean projectModel,
                                                                    @QueryMap Map<String, String> map);

    /**
     * 根据服务单号添加督办记录
     */
    @POST("https://api.portal.example/bpp/api/reminder-record/add")
    Observable<BaseCommonBean> postReminderRecordAdd(@Header("current-app") String currentApp,
                                                     @Header("project-model") boolean projectModel,
                                                     @Body ReminderRecordReq params);

    /**
     * 根据服务单号查询督办列表
     */
    @GET("https://api.portal.example/bpp/api/reminder-record/list")
    Observable<CalledHistoryRsp> getReminderRecordList(@Header("current-app") String currentApp,
                                                       @Header("project-model") boolean projectModel,
                                                       @QueryMap Map<String, String> map);

    /**
     * 批量催缴时根据服务单号发送催缴短信
     */
    @GET("https://api.portal.example/bpp/api/reminder-record/sms")
    Observable<BaseCommonBean> getReminderRecordSms(@Header("current-app") String currentApp,
                                                    @Header("project-model") boolean projectModel,
                                                    @QueryMap Map<String, String> map);

    /**
     * 添加反馈
     */
    @POST("https://api.portal.example/commonData/api/feedback/save")
    Observable<BaseCommonBean> feedbackSave(@Body Map<String,Object> map);

    /**
     * 添加常用联系人
     */
    @PUT("https://api.portal.example/commonData/api/myfamily/add")
    Observable<BaseCommonBean> addMyFamily(@Body Map<String,Object> map);

    /**
     * 我的已认证房屋
     */
    @GET("https://api.portal.example/commonData/api/myfamily/myhouse")
    Observable<MineMyHouseRsp> getCertifiedHouses();

    /**
     * 我的未认证房屋
     */
    @GET("https://api.portal.example/commonData/api/myfamily/getMyUnAudit")
    Observable<MineMyHouseRsp> getUncertifiedHouses();


    /**
     * 撤销邀请
     */
    @PUT("https://api.portal.example/commonData/api/auth/house/mobile/cancel")
    Observable<BaseCommonBean> cancelCertifyHouse(@Body Map<String,Object> map);

    /**
     * 我的添加成员审核
     */
    @PUT("https://api.portal.example/commonData/api/auth/house/mobile/auditHouse")
    Observable<BaseCommonBean> auditMyFamily(@Body Map<String,Object> map);

    /**
     * 查询我的未审核列表
     */
    @GET("https://api.portal.example/commonData/api/auth/house/mobile/getUnAuditList")
    Observable<AddPersonToMyFamilyRsp> getMyAuditFamily(@Query("houseId")String houseId,
                                                        @Query("pageIndex") String pageIndex,
                                                        @Query("pageSize") String pageSize);

    /**
     * 删除常用联系人
     */
    @PUT("https://api.portal.example/commonData/api/myfamily/remove")
    Observable<BaseCommonBean> removeMyFamily(@Query("householdId") String householdId);

    /**
     * Lists the family members tied to one property right, given as the propertyRightId query
     * value. It returns the same AddPersonToMyFamilyRsp type as getMyAuditFamily, so both lists
     * can be decoded and shown by the same bean handling. Unlike getMyAuditFamily it takes no
     * pageIndex or pageSize, and no headers beyond those the client adds everywhere. A null
     * propertyRightId drops the parameter from the request.
     */
    @GET("https://api.portal.example/commonData/api/myfamily/members")
    Observable<AddPersonToMyFamilyRsp> getMyFamily(@Query("propertyRightId") String propertyRightId);

    @POST("https://api.portal.example/commonData/api/auth/house/mobile/apply")
    Observable<BaseCommonStringBean> checkOwnerExisted(@Query("houseId")String houseId);

    /**
     * 人脸门禁设备列表、设备区域列表
     */
    @GET("https://api.portal.example/acs/api/region/group")
    Observable<RegionGroupRsp> getRegionGroup(@Header("current-app") String currentApp,
                                              @Header("project-model") boolean projectModel,
                                              @QueryMap Map<String, String> map);

    /**
     * 人脸园区列表
     */
    @GET("https://api.portal.example/acs/api/face-park/list")
    Observable<GroupTenantListRsp> getFaceParkList(@Header("current-app") String currentApp,
                                                   @Header("project-model") boolean projectModel);
    /**
     * 人脸设备类型
     */
    @GET("https://api.portal.example/acs/api/face-sqbj/device/type/list")
    Observable<FaceDeviceTypeBean> getDeviceTypeList(@Header("current-app") String currentApp,
                                                     @Header("project-model") boolean projectModel);

    /**
     * 人脸门禁设备区域分组详情
     */
    @GET("https://api.portal.example/acs/api/region/face-group")
    Observable<RegionGroupRsp> getFaceRegionGroup(@Header("current-app") String currentApp,
                                                  @Header("project-model") boolean projectModel,
                                                  @QueryMap Map<String, String> map);

    /**
     * 人脸门禁设备详情
     */
    @GET("https://api.portal.example/acs/api/device/face-detail/{id}")
    Observable<FaceDeviceDetailBean> getFaceDeviceDetail(@Header("current-app") String currentApp,
                                                         @Header("project-model") boolean projectModel,
                                                         @Path("id") String id);

    /**
     * 绑定区域
     */
    @PUT("https://api.portal.example/acs/api/device/face-bind-region")
    Observable<BaseCommonBean> getFaceDeviceBinding(@Header("current-app") String currentApp,
                                                    @Header("project-model") boolean projectModel,
                                                    @Body FaceDeviceBindRsp faceDeviceBindRsp);

    /**
     * 解绑
     */
    @PUT("https://api.portal.example/acs/api/device/face-update-unbinding")
    Observable<BaseCommonBean> getFaceDeviceUnbinding(@Header("current-app") String currentApp,
                                                      @Header("project-model") boolean projectModel,
                                                      @QueryMap Map<String, String> map);

    /**
     * 开门
     */
    @PUT("https://api.portal.example/acs/api/device/face-remote/{id}")
    Observable<BaseCommonBean> getFaceDeviceOpen(@Header("current-app") String currentApp,
                                                 @Header("project-model") boolean projectModel,
                                                 @Path("id") String id,
                                                 @QueryMap Map<String, String> map);

    /**
     * 城市字母分组
     */
    @GET("https://api.portal.example/tool/api/region/city/letter/group")
    Observable<CityGroupReponse> getCityGroupData();

    /**
     * Fetches statistics for the app's home screen by posting an AppDataReq as the body, with the
     * usual current-app and project-model headers. The boolean header is sent as the text true or
     * false. The reply is decoded into AppHomeDataRsp. Because the Observable is cold, each
     * subscription sends a fresh POST, so a screen that subscribes twice makes two requests.
     */
    @POST("https://api.portal.example/bigdata/api/statistic/result/system")
    Observable<AppHomeDataRsp> postAppData(@Header("current-app")String currentApp,
                                           @Header("project-model") boolean projectModel,
                                           @Body AppDataReq appDataReq);
    /**
     * 管家满意度评价列表
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/task/list")
    Observable<ChargeSchemeTaskListRsp> getChargeSchemeTaskList(@Header("current-app")String currentApp,
                                                                @Header("project-model") boolean projectModel,
                                                                @QueryMap Map<String, String> map);

    /**
     * 管家满意度评价详情
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/task/detail")
    Observable<ChargeTaskDetailRsp> getChargeTaskDetail(@Header("current-app")String currentApp,
                                                        @Header("project-model") boolean projectModel,
                                                        @QueryMap Map<String, String> map);
    /**
     * cms
     */
    @GET("https://api.portal.example/commonData/api/cms/banner")
    Observable<HomeBannerRsp> getCmsBanner(@QueryMap Map<String, Object> map);

    /**
     * cms
     */
    @GET("https://api.portal.example/commonData/api/cms/custom-view/{id}")
    Observable<CmsCustomRsp> getCmsCustomView(@Path("id") int id);
    /**
     * 服务列表
     */
    @GET("https://api.portal.example/commonData/api/cms/custom-list/{id}")
    Observable<ServiceStationRsp> getCustomList(@Path("id") String id, @QueryMap Map<String, Object> map);

    /**
     * 推送registrationid
     */
    @POST("https://api.portal.example/authentication/api/device/upload")
    Observable<UplodeDeviceRsp> postUplodeDevice(@Body UplodeDeviceReq uplodeDeviceReq);

    /**
     * 搜索
     */
    @GET("https://api.portal.example/commonData/api/app-keyword/search/{name}")
    Observable<HomeSearchRsp> getSearch(@Path("name") String name);
    /**
     * 资源用户列表
     */
    @GET("https://api.portal.example/authentication/api/user/resource-user-list")
    Observable<OrderHandlerUserRsp> getHandlerUserList(@Header("current-app")String currentApp,
                                                       @Header("project-model") boolean projectModel,
                                                       @Query("resourceKey") String resourceKey,
                                                       @Query("isAll")boolean isAll);

    /**
     * 资源用户列表(按区域)
     */
    @GET("https://api.portal.example/authentication/api/user/resource-user-list")
    Observable<OrderHandlerUserRsp> getHandlerUserList(@Header("current-app")String currentApp,
                                                       @Header("project-model") boolean projectModel,
                                                       @Query("resourceKey") String resourceKey,
                                                       @Query("isAll")boolean isAll,
                                                       @Query("areaId") String areaId);

    /**
     * 签到主页
     */
    @GET("https://api.portal.example/workorder/api/sign/manage-area/{id}")
    Observable<SignManageAreaRsp> getSignManageArea(@Header("current-app")String currentApp,
                                                       @Header("project-model") boolean projectModel,
                                                       @Path("id") String id);

    /**
     * 签到状态接口
     */
    @GET("https://api.portal.example/workorder/api/sign/status/{id}")
    Observable<SignStatusRsp> getSignStatus(@Header("current-app")String currentApp,
                                                    @Header("project-model") boolean projectModel,
                                                    @Path("id") String id);

    /**
     * 签入
     */
    @POST("https://api.portal.example/workorder/api/sign/IN/{id}")
    Observable<SignInAndOutRsp> putSignIn(@Header("current-app")String currentApp,
                                 @Header("project-model") boolean projectModel,
                                 @Path("id") String id,
                                 @Body Map<String, Object> map);

    /**
     * 签出
     */
    @POST("https://api.portal.example/workorder/api/sign/OUT/{id}")
    Observable<SignInAndOutRsp> putSignOut(@Header("current-app")String currentApp,
                                          @Header("project-model") boolean projectModel,
                                          @Path("id") String id);

    /**
     * 上传
     */
    @Multipart
    @POST("https://api.portal.example/tool/api/oss/uploadObject")
    Observable<BaseCommonStringBean> postUpload(@Header("current-app")String currentApp,
                                              @Header("project-model") boolean projectModel,
                                              @Part List<MultipartBody.Part> map);

    /**
     * 修改用户基础信息
     */
    @PUT("https://api.portal.example/authentication/api/mine/detail")
    Observable<UpdataUserInfoRsp> putUpdateUserInfor(@Header("current-app")String currentApp,
                                                      @Header("project-model") boolean projectModel,
                                                      @Body RequestBody file);

    /**
     * 上传日志
     */
    @PUT("https://api.portal.example/acs/api/access/upload/log")
    Observable<BaseCommonStringBean> putUplodeOpenRecord(@Header("current-app")String currentApp,
                                                @Header("project-model") boolean projectModel,
                                                @Body UplodeRecodeReq file);
    /**
     * 批量上传
     */
    @POST("https://api.portal.example/acs/api/device/upload-record")
    Observable<BaseCommonStringBean> putBatchUploadOpenRecord(@Header("current-app")String currentApp,
                                                                     @Header("project-model") boolean projectModel,
                                                                     @Body List<UplodeRecodeReq> file);

    /**
     * 设置社区
     */
    @PUT("https://api.portal.example/commonData/api/wechat/community/chooseCommunity/{id}")
    Observable<BaseCommonStringBean> putCurrentCommunity(@Path("id") int id);

    /**
     * 获取社区
     */
    @GET("https://api.portal.example/commonData/api/wechat/community/getChoose")
    Observable<ChooseCommunityRsp> getCommunityGetChoose();

    /**
     * 获取社区列表
     */
    @GET("https://api.portal.example/commonData/api/wechat/community/getCommunityList")
    Observable<AuthCommunityListRsp> getCommunityList(@QueryMap Map<String, Object> map);

    /**
     * 获取附近列表
     */
    @GET("https://api.portal.example/commonData/api/wechat/community/getNearList")
    Observable<AuthCommunityListRsp> getNearCommunityList(@Query("location") String location);

    /**
     * 查询可以认证的小区
     */
    @GET("https://api.portal.example/commonData/api/wechat/community/getAuthExt")
    Observable<AuthCommunityListRsp> getAuthCommunityList();

    /**
     * 获取用户详情
     */
    @GET("https://api.portal.example/authentication/api/mine-v1")
    Observable<MineRsp> getMine(@Header("current-app")String currentApp,
                                @Header("project-model") boolean projectModel);

    /**
     * 区域排名列表
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/area/ranking")
    Observable<RankingListRsp> getAreaRankingList(@Header("current-app") String currentApp,
                                                  @Header("project-model") boolean projectModel,
                                                  @QueryMap Map<String, String> map);

    /**
     * 排名列表
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/admin/ranking")
    Observable<RankingListRsp> getRankingList(@Header("current-app")String currentApp,
                                              @Header("project-model") boolean projectModel,
                                              @QueryMap Map<String, String> map);

    /**
     * 管家整改详情
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/task/detail/{id}/{houseId}")
    Observable<ChargeSchemeTaskDetailRsp> getChargeSchemeTaskDetail(@Header("current-app")String currentApp,
                                                                    @Header("project-model") boolean projectModel,
                                                                    @Path("id") String id,
                                                                    @Path("houseId") String houseId);

    @GET("https://api.portal.example/commonData/api/cms/custom-list/{id}")
    Observable<CommunityAnnouncementRsp> queryCms(@Path("id") String id, @QueryMap Map<String, Object> map);

    /**
     * 获取催缴记录
     */
    @GET("https://api.portal.example/workorder/api/charge-scheme-app/urge/record/list")
    Observable<ChargeSchemeUrgeRecordListRsp> getChargeSchemeUrgeRecordList(@Header("current-app")String currentApp,
                                                                            @Header("project-model") boolean projectModel,
                                                                            @QueryMap Map<String, String> map);
    /**
     * 填写提醒记录
     */
    @PUT("https://api.portal.example/workorder/api/charge-scheme-app/urge/record/save")
    Observable<BaseCommonBean> putChargeSchemeUrgeRecordSave(@Header("current-app")String currentApp,
                                                          @Header("project-model") boolean projectModel,
                                                          @Body Map<String, String> map);

    /**
     * 附近区域
     */
    @PUT("https://api.portal.example/commonData/api/area-map/nearby")
    Observable<PutNearByRsp> putNearBy(@Header("current-app")String currentApp,
                                       @Header("project-model") boolean projectModel,
                                       @Body NearByReq req);

    /**
     * 费用支付取消接口
     */
    @GET("group/finance/api/payOrder/cancel")
    Observable<BaseCommonBean> getCancelBill(@Header("current-app")String currentApp,
                                             @Header("project-model") boolean projectModel,
                                             @Query("orderId") String orderId);

    /**
     * 费用创建支付订单
     */
    @POST("group/finance/api/payOrder/create")
    Observable<BaseCommonBean> postCreateOrder(@Body Map<String,Object> map);

    /**
     * 费用订单列表查询
     */
    @GET("group/finance/api/payOrder/list")
    Observable<PayOrderListRsp> getPayOrderList(@Header("current-app")String currentApp,
                                                @Header("project-model") boolean projectModel,
                                                @QueryMap Map<String, Object> map);

    /**
     * 查询动态列表
     */
    @GET("https://api.portal.example/facility/api/dynamic/list")
    Observable<InspectionDynamicListRsp> getDynamicList(@Header("current-app")String currentApp,
                                                        @Header("project-model") boolean projectModel,
                                                        @QueryMap Map<String, Object> map);

    /**
     * 查询动态列表消息通知列表
     */
    @GET("https://api.portal.example/facility/api/dynamic/unread/count")
    Observable<ProjectInspctionCircleUnreadCountRep> getDynamicUnreadCount(@Header("current-app")String currentApp,
                                                                           @Header("project-model") boolean projectModel);

    /**
     * 点赞
     */
    @PUT("https://api.portal.example/facility/api/dynamic/add/like")
    Observable<AddLikeRsp> putDynamicAddLike(@Header("current-app")String currentApp,
                                             @Header("project-model") boolean projectModel,
                                             @QueryMap Map<String, Object> map);

    /**
     * 取消点赞
     */
    @PUT("https://api.portal.example/facility/api/dynamic/cancel/like/{id}")
    Observable<AddLikeRsp> putDynamicCancelLike(@Header("current-app")String currentApp,
                                                @Header("project-model") boolean projectModel,
                                                @Path("id") String id);

    /**
     * 动态内添加评论
     */
    @POST("https://api.portal.example/facility/api/dynamic/save/comment")
    Observable<ProjectCircleCommentRsp> postDynamicSaveComment(@Header("current-app")String currentApp,
                                                               @Header("project-model") boolean projectModel,
                                                               @Body Map<String,Object> map);

    /**
     * 清空未读标记
     */
    @PUT("https://api.portal.example/facility/api/dynamic/unread/clear")
    Observable<BaseCommonBean> putDynamicUnreadClear(@Header("current-app")String currentApp,
                                                     @Header("project-model") boolean projectModel,
                                                     @QueryMap Map<String, Object> map);

    /**
     * 检查项item上传（原始上传）
     */
    @POST("https://api.portal.example/inspection/api/task-record/inspection-upload")
    Observable<BaseCommonBean> postInspectionRecordTaskItemUpLoad(@Header("current-app")String currentApp,
                                                                  @Header("project-model") boolean projectModel,
                                                                  @Body Object object);

    /**
     * 整改任务列表
     */
    @GET("https://api.portal.example/inspection/api/task-record/reform-list")
    Observable<InspectionTaskrecordListRsp> getInspectionTaskReformList(@Header("current-app")String currentApp,
                                                                        @Header("project-model") boolean projectModel,
                                                                        @QueryMap Map<String, Object> map);


    /**
     * 巡检任务列表
     */
    @GET("https://api.portal.example/inspection/api/task-record/inspection-list")
    Observable<InspectionTaskrecordListRsp> getInspectionTaskrecordList(@Header("current-app")String currentApp,
                                                                        @Header("project-model") boolean projectModel,
                                                                        @QueryMap Map<String, Object> map);
    /**
     * 巡检任务详情
     */
    @GET("https://api.portal.example/inspection/api/task-record/info")
    Observable<InspectionTaskrecordDetailRsp> getInspectionTaskrecordDetail(@Header("current-app")String currentApp,
                                                                            @Header("project-model") boolean projectModel,
                                                                            @QueryMap Map<String, Object> map);

    /**
     * 巡检任务接收
     */
    @PUT("https://api.portal.example/inspection/api/task-record/inspection-receive")
    Observable<InspectionTaskRecordReceiveRsp> getInspectionTaskrecordInspectionReceive(@Header("current-app")String currentApp,
                                                                                        @Header("project-model") boolean projectModel,
                                                                                        @QueryMap Map<String, Object> map);

    /**
     * 单个整改项详情
     */
    @GET("https://api.portal.example/inspection/api/task-record/reform-detail/{id}")
    Observable<InspectionTaskReformDetailRsp.ReformDataBean> getInspectionTaskReformDetail(@Header("current-app")String currentApp,
                                                                                           @Header("project-model") boolean projectModel,
                                                                                           @Path("id") String id);

    /**
     * 单个整改项 整改任务上传（最新整改项内容详情）
     */
    @POST("https://api.portal.example/inspection/api/task-record/reform-upload")
    Observable<BaseCommonBean> postInspectionReformTaskUpLoad(@Header("current-app")String currentApp,
                                                          @Header("project-model") boolean projectModel,
                                                          @Body Map<String, Object> map);

    @GET("https://api.portal.example/inspection/api/task-record/inspection-detail")
    Observable<QualityInspectionRecordTaskItemDetailRsp> getInspectionRecordTaskItemDetail(@Header("current-app")String currentApp,
                                                                                           @Header("project-model") boolean projectModel,
                                                                                           @QueryMap Map<String, Object> map);
    /**
     * 单项检查项 任务记录接收
     */
    @PUT("https://api.portal.example/inspection/api/task-record/reform-receive")
    Observable<BaseCommonBean> putInspectionTaskRecformReceiver(@Header("current-app")String currentApp,
                                                                @Header("project-model") boolean projectModel,
                                                                @QueryMap Map<String, Object> map);

    /**
     * 离线加载
     */
    @GET("https://api.portal.example/inspection/api/task-record/load-task")
    Observable<QualityInspectionRecordOffLineRsp> getInspectionTaskrecordLoadTask(@Header("current-app")String currentApp,
                                                                                  @Header("project-model") boolean projectModel,
                                                                                  @QueryMap Map<String, Object> map);

    /**
     * 登出
     */
    @PUT("https://api.portal.example/authentication/api/mine/logout")
    Observable<LogoutRsp> putLogout(@Header("current-app")String currentApp,
                                    @Header("project-model") boolean projectModel);

    /**
     * 修改手机号
     */
    @PUT("user/api/user/update/phone")
    Observable<BaseCommonBean> updatePhone(@Query("verifyCode") String verifyCode,
                                           @Query("phone") String phone);

    /**
     * 获取园区
     */
    @GET("https://api.portal.example/commonData/api/area/query-tenant-name")
    Observable<GroupTenantListRsp> getTenantList(@Header("current-app")String currentApp,
                                                 @Header("project-model") boolean projectModel,
                                                 @QueryMap Map<String, String> map);

    /**
     * 人脸门禁设备
     */
    @GET("https://api.portal.example/acs/api/region/list")
    Observable<ControlRegionListRsp> getControlRegionList(@Header("current-app")String currentApp,
                                                          @Header("project-model") boolean projectModel,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("positionIdStr") String positionIdStr,
                                                          @Query("name") String name,
                                                          @Query("throughType") String throughType,
                                                          @Query("throughDirection") String throughDirection,
                                                          @Query("status") String status);

    /**
     * 设备信息
     */
    @GET("https://api.portal.example/acs/api/device/detail/{deviceSerialNumber}")
    Observable<AccessControlDevicesInfoRsp> getDeviceInfor(@Header("current-app")String currentApp,
                                                           @Header("project-model") boolean projectModel,
                                                           @Path("deviceSerialNumber")String deviceSerialNumber,
                                                           @QueryMap Map<String, String> map);

    /**
     * 绑定门禁设备
     */
    @PUT("https://api.portal.example/acs/api/device/bind-region/{regionId}")
    Observable<BaseCommonStringBean> putBindDevice(@Header("current-app")String currentApp,
                                                   @Header("project-model") boolean projectModel,
                                                   @Path("regionId")String regionId,
                                                   @Query("deviceUuid")String deviceUuid,
                                                   @Query("areaId")String areaId);

    /**
     * 门禁设备列表
     */
    @GET("https://api.portal.example/acs/api/device/bind-devices/{regionId}")
    Observable<ControlRegionListRsp> getControlRegionList(@Header("current-app")String currentApp,
                                                          @Header("project-model") boolean projectModel,
                                                          @Path("regionId")String regionId);

    /**
     * Overload of getTenantList that differs from the header-and-map version both in its signature
     * and in its URL. It queries by phone only and sends no current-app or project-model header,
     * which suits use before a tenant has been chosen. It returns TenantListRsp, while the other
     * overload returns GroupTenantListRsp. Java picks the overload from the argument list, so
     * passing a single String always reaches this endpoint.
     */
    @GET("https://api.portal.example/authentication/api/tenant/phone/list")
    Observable<TenantListRsp> getTenantList(@Query("phone") String phone);


    /**
     * Fetches the company service range as a CompanyRsp. The only inputs are the shared
     * current-app and project-model headers, so the server must work out the scope from those
     * headers and from whatever the client's HTTP layer adds. There are no query or path values,
     * so the same header values always give the same request URL.
     */
    @GET("https://api.portal.example/authentication/api/company/service-range")
    Observable<CompanyRsp> getCompanyList(@Header("current-app")String currentApp,
                                         @Header("project-model") boolean projectModel);

    /**
     * 获取当前园区树形结构
     */
    @GET("https://api.portal.example/business-authentication/api/community/tree")
    Observable<CommunityTreeRsp> getCommunityTree(@Query("tenantId") String tenantId);

    /**
     * 获取区域token
     */
    @FormUrlEncoded
    @POST("https://api.portal.example/authentication/api/oauth/token")
    Observable<AreaOauthRsp> postAreaToken(@Field("grant_type") String grant_type,
                                           @Field("area_id") String area_id);

    /**
     * 获取物业数据
     */
    @GET("https://api.portal.example/authentication/api/category-department/userInfo")
    Observable<QualityInspectionReformPeopleListRsp> getInspectionCategoryUserInfo(@Header("current-app")String currentApp,
                                                                                   @Header("project-model") boolean projectModel,
                                                                                   @QueryMap Map<String, Object> map);
}
