/*
 * Builds the shared OkHttp client and the Retrofit API proxies for this network layer, and keeps
 * tokens in step with the server. Every proxy from createApi runs on the one client from
 * genericClient. That client's first interceptor stamps the stored access token on each request.
 * AuthorizationInterceptor then reads the response body's code and either retries with a fresh
 * token or logs out. The two synchronized token getters fetch tokens synchronously, store them
 * through SharedPreferenceHelper and reuse a token fetched less than 5000 ms earlier.
 * updateUserPermission refreshes the locally stored permission and area-app data after a token
 * refresh.
 */
package com.meltavel.sc.basenetworkframe.net.rx;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.StringUtils;
import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.login.LoginManager;
import com.meltavel.sc.basenetworkframe.net.BackendRedirectInterceptor;
import com.meltavel.sc.basenetworkframe.net.CacheInterceptor;
import com.meltavel.sc.basenetworkframe.net.CommonBusinessUtils;
import com.meltavel.sc.basenetworkframe.net.converter.DecodeConverterFactory;
import com.meltavel.sc.basenetworkframe.net.encrypts.MyEncryUtils;

import java.io.IOException;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxService {

    private static final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    /**
     * Read and write timeout in seconds, applied in genericClient; the connect timeout below is
     * also in seconds.
     */
    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_CONNECTION = 10;
    public static final String CHARGE_COMPONENT = "chargecomponent";
    public static final String DEVICES_COMPONENT = "devicescomponent";
    public static final String WORKORDER_COMPONENT = "workordercomponent";
    public static final String NET_TOKEN_CSP = "component_csp";//CA证书相关的token   CA证书
    public static final String NET_TOKEN_EGS = "component_egs";//CA证书相关的token 门禁令牌
    public static final String NET_TOKEN_TSP = "component_tsp";//人脸相关的token
    public static final String RN_NET_TOKEN_GSP = "rncomponent_gsp";//物业管理
    public static final String RN_NET_TOKEN_PBP = "rncomponent_pbp";//客服管理
    public static final String BASIC_PROPERTY_COMPONENT = "basicpropertycomponent";

    /**
     * One instance is registered twice in genericClient, as a network interceptor and as an
     * application interceptor.
     */
    private static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    /**
     * Built on the first genericClient call and reused by every later createApi proxy.
     */
    private static OkHttpClient httpClient;
    private static OkHttpClient httpClientDefault;
    private static OkHttpClient httpClientTag;
    /**
     * startTime and endTime bound the reuse window of cacheToken in getRefreshToken: a token
     * fetched at endTime is returned again while the next call's startTime is under 5000 ms later.
     */
    private static long startTime;
    /**
     * Same pair for cacheNoStatueToken in getNoStatueToken; noStatusEndTime moves only when a
     * fetch returns a body.
     */
    private static long noStatusStartTime;
    private static volatile long endTime;
    private static volatile long noStatusEndTime;
    /**
     * Last access token from a refresh; it is set to null before each refresh request, so it stays
     * null when that request fails.
     */
    private static volatile String cacheToken;
    private static String cacheNoStatueToken;
    /**
     * Area-app list from the last successful updateUserPermission response; it is the source of
     * the stored permission map.
     */
    private static List<MineBean.GroupAppsBean> mOtherClientList;
    private static RxService instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the second
     * check stops two threads that both saw null from each building one.
     */
    public static RxService getInstance() {
        if (null == instance) {
            synchronized (RxService.class) {
                if (null == instance) {
                    instance = new RxService();
                }
            }
        }
        return instance;
    }

    //用于单层Url请求
    public static <T> T createApi(Class<T> clazz,String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(DecodeConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(genericClient())
                .baseUrl(baseUrl)
                .build()
                .create(clazz);
    }


    /**
     * Level NONE means this interceptor logs nothing; a new instance is returned on every call.
     */
    public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    //使用默认服务地址
    public static <T> T createApi(Class<T> clazz) {
        return new Retrofit.Builder()
                .addConverterFactory(DecodeConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(genericClient())
                .baseUrl("https://api.example/")
                .build()
                .create(clazz);
    }

    /**
     * 设置超时、缓存、拦截器，添加log打印
     */
    public static OkHttpClient genericClient() {
        {
            // Lazy build: the client is configured once and every later call returns the same
            // object.
            if (null == httpClient) {
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        try {
                            sslContext.init(null, null, null);
                        } catch (KeyManagementException e) {
                            e.printStackTrace();
                        }
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                // Application interceptors run in the order they are added. The header interceptor
                // therefore runs first, so AuthorizationInterceptor sees the stamped request. Its
                // retries via chain.proceed then pass through logging, cache and redirect again.
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                httpClientBuilder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // addHeader appends a value, while header() below replaces any
                        // Authorization value already on the request.
                        builder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        /**
                         * 设置登录成功后的accessToken
                         */
                        String accessToken = SharedPreferenceHelper.getAccessToken();
                        // With no stored token, the header is still sent, with an empty value.
                        if (TextUtils.isEmpty(accessToken)) {
                            builder.header("Authorization", "");
                        } else {
                            builder.header("Authorization", "Bearer " + accessToken);
                        }
                        // The app's version name goes on every request.
                        builder.addHeader("API-App-Version-Code", FraCommUtil.getVersionName());
                        return chain.proceed(builder.build());
                    }
                });
                httpClientBuilder.addInterceptor(AuthorizationInterceptor());
                // NO_PROXY makes the client ignore any system proxy setting.
                httpClientBuilder.proxy(Proxy.NO_PROXY);
                httpClientBuilder.addInterceptor(getHttpLoggingInterceptor());
                //设置缓存拦截器
                httpClientBuilder.addNetworkInterceptor(cacheInterceptor);
                httpClientBuilder.addInterceptor(cacheInterceptor);
                httpClientBuilder.addInterceptor(new BackendRedirectInterceptor());
                // Connect times out after 10 s and read/write after 20 s, and OkHttp may retry a
                // failed connection on its own.
                httpClient = httpClientBuilder
                        .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                        .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build();
                return httpClient;
            }
            return httpClient;
        }
    }

    /**
     * AccessToken过期，使用refresh_token请求新的的 AccessToken
     */
    public static Interceptor AuthorizationInterceptor() {
        // Makes the request first, then classifies the response by its body's code. AU0002 and
        // AU0030–AU0032 lead to a token renewal and one retry. AU0001 leads to logout. The retried
        // response goes back without being checked again. Each check reads a clone of the buffered
        // body, so the caller can still read it.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                /**
                 * 原来的request
                 */
                Request request = chain.request();

                /**
                 * 该request 返回的response
                 */
                Response response = chain.proceed(request);

                /**
                 * 判断response的code是不是过期的code
                 */
                if (isTokenExpired002(request, response)) {
                    // With no stored refresh token, getNoStatueToken fetches or reuses the token
                    // and also writes it to preferences, which setHeaderBuilder reads back. The
                    // request is retried only when that token is non-empty; otherwise the original
                    // response is returned.
                    if (TextUtils.isEmpty(SharedPreferenceHelper.getRefreshToken())){
                        if (StringUtils.isNotEmpty(getNoStatueToken())){
                            Request newRequest = setHeaderBuilder(chain.request().newBuilder()).build();
                            /**
                             * 使用新的Token，创建新的请求
                             */
                            return chain.proceed(newRequest);
                        }
                    }else if (!TextUtils.isEmpty(getRefreshToken())){
                        Request newRequest = setHeaderBuilder(chain.request().newBuilder()).build();
                        /**
                         * 使用新的Token，创建新的请求
                         */
                        return chain.proceed(newRequest);
                    }else{
                        // Reached when a refresh token is stored but the refresh fails, since
                        // getRefreshToken then returns no token.
                        LoginManager.getInstance().logoutNew();
                    }

                }else if (isTokenExpired001(request, response)){
                    // After logout the original AU0001 response still reaches the caller.
                    LoginManager.getInstance().logoutNew();
                }else if(isTokenExpired0030(request, response)){
                    if (TextUtils.isEmpty(SharedPreferenceHelper.getRefreshToken())){
                        if (StringUtils.isNotEmpty(getNoStatueToken())){
                            // 获取新的accessToken
                            Request  newRequest = setHeaderBuilder(chain.request().newBuilder()).build();
                            /**
                             * 使用新的Token，创建新的请求
                             */
                            return chain.proceed(newRequest);
                        }
                    }else if (!TextUtils.isEmpty(getRefreshToken())){
                        Request newRequest = setHeaderBuilder(chain.request().newBuilder()).build();
                        /**
                         * 使用新的Token，创建新的请求
                         */
                        updateUserPermission();
                        return chain.proceed(newRequest);
                    }else{
                        LoginManager.getInstance().logoutNew();
                    }
                }

                // Reached for any other code, when renewal gives no token on the anonymous path,
                // and after logout.
                return response;
            }
        };
    }

    /**
     * Reads whatever access token is stored now and replaces the Authorization header; if nothing
     * is stored, the value is just "Bearer ".
     */
    public static Request.Builder setHeaderBuilder(Request.Builder builder) {
        String newAccessToken = SharedPreferenceHelper.getAccessToken();
        builder.header("Authorization", "Bearer " + newAccessToken);
        return builder;
    }

    /**
     * 根据Response，判断Token是否失效
     */
    public static boolean isTokenExpired002(Request request, Response response) {
        // request(Long.MAX_VALUE) loads the whole body into the source's buffer. If that fails,
        // the error is printed and whatever was buffered is parsed.
        BufferedSource source = response.body().source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reading from a clone leaves the original buffer full, so the body can still be consumed
        // downstream.
        String responseBodyString = source.buffer().clone().readString(Charset.forName("UTF-8"));
        try {
            JSONObject jsonObject = new JSONObject(responseBodyString);
            // A body that is not a JSON object, or has no code, gives false; only an exact
            // "AU0002" matches.
            return jsonObject.has("code") && jsonObject.getString("code").equals("AU0002");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 根据Response，判断Token是否停用或者删除
     */
    public static boolean isTokenExpired0030(Request request, Response response) {
        BufferedSource source = response.body().source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        String responseBodyString = source.buffer().clone().readString(Charset.forName("UTF-8"));
        try {
            JSONObject jsonObject = new JSONObject(responseBodyString);
            if(jsonObject.has("code")){
                String code=jsonObject.getString("code");
                // Any of the three codes counts; a missing code or unparsable body gives false.
                return  code.equals("AU0030") || code.equals("AU0031")|| code.equals("AU0032");
            }else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 当刷新接口获取新Toekn后，请求用户权限接口，更新本地用户权限数据
     */
    public static void updateUserPermission(){
        // Runs on a new thread and delivers to the Android main thread. The empty error action
        // drops any failure, so stored data then stays as it was.
        createApi(ApiInterface.class).getMine("PORTAL",false)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<MineRsp>() {
            @Override
            public void call(MineRsp mineRsp) {
                // Only a successful response changes stored data.
                if (mineRsp.isSuccess()){
                    if(mineRsp.getData().getAreaApps() != null && mineRsp.getData().getAreaApps().size()>0){
                        mOtherClientList=mineRsp.getData().getAreaApps();
                        // Maps each app key to its element keys; with duplicate keys, the later
                        // entry overwrites the earlier one.
                        HashMap permissionMap = new HashMap();
                        for (int i = 0; i <mOtherClientList.size() ; i++) {
                            permissionMap.put(mOtherClientList.get(i).getKey(),mOtherClientList.get(i).getElementKeys());
                        }
                        //将权限数据存入本地
                        SharedPreferenceHelper.setPermissionString(JSON.toJSONString(permissionMap));
                        /**
                         * 保存区域应用列表
                         * */
                        SharedPreferenceHelper.setAreaApps(JSON.toJSONString(mOtherClientList));
                    }else {
                        // A null or empty area-app list clears both stored strings to "".
                        SharedPreferenceHelper.setPermissionString("");
                        SharedPreferenceHelper.setAreaApps("");
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });


    }

    /**
     * 根据Response，判断Token是否失效
     */
    private static boolean isTokenExpired001(Request request, Response response) {
        BufferedSource source = response.body().source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        String responseBodyString = source.buffer().clone().readString(Charset.forName("UTF-8"));
        // code stays null when the key is missing or parsing fails, and null fails the check
        // below.
        String code = null;
        try {
            JSONObject jsonObject = new JSONObject(responseBodyString);
            if (jsonObject.has("code")) {
                code = jsonObject.getString("code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(code) && "AU0001".equals(code);
    }

    //用于获取不带token认证的临时token，无需拦截器做过期处理
    public static synchronized String getNoStatueToken() {
        // Synchronized, so concurrent callers wait and usually reuse the one fetched token.
        // Example: success at t=1000 ms, a call at 5900 reuses it (4900 < 5000), while a call at
        // 6000 refetches. On reuse the cached token is also written back to preferences.
        MyEncryUtils encryUtils = new MyEncryUtils();
        String timeStamp = encryUtils.getTimestamp();
        String appkey = encryUtils.getRandomString16();
        noStatusStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cacheNoStatueToken) && noStatusStartTime - noStatusEndTime < 5000) {//缓存判断
            SharedPreferenceHelper.setAccessToken(cacheNoStatueToken);
            return cacheNoStatueToken;
        }
        // Clears the stored token first, so the fetch goes out with an empty Authorization header.
        // If the fetch fails, the stored token stays empty and null is returned.
        SharedPreferenceHelper.setAccessToken("");
        cacheNoStatueToken = null;
        // The appkey and timeStamp made above must feed every signed argument, so both are
        // generated once per call. execute() blocks the calling thread, and the request runs on
        // the same interceptor chain.
        Call<LoginRsp> callNoStatusToken = createApi(ApiInterface.class).postNoStatusTokenSyc(
                encryUtils.getEncryptKeyByRSA(appkey),
                timeStamp,
                encryUtils.getNoStatusContentMd5(appkey,timeStamp),
                "device_client_credentials",
                CommonBusinessUtils.getDefineToken(appkey));
        try {
            retrofit2.Response<LoginRsp> responseNoStatus = callNoStatusToken.execute();
            LoginRsp dataNoStatus = responseNoStatus.body();
            // Retrofit gives a null body for a non-2xx response, so the cache stays null and null
            // is returned.
            if (dataNoStatus != null) {
                noStatusEndTime = System.currentTimeMillis();
                cacheNoStatueToken = dataNoStatus.getAccess_token();
                SharedPreferenceHelper.setAccessToken(cacheNoStatueToken);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheNoStatueToken;
    }

    //用于业务组件权限控制的Token，需要token过期做刷新处理
    public static synchronized String getRefreshToken() {
        // Same 5000 ms reuse rule as getNoStatueToken, but a reused token is not written back; it
        // was stored when fetched.
        startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cacheToken) && startTime - endTime < 5000) {
            return cacheToken;
        }
        String refreshToken = SharedPreferenceHelper.getRefreshToken();
        // With no stored refresh token, nothing is requested and cacheToken is returned as it is,
        // possibly null.
        if (!TextUtils.isEmpty(refreshToken)) {
            cacheToken = null;
            Call<LoginRsp> callRefreshToken = createApi(ApiInterface.class).postRefreshTokenSyc("refresh_token", refreshToken);
            try {
                retrofit2.Response<LoginRsp> responseRefreshToken = callRefreshToken.execute();
                LoginRsp dataRefreshToken = responseRefreshToken.body();
                if (dataRefreshToken != null) {
                    if (dataRefreshToken.getAccess_token() != null) {
                        SharedPreferenceHelper.setAccessToken(dataRefreshToken.getAccess_token());
                        endTime = System.currentTimeMillis();
                        cacheToken = dataRefreshToken.getAccess_token();
                    }
                    // The stored refresh token is replaced only when the server sends a new one;
                    // otherwise the old one is kept.
                    if (dataRefreshToken.getRefresh_token() != null) {
                        SharedPreferenceHelper.setRefreshToken(dataRefreshToken.getRefresh_token());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cacheToken;
    }

    private static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

}
