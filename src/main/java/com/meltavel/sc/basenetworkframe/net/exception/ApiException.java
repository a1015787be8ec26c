package com.meltavel.sc.basenetworkframe.net.exception;

/**
 * The one error type that subscribers act on. {@link #errorInfo} is never null: screens show
 * {@code errorInfo.error} and may test {@code errorInfo.code}.
 */
public class ApiException extends Exception {

    public ErrorInfo errorInfo = new ErrorInfo();

    public ApiException() {
    }

    public ApiException(Throwable cause, int code, String error) {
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
