package com.meltavel.sc.basenetworkframe.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * RxService adds this both as an application and as a network interceptor. Its client has no
 * Cache configured, so there is nothing to rewrite cache headers for: each request is passed on
 * once and its response returned untouched (the token check upstream reads the body).
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
