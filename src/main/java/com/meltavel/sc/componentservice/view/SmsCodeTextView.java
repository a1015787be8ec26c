/*
 * Runs a resend countdown on a text view. startLoop disables the view, greys its text and
 * schedules a java.util.Timer task every second. Each tick decrements copyDuration and posts the
 * "count + suffix" text to the main thread. When the count reaches zero, the task cancels its own
 * timer and posts reset, which restores the saved text, colors and enabled state. Each posted
 * update first checks that its timer is still the current one, so a replaced or reset timer cannot
 * change the view. SmsCodeImp receives a start call and an end call.
 */
package com.meltavel.sc.componentservice.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信验证码倒计时控件
 */
public class SmsCodeTextView extends AppCompatTextView {
    // 默认倒数60秒
    private int duration = 60;
    // 默认 文本内容
    private String suffixes = "秒后重发";
    // 默认内容
    private String content;
    // 定时器，进行倒数
    private Timer timer;
    // 拷贝倒数数字
    private volatile int copyDuration;
    // 是否已经开始倒数了
    private boolean isLooper;
    // 定义接口
    private SmsCodeImp smsCodeImp;
    // 倒数前的文字颜色
    private ColorStateList textColors;

    /**
     * 构造方法，初始化数据
     * @param context Context
     */
    public SmsCodeTextView(Context context) {
        super(context);
        init();
    }
    /**
     * 构造方法，初始化数据
     * @param context Context
     * @param attrs   AttributeSet
     */
    public SmsCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 构造方法，初始化数据
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public SmsCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        this.duration = 60;
        this.suffixes = "秒后重发";
        // Read after super() has applied attributes, so text set in layout XML becomes the restore
        // text; setContent can replace it later.
        this.content = getText().toString();
        this.isLooper = false;
    }

    /**
     * 启动定时器数据
     */
    public void startLoop() {
        // 一旦用户点击成功，将文字置灰，并设置不可点击
        setEnabled(false);
        // Restarting always counts again from the full duration.
        copyDuration = duration;
        // Colors are saved only when no timer exists. A restart mid-countdown would otherwise save
        // the grey color; reset nulls the timer so the next start captures the colors again.
        if (timer == null) {
            textColors = getTextColors();
        }
        // Opaque grey in ARGB form.
        this.setTextColor(0xffA8A8A8);
        if (smsCodeImp != null) {
            smsCodeImp.smsCodeStart();
        }
        // Cancels any earlier countdown so two timers never tick at once.
        if (timer != null) {
            timer.cancel();
        }
        // Kept as a final local so the task and its posted runnables can compare themselves with
        // the timer field.
        final Timer current = new Timer();
        timer = current;
        // Delay 0 and period 1000 ms. With duration 60, the first tick shows 59 at once, the tick
        // at 59 s shows 0, and the tick at 60 s posts reset.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 倒数完毕之后
                if (copyDuration <= 0) {
                    isLooper = false;
                    current.cancel();
                    new Handler(Looper.getMainLooper())
                            .post(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the reset if startLoop or reset has replaced the timer
                                    // since this task was scheduled.
                                    if (timer == current) {
                                        reset();// 恢复文字显示为初始状态
                                    }
                                }
                            });
                    return;
                }
                // 还在倒数，更新视图
                isLooper = true;
                copyDuration--;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 动态设置倒数数字
                        if (timer == current) {
                            setText(copyDuration + suffixes);
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 停止倒计时功能
     */
    public void reset() {
        // Cancels a running timer so no later tick updates the text or posts reset again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isLooper = false;
        // Zero count makes isSendSmsCode return false.
        copyDuration = 0;
        setEnabled(true);
        setText(content);
        if (textColors != null) {
            setTextColor(textColors);
        }
        if (smsCodeImp != null) {
            smsCodeImp.smsCodeEnd();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further ticks once the view leaves the window.
        if (timer != null) {
            timer.cancel();
        }
    }

    public SmsCodeImp getSmsCodeImp() {
        return smsCodeImp;
    }

    public void setSmsCodeImp(SmsCodeImp smsCodeImp) {
        this.smsCodeImp = smsCodeImp;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSuffixes() {
        return suffixes;
    }

    public void setSuffixes(String suffixes) {
        this.suffixes = suffixes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public int getCopyDuration() {
        return copyDuration;
    }

    public void setCopyDuration(int copyDuration) {
        this.copyDuration = copyDuration;
    }

    public boolean isLooper() {
        return isLooper;
    }

    public void setLooper(boolean looper) {
        isLooper = looper;
    }

    public boolean isSendSmsCode() {
        // True while a countdown still has seconds left.
        return copyDuration > 0;
    }

    /**
     * 提供对外接口
     */
    public interface SmsCodeImp{
        /**
         * 开始获取验证码功能
         */
        void smsCodeStart();
        /**
         * 获取验证码结束
         */
        void smsCodeEnd();
    }
}
