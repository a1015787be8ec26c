package com.meltavel.sc.componentservice.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout behavior that stops a running fling as soon as a new nested pre-scroll arrives.
 */
public class ViewPagerRecyclerViewBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    /**
     * This constructor skips the scroller swap. mScroller stays null and onNestedPreScroll only
     * delegates.
     */
    public ViewPagerRecyclerViewBehavior() {
        super();
    }

    public ViewPagerRecyclerViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    // Replaces the scroller of the ancestor class that flings, through reflection, so that its fling can be stopped
    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);

        try {
            // The superclasses above this class are searched for the one that declares the
            // scroller (HeaderBehavior's "scroller" in the Material library of this build). On any
            // failure the local scroller is dropped and onNestedPreScroll only delegates.
            Field f = null;
            for (Class<?> c = ViewPagerRecyclerViewBehavior.class.getSuperclass(); f == null && c != null; c = c.getSuperclass()) {
                try {
                    f = c.getDeclaredField("scroller");
                } catch (NoSuchFieldException ignored) {
                }
            }
            f.setAccessible(true);
            f.set(this, mScroller);
        } catch (Exception e) {
            mScroller = null;
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Only a scroller that is still animating is aborted, and then the scroll is passed on as
        // usual.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }


    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onTouchEvent(parent, child, ev);
    }

}
