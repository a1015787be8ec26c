/*
 * Drives sign-in and post-login setup against several remote hosts, and offers many JSON-RPC
 * lookups for areas, projects, buildings, units, houses, residents, staff and accounts. Each
 * public method builds a request and subscribes to it with RxJava, with network work on the io
 * scheduler and results on the Android main thread in most methods. Outcomes reach a
 * ServiceCallback as JSON text, plain text or an empty string, and failures go to
 * commonService.handlerThrowable. Two login flows keep state across asynchronous replies in this
 * singleton. In loginOld, getTokens sends one token request per matched tenant system and
 * processNum counts the replies until processToken can persist them. In getRules and
 * getRulesWithoutPremission, one config load runs per app key and taskNum counts completions until
 * processAppToken fires the callback; the results go to SmartSdkSpHelper storage and to the map in
 * SmartSdk's common bean, which later lookups such as getAccountInfo read back.
 */
package com.meltavel.smart_sdk.service.common.engine;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.api.CommonApi;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.AccountListBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.AreaBasicsBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeArrObjectRequestBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeResponseBaseBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.DeviceInfoBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.PageHousesBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.RegistJpushBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.RegistJpushRequestBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.SessionEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.TenantEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantListEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantSystemListBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.UserEntity;
import com.meltavel.smart_sdk.networkframe.helper.JWTHelper;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.smart_sdk.networkframe.net.rx.RxService;
import com.meltavel.smart_sdk.networkframe.net.rx.RxUtil;
import com.meltavel.smart_sdk.service.common.CommonService;
import com.meltavel.smart_sdk.utils.FraCommUtil;
import com.meltavel.smart_sdk.utils.GsonUtil;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.smart_sdk.utils.NetworkCommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One shared instance holds the counters and lists below, so it tracks one loginOld run and one
 * rules run at a time. Starting another run resets the shared counters, while replies from the
 * earlier run can still arrive.
 */
public class LoginEngine {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LoginEngine mInstance;

    /**
     * Supplies the host base addresses used by the requests, the shared error path
     * handlerThrowable, and cleanAllInfo for logout.
     */
    private CommonService commonService;

    /**
     * Tenant systems from the latest loginOld run that pass the Yes/Yes/Enabled filter. It is
     * filled on the io thread inside the chain and read on the main thread when the accounts
     * arrive.
     */
    private List<TenantSystemListBean.ItemsBean> tenantSysList = new ArrayList<>();
    /**
     * The subset of tenantSysList that has a matching account by client id, each item carrying its
     * open_id. getTokens writes token fields onto these same objects and processToken persists
     * them.
     */
    private List<TenantSystemListBean.ItemsBean> userTenantSysList = new ArrayList<>();
    /**
     * Count of token replies with a non-null body in the current loginOld run. processToken acts
     * only when this equals userTenantSysList.size().
     */
    private int processNum = 0;

    /**
     * Count of app keys that have finished their config load and optional token fetch, whether it
     * succeeded or not. processAppToken compares it with allKeys.size().
     */
    private int taskNum = 0;
    /**
     * App keys for the current rules run. Its size is the completion target for taskNum, so it is
     * filled before any getJsonFile call starts.
     */
    private List<String> allKeys = new ArrayList<>();

    private LoginEngine(CommonService commonService) {
        this.commonService = commonService;
    }

    /**
     * Lazy singleton: only the commonService given on the first call is kept, and later arguments
     * are ignored.
     */
    public static LoginEngine getInstance(CommonService commonService) {
        if (mInstance == null) {
            mInstance = new LoginEngine(commonService);
        }
        return mInstance;
    }

    /**
     * 根据用户名获取tenant账户列表，一个用户名可能会对应多个不同的tenant账户
     */
    public void getTenantList(final String loginName, final ServiceCallback callback) {
		// Queries the tenant info list on HOST_PRO_APP_API with the field name login_name and the
		// value loginName, passing 0 and 999 as the first two arguments. The TenantListEntity that
		// handleRestfullResult emits reaches the callback as Gson JSON on the main thread.
		RxService.createApi(CommonApi.class, commonService.HOST_PRO_APP_API)
				.getTenantInfoList(0, 999, "login_name", loginName)
				.compose(RxUtil.<TenantListEntity>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<TenantListEntity>() {
					@Override
					public void call(TenantListEntity data) {
						callback.onSuccess(GsonUtil.toJson(data));
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						System.out.println("LoginEngine.getTenantList");
						// Errors from any stage, including those raised inside
						// handleRestfullResult, go to the shared handler, which decides what the
						// callback receives.
						commonService.handlerThrowable(throwable, callback);
					}
				});
    }

