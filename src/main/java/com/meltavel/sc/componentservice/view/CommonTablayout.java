/*
 * A TabLayout subclass that adds no behaviour. Its two constructors pass straight through to
 * TabLayout, so it can be inflated from XML like the base class.
 */
package com.meltavel.sc.componentservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The home page's TabLayout.
 */
public class CommonTablayout extends TabLayout {

    public CommonTablayout(Context context) {
        super(context);
    }

    public CommonTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
