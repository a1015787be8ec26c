package com.dralavel.library.banner;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter of an AutoViewPager whose pages repeat: getCount() may be larger than the number of real
 * items, and a page's real item is its position modulo getRealCount().
 */
public abstract class AutoAdapter extends PagerAdapter {

    public abstract int getRealCount();
}
