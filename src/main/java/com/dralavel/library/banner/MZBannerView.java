/*
 * Shows a list of items as banner pages with one dot per item. setPages copies the items, installs
 * a new adapter and rebuilds the dots. While looping the adapter repeats the items many times and
 * starts in the middle, so position modulo the item count gives the real item. start posts a
 * main-thread runnable that moves one page each delay. Touches, attach and detach pause or resume
 * that runnable.
 */
package com.dralavel.library.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralavel.library.R;
import com.dralavel.library.banner.holder.MZHolderCreator;
import com.dralavel.library.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of pages made by MZViewHolders, with a row of dots under it. With canLoop
 * and more than one page it pages round endlessly, and after start() it moves on every delay ms
 * (held while the user touches it). Clicks report the real index into the list given to setPages.
 */
public class MZBannerView<T> extends FrameLayout {

    /** Looping pages repeat the real ones this many times; paging starts in the middle. */
    private static final int LOOP_MULTIPLE = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    /**
     * Posts to the main looper, so the paging runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    /**
     * Milliseconds between automatic moves; a new value takes effect from the next post.
     */
    private int mDelayedTime = 3000;
    private boolean mIsCanLoop = true;
    /**
     * Set only by start; detach removes the pending move, and attach posts it again while this
     * stays true.
     */
    private boolean mIsAutoPlay = false;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns without posting again, which ends the paging cycle.
            if (!mIsAutoPlay || mViewPager.getAdapter() == null) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            // At the last repeated page it jumps back without animation: with 3 items (1500
            // pages), page 1499 shows item 2, and startPosition 750 shows item 0.
            if (next >= mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(startPosition(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            // Posts itself again, so each run schedules the next.
            mHandler.postDelayed(this, mDelayedTime);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // A pager made in code has no id, and ViewPager uses its id when saving and restoring its
        // state.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorContainer, lp);
        // The dots follow every page change, whether from a swipe or from autoplay.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Takes effect at the next setPages. */
    public void setCanLoop(boolean canLoop) {
        mIsCanLoop = canLoop;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    /** Shows these items (a copy of the list is kept) with pages made by the creator's holders. */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        // The items are copied, so later changes to the caller's list do not reach the banner; a
        // null list gives no pages.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mHolderCreator = mzHolderCreator;
        // A new adapter is used on every call, so the page count reflects the current loop setting
        // and item count.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // No animation here, so looping lists open on real item 0 in the middle of the range.
        mViewPager.setCurrentItem(startPosition(), false);
        mIndicatorContainer.removeAllViews();
        // One dot per real item, not per repeated page.
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
        }
        updateIndicators(mViewPager.getCurrentItem());
    }

    /** Starts paging on its own (only when looping with more than one page). */
    public void start() {
        // Nothing starts without an adapter, with looping off, or with 0 or 1 items.
        if (mViewPager.getAdapter() == null || !mIsCanLoop || mDatas.size() <= 1) {
            return;
        }
        mIsAutoPlay = true;
        // The pending move is removed first, so calling start twice does not run two paging
        // cycles.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A press stops the pending move, so the banner does not page under the finger.
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // On release or cancel a full delay starts again before the next automatic move.
                mHandler.removeCallbacks(mLoopRunnable);
                mHandler.postDelayed(mLoopRunnable, mDelayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAutoPlay) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending move so no paging runs while the view is off the window.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return mIsCanLoop && mDatas.size() > 1;
    }

    private int startPosition() {
        if (!isLooping()) {
            return 0;
        }
        int middle = mDatas.size() * LOOP_MULTIPLE / 2;
        // With 3 items: 3*500/2 is 750 and 750 - 750%3 is 750, which is real item 0.
        return middle - middle % mDatas.size();
    }

    private int realPosition(int position) {
        // Guards the modulo against division by zero when there are no items.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void updateIndicators(int position) {
        int selected = realPosition(position);
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            // Each call makes a new oval drawable for every dot, coloured as selected only for the
            // real index.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.mz_banner_indicator_selected : R.color.mz_banner_indicator_normal));
            mIndicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With 3 looping items the count is 1500; without looping it is just the items.
            return isLooping() ? mDatas.size() * LOOP_MULTIPLE : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Computed once and kept by the click handler, so a tap reports the real index, not
            // the page number.
            final int realPosition = realPosition(position);
            // A new holder and view are made for every page that is instantiated, and none are
            // reused.
            MZViewHolder holder = mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's view is removed and not kept, so revisiting the page builds it again.
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
