package com.meltavel.sc.basenetworkframe.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one setting that points the code's fixed server hosts at another backend (the stub backend
 * in stubs/backend on this machine): with the system property {@code sc.backend} set to a base
 * URL, e.g. {@code -Dsc.backend=http://127.0.0.1:8089}, every request for a host under
 * ".example" (https://api.portal.example, https://api.example/, https://payment.example, the
 * SDK's hosts in smart_sdk Constants) goes to that base URL instead, with its path and query kept
 * and the original host in the X-Forwarded-Host header. Without the property the code's own hosts
 * stand. Any OkHttp client adds it with {@code addInterceptor(new BackendRedirectInterceptor())}.
 */
public class BackendRedirectInterceptor implements Interceptor {

    public static final String PROPERTY = "sc.backend";
    private static final String HOST_SUFFIX = ".example";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String backend = System.getProperty(PROPERTY);
        HttpUrl url = request.url();
        if (backend == null || backend.isEmpty() || !url.host().endsWith(HOST_SUFFIX)) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.get(backend);
        String basePath = base.encodedPath().endsWith("/")
                ? base.encodedPath().substring(0, base.encodedPath().length() - 1) : base.encodedPath();
        HttpUrl target = url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + url.encodedPath())
                .build();
        return chain.proceed(request.newBuilder()
                .url(target)
                .header("X-Forwarded-Host", url.host())
                .build());
    }
}
