/*
 * A resend-code button: startLoop disables the view, greys its text and starts a one-second Timer
 * that counts copyDuration down from duration, posting "N" plus suffixes to the main thread on
 * each tick. When the count is already zero at a tick, the timer cancels itself and posts reset.
 * reset re-enables the view, restores the caption and colours, and notifies the SmsCodeImp
 * listener. isSendSmsCode reports a running countdown from copyDuration alone.
 */
package com.cyvofen.sc.client.logincomponent.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Title: SmsCodeTextView
 * @Description 用于验证码的校验， 发送验证码后请主动调用startLoop()
 */
public class SmsCodeTextView extends AppCompatTextView
{
    //总时长
    private int duration;
    //显示文本的结尾部分
    private String suffixes;
    //内容
    private String content;
    //定时器
    private Timer timer;
    //副本的时长
    private int copyDuration;
    //是否正在轮询中
    private boolean isLooper;
    private SmsCodeImp smsCodeImp;
    //倒计时前的文字颜色
    private ColorStateList textColors;

    public SmsCodeTextView(Context context)
    {
        super(context);
        init();
    }

    public SmsCodeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SmsCodeTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        //初始化值
        duration = 60;
        suffixes = "秒后重发";
        // Read after super has applied any XML text attribute, so reset restores that caption
        // unless setContent replaces it.
        content = getText().toString();
        isLooper = false;
    }

    /**
     * 启动
     */
    public void startLoop()
    {
        setEnabled(false);
        // With duration 60, the tick at 0 ms shows 59 and the tick at 59 s shows 0; the tick at 60
        // s finds 0 and resets.
        copyDuration = duration;
        //倒计时期间文字置灰
        if (timer == null)
        {
            textColors = getTextColors();
        }
        setTextColor(0xffa8a8a8);
        if (smsCodeImp != null)
        {
            smsCodeImp.smsCodeStart();
        }
        if (timer != null)
        {
            // Stops any earlier countdown so two timers never decrement the same counter.
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                if (copyDuration <= 0)
                {
                    isLooper = false;
                    //停止线程
                    timer.cancel();
                    // TimerTask runs on the timer's own thread, so view updates are posted to the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        reset();
                    });
                } else
                {
                    isLooper = true;
                    copyDuration -= 1;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // copyDuration is read when the runnable runs on the main thread, not when
                        // it is posted.
                        setText(copyDuration + suffixes + "");
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * 重置
     */
    public void reset()
    {
        // Zeroing makes isSendSmsCode false at once, and the next timer tick sees zero and cancels
        // the timer.
        copyDuration = 0;
        setEnabled(true);
        setText(content);
        // textColors is still null if startLoop has never run, so the current colour is kept.
        if (textColors != null)
        {
            setTextColor(textColors);
        }
        if (smsCodeImp != null)
        {
            smsCodeImp.smsCodeEnd();
        }
    }

    /**
     * 发送验证码后的回调
     */
    public interface SmsCodeImp
    {
        //开始计时
        void smsCodeStart();

        //结束计时
        void smsCodeEnd();
    }

    public SmsCodeImp getSmsCodeImp()
    {
        return smsCodeImp;
    }

    public void setSmsCodeImp(SmsCodeImp smsCodeImp)
    {
        this.smsCodeImp = smsCodeImp;
    }

    public int getDuration()
    {
        return duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    public String getSuffixes()
    {
        return suffixes;
    }

    public void setSuffixes(String suffixes)
    {
        this.suffixes = suffixes;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public Timer getTimer()
    {
        return timer;
    }

    public void setTimer(Timer timer)
    {
        this.timer = timer;
    }

    public int getCopyDuration()
    {
        return copyDuration;
    }

    public void setCopyDuration(int copyDuration)
    {
        this.copyDuration = copyDuration;
    }

    public boolean isLooper()
    {
        return isLooper;
    }

    public void setLooper(boolean looper)
    {
        isLooper = looper;
    }

    /**
     * True from startLoop until the counter reaches zero or reset is called; false before the
     * first start.
     */
    public boolean isSendSmsCode()
    {
        if (copyDuration > 0)
        {
            return true;
        }
        return false;
    }
}
