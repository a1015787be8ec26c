/*
 * Wraps a JSON-RPC reply whose result type T the caller chooses; the nested ErrorBean holds the
 * code and message of a failed call.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * A JSON-RPC 2.0 response: a null error means success and result holds the answer.
 */
public class CommonNodeResponseBaseBean<T> implements Serializable {
    private T result;
    /**
     * Check this before reading result, because result is not meant to be read while an error is
     * set.
     */
    private ErrorBean error;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * Describes a failed call; code stays 0 when nothing sets it, since that is an int field's
     * default.
     */
    public static class ErrorBean implements Serializable {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
