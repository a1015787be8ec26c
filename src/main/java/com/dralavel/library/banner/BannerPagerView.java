package com.dralavel.library.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner pager for layouts: an AutoViewPager (timed autoplay, tap reported by real index).
 */
public class BannerPagerView extends AutoViewPager {

    public BannerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
