/*
 * Base for jobs run by TaskDispatcher on its worker thread: perform does the work, isRetry counts
 * down the allowed retries, and deliver posts the Response to the listener on the main thread.
 */
package com.torbezo.core.client;

import android.content.Context;
import android.os.Handler;

public abstract class Task {
    private int retryNum;
    private final String mTag;
    protected final Context mContext;
    private OnTaskDoneListener onTaskDoneListener;

    Task(Context context, int reNum, String tag) {
        retryNum = reNum;
        mContext = context;
        mTag = tag;
    }

    /**
     * Subclasses that support cancelling or end polling override these; the base versions throw.
     */
    public void cancel() {
        throw new RuntimeException("unsupport method");
    }

    public boolean isCancel() {
        throw new RuntimeException("unsupport method");
    }

    public boolean isEnd() {
        throw new RuntimeException("unsupport method");
    }

    public String getTag() {
        return mTag;
    }

    abstract Response perform();

    boolean isRetry() {
        // Post-decrement: with retryNum 2 this returns true twice, then false, so perform runs at
        // most three times.
        return retryNum-- > 0;
    }

    void deliver(final Response response) {
        //回调,此时本线程,打切记是非主线程
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onTaskDoneListener == null) {
                    return;
                }
                onTaskDoneListener.onTaskDone(response);
            }
        });
    }

    public void setOnTaskDoneListener(OnTaskDoneListener onTaskDoneListener) {
        this.onTaskDoneListener = onTaskDoneListener;
    }


    public interface OnTaskDoneListener {
        void onTaskDone(Response response);
    }

    public static class Response {
        public Object arg;
        public boolean isSuc;
    }
}
