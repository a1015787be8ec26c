package com.dralavel.library.banner.magic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The centred page is shown full size; pages beside it shrink, down to MIN_SCALE one page away.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setPivotY(page.getHeight() / 2f);
        // Pages shrink towards the centred page: a left page keeps its right edge, a right page its left edge.
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
