package com.dralavel.library.banner;

/**
 * Tap on the current page of an AutoViewPager; position is the real item index.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
