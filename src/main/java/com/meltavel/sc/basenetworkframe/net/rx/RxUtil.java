/*
 * Rx helpers that move a stream's work off the main thread and deliver its results on it. Any
 * error is first converted through ExceptionEngine.handleException.
 */
package com.meltavel.sc.basenetworkframe.net.rx;

import com.meltavel.sc.basenetworkframe.net.exception.ExceptionEngine;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description : Rx帮助类
 */
public class RxUtil {

    /**
     * Raw type so it fits onErrorResumeNext on a stream of any type; it re-emits the converted
     * exception as the stream's error.
     */
    public static Func1 funcException = new Func1<Throwable, Observable>() {
        @Override
        public Observable call(Throwable throwable) {
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    };

    /**
     * 统一线程处理
     * <p>
     * 对 onErrorResumeNext 捕获到的异常进行转换，返回的是服务器返回数据（没有加工）
     *
     * @param <T> 指定的泛型类型
     *
     */
    public static <T> Observable.Transformer<T, T> handleRestfullResult() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // In RxJava 1 the subscribeOn nearest the source decides where the source runs.
                // The map passes each item through unchanged. observeOn delivers both items and
                // converted errors on the Android main thread.
                return observable.subscribeOn(Schedulers.newThread())
                        .subscribeOn(Schedulers.newThread())
                        .onErrorResumeNext(funcException)
                        .map(new Func1<T, T>() {
                            @Override
                            public T call(T t) {
                                return t;
                            }
                        })
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


}
