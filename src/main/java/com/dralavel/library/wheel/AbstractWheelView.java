/*
 * Drawing and touch share two values: currentItem, and scrollOffset, which is the pixel turn past
 * that item. A drag changes only scrollOffset. On release the offset is folded into currentItem
 * through setCurrentItem, which zeroes it. Row height is worked out again from the adapter's text
 * size each time it is needed, so measuring, drawing and touch handling always agree on it.
 */
package com.dralavel.library.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dralavel.library.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: shows visibleItems rows of its adapter with the current item in the middle band.
 * Dragging turns it and it settles on the row nearest the middle; tapping a row above or below
 * turns it to that row. Each change of the current item, by the user or by code, is reported to
 * the select listeners. Used in layouts by this class name.
 */
public class AbstractWheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private final List<OnWheelSelectedListener> selectListeners = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    /**
     * How far in px a finger must move from where it went down before the gesture counts as a drag
     * rather than a tap.
     */
    private final int touchSlop;

    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean showShadow = true;

    /** Pixels the wheel is turned past the current item while being dragged (positive: towards later items). */
    private float scrollOffset;
    /**
     * Y of the down event, used only for the slop test; lastY holds the previous event's y so each
     * move adds just its own delta.
     */
    private float downY;
    private float lastY;
    private boolean dragging;

    public AbstractWheelView(Context context) {
        this(context, null);
    }

    public AbstractWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, dp(1)));
    }

    public void addSelectListener(OnWheelSelectedListener listener) {
        selectListeners.add(listener);
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
    }

    /**
     * The count sets the measured height (rows × row height), so layout is requested as well as a
     * redraw.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /** The current item stays where it was, moved to the last item if the new adapter is shorter. */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        viewAdapter = adapter;
        // The offset was measured from the old current item, so it is dropped.
        scrollOffset = 0;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // E.g. current item 7 with a new 5-item adapter gives 4; a null or empty adapter gives 0.
        // Listeners hear of it only if the index really changes.
        if (currentItem >= count) {
            changeCurrentItem(Math.max(0, count - 1));
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** An index outside the adapter is ignored. The wheel moves at once, animated or not. */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        scrollOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private void changeCurrentItem(int index) {
        // Re-selecting the current item notifies no one, so a tap on the middle row fires no
        // callback.
        if (index == currentItem) {
            return;
        }
        currentItem = index;
        // The loop runs over a copy, so a listener that adds a listener during the callback does
        // not disturb the iteration.
        for (OnWheelSelectedListener listener : new ArrayList<>(selectListeners)) {
            listener.onItemSelected(this, index);
        }
    }

    /**
     * Row height is the text size in px times 2.2, truncated; e.g. 24 sp at 2 px per sp gives 48
     * px, times 2.2 gives 105.6, which becomes 105.
     */
    private int itemHeight() {
        int sp = viewAdapter == null ? ArrayWheelAdapter.DEFAULT_TEXT_SIZE : viewAdapter.getTextSize();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()) * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Wants visible rows × row height plus padding, e.g. 5 × 105 = 525 px plus padding,
        // bounded by what the parent allows.
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (viewAdapter != null) {
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    viewAdapter.getTextSize(), getResources().getDisplayMetrics()));
            textPaint.setColor(viewAdapter.getTextColor());
            // Ascent is negative and descent positive, so this shift puts the baseline where the
            // text's middle sits on y.
            float baseline = -(textPaint.descent() + textPaint.ascent()) / 2f;
            // With 5 visible rows, half is 3 and i runs from -3 to 4: eight rows, so rows just
            // outside the band are drawn as they scroll in.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half + 1; i++) {
                // Whole rows of offset move the window of drawn indexes; e.g. an offset of 250
                // with 105 px rows adds 2. The int cast truncates towards zero.
                int index = currentItem + i + (int) (scrollOffset / itemHeight);
                CharSequence text = viewAdapter.getItemText(index);
                // Indexes past either end come back null, so the space beyond the first and last
                // items stays empty.
                if (text == null) continue;
                // A row's centre is its distance from the current item in rows times row height; a
                // positive offset moves every row up.
                float y = centerY + (index - currentItem) * itemHeight - scrollOffset;
                // Distance from the centre is scaled over half + 0.5 rows and capped at 1, so
                // alpha runs from 255 in the middle down to 76 at that distance and beyond.
                float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
                textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
                canvas.drawText(text, 0, text.length(), centerX, y + baseline, textPaint);
            }
        }
        // Two lines, one row apart, bound the middle band around the vertical centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (showShadow) {
            float shadowHeight = itemHeight * 1.5f;
            // Gradients are rebuilt on each draw because they depend on the current height. The
            // top one fades from nearly opaque white to clear over 1.5 rows, and the bottom one
            // mirrors it.
            shadowPaint.setShader(new LinearGradient(0, 0, 0, shadowHeight, 0xEEFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), shadowHeight, shadowPaint);
            shadowPaint.setShader(new LinearGradient(0, getHeight(), 0, getHeight() - shadowHeight, 0xEEFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, getHeight() - shadowHeight, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to the parent when the wheel is disabled or has
        // nothing to show.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking the vertical moves away from the wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up (y falling) increases the offset and turns towards later
                    // items.
                    scrollOffset += lastY - event.getY();
                    // The wheel turns no further than its first and last items.
                    float min = -currentItem * itemHeight;
                    float max = (viewAdapter.getItemsCount() - 1 - currentItem) * itemHeight;
                    // E.g. with current item 0 the minimum is 0, so the wheel cannot be dragged
                    // before the first item.
                    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    // Settles on the nearest row; e.g. an offset of 160 with 105 px rows rounds
                    // 1.52 to 2, so two items on.
                    target = currentItem + Math.round(scrollOffset / itemHeight);
                } else {
                    // A tap picks the row under the finger; e.g. 120 px below centre with 105 px
                    // rows rounds 1.14 to 1, the next item.
                    target = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                target = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, target));
                dragging = false;
                // setCurrentItem clears the offset, moves the current item and notifies the
                // listeners.
                setCurrentItem(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled gesture snaps back to the current item without changing it.
                scrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Converts dp to px for this screen.
     */
    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
