package com.meltavel.smart_sdk.callback;

import com.meltavel.sc.basenetworkframe.net.exception.ApiException;

/**
 * Answer of an SDK call: the result as a JSON string, an error, or the user's token no longer
 * being valid.
 */
public interface ServiceCallback {
    void onSuccess(String result);

    void onError(ApiException e);

    void onInvalid();
}