    /**
     * Older login sequence run as one Rx chain: device info, then tenant systems, then the user's
     * accounts, then per-system tokens through getTokens. The callback gets an empty string when
     * no system matches, and also when the flow completes through processToken or refreshToken. A
     * failure in the first three stages reports once through handlerThrowable.
     */
    public void loginOld(final String tenant_id, final String phone, final String password, final String setting, final ServiceCallback callback) {
        // Resets the state shared with getTokens and processToken so that counts from an earlier
        // run are not carried over. A late reply from an earlier run that arrives after this point
        // still increments processNum.
        processNum = 0;
        tenantSysList.clear();
        userTenantSysList.clear();
		RxService.createApi(CommonApi.class,commonService.HOST_OAUTH_V1)
				.getDeviceInfo("",tenant_id,phone,password,"true", setting)
				.compose(RxUtil.<DeviceInfoBean>handleRestfullResult())
				.flatMap(new Func1<DeviceInfoBean, Observable<TenantSystemListBean>>() {
					@Override
					public Observable<TenantSystemListBean> call(DeviceInfoBean beanData) {
						// Persists the device info and the tenant id and phone as temporary values
						// before the next request, so they stay stored even if a later stage
						// fails.
						SmartSdkSpHelper.saveDeviceInfo(beanData);
						SmartSdkSpHelper.setTempUniqueCode(tenant_id);
						SmartSdkSpHelper.setTempUserName(phone);
						// Tenant systems are fetched with the literal type system and the same
						// tenant_id used for sign-in.
						return RxService.createApi(CommonApi.class,commonService.HOST_PRO_APP_API)
								.getTenantSystems("system",tenant_id)
								.compose(RxUtil.<TenantSystemListBean>handleRestfullResult());
					}
				}).flatMap(new Func1<TenantSystemListBean, Observable<AccountListBean>>() {
			@Override
			public Observable<AccountListBean> call(TenantSystemListBean beanData) {
				// A null or empty item list leaves tenantSysList empty, so the account match later
				// finds nothing and the flow ends with onSuccess("").
				if (beanData.getItems() != null && beanData.getItems().size() > 0) {
					tenantSysList.clear();
					for (TenantSystemListBean.ItemsBean tenantBean : beanData.getItems()) {
						// Keeps a system only when all three values match exactly and with the
						// same case: isValid Yes, isOpen Yes and enabledStatus Enabled. A value
						// such as yes or Disabled drops the system.
						if (TextUtils.equals("Yes", tenantBean.getIsValid())
								&& TextUtils.equals("Yes", tenantBean.getIsOpen())
								&& TextUtils.equals("Enabled", tenantBean.getEnabledStatus())) {
							tenantSysList.add(tenantBean);
						}
					}
				}
				// Accounts are requested from HOST_API_BBP with a JWT built from a null client id,
				// so this request does not depend on the systems just filtered.
				return RxService.createApi(CommonApi.class, commonService.HOST_API_BBP).getAccounts(JWTHelper.generateToken(null))
						.compose(RxUtil.<AccountListBean>handleRestfullResult());
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<AccountListBean>() {
					@Override
					public void call(AccountListBean loginBean) {
						// Runs on the main thread. An empty account list ends the flow with
						// onSuccess("") and requests no tokens.
						if (loginBean.getItems().size() > 0) {
							userTenantSysList.clear();
							// The nested loop checks every system against every account by client
							// id. A system is added once per matching account, so repeated client
							// ids among the accounts add the same object more than once, and the
							// last match sets its open_id.
							for (TenantSystemListBean.ItemsBean sysBean : tenantSysList) {
								for (AccountListBean.ItemsBean accountBean : loginBean.getItems()) {
									if (TextUtils.equals(accountBean.getClient_id(), sysBean.getClientId())) {
										sysBean.open_id = accountBean.getOpen_id();
										userTenantSysList.add(sysBean);
									}
								}
							}
							// Only matched systems need tokens. With none matched, the caller gets
							// success with an empty result.
							if (userTenantSysList.size() > 0) {
								getTokens(callback);
							} else {
								callback.onSuccess("");
							}
						} else {
							callback.onSuccess("");
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						System.out.println("LoginEngine.getDeviceInfoTest");
						commonService.handlerThrowable(throwable, callback);
					}
				});
    }

    /**
     * Sends one token request per matched system in parallel; each reply writes onto its own list
     * item and then calls processToken. processToken acts only when the count reaches the list
     * size. Example: with 3 systems, replies 1 and 2 leave processNum at 1 and 2 and do nothing,
     * and reply 3 makes it 3 and starts the persistence step.
     */
    private void getTokens(final ServiceCallback callback) {
        for (int i = 0; i < userTenantSysList.size(); i++) {
            final TenantSystemListBean.ItemsBean itemBean = userTenantSysList.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("grant_type", "device_token");
            // The device_token grant uses a JWT generated for this system's client id, so each
            // request asks for a token for that client.
            map.put("device_token", JWTHelper.generateToken(itemBean.getClientId()));
			RxService.createApi(CommonApi.class, commonService.HOST_OAUTH_V1)
					.getToken(map)
					.compose(RxUtil.<SessionEntity>handleRestfullResult())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<SessionEntity>() {
						@Override
						public void call(SessionEntity bean) {
							// A null session skips the increment but still calls processToken.
							// processNum then stays below the list size, so this run does not
							// reach the persistence step.
							if (bean != null) {
								itemBean.access_token = bean.getAccess_token();
								itemBean.expires_in = bean.getExpires_in();
								itemBean.token_type = bean.getToken_type();
								processNum++;
							}
							processToken(callback);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							System.out.println("LoginEngine.getTokens");
							// A failed request reports through handlerThrowable and does not
							// increment processNum, so the other replies of this run do not
							// complete it either. The callback gets one error report per failed
							// system.
							commonService.handlerThrowable(throwable, callback);
						}
					});
        }
    }

    /**
     * Finishes loginOld once every token reply has been counted. It stores the systems as JSON
     * keyed by their key, takes the session token from the PMS or TSP system, starts the
     * access-control device fetch, then either ends or goes on with refreshToken. It is public, so
     * a direct call acts only when processNum already equals the list size.
     */
    public void processToken(ServiceCallback callback) {
        if (processNum == userTenantSysList.size()) {
            Map<String, TenantSystemListBean.ItemsBean> pastTimeMap = new LinkedHashMap<>();
            for (TenantSystemListBean.ItemsBean pastTimeBean : userTenantSysList) {
                // A LinkedHashMap keeps the list order. A repeated key replaces the earlier value
                // but keeps its first position, so each key appears once in the saved JSON.
                pastTimeMap.put(pastTimeBean.getKey(), pastTimeBean);
                // Both PMS and TSP write the session token and type. The loop follows list order,
                // so whichever of the two comes later in userTenantSysList sets the stored values;
                // for a list [TSP, PMS], PMS's token is the one stored.
                if(TextUtils.equals(pastTimeBean.getKey(), "PMS")||TextUtils.equals(pastTimeBean.getKey(),"TSP")){
                    SmartSdkSpHelper.setSessionAccessToken(pastTimeBean.access_token);
                    SmartSdkSpHelper.setSessionTokenType(pastTimeBean.token_type);
                }
            }
            // When both keys are present only TSP stays in the saved map. Removing PMS here does
            // not change the session token already stored from it.
            if(pastTimeMap.containsKey("PMS") && pastTimeMap.containsKey("TSP")){
                pastTimeMap.remove("PMS");
            }
            // enableComplexMapKeySerialization changes output only for keys that are not strings
            // or primitives, so the String keys here are written as plain JSON object keys.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // The map is saved before getAuthDeviceList runs, because that method reads it back
            // through SmartSdkSpHelper.getUserTenantMapInstance() to look for ACS.
            SmartSdkSpHelper.saveUserTenantMap(gson.toJson(pastTimeMap));

            //获取门禁权限列表
            getAuthDeviceList();

            // Reads back the stored session token. If neither PMS nor TSP set one and none was
            // stored before, the flow ends here with an empty success; otherwise refreshToken
            // completes it and calls the callback.
            if (TextUtils.isEmpty(SmartSdkSpHelper.getSessionAccessToken())) {
                callback.onSuccess("");
            } else {
                refreshToken(callback);
            }
        }
    }

    /**
     * 获取门禁权限
     */
    private void getAuthDeviceList() {
        // Runs only when the saved user-tenant map has a non-null ACS entry. The result is only
        // logged and never reaches the login callback, so a failure here does not fail the login.
        if(SmartSdkSpHelper.getUserTenantMapInstance() != null && SmartSdkSpHelper.getUserTenantMapInstance().get("ACS") != null){
            // Both string arguments go unchanged to getEGSService().getAuthDeviceList, and
            // onInvalid is left empty.
            SmartSdk.getInstance().getEGSService().getAuthDeviceList("open_id_eq_auth_type_in", ",BLUE_TOOTH", new ServiceCallback() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.d("门禁权限列表获取成功");
                }

                @Override
                public void onError(ApiException e) {
                    LogUtils.d("门禁权限列表获取失败");
                }

                @Override
                public void onInvalid() {

                }
            });
        }
    }

