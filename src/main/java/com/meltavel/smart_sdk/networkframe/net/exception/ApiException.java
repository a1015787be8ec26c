package com.meltavel.smart_sdk.networkframe.net.exception;

/**
 * An SDK call's failure: errorInfo.code is the HTTP or server code (-1 when there is none) and
 * errorInfo.error the text to show.
 */
public class ApiException extends Exception {
    /** The code of a request whose token is missing, expired or refused. */
    public static final int CODE_INVALID_TOKEN = 401;

    public ErrorInfo errorInfo = new ErrorInfo();

    public ApiException() {
    }

    public ApiException(int code, String error, Throwable cause) {
        super(error, cause);
        errorInfo.code = code;
        errorInfo.error = error;
    }

    @Override
    public String getMessage() {
        return errorInfo.error;
    }

    public static class ErrorInfo {
        public int code;
        public String error;
    }
}
