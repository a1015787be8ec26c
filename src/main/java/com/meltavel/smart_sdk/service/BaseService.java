package com.meltavel.smart_sdk.service;

import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonNodeResponseBaseBean;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;

/**
 * Reports a failed call to its callback and to the SDK's network listener: an invalid token goes to
 * onInvalid, anything else to onError.
 */
public class BaseService {

    /** The code of a request whose token is missing, expired or refused. */
    private static final int CODE_INVALID_TOKEN = 401;

    public void handlerThrowable(Throwable throwable, ServiceCallback callback) {
        ApiException e = throwable instanceof ApiException ? (ApiException) throwable
                : new ApiException(throwable, -1, throwable.getMessage());
        SmartSdk.NetworkListener listener = SmartSdk.getInstance().getNetworkListener();
        if (e.errorInfo.code == CODE_INVALID_TOKEN) {
            callback.onInvalid();
            if (listener != null) {
                listener.onInvalid(e);
            }
        } else {
            callback.onError(e);
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * A JSON-RPC answer with an error, or null when the answer could not be read.
     */
    public void handlerThrowable(CommonNodeResponseBaseBean response, ServiceCallback callback) {
        if (response == null || response.getError() == null) {
            handlerThrowable(new ApiException(null, -1, "数据解析失败"), callback);
        } else {
            handlerThrowable(new ApiException(null, response.getError().getCode(), response.getError().getMessage()), callback);
        }
    }
}
