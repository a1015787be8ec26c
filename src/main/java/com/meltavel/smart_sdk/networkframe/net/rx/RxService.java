package com.meltavel.smart_sdk.networkframe.net.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meltavel.sc.basenetworkframe.net.BackendRedirectInterceptor;
import com.meltavel.sc.basenetworkframe.net.converter.DecodeConverterFactory;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantSystemListBean;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the SDK's Retrofit APIs (Rx 1, JSON by the app's DecodeConverterFactory) over one shared OkHttp client.
 * - createApiDefault: the client as it is, for calls that carry their own credentials.
 * - createApi(clazz, url): adds the signed-in user's credentials: the session token of the old
 *   login as Authorization and the user token as x-user-token, where stored and not already set.
 * - createApi(clazz, url, tag): the same, but Authorization is the token of the component that the
 *   tag names (component_egs is ACS, devicescomponent is FMP).
 * The user token that sign_in answers in its x-user-token header is stored for all later calls.
 * Requests for the code's hosts go to the backend the sc.backend setting names, if set.
 */
public class RxService {
    private static final int TIMEOUT_READ = 20;
    private static final int TIMEOUT_CONNECTION = 10;
    private static final String X_USER_TOKEN = "x-user-token";
    private static final String AUTHORIZATION = "Authorization";

    private static final Map<String, String> APP_KEY_BY_TAG = new HashMap<>();

    static {
        APP_KEY_BY_TAG.put("component_egs", "ACS");
        APP_KEY_BY_TAG.put("devicescomponent", "FMP");
    }

    private static OkHttpClient httpClient;

    public static <T> T createApiDefault(Class<T> clazz, String baseUrl) {
        return create(clazz, baseUrl, genericClient());
    }

    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        return create(clazz, baseUrl, genericClient().newBuilder().addInterceptor(new UserTokenInterceptor(null)).build());
    }

    public static <T> T createApi(Class<T> clazz, String baseUrl, String tag) {
        return create(clazz, baseUrl, genericClient().newBuilder().addInterceptor(new UserTokenInterceptor(tag)).build());
    }

    private static <T> T create(Class<T> clazz, String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .addConverterFactory(DecodeConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()
                .create(clazz);
    }

    private static synchronized OkHttpClient genericClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new BackendRedirectInterceptor());
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    String xUserToken = response.header(X_USER_TOKEN);
                    if (response.isSuccessful() && !TextUtils.isEmpty(xUserToken)
                            && chain.request().url().encodedPath().endsWith("/sign_in")) {
                        SmartSdkSpHelper.saveXUserToken(xUserToken);
                        if (SmartSdk.getInstance().getCommonBean() != null) {
                            SmartSdk.getInstance().getCommonBean().setxUserToken(xUserToken);
                        }
                    }
                    return response;
                }
            });
            httpClient = builder.connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Adds the user's credentials to a request that does not carry them already.
     */
    private static class UserTokenInterceptor implements Interceptor {
        private final String tag;

        UserTokenInterceptor(String tag) {
            this.tag = tag;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String authorization = tag == null
                    ? authorization(SmartSdkSpHelper.getSessionTokenType(), SmartSdkSpHelper.getSessionAccessToken())
                    : componentAuthorization(APP_KEY_BY_TAG.get(tag));
            if (authorization != null && request.header(AUTHORIZATION) == null) {
                builder.header(AUTHORIZATION, authorization);
            }
            String xUserToken = SmartSdkSpHelper.getXUserToken();
            if (!TextUtils.isEmpty(xUserToken) && request.header(X_USER_TOKEN) == null) {
                builder.header(X_USER_TOKEN, xUserToken);
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * The app's token from the new login (its session in CommonBean) or else from the old one (the
     * stored user-tenant map).
     */
    private static String componentAuthorization(String appKey) {
        CommonBean commonBean = SmartSdk.getInstance().getCommonBean();
        CommonBean.AppKeyInfoBean app = appKey != null && commonBean != null && commonBean.getMap() != null ? commonBean.getMap().get(appKey) : null;
        if (app != null && app.getSession() != null) {
            return authorization(app.getSession().getToken_type(), app.getSession().getAccess_token());
        }
        Map<String, TenantSystemListBean.ItemsBean> userTenantMap = SmartSdkSpHelper.getUserTenantMapInstance();
        if (appKey != null && userTenantMap != null && userTenantMap.get(appKey) != null) {
            return authorization(userTenantMap.get(appKey).token_type, userTenantMap.get(appKey).access_token);
        }
        return null;
    }

    private static String authorization(String tokenType, String accessToken) {
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        return (TextUtils.isEmpty(tokenType) ? "Bearer" : tokenType) + " " + accessToken;
    }
}
