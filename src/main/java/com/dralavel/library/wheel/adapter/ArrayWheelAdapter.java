/*
 * Holds the array a wheel reads and the text style it draws with. The wheel asks for the count and
 * each row's text by index, and reads size and colour each time it measures or draws.
 */
package com.dralavel.library.wheel.adapter;

import android.content.Context;

/**
 * The items of a wheel, shown as their text, with the text size (sp) and colour the wheel draws
 * them in.
 */
public class ArrayWheelAdapter<T> {

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 24;

    private final T[] items;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int textColor = DEFAULT_TEXT_COLOR;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes return null, which the wheel treats as a blank row.
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        // CharSequence items are shown as they are; anything else goes through String.valueOf, so
        // a null item shows as "null".
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * The new size takes effect the next time the wheel measures or draws.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
