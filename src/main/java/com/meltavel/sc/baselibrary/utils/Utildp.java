/*
 * Converts dp to pixels by display density, from a Context or the system.
 */
package com.meltavel.sc.baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;

public class Utildp {

    private Utildp() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.625 gives 26.75, so 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px with the screen's density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
