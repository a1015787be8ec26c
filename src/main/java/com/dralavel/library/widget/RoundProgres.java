/*
 * Draws a ProgressBar as a ring: a full background circle, with an arc over it sized by progress
 * relative to max. Colors, stroke width and radius come from styled attributes, falling back to
 * the defaults below. onMeasure fits a square around the ring and recomputes the radius from the
 * size granted, and onDraw uses that corrected radius.
 */
package com.dralavel.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.dralavel.library.R;

public class RoundProgres extends ProgressBar {
    //默认进度条的背景颜色
    private static final int DEFAULT_ROUND_BACKGROUND_COLOR = 0x00FFFFFF;
    //默认进度条的颜色
    private static final int DEFAULT_ROUND_PROGRESS_COLOR = Color.WHITE;
    //默认进度条高度 转换单位后的,单位是dp
    private static final int DEFAULT_PROGRESS_HEIGHT = 4;


    //进度条的背景颜色
    protected int ROUND_BACKGROUND_COLOR = DEFAULT_ROUND_BACKGROUND_COLOR;
    //进度条的颜色
    protected int ROUND_PROGRESS_COLOR = DEFAULT_ROUND_PROGRESS_COLOR;
    //进度条高度
    protected int ROUND_PROGRESS_HEIGHT = dp2px(DEFAULT_PROGRESS_HEIGHT);
    //画笔
    protected Paint mPaint = new Paint();
    //半径
    private int mRadius = dp2px(30);

    public RoundProgres(Context context) {
        this(context, null);
    }

    public RoundProgres(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgres(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 对数值相关的值进行初始化
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgres);
        // The current field values are passed as fallbacks, so an unset attribute keeps its
        // default.
        ROUND_BACKGROUND_COLOR = mTypedArray.getColor(R.styleable.RoundProgres_round_Bj_Color, ROUND_BACKGROUND_COLOR);
        ROUND_PROGRESS_COLOR = mTypedArray.getColor(R.styleable.RoundProgres_round_Progress_Color, ROUND_PROGRESS_COLOR);
        ROUND_PROGRESS_HEIGHT = (int) mTypedArray.getDimension(R.styleable.RoundProgres_round_progress_height, ROUND_PROGRESS_HEIGHT);
        mRadius = (int) mTypedArray.getDimension(R.styleable.RoundProgres_round_radius, mRadius);
        mTypedArray.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The desired size is the diameter plus one stroke width plus horizontal padding. With the
        // defaults at density 2, that is 60*2 + 8 = 128px.
        int realSize = mRadius * 2 + ROUND_PROGRESS_HEIGHT+getPaddingLeft()+getPaddingRight();
        int widthSize = resolveSize(realSize, widthMeasureSpec);
        int heightSize = resolveSize(realSize, heightMeasureSpec);
        int size = Math.min(widthSize, heightSize);
        //这里修正下半径
        mRadius = (size-getPaddingLeft()-getPaddingRight() - ROUND_PROGRESS_HEIGHT) / 2;
        // The width is the square side, but the height keeps its own resolved value, so a taller
        // view leaves empty space below the ring.
        setMeasuredDimension(size, heightSize);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        /**
         * 坐标系整体移动,画布边框可能会超出view范围,所以这里设置一下
         */
        canvas.save();

        //整体上下左右各缩进半个画笔的宽度
        canvas.translate(getPaddingLeft() + ROUND_PROGRESS_HEIGHT / 2, getPaddingTop() + ROUND_PROGRESS_HEIGHT / 2);
        //画笔宽度
        mPaint.setStrokeWidth(ROUND_PROGRESS_HEIGHT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ROUND_BACKGROUND_COLOR);
        // The stroke is centred on the path, so half of it lies outside the circle. The earlier
        // translate by half the stroke, plus left and top padding, keeps it inside.
        canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);

        mPaint.setColor(ROUND_PROGRESS_COLOR);
        // Turns the fraction of max into degrees: progress 25 of 100 sweeps 90.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;
        RectF oval = new RectF(0, 0, mRadius * 2, mRadius * 2);
        // Angle 0 is at three o'clock and positive sweeps run clockwise.
        canvas.drawArc(oval, 0, sweepAngle, false, mPaint);

        canvas.restore();
    }

    /**
     * dp转化为px
     */
    protected int dp2px(int dp) {
        // The float result is truncated to an int: 4dp at density 2.75 becomes 11px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

}
