/*
 * The bottom bar of a video playback page, made of a progress bar, a text label and an image that
 * shows a voice animation. Each setter stores its value and pushes it straight to the matching
 * view. setPlay starts or stops a frame animation on the image. setListenCost and setmTextView
 * both write the same label, so whichever runs last decides the text.
 */
package com.dralavel.library.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralavel.library.R;

/**
 * 描 述：视频播放页面底部信息条
 */
public class VideoPlayLayout extends RelativeLayout {

    private TextView mTextView;
    private ImageView mVoiceState;
    private long curProgress = 0;
    private long maxProgress;
    private ProgressBar mProgress;
    private String message;
    private boolean isPlay;

    private AnimationDrawable animationDrawable = null;
    private float listenCost;

    public VideoPlayLayout(Context context){
        super(context);
        init(context);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs, int id){
        super(context, attrs, id);
        init(context);
    }

    private void init(Context context){
        // init runs in every constructor, so the three child views are available to every setter
        // after construction.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_view, this);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mTextView = (TextView) view.findViewById(R.id.iv_voice_point);
        mVoiceState = (ImageView) view.findViewById(R.id.iv_voice_animation);
        mProgress.setProgress(0);
    }

    public long getCurProgress() {
        return curProgress;
    }

    public void setCurProgress(long progress) {
        curProgress = progress;
        // The long is narrowed to int for the ProgressBar, while the field keeps the full value
        // returned by getCurProgress.
        mProgress.setProgress((int)progress);
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
        // The same int narrowing applies here, so progress and max must stay within int range for
        // the bar to match the stored values.
        mProgress.setMax((int)maxProgress);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // The message is only stored and read back, and no view displays it.
        this.message = message;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
        if (isPlay) {
            mVoiceState.setBackgroundResource(R.drawable.ic_play_animation);
            // The cast requires ic_play_animation to be a frame animation drawable, and the field
            // keeps it so a later stop can reach it.
            animationDrawable = (AnimationDrawable) mVoiceState.getBackground();
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            // Stopping happens only after setPlay(true) has started an animation, so calling
            // setPlay(false) first leaves the background unchanged.
            if(animationDrawable != null) {
                animationDrawable.stop();
                mVoiceState.setBackgroundResource(R.drawable.voice_3);
                // Clearing the reference makes a repeated setPlay(false) a no-op.
                animationDrawable = null;
            }
        }
    }

    public float getListenCost() {
        return  listenCost;
    }

    public void setListenCost(float listenCost) {
        this.listenCost = listenCost;
        if (listenCost > 0) {
            // The cost is truncated, not rounded, so 2.9 becomes 2 and the label reads 2元偷偷听.
            mTextView.setText(String.format("%d", (int)listenCost)+"元偷偷听");
        } else {
            // Zero or a negative cost falls back to the play prompt, and setText is skipped when
            // the label already shows it.
            if (!mTextView.getText().toString().equals("点击播放")) {
                mTextView.setText("点击播放");
            }
        }
    }

    public void setmTextView(boolean isPlay, boolean isPause) {
        // isPlay overrides isPause: (true, any) gives 点击暂停, (false, false) gives 点击播放, and (false,
        // true) gives 点击继续.
        if (isPlay) {
            mTextView.setText("点击暂停");
        } else {
            if (!isPause) {
                mTextView.setText("点击播放");
            } else {
                mTextView.setText("点击继续");
            }
        }
    }
}
