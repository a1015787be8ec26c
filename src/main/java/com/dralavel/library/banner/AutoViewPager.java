/*
 * ViewPager that moves forward one page at a fixed interval and reports taps through a listener. A
 * java.util.Timer ticks every delay milliseconds on its own thread. On each tick, if the view is
 * shown and has been untouched for longer than delay, it sends a message to a Handler, which
 * changes the page on the thread that built the view. Both helper classes hold the view weakly, so
 * a pending tick does not keep it alive. The timer is started when the adapter, the delay or the
 * window attachment changes, and it is cancelled on detach.
 */
package com.dralavel.library.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralavel.library.banner.magic.ScaleInTransformer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class AutoViewPager extends ViewPager {
    private static final int SCROLL_WHAT = 0;
    /**
     * Interval in milliseconds; a value of 0 or less keeps startPlay from scheduling anything.
     */
    private int delay=0;
    private long mRecentTouchTime;
    private Timer timer;
    private GestureDetector mGestureDetector;
    /**
     * Created during construction, so its no-argument Handler binds to that thread's Looper,
     * normally the main thread.
     */
    private TimeTaskHandler mHandler=new TimeTaskHandler(this);
    private OnItemClickListener mOnItemClickListener;

    public AutoViewPager(Context context) {
        super(context);
        init(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null) {
                    if (getAdapter() instanceof AutoAdapter) {
                        // Reduces the pager position modulo getRealCount, e.g. current item 7 with
                        // a real count of 3 reports 1.
                        mOnItemClickListener.onItemClick(getCurrentItem() % ((AutoAdapter) getAdapter()).getRealCount());
                    } else {
                        mOnItemClickListener.onItemClick(getCurrentItem());
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        addOnPageChangeListener(null);
        setPageTransformer(true,new ScaleInTransformer());
        startPlay();
    }

    private void startPlay(){
        if (this.delay>0) {
            if(getAdapter()!=null && getAdapter().getCount()>1){
                // A cancelled Timer cannot be rescheduled, so any previous one is cancelled and a
                // fresh one created, which keeps a single timer running.
                if (timer!=null) timer.cancel();
                timer = new Timer();
                WeakTimerTask autoGcTask = new WeakTimerTask(this);
                // The first tick comes after delay, then one every delay milliseconds.
                timer.schedule(autoGcTask,this.delay,this.delay);
            }
        }
    }

    private void stopPlay(){
        if (timer!=null) {
            timer.cancel();
            timer=null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stamped before the event is dispatched, so any touch, including a drag handled by
        // children, postpones the next automatic scroll.
        mRecentTouchTime = System.currentTimeMillis();
        mGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void setPlayDelay(int delay){
        this.delay=delay;
        startPlay();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    private static class WeakTimerTask extends TimerTask {
        private WeakReference<AutoViewPager> mAutoViewPagerWeakReference;

        public WeakTimerTask(AutoViewPager autoViewPager) {
            mAutoViewPagerWeakReference = new WeakReference<>(autoViewPager);
        }
        @Override
        public void run() {
            AutoViewPager autoViewPager = mAutoViewPagerWeakReference.get();
            if (autoViewPager != null) {
                if (autoViewPager.isShown()) {
                    // With delay 3000 and a touch 1000 ms ago, 1000 is not above 3000, so this
                    // tick is skipped.
                    long time = System.currentTimeMillis() - autoViewPager.mRecentTouchTime;
                    if (time > autoViewPager.delay ) {
                        autoViewPager.mHandler.sendEmptyMessage(SCROLL_WHAT);
                    }
                }
            } else {
                // The view has been collected, so the task removes itself from the timer.
                cancel();
            }
        }
    };

    private static final class TimeTaskHandler extends Handler{
        private WeakReference<AutoViewPager> mAutoViewPagerWeakReference;
        public TimeTaskHandler(AutoViewPager autoViewPager){
            mAutoViewPagerWeakReference=new WeakReference<>(autoViewPager);
        }
        @Override
        public void handleMessage(Message msg) {
            AutoViewPager autoViewPager=mAutoViewPagerWeakReference.get();
            if (autoViewPager == null || autoViewPager.getAdapter() == null) {
                return;
            }
            int page = autoViewPager.getCurrentItem() + 1;
            // Wraps to the first page, e.g. with 5 pages, item 4 advances to 5, which becomes 0.
            if (page >= autoViewPager.getAdapter().getCount()) {
                page = 0;
            }
            autoViewPager.setCurrentItem(page);
            if(autoViewPager.getAdapter().getCount()<=1){
                autoViewPager.stopPlay();
            }
        }
    }
}