    /**
     * Three chained requests on the io thread: a token refresh whose body is discarded, then the
     * user info from HOST_OAUTH, then that user's tenant. The callback succeeds only after both
     * the user and the tenant are saved. A failure at any step skips the rest and reports once
     * through handlerThrowable.
     */
    private void refreshToken(final ServiceCallback callback) {
		RxService.createApi(CommonApi.class, commonService.HOST_PRO_APP_API)
				.refreshToken()
				.compose(RxUtil.<Object>handleRestfullResult())
				.flatMap(new Func1<Object, Observable<UserEntity>>() {
					@Override
					public Observable<UserEntity> call(Object object) {
						return RxService.createApi(CommonApi.class, commonService.HOST_OAUTH)
								.getUserInfo()
								.compose(RxUtil.<UserEntity>handleRestfullResult());
					}

				}).flatMap(new Func1<UserEntity, Observable<TenantEntity>>() {
			@Override
			public Observable<TenantEntity> call(UserEntity user) {
				// User info is stored before the tenant request, so it stays persisted even if the
				// tenant lookup then fails. The tenant id for the next call comes from this same
				// reply.
				SmartSdkSpHelper.saveUserInfo(user);
				return RxService.createApi(CommonApi.class, commonService.HOST_PRO_APP_API)
						.getTenantInfo(user.getTenant_id())
						.compose(RxUtil.<TenantEntity>handleRestfullResult());
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<TenantEntity>() {
					@Override
					public void call(TenantEntity tenant) {
						SmartSdkSpHelper.saveTenantInfo(tenant);
						callback.onSuccess("");
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						System.out.println("LoginEngine.refreshToken");
						commonService.handlerThrowable(throwable, callback);
					}
				});
    }

    /**
     * 退出登录
     */
    public void logout(final ServiceCallback callback) {
		// Sends a JWT built from a null client id, the literal client name prop-pro-android and
		// this device's unique id. Local data is wiped with cleanAllInfo only after the server
		// accepts, so a failed logout leaves the stored sessions in place.
		RxService.createApiDefault(CommonApi.class, commonService.HOST_OAUTH_V1)
				.logout(JWTHelper.generateToken(null), "prop-pro-android", FraCommUtil.getUniqueID())
				.compose(RxUtil.<Object>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Object>() {
					@Override
					public void call(Object user) {
						System.out.println("退出登录,极光注销成功");
						// Clears before notifying, so the caller already sees the cleared state
						// inside onSuccess.
						commonService.cleanAllInfo();
						callback.onSuccess("");
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						System.out.println("LoginEngine.logout");
						commonService.handlerThrowable(throwable, callback);
					}
				});
    }

    /**
     * 根据用户名获取tenant账户列表
     */
    public void getTenantByUsername(String username,final ServiceCallback callback) {
        // A JSON-RPC 2.0 envelope with a fixed id of 1 and params as a positional list. The lookup
        // methods below reuse this exact shape and differ only in the method name, the params and
        // which result field they return.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getTenantByUsername");
        List<Object> params = new ArrayList<>();
        params.add(username);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		// Posted to HOST_GP_NODE_API with the x-user token that SmartSdkSpHelper holds at call
		// time.
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								// The whole body is read into memory, decoded with the platform
								// default charset and parsed with fastjson into a generic wrapper.
								// The anonymous TypeReference keeps the List<TenantBean> type so
								// that the result items become TenantBean objects.
								CommonNodeResponseBaseBean<List<TenantBean>> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<List<TenantBean>>>() {
								});

								// A JSON-RPC error object in the body is passed as is to
								// handlerThrowable. Otherwise the result list is serialized again
								// with fastjson, so an empty list arrives as [].
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								// An unreadable body and a null body both report through
								// handlerThrowable with a null wrapper, and the handler then
								// builds the error the callback receives.
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * Password sign-in on HOST_OAUTH_V1. The callback gets success as soon as sign-in succeeds,
     * before device info and push registration run, and their outcome never reaches it.
     */
    public void login(final String tenant_id, final String phone, final String password, final String setting, final String appType, final ServiceCallback callback) {
			RxService.createApiDefault(CommonApi.class,commonService.HOST_OAUTH_V1)
					.signIn("password",tenant_id,phone,password)
					.compose(RxUtil.<Object>handleRestfullResult())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<Object>() {
						@Override
						public void call(Object o) {
							// Stores tenant_id and phone as temporary values, as loginOld does,
							// before notifying the caller.
							SmartSdkSpHelper.setTempUniqueCode(tenant_id);
							SmartSdkSpHelper.setTempUserName(phone);
							callback.onSuccess("");
							// For appType nxt only push registration runs; any other appType,
							// including null, refreshes device info first. In both branches the
							// setting string is sent as the push settings value.
							if(TextUtils.equals(appType,"nxt")){
								//注册极光推送
								getRegistJpush(setting, appType);
							}else{
								getDeviceInfo(tenant_id, phone, password, setting);
								//注册极光推送
								getRegistJpush(setting, appType);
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
     * The same device info request as the first step of loginOld, with an empty first argument and
     * the literal true. A reply is saved through saveDeviceInfo and a failure is only logged, so
     * the caller gets no signal either way.
     */
    public void getDeviceInfo(final String tenant_id, final String phone, final String password, final String setting){
			RxService.createApi(CommonApi.class,commonService.HOST_OAUTH_V1)
					.getDeviceInfo("",tenant_id,phone,password,"true", setting)
					.compose(RxUtil.<DeviceInfoBean>handleRestfullResult())
					.subscribe(new Action1<DeviceInfoBean>() {
						@Override
						public void call(DeviceInfoBean deviceInfoBean) {
							SmartSdkSpHelper.saveDeviceInfo(deviceInfoBean);
							LogUtils.e("极光推送注册成功");
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							LogUtils.e("极光推送注册失败");
						}
					});
    }


    /**
     * 极光推送注册
     */
    public void getRegistJpush(String deviceNumber,String appType) {
        // Builds a registration request with app type NXT for appType nxt and SMART for anything
        // else, and with deviceNumber as its settings. The x-user token comes from SmartSdk's
        // common bean rather than from SmartSdkSpHelper.
        RegistJpushRequestBean registJpushRequestBean = new RegistJpushRequestBean();
        registJpushRequestBean.setAppType(TextUtils.equals(appType,"nxt") ? "NXT" : "SMART");
        registJpushRequestBean.setSettings(deviceNumber);
			RxService.createApi(CommonApi.class,commonService.HOST_API_BPP_UMS)
					.getRegistJpush(SmartSdk.getInstance().getCommonBean().getxUserToken(),registJpushRequestBean)
					.compose(RxUtil.<RegistJpushBean>handleRestfullResult())
					.subscribe(new Action1<RegistJpushBean>() {
						@Override
						public void call(RegistJpushBean resBean) {
							// A reply counts as registered only when it is non-null and its
							// resStatus flag is true. Every outcome is only logged.
							if (resBean != null && resBean.isResStatus()) {
								LogUtils.e("极光推送注册成功----新");
							} else {
								LogUtils.e("极光推送注册失败----新");
							}
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							LogUtils.e("极光推送注册失败----新");
						}
					});
    }

    /**
     * 登录后，获取拥有权限的模块
     */
    public void getRules(final ServiceCallback callback) {
        // Resets the completion counter and the key list for this run. Both are shared with
        // processAppToken, so a new run started while an earlier one is still loading mixes their
        // counts.
        taskNum = 0;
        allKeys.clear();
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getRules");
        commonNodeArrObjectRequestBean.setParams(new ArrayList<>());
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								// The result is typed as String and then parsed as a JSON object
								// below. A result that is not object text throws JSONException and
								// goes to the null-wrapper error path.
								CommonNodeResponseBaseBean<String> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<String>>() {
								});
								if (baseBean.getError() == null) {
									// NetworkCommonUtils.getAllKeys supplies the app keys from the
									// parsed result. These keys decide both the map entries and
									// the number of config loads.
									allKeys.addAll(NetworkCommonUtils.getAllKeys(new JSONObject(baseBean.getResult())));
									// No keys means the user has no modules, so a synthetic
									// ApiException with code -1 and a no-permission message is
									// reported instead of success.
									if (allKeys.size() == 0) {
										ApiException apiException = new ApiException();
										apiException.errorInfo.code = -1;
										apiException.errorInfo.error = "用户无权限，登录失败";
										commonService.handlerThrowable(apiException,callback);
									} else {
										// Entries are written into the map held by SmartSdk's
										// common bean. An existing entry under the same key is
										// replaced by a fresh bean, which drops its earlier title,
										// oauth, menus, views and session.
										Map<String, CommonBean.AppKeyInfoBean> map = SmartSdk.getInstance().getCommonBean().getMap();
										for (String key : allKeys
												) {
											LogUtils.e("key --- > " + key);
											CommonBean.AppKeyInfoBean appKeyInfoBean = new CommonBean.AppKeyInfoBean();
											// The result text is parsed again for each key, and
											// that key's sub-object becomes the bean's rules. A
											// key whose value is not an object throws
											// JSONException here, after the earlier keys have
											// already been stored.
											appKeyInfoBean.setRules(new JSONObject(baseBean.getResult()).getJSONObject(key));
											map.put(key, appKeyInfoBean);
										}
										SmartSdk.getInstance().getCommonBean().setMap(map);
										// Loads the PORTAL config file separately with a callback
										// that ignores the outcome. It writes into the PORTAL map
										// entry, so it relies on the rules result containing a
										// PORTAL key, and it does not count toward taskNum.
										getJsonFileForSingle("PORTAL", new ServiceCallback() {
											@Override
											public void onSuccess(String result) {

											}

											@Override
											public void onError(ApiException e) {

											}

											@Override
											public void onInvalid() {

											}
										});
										// Starts one config load per key in parallel.
										// processAppToken calls the caller's callback once all of
										// them have reported.
										for (String appKey : allKeys
												) {
											getJsonFile(appKey, callback);
										}
									}
								} else {
									commonService.handlerThrowable(baseBean,callback);
								}

							} catch (IOException e) {
								// Read failures and JSON parse failures both end the run with a
								// null-wrapper error. Both can only occur before the config loads
								// start, so no load starts in either case.
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							} catch (JSONException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 获取不校验权限模块config.json内容
     */
    public void getRulesWithoutPremission(List<String> allKeys,final ServiceCallback callback){
        // The same fan-out as getRules, but with keys supplied by the caller and no server rules
        // check. Each key gets an empty bean without rules, and PORTAL is not loaded separately.
        taskNum = 0;
        this.allKeys.clear();
        // The parameter shadows the field, hence this.allKeys. The caller's list is copied, so
        // later changes to it do not alter the completion target.
        this.allKeys.addAll(allKeys);

        // An empty list gets the same code -1 no-permission error as getRules, and a null list
        // fails earlier at addAll.
        if (this.allKeys.size() == 0) {
            ApiException apiException = new ApiException();
            apiException.errorInfo.code = -1;
            apiException.errorInfo.error = "用户无权限，登录失败";
            commonService.handlerThrowable(apiException,callback);
        } else {
            Map<String, CommonBean.AppKeyInfoBean> map = SmartSdk.getInstance().getCommonBean().getMap();
            for (String key : this.allKeys
                    ) {
                LogUtils.e("key --- > " + key);
                CommonBean.AppKeyInfoBean appKeyInfoBean = new CommonBean.AppKeyInfoBean();
                // Replaces any existing entry for the key, as getRules does.
                map.put(key, appKeyInfoBean);
            }
            SmartSdk.getInstance().getCommonBean().setMap(map);
            for (String appKey : this.allKeys
                    ) {
                getJsonFile(appKey, callback);
            }
        }
    }

    /**
     * 获取config.json内容,并判断是否获取token
     */
    private void getJsonFile(final String appKey, final ServiceCallback callback) {
			// Fetches the config file named appKey-clientCode-buildType-versionName.json from
			// HOST_$CONFIG; for example, key ACS with client code C1, build type release and
			// version 1.2.0 gives ACS-C1-release-1.2.0.json. Each handled path ends in exactly one
			// processAppToken call, either directly or through getToken, which keeps taskNum in
			// step with allKeys.
			RxService.createApiDefault(CommonApi.class, commonService.HOST_$CONFIG)
					.commonGetJsonFile(appKey + "-" + SmartSdk.getInstance().getClientCode() + "-" + SmartSdk.getInstance().getBuildTypeName() + "-" + SmartSdk.getInstance().getAppVerisonName()+".json")
					.compose(RxUtil.<ResponseBody>handleRestfullResult())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<ResponseBody>() {
						@Override
						public void call(ResponseBody responseBody) {
							try {
								// The body text is parsed twice: Gson maps title, oauth and menus
								// into a bean, and org.json keeps views as a raw JSONObject.
								String str =  new String(responseBody.bytes());
								CommonBean.AppKeyInfoBean bean = GsonUtil.fromJson(str,CommonBean.AppKeyInfoBean.class);
								JSONObject jsonObject = new JSONObject(str);
								// Updates the entry that getRules or getRulesWithoutPremission
								// created for this key, so its rules are kept. The key must
								// already be in the map.
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setTitle(bean.getTitle());
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setOauth(bean.getOauth());
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setMenus(bean.getMenus());
								// views becomes null both when the field is missing and when it is
								// JSON null. A value that is not an object throws JSONException,
								// and the key then counts as done.
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setViews(jsonObject.isNull("views") ? null : jsonObject.getJSONObject("views"));
								// A key with no oauth block or an empty client needs no user
								// token, so it counts as done at once. Otherwise getToken fetches
								// a token before the key is counted.
								if(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth() == null || TextUtils.isEmpty(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth().getClient())){
									processAppToken(callback);
								}else {
									getToken(appKey, callback);
								}
							} catch (IOException | JSONException  e) {
								// A read or parse failure still counts the key as done, so one bad
								// file does not stop the run from finishing. That key keeps
								// whatever fields were set before the failure.
								processAppToken(callback);
							}
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							// A failed download also counts as done, so the caller still gets
							// success once all keys have reported, even if every file failed.
							processAppToken(callback);
						}
					});
    }


    /**
     * Loads and applies one config file like getJsonFile, but reports to its own callback and logs
     * each field. It never touches taskNum and never fetches a token.
     */
    public void getJsonFileForSingle(final String appKey, ServiceCallback callback) {
			RxService.createApiDefault(CommonApi.class, commonService.HOST_$CONFIG)
					.commonGetJsonFile(appKey + "-" + SmartSdk.getInstance().getClientCode() + "-" + SmartSdk.getInstance().getBuildTypeName() + "-" + SmartSdk.getInstance().getAppVerisonName()+".json")
					.compose(RxUtil.<ResponseBody>handleRestfullResult())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<ResponseBody>() {
						@Override
						public void call(ResponseBody responseBody) {
							try {
								String str =  new String(responseBody.bytes());
								CommonBean.AppKeyInfoBean bean = GsonUtil.fromJson(str,CommonBean.AppKeyInfoBean.class);
								JSONObject jsonObject = new JSONObject(str);
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setTitle(bean.getTitle());
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setOauth(bean.getOauth());
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setMenus(bean.getMenus());
								SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setViews(jsonObject.isNull("views") ? null : jsonObject.getJSONObject("views"));
								LogUtils.e(TextUtils.isEmpty(GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getMenus())) ? "无menus字段" : GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getMenus()));
								LogUtils.e(TextUtils.isEmpty(GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getRules())) ? "无rules字段" : GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getRules()));
								LogUtils.e(TextUtils.isEmpty(GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews())) ? "无views字段" : GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews()));
								LogUtils.e(TextUtils.isEmpty(GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth())) ? "无oauth字段":GsonUtil.toJson(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth()));
								LogUtils.e(TextUtils.isEmpty(bean.getTitle()) ? "无title字段" : bean.getTitle());
								callback.onSuccess("");
							} catch (IOException e) {
								e.printStackTrace();
								// Failures here reach only this method's callback; getRules passes
								// a callback that ignores them.
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							} catch (JSONException e) {
                                e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
						}
					});
    }

    /**
     * 获取userToken
     */
    private void getToken(final String appKey, final ServiceCallback callback) {
			// Exchanges the x-user token held in SmartSdk's common bean for a user_token grant for
			// the key's oauth client. The client is read when the request is built, and
			// getJsonFile calls this only when the client is non-empty.
			RxService.createApiDefault(CommonApi.class, commonService.HOST_OAUTH_V1)
					.commonGetToken("user_token", SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth().getClient(), SmartSdk.getInstance().getCommonBean().getxUserToken())
					.compose(RxUtil.<SessionEntity>handleRestfullResult())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<SessionEntity>() {
						@Override
						public void call(SessionEntity tokenBean) {
							// The session is stored on the key's map entry, where
							// getBleAuthDeviceList later checks it for ACS.
							SmartSdk.getInstance().getCommonBean().getMap().get(appKey).setSession(tokenBean);
							LogUtils.e(appKey + " token获取成功");
							processAppToken(callback);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							// A failed token request leaves the session unset but still counts the
							// key as done, so completing the login does not depend on every token.
							processAppToken(callback);
						}
					});
    }

    /**
     * 处理获取token次数
     */
    private void processAppToken(ServiceCallback callback) {
        // Example: with allKeys [A, B, C], the third report raises taskNum to 3, which equals the
        // size, so the device list fetch starts and the callback fires. The first two reports only
        // increment.
        taskNum++;
        // The == test fires at most once per run; a report beyond the size never equals it and
        // triggers nothing.
        if (taskNum == allKeys.size()) {
            getBleAuthDeviceList();
            callback.onSuccess("");
        }
    }

    /**
     * 获取门禁权限
     */
    private void getBleAuthDeviceList() {
        // Unlike getAuthDeviceList, this checks the in-memory map from the rules run and needs the
        // ACS entry to hold a session, which getToken sets on success for ACS. The outcome is only
        // logged.
        if (SmartSdk.getInstance().getCommonBean().getMap().containsKey("ACS") && SmartSdk.getInstance().getCommonBean().getMap().get("ACS").getSession() != null){
            SmartSdk.getInstance().getEGSService().getAuthDeviceList("open_id_eq_auth_type_in", ",BLUE_TOOTH", new ServiceCallback() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.d("门禁权限列表获取成功");
                }

                @Override
                public void onError(ApiException e) {
                    LogUtils.d("门禁权限列表获取失败");
                }

                @Override
                public void onInvalid() {

                }
            });
        }
    }

    /**
     * 获取登录用户所负责的项目
     */
    public void getManagerAreaBasics(final ServiceCallback callback){
        // common_getManangeAreaBasics is sent with no params. Only the manageAreaBasics field of
        // the result is returned, as fastjson text.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getManangeAreaBasics");
        commonNodeArrObjectRequestBean.setParams(new ArrayList<>());
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								// The reply is parsed into AreaBasicsBean, the result type shared
								// by most lookups below. Each lookup serializes back only the part
								// it needs.
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreaBasics()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据appKey和roleKey获取项目权限(用户所有负责的项目)
     */
    public void getManagerAreaBasicsByAppKey_RoleKey(final String appKey, final String roleKey, final ServiceCallback callback){
        // Params go in the order appKey, roleKey, and the reply's manageAreaDetails field is
        // returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getManangeAreaBasicsByAppKey_RoleKey");
        List<Object> params = new ArrayList<>();
        params.add(appKey);
        params.add(roleKey);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreaDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据appKey,roleKey和项目id获取用户详情
     */
    public void getUserDetailsByAppKey_RoleKey_ManageAreaId(final String appKey, final String roleKey, final String manageAreaId, final ServiceCallback callback){
        // Params are appKey, roleKey and manageAreaId in that order, and the userDetails field is
        // returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getUserDetailsByAppKey_RoleKey_ManageAreaId");
        List<Object> params = new ArrayList<>();
        params.add(appKey);
        params.add(roleKey);
        params.add(manageAreaId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getUserDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据项目id获取项目详情
     */
    public void getManageAreaDetailsByManageAreaId(final List<String> manageAreaIds, final ServiceCallback callback){
        // The id list is added as one element, so params is a nested array; ids a and b are sent
        // as [["a","b"]]. The reply's manageAreaDetails are returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getManageAreaDetailsByManageAreaId");
        List<Object> params = new ArrayList<>();
        params.add(manageAreaIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreaDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据项目id获取属于该项目的所有期区
     */
    public void getProjects(final String areaId, final ServiceCallback callback){
        // Sends one area id and returns the projects field of the reply.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getProjects");
        List<Object> params = new ArrayList<>();
        params.add(areaId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getProjects()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据项目id等搜索获取项目列表（分页）
     */
    public void getProjectList(final String param, final ServiceCallback callback){
        // Sends the caller's param string unchanged as the only element of params. The whole
        // result object is returned after it passes through AreaBasicsBean.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("ALL:MAINAPPB:ProjectList:GetPage");
        List<Object> params = new ArrayList<>();
        params.add(param);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据期区id获取期区详情
     */
    public void getProjectDetailsByProjectId(final List<String> projectIds, final ServiceCallback callback){
        // Project ids go as one nested list, as in the area details lookup, and this reply is also
        // read from manageAreaDetails.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getProjectDetailsByProjectId");
        List<Object> params = new ArrayList<>();
        params.add(projectIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreaDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据期区id获取属于该期区的所有楼栋
     */
    public void getBuildings(final String areaId, final ServiceCallback callback){
        // Returns only the buildings field for the given id.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getBuildings");
        List<Object> params = new ArrayList<>();
        params.add(areaId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getBuildings()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据期区id等搜索获取楼栋列表（分页）
     */
    public void getBuildingList(final String param, final ServiceCallback callback){
        // Paged building search: param is forwarded as is and the whole parsed result is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("ALL:MAINAPPB:BuildingList:GetPage");
        List<Object> params = new ArrayList<>();
        params.add(param);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据楼栋id获取楼栋详情
     */
    public void getBuildingDetailsByBuildingId(final List<String> buildingIds, final ServiceCallback callback){
        // Building ids go as one nested list, and the details come back through the
        // manageAreaDetails field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getBuildingDetailsByBuildingId");
        List<Object> params = new ArrayList<>();
        params.add(buildingIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreaDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据楼栋id获取属于该楼栋的所有单元
     */
    public void getUnits(final String areaId, final ServiceCallback callback){
        // Unlike getBuildings, the whole result object is returned rather than one field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getUnits");
        List<Object> params = new ArrayList<>();
        params.add(areaId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据条件搜索获取单元列表（分页）
     */
    public void getUnitList(final String param, final ServiceCallback callback){
        // Paged unit search, handled the same way as getBuildingList.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("ALL:MAINAPPB:UnitList:GetPage");
        List<Object> params = new ArrayList<>();
        params.add(param);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据单元id获取单元详情
     */
    public void getUnitDetailsByUnitId(final List<String> unitIds, final ServiceCallback callback){
        // Unit ids go as one nested list, and the output is the manageAreaDetails field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getUnitDetailsByUnitId");
        List<Object> params = new ArrayList<>();
        params.add(unitIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreaDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据条件搜索获取房屋列表（分页）
     */
    public void getHouseList(final String param, final ServiceCallback callback){
        // Returns only the houses field of the paged house search, so the other fields of the
        // reply are not passed on.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("ALL:MAINAPPB:HouseList:GetPage");
        List<Object> params = new ArrayList<>();
        params.add(param);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getHouses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据房屋id获取住户
     */
    public void getHouseResidents(final String houseId, final ServiceCallback callback){
        // Sends one house id and returns the whole parsed result.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getHouseResidents");
        List<Object> params = new ArrayList<>();
        params.add(houseId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据openId和appKey对应的client获取账户信息
     */
    public void getAccountInfo(String appKey, final String openId, final ServiceCallback callback){
        // The client is read from the app key's oauth block before any request is built, so appKey
        // must already have a loaded config with an oauth block. Params are openId, then that
        // client.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getAccountInfo");
        List<Object> params = new ArrayList<>();
        params.add(openId);
        params.add(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth().getClient());
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getAccountInfo()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据条件搜索获取部门及其下属员工
     */
    public void getDepartmentAndStaff(final String param, final ServiceCallback callback){
        // Staff picker query: the param string is passed through and the whole result is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("web_Common_ChooseStaffMembers_getPage");
        List<Object> params = new ArrayList<>();
        params.add(param);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据条件搜索获取部门
     */
    public void getAllDepartments(final String param, final ServiceCallback callback){
        // The same param handling as getDepartmentAndStaff, but only the departments field is
        // returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("web_Common_ChooseStaff_getPage");
        List<Object> params = new ArrayList<>();
        params.add(param);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getDepartments()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 获取企业信息
     */
    public void getEnterprise(final ServiceCallback callback){
        // Sends no params and returns the enterprise field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getEnterprise");
        commonNodeArrObjectRequestBean.setParams(new ArrayList<>());
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getEnterprise()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据类型及类型值获取地址信息
     */
    public void getAddressByManageAreaIdAndExtendTypes(final String manageAreaId, final List<String> extendTypes, final String extendType, final String extendValue, final ServiceCallback callback){
        // Four positional params: manageAreaId, the extendTypes list as a nested array, then
        // extendType and extendValue. Returns the addresses field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getAddressesByManageAreaIdAndExtendTypes");
        List<Object> params = new ArrayList<>();
        params.add(manageAreaId);
        params.add(extendTypes);
        params.add(extendType);
        params.add(extendValue);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getAddresses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据addressId获取业主信息
     */
    public void getOwnerByAddressId(final List<String> addressIds, final ServiceCallback callback){
        // Address ids go as one nested list to common_getResidentsByAddressIds, and the residents
        // field is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getResidentsByAddressIds");
        List<Object> params = new ArrayList<>();
        params.add(addressIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getResidents()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据addressId获取房屋信息
     */
    public void getHouseByAddressId(final List<String> addressIds, final ServiceCallback callback){
        // Sends the same RPC method and reads the same addresses field as
        // getAddressesByAddressIds, so both give the same output for the same ids.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getAddressesByAddressIds");
        List<Object> params = new ArrayList<>();
        params.add(addressIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getAddresses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据openId获取用户信息
     */
    public void getUserDetailsByOpenId(final List<String> openIds, final ServiceCallback callback){
        // Open ids go as one nested list, and the userDetails field is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getUserDetailsByOpenId");
        List<Object> params = new ArrayList<>();
        params.add(openIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getUserDetails()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据项目和关键字查询房屋
     */
    public void searchHouses(final String manageAreaId, final String keyword, final ServiceCallback callback){
        // Two-argument overload taking manageAreaId and keyword, returning the houses field. The
        // eight-argument overload uses a different method name and result type.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("GP:MAINAPPB:ResidentContract:SearchHouses");
        List<Object> params = new ArrayList<>();
        params.add(manageAreaId);
        params.add(keyword);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getHouses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 获取房屋住户
     */
    public void getHouseResidentsForTsp(final String houseId, final ServiceCallback callback){
        // Sends one house id and returns the residents field of the reply.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("GP:MAINAPPB:ResidentContract:GetResidents");
        List<Object> params = new ArrayList<>();
        params.add(houseId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getResidents()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据条件获取住户列表
     */
    public void getResidentsByAreaId(final String areaId, final String houseId, final String keyword, final List<Integer> statuses, final ServiceCallback callback){
        // Params are areaId, houseId, keyword and the statuses list as a nested array. Only
        // pagedResidents.items is returned, so the caller receives the item array without its page
        // wrapper.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("GP:MAINAPPB:ResidentContract:GetPage");
        List<Object> params = new ArrayList<>();
        params.add(areaId);
        params.add(houseId);
        params.add(keyword);
        params.add(statuses);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getPagedResidents().getItems()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据residentId获取住户
     */
    public void getResidentDetail(final String residentId, final ServiceCallback callback){
        // Sends one resident id and returns the resident field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("GP:MAINAPPB:ResidentContract:GetResidentDetail");
        List<Object> params = new ArrayList<>();
        params.add(residentId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getResident()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 检查clientId是否有可用服务
     */
    public void checkClientHasInTenant(final String clientId, final ServiceCallback callback){
        // Returns the hasServices boolean as the text true or false rather than as JSON of the
        // result.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("GP:MAINAPPB:Portal:CheckAppService");
        List<Object> params = new ArrayList<>();
        params.add(clientId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(String.valueOf(baseBean.getResult().isHasServices()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据项目id获取岗位信息
     */
    public void getPositionByAreaId(final String areaId, final ServiceCallback callback){
        // Sends one area id and returns the whole parsed result.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("ALL:MAINAPPB:SelectPosition:GetPage");
        List<Object> params = new ArrayList<>();
        params.add(areaId);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据项目、期区、楼栋、单元及关键字筛选房屋
     */
    public void searchHouses(final String manageAreaId, final String projectId, final String buildingId, final String unitId, final String keyword,
                             final String start, final String pageSize, final ServiceCallback callback){
        // Seven positional params; an empty or null start or pageSize defaults to 0 or 10. For
        // example, start null and pageSize "" are sent as "0" and "10", while a start of 20 stays
        // 20, and all of them stay strings.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("ALL:MAINAPPB:SelectHouse:SearchHouses");
        List<Object> params = new ArrayList<>();
        params.add(manageAreaId);
        params.add(projectId);
        params.add(buildingId);
        params.add(unitId);
        params.add(keyword);
        params.add(TextUtils.isEmpty(start) ? "0" : start);
        params.add(TextUtils.isEmpty(pageSize) ? "10" : pageSize);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								// This reply is parsed as PageHousesBean rather than
								// AreaBasicsBean, and only its houses field is returned.
								CommonNodeResponseBaseBean<PageHousesBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<PageHousesBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getHouses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据岗位id获取房屋列表
     */
    public void getHousesByPositionIds(final List<String> positionIds, final ServiceCallback callback){
        // Position ids go as one nested list to common_getHousesByPostionIds, and the houses field
        // is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getHousesByPostionIds");
        List<Object> params = new ArrayList<>();
        params.add(positionIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getHouses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据部门获取部门所有员工
     */
    public void getAllStaffMembersByDepartmentId(final String departmentId, final String keyword, final String pageParam, final ServiceCallback callback){
        // Params are departmentId, keyword and pageParam. Only staffMembers.items is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getAllStaffMembersByDepartmentId");
        List<Object> params = new ArrayList<>();
        params.add(departmentId);
        params.add(keyword);
        params.add(pageParam);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getStaffMembers().getItems()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据appKey和应用版本获取角色
     */
    public void getConfigRolesByAppKey(final String appKey, final ServiceCallback callback){
        // Adds the SDK's app version name as the second param after appKey, and returns the roles
        // field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getConfigRolesByAppKey");
        List<Object> params = new ArrayList<>();
        params.add(appKey);
        params.add(SmartSdk.getInstance().getAppVerisonName());
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getRoles()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据uniqueId和客户端appKey获取用户信息
     */
    public void getUserByUniqueId(final String uniqueId, final String appKey, final ServiceCallback callback){
        // Params are uniqueId, then appKey, and the user field is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getUserByUniqueId");
        List<Object> params = new ArrayList<>();
        params.add(uniqueId);
        params.add(appKey);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getUser()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据openIds获取账户信息
     */
    public void batchGetAccountInfo(final List<String> openIds, final String appKey, final ServiceCallback callback){
        // As in getAccountInfo, the client for appKey is read from the loaded map before sending,
        // here placed after the openIds list. Returns accountInfos.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_batchGetAccountInfo");
        List<Object> params = new ArrayList<>();
        params.add(openIds);
        params.add(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getOauth().getClient());
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getAccountInfos()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据addressId批量获取地址
     */
    public void getAddressesByAddressIds(final List<String> addressIds, final ServiceCallback callback){
        // Address ids go as one nested list, and the addresses field is returned.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getAddressesByAddressIds");
        List<Object> params = new ArrayList<>();
        params.add(addressIds);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getAddresses()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 根据角色及项目筛选用户
     */
    public void getUsersByRoleKeys(final String appKey, final String manageAreaId, final List<String> roleKeys, final String keyword, final String pageParam, final ServiceCallback callback){
        // Five positional params, with roleKeys as a nested list. Returns the users field.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("common_getUsersByRoleKeys");
        List<Object> params = new ArrayList<>();
        params.add(appKey);
        params.add(manageAreaId);
        params.add(roleKeys);
        params.add(keyword);
        params.add(pageParam);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getUsers()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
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
     * 取用户负责项目数量
     */
    public void getManageAreasCount(final String appKey, final ServiceCallback callback){
        // Sends one appKey param. The count is serialized with fastjson, so a number such as 3
        // arrives as the text 3.
        CommonNodeArrObjectRequestBean commonNodeArrObjectRequestBean = new CommonNodeArrObjectRequestBean();
        commonNodeArrObjectRequestBean.setJsonrpc("2.0");
        commonNodeArrObjectRequestBean.setMethod("GP:MAINAPPB:Portal:GetManageAreasCount");
        List<Object> params = new ArrayList<>();
        params.add(appKey);
        commonNodeArrObjectRequestBean.setParams(params);
        commonNodeArrObjectRequestBean.setId(1);
		RxService.createApiDefault(CommonApi.class,commonService.HOST_GP_NODE_API)
				.commonViewsBase(SmartSdkSpHelper.getXUserToken(),commonNodeArrObjectRequestBean)
				.compose(RxUtil.<ResponseBody>handleRestfullResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResponseBody>() {
					@Override
					public void call(ResponseBody responseBody) {
						if (responseBody != null) {
							try {
								CommonNodeResponseBaseBean<AreaBasicsBean> baseBean = JSON.parseObject(new String(responseBody.bytes()), new TypeReference<CommonNodeResponseBaseBean<AreaBasicsBean>>() {
								});
								if(baseBean.getError() == null){
									callback.onSuccess(JSON.toJSONString(baseBean.getResult().getManageAreasCount()));
								}else{
									commonService.handlerThrowable(baseBean,callback);
								}
							} catch (IOException e) {
								e.printStackTrace();
								commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
							}
						} else {
							commonService.handlerThrowable((CommonNodeResponseBaseBean)null,callback);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						commonService.handlerThrowable(throwable,callback);
					}
				});
    }
}
