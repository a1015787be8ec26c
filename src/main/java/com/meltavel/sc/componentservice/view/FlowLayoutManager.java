/*
 * On each layout pass, scraps all attached views, then binds, measures and places every item in
 * adapter order. A cursor x moves along the row. When the next item would pass the right padding,
 * a new row starts below the tallest item of the previous row.
 */
package com.meltavel.sc.componentservice.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right like tags, wrapping to a new row when a row is full. The
 * RecyclerView takes the height of all rows when it wraps its content.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Nothing is placed in the pre-layout pass. With no items, the view is left empty after
        // scrapping.
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            int fullH = h + lp.topMargin + lp.bottomMargin;
            // The x > left test puts an over-wide item at the start of its own row instead of
            // wrapping it again. Example: with right 300, x 250 and fullW 80 the item wraps, but
            // at x = left with fullW 400 it stays.
            if (x + fullW > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Margins are added outside the decorated bounds, so each item advances x by its full
            // width, margins included.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h);
            x += fullW;
            rowHeight = Math.max(rowHeight, fullH);
        }
    }
}
