/*
 * Keeps a list of strings, a selected index and a drag offset, moveLen. onDraw places the selected
 * entry and up to three neighbours on each side around the vertical centre, shifted by moveLen,
 * and scales their size and alpha by distance from the centre. Each time the offset passes half an
 * entry, dragging moves the selection one step and removes a full entry height from the offset. A
 * release or cancel resets the offset and reports the selected string. setData and setSelected
 * change the selection without reporting it.
 */
package com.meltavel.sc.componentservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical string picker: the selected entry is drawn large and dark in the middle, its
 * neighbours smaller and fainter. Dragging scrolls the list; on release it snaps to the nearest
 * entry and tells the listener.
 */
public class PickerViewSQBJ extends View {
    private static final float MAX_TEXT_SP = 18f;
    private static final float MIN_TEXT_SP = 12f;
    /** How many entries are visible above and below the selected one. */
    private static final int HALF_VISIBLE = 2;

    private final List<String> dataList = new ArrayList<>();
    private int currentSelected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxTextSize;
    private float minTextSize;
    private float lastDownY;
    /** Offset of the list from the resting position, in px (positive: dragged down). */
    private float moveLen;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerViewSQBJ(Context context) {
        this(context, null);
    }

    public PickerViewSQBJ(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes are in px, from sp times scaledDensity. At scaledDensity 3, 18sp and 12sp
        // give 54px and 36px.
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = MAX_TEXT_SP * scaled;
        minTextSize = MIN_TEXT_SP * scaled;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /** Replaces the entries; the middle one becomes selected. */
    public void setData(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // Selects the middle entry: 5 entries select index 2, and 4 entries also select index 2.
        // An empty list gives 0, and then nothing is drawn.
        currentSelected = dataList.size() / 2;
        moveLen = 0;
        invalidate();
    }

    /** Selects the entry at the index (out-of-range indexes are clamped); the listener is not told. */
    public void setSelected(int selected) {
        if (dataList.isEmpty()) {
            return;
        }
        currentSelected = Math.max(0, Math.min(selected, dataList.size() - 1));
        moveLen = 0;
        invalidate();
    }

    /** Same as {@link #setSelected(int)}. */
    public void setSelectedNew(int selected) {
        setSelected(selected);
    }

    private float itemHeight() {
        int h = getHeight();
        // Once the view is laid out, its height is split into five equal rows; for example, 500px
        // gives 100px rows. Before the view has a height, the row height falls back to twice the
        // largest text size.
        return h > 0 ? h / (2f * HALF_VISIBLE + 1) : maxTextSize * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of twice the largest text size (54px text gives 540px). resolveSize
        // lets the parent's spec override this.
        int defaultHeight = (int) (maxTextSize * 2f * (2 * HALF_VISIBLE + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        float item = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int index = currentSelected + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * item + moveLen;
            // Distance is 0 at the centre and is capped at 1 three rows away. Example: with item
            // 100 and one row off, distance is 1/3, text size is 54 - 18/3 = 48px and alpha is
            // (int)(255 * 0.75) = 191.
            float distance = Math.min(1f, Math.abs(y - centerY) / (item * (HALF_VISIBLE + 1)));
            paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * distance);
            int alpha = (int) (255 * (1f - 0.75f * distance));
            paint.setColor(Color.argb(alpha, 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on y, rather than placing
            // the baseline there.
            canvas.drawText(dataList.get(index), x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float item = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example with item 100: an offset of 160 moves the selection up one step and
                // leaves 60. At index 0 the offset is not reduced, so the list can be pulled past
                // its end.
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Whole entries scrolled past move the selection, within the list's ends.
                while (moveLen > item / 2 && currentSelected > 0) {
                    currentSelected--;
                    moveLen -= item;
                }
                while (moveLen < -item / 2 && currentSelected < dataList.size() - 1) {
                    currentSelected++;
                    moveLen += item;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap back to rest happens at once and is not animated.
                moveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(dataList.get(currentSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
