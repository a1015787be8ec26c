package com.meltavel.smart_sdk.networkframe.net.rx;

import com.google.gson.JsonParseException;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description : Rx帮助类
 */
public class RxUtil {

    /**
     * The request runs on the io scheduler and its answer, or its error turned into an ApiException,
     * arrives on the main thread.
     */
    public static <T> Observable.Transformer<T, T> handleRestfullResult() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                            @Override
                            public Observable<T> call(Throwable throwable) {
                                return Observable.error(toApiException(throwable));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * An HTTP error keeps its status as the code and takes the text of the body's "message" or
     * "error" member when there is one.
     */
    public static ApiException toApiException(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            String error = "服务器异常（" + httpException.code() + "）";
            try {
                JSONObject body = new JSONObject(httpException.response().errorBody().string());
                error = body.optString("message", body.optString("error", error));
            } catch (Exception ignored) {
                // A body that is not a JSON object keeps the generic text.
            }
            return new ApiException(throwable, httpException.code(), error);
        }
        if (throwable instanceof JsonParseException || throwable instanceof com.alibaba.fastjson.JSONException) {
            return new ApiException(throwable, -1, "数据解析失败");
        }
        if (throwable instanceof IOException) {
            return new ApiException(throwable, -1, "网络连接失败，请检查网络");
        }
        return new ApiException(throwable, -1, String.valueOf(throwable.getMessage()));
    }
}
