/*
 * Runs queued tasks one at a time on its own thread, in the order they were added. Construction,
 * queueing, lookup, listener setup and quit must be called on the main thread. run takes each task
 * and performs it with retries. Unless the task was cancelled meanwhile, the response goes to the
 * task's listener and then to the dispatcher listener, both on the main thread. cancelAll removes
 * queued tasks with a tag and cancels the running one, blocking its caller until that task ends.
 */
package com.torbezo.core.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public class TaskDispatcher extends Thread {
    private static final String TAG = TaskDispatcher.class.getSimpleName();

    private volatile boolean mQuit = false;
    private final Context mContext;
    private BlockingDeque<Task> beaconTasks;
    /**
     * Task being performed, or null between tasks; volatile so calls on the main thread see the
     * worker's updates.
     */
    private volatile Task mCurrentTask;
    private TaskDispatcherListener mTaskDispatcherListener;

    public TaskDispatcher(Context context) {
        mContext = context;
        checkOnMainThread();
        beaconTasks = new LinkedBlockingDeque<>();
    }

    /**
     * 同一瞬间只会去想着开一个门
     * @param task
     * @return
     */
    public boolean add(Task task) {
        checkOnMainThread();
        return beaconTasks.add(task);
    }

    /**
     * 当前任务或队列中已有同类任务时不添加
     * @param task
     * @return
     */
    public boolean addIfNotExist(Task task) {
        checkOnMainThread();
        // Checks isInstance on the existing task's class, so a new subclass task is refused when a
        // base-class task is present, but not the other way round.
        if (mCurrentTask != null) {
            if (mCurrentTask.getClass().isInstance(task)) {
                return false;
            }
        }
        for (Task t : beaconTasks) {
            if(t.getClass().isInstance(task)) {
                return false;
            }
        }
        return add(task);
    }

    /**
     * 查找队列中以classType对象，或其子类为标志。否者返回false
     * @param classType
     * @return
     */
    public boolean isExistTask(Class classType) {
        checkOnMainThread();
        if (mCurrentTask != null) {
            if (classType.isInstance(mCurrentTask)) {
                return true;
            }
        }
        for (Task t : beaconTasks) {
            if (classType.isInstance(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * task标志列表
     * @param tag
     */
    public void cancelAll(String tag) {
        // Removing during iteration is allowed: LinkedBlockingDeque iterators are weakly
        // consistent and do not throw ConcurrentModificationException.
        for (Task beaconTask : beaconTasks) {
            if (tag.equals(beaconTask.getTag())) {
                beaconTasks.remove(beaconTask);
            }
        }
        final Task cur = mCurrentTask;
        if (cur != null && tag.equals(cur.getTag())) {
            //先调用task的取消方法
            try {
                // Caught because a task may keep Task's cancel, which throws.
                cur.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //中断现在的线程
            interrupt();
            //任务没有完成，等待他完成
            while (!cur.isEnd()) {
                Log.i(TAG, "waiting end");
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void run() {
        while (!mQuit) {
            try {
                // Blocks until a task is queued; an interrupt here, from quit or cancelAll, exits
                // the loop only if mQuit is set.
                mCurrentTask = beaconTasks.take();    //站取队头，空了就空着吧，等着被唤醒
            } catch (InterruptedException e) {
                e.printStackTrace();
                //如果遇到中断会走到这里,什么中断有quit,来结束此类
                if(mQuit) {
                    return;
                } else {
                    continue;
                }
            }
            Log.i(TAG, "start perform task.");
            long start = System.currentTimeMillis();
            final Task task = mCurrentTask;
            // Cancellation is checked before and after performing, so a task cancelled during
            // perform delivers nothing to either listener.
            if (!task.isCancel()) {
                final Task.Response response = perform(task);
                if (!task.isCancel()) {
                    task.deliver(response);
                    nofityAllListener(mCurrentTask, response);  //通知所有的监听者 状态改变
                }
            }
            Log.i(TAG, "spended time:" + String.valueOf(System.currentTimeMillis() - start));
            mCurrentTask = null;
        }
    }

    /**
     * 每个任务的完成真正实体
     * @param task
     * @return
     */
    private Task.Response perform(Task task) {
        Task.Response response = task.perform();
        // Only failures are retried, 200 ms apart, until isRetry runs out or the task is
        // cancelled; e.g. with retryNum 1 a failed run sleeps, runs once more and that response is
        // returned.
        if(!response.isSuc && task.isRetry()) {  //重试就是时间控制
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(task.isCancel()) {
                return response;
            }
            response = perform(task);
        }
        return response;
    }

    private void checkOnMainThread() {
        if(Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("please call on the main thread");
        }
    }

    public void quit() {
        checkOnMainThread();
        mQuit = true;
        // Wakes run from take so it sees mQuit and returns; if a task is running, the loop ends
        // after it finishes.
        interrupt();
    }

    private void nofityAllListener(final Task task,final Task.Response response) {
        //回调,此时本线程,打切记是非主线程
        new Handler(mContext.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read on the main thread, where setTaskDispatcherListener also writes it.
                if (mTaskDispatcherListener != null) {
                    mTaskDispatcherListener.onAnyTaskDone(task, response);
                }
            }
        });
    }

    public void setTaskDispatcherListener(TaskDispatcherListener taskDispatcherListener) {
        checkOnMainThread();
        mTaskDispatcherListener = taskDispatcherListener;
    }

    public interface TaskDispatcherListener {
        void onAnyTaskDone(Task task, Task.Response response);
    }
}
