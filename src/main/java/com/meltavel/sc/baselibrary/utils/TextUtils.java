package com.meltavel.sc.baselibrary.utils;

import android.widget.TextView;

/**
 * Sets a text view's text with a fallback for missing values.
 */
public class TextUtils {

    private TextUtils() {
    }

    /** Sets the text, or nothing ("") when it is null. */
    public static void filtNull(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /** Sets the text, or "" when it is null, empty or the string "null". */
    public static void filtNullString(TextView textView, String text) {
        textView.setText(text == null || text.trim().isEmpty() || "null".equals(text.trim()) ? "" : text);
    }
}
