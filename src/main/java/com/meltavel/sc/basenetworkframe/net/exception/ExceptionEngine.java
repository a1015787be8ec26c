/*
 * handleException maps any request failure to an ApiException by testing its type in a fixed
 * order. An ApiException passes through unchanged, an HTTP error keeps its status as the code, and
 * each local failure kind gets a code of 1000 or more. Every error carries a message a screen can
 * show.
 */
package com.meltavel.sc.basenetworkframe.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an {@link ApiException}, the only type the subscribers
 * handle. Codes below 1000 are HTTP status codes; the others are the local kinds below.
 */
public class ExceptionEngine {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;
    public static final int SSL_ERROR = 1005;

    public static Throwable handleException(Throwable e) {
        // An already-mapped error keeps its code and message, so calling this twice along a chain
        // does no harm.
        if (e instanceof ApiException) {
            return e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // For example, 503 gets the generic server message, while 404 gets the request-failed
            // text with "（404）" appended.
            return new ApiException(e, code, code >= 500 ? "服务器异常，请稍后重试" : "网络请求失败（" + code + "）");
        }
        // MalformedJsonException is an IOException, so without being named here it would fall
        // through to UNKNOWN.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException || e instanceof ParseException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof SSLException) {
            return new ApiException(e, SSL_ERROR, "证书验证失败");
        }
        // Any other failure, such as a plain IOException or a runtime error, becomes UNKNOWN, with
        // the original kept as the cause.
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
