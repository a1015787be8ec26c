package com.meltavel.sc.componentservice.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

/**
 * The screens' title bar: a back icon with an optional text on the left (a tap finishes the
 * screen unless a listener is set), a centred title with an optional image, and a text or an icon
 * on the right.
 */
public class FraToolBar extends RelativeLayout {
    private View llBack;
    private ImageView ivLeft;
    private TextView tvBack;
    private TextView tvTitle;
    private ImageView ivTitle;
    private TextView tvRight;
    private ImageView ivRight;

    public FraToolBar(Context context) {
        this(context, null);
    }

    public FraToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_layout_fra_toolbar, this, true);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        llBack = findViewById(R.id.ll_back);
        ivLeft = findViewById(R.id.iv_left);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivTitle = findViewById(R.id.iv_title);
        tvRight = findViewById(R.id.tv_right);
        ivRight = findViewById(R.id.iv_right);
        llBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /** Wrapping its content, the bar is one bar high (its children fill its height, not the screen's). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    public void setTitleTextViewColor(int color) {
        tvTitle.setTextColor(color);
    }

    public ImageView getTitleImageView() {
        return ivTitle;
    }

    /** The left (back) icon. */
    public ImageView getMenuImageView() {
        return ivLeft;
    }

    public void setLeftIcon(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setBackIconResource(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setIvLeftVisable(boolean visible) {
        ivLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getBackTextView() {
        return tvBack;
    }

    public void setBackTextColor(int color) {
        tvBack.setTextColor(color);
    }

    /** Replaces the default back action (finishing the screen). */
    public void setBackOnClickListener(OnClickListener listener) {
        llBack.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public void setRightTextViewVisible(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextViewClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /** Shows the right icon (id iv_right) and sets its click listener. */
    public void setRightIconOnCLickListener(OnClickListener listener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setOnClickListener(listener);
    }
}
